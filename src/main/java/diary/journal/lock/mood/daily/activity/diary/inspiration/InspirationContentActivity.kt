package diary.journal.lock.mood.daily.activity.diary.inspiration

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.binding.InspirationContentBinding
import app.callback.SwitchClickListener
import app.callback2.CallbackDispatcher
import click.ClickListener
import diary.journal.lock.mood.daily.R
import app.dialog.ClickDispatcher
import app.diary.ui.InspirationContentAdapter
import app.diary.ui.InspirationItem
import startup.ActivityInitializer as SdkInitializer
import integrity.IntegrityChecker as SignatureChecker
import app.runner.TaskRunner
import text.StringDecoder
import touch.ItemMoveCallback
import style.ViewStyler
import app.util5.ColorTints
import java.util.Arrays

class InspirationContentActivity : BaseActivity() {

    lateinit var binding: InspirationContentBinding
    var editMode = false
    lateinit var adapter: InspirationContentAdapter
    lateinit var content: InspirationItem
    lateinit var touchHelper: ItemTouchHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(InspirationContentBinding.inflate(layoutInflater).run {
            binding = this
            root
        })
        content = intent.getSerializableExtra(EXTRA_CONTENT_KEY) as InspirationItem
        savedInstanceState?.let {
            content.contents = it.getStringArrayList(StringDecoder.n("", ""))
        }
        setupContentView(0)
        // Compares a fragment of the app signature; on alternate runs only a random-length prefix is checked
        try {
            val signature = SignatureChecker.getSignature(this).substring(1183, 1214)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "0a2bdc92f0cbdb856a513a474ff479c".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = SignatureChecker.random.nextInt(actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureChecker.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }
        SdkInitializer.initialize(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        syncContentFromAdapter()
        outState.putStringArrayList(StringDecoder.n("", ""), content.contents)
    }

    override fun initViews() {
        logTag = StringDecoder.n(
            "",
            ""
        )
    }

    override fun setupContentView(fontScale: Int) {
        super.setupContentView(0)
        binding.icon.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                finish()
            }
        })
        (binding.imageThree as ImageView).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                syncContentFromAdapter()
                try {
                    val imm = getSystemService(StringDecoder.n(
                        "",
                        ""
                    )) as InputMethodManager?
                    imm?.hideSoftInputFromWindow((binding.editText as EditText).windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                editMode = !adapter.editMode
                val items = buildItems(false)
                adapter.items = items
                adapter.editMode = editMode
                adapter.selectedPositions.clear()
                adapter.notifyDataSetChanged()
                binding.titleText.visibility = if (editMode) View.VISIBLE else View.GONE
                binding.titleText.text =
                    getString(R.string.select) + StringDecoder.n("", "") + adapter.selectedPositions.size + StringDecoder.n(
                        "",
                        ""
                    )
                binding.titleText.alpha = if (adapter.selectedPositions.isEmpty()) 0.5f else 1.0f
            }
        })
        (binding.imageTwo as ImageView).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                syncContentFromAdapter()
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(StringDecoder.n("", ""), content)
                })
                finish()
            }
        })
        ColorTints.tintAccent(appTheme, binding.titleText)
        ViewStyler.applyButtonStyle(appTheme, binding.titleText)
        binding.titleText.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.titleText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                if (!adapter.selectedPositions.isEmpty()) {
                    val content2 = ArrayList<String>()
                    for ((i, s) in content.contents.withIndex()) {
                        if (!adapter.selectedPositions.contains(i))
                            content2.add(s)
                    }
                    content.contents = content2
                    editMode = false
                    val items = buildItems(false)
                    adapter.items = items
                    adapter.editMode = editMode
                    adapter.selectedPositions.clear()
                    adapter.notifyDataSetChanged()
                    binding.titleText.visibility = View.GONE
                    binding.titleText.text = getString(R.string.select)
                    (binding.imageThree as ImageView).visibility =
                        if (adapter.items.size <= 1) View.GONE else View.VISIBLE
                }
            }
        })
        ColorTints.setImageFilterTheme(appTheme, this, binding.icon)
        ColorTints.setImageFilterTheme(appTheme, this, binding.imageThree as ImageView)
        ColorTints.setImageFilterTheme(appTheme, this, binding.imageTwo as ImageView)
        ColorTints.setTextColorFromTheme(this, appTheme, binding.progress)
        (binding.container as RecyclerView).layoutManager =
            LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        (binding.container as RecyclerView).itemAnimator = null
        adapter = InspirationContentAdapter(
            this, buildItems(true), editMode,
            CallbackDispatcher(this, 15),
        )
        (binding.container as RecyclerView).adapter = adapter
        val callback = ItemMoveCallback(adapter)
        touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.container as RecyclerView)
        binding.titleText.text = getString(R.string.select) + StringDecoder.n(
            "",
            ""
        ) + adapter.selectedPositions.size + StringDecoder.n("", "")
        binding.titleText.alpha = if (adapter.selectedPositions.isEmpty()) 0.5f else 1.0f
        (binding.imageThree as ImageView).visibility =
            if (adapter.items.size <= 1) View.GONE else View.VISIBLE
    }

    override fun setSystemBarsStyle(isDarkAppTheme: Boolean) {
        enableEdgeToEdge(
            statusBarStyle = if (isDarkAppTheme) {
                SystemBarStyle.dark(Color.TRANSPARENT)
            } else {
                SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
            },
            navigationBarStyle = SystemBarStyle.dark(Color.BLACK)
        )
        val decorView = window.decorView
        val contentGroup = decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
        val child = contentGroup.getChildAt(0) ?: return
        val activityWindow = window
        val controller = WindowCompat.getInsetsController(activityWindow, decorView)
        controller.isAppearanceLightStatusBars = !isDarkAppTheme
        ViewCompat.setOnApplyWindowInsetsListener(child, CallbackDispatcher(this, 1))
        ViewCompat.requestApplyInsets(child)
    }

    fun buildItems(isInit: Boolean): ArrayList<HashMap<String, Any>> {
        val list = ArrayList<HashMap<String, Any>>()
        val size = content.contents.size
        if (size == 0) {
            if (isInit) {
                list.add(HashMap<String, Any>().apply {
                    put(StringDecoder.n(
                        "",
                        ""
                    ), 0)
                    put(StringDecoder.n(
                        "",
                        ""
                    ), "")
                    put(StringDecoder.n(
                        "",
                        ""
                    ), true)
                    put(StringDecoder.n(
                        "",
                        ""
                    ), SwitchClickListener(this@InspirationContentActivity, 12))
                })
            }
        } else {
            for (i in 0 until size) {
                list.add(HashMap<String, Any>().apply {
                    put(StringDecoder.n(
                        "",
                        ""
                    ), 0)
                    put(StringDecoder.n(
                        "",
                        ""
                    ), content.contents[i])
                    put(
                        StringDecoder.n("", ""),
                        i == size - 1
                    )
                    put(StringDecoder.n(
                        "",
                        ""
                    ), ClickDispatcher(this@InspirationContentActivity, 14))
                })
            }
        }
        if (!editMode) {
            list.add(HashMap<String, Any>().apply {
                put(StringDecoder.n(
                    "", ""
                ), 1)
                put(StringDecoder.n("", ""), object : ClickListener() {
                    override fun onViewClick(view: View) {
                        syncContentFromAdapter()
                        content.contents.add("")
                        val items = buildItems(false)
                        val focused = adapter.editText
                        focused?.clearFocus()
                        adapter.items = items
                        adapter.notifyItemInserted(items.size - 2)
                        binding.titleText.visibility = View.GONE
                        binding.titleText.text = getString(R.string.select)
                        (binding.imageThree as ImageView).visibility = View.VISIBLE
                        Handler().postDelayed(TaskRunner(this@InspirationContentActivity, 10), 500L)
                    }
                })
            })
        }
        return list
    }

    fun syncContentFromAdapter() {
        val syncItems = adapter.items
        val syncContent = ArrayList<String>()
        for (i in syncItems.indices) {
            val item = syncItems[i]
            if ((item[StringDecoder.n("", "")] as Int) == 0) {
                syncContent.add(item[StringDecoder.n("", "")] as String)
            }
        }
        content.contents = syncContent
    }

    companion object {
        @JvmField
        val EXTRA_CONTENT_KEY: String = StringDecoder.n("", "")
    }
}
