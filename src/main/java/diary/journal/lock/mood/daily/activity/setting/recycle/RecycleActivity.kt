package diary.journal.lock.mood.daily.activity.setting.recycle

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.callback.DispatchCallback
import click.ClickListener
import diary.journal.lock.mood.daily.R
import app.reminder.DiaryEntry
import events.ActionCallback
import app.callback2.CallbackDispatcher
import startup.ActivityInitializer as SecurityInitB
import app.binding.SlideStyleHolder
import recycle.adapter.RecycleAdapter
import integrity.IntegrityChecker as SecurityCheckB
import app.cloud.DiaryRepository
import app.settings.ProfileConfig
import style.ViewStyler
import text.StringDecoder
import app.util5.ColorTints
import app.util5.ThemeLoader
import java.util.Arrays

class RecycleActivity : BaseActivity() {
    lateinit var binding: SlideStyleHolder
    var adapter: RecycleAdapter? = null

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var view = layoutInflater.inflate(R.layout.activity_slide_class, null, false)

        val ivBack: ImageView? = StringDecoder.findChildViewById(R.id.iv_back, view) as ImageView?
        if (ivBack == null) {
            val resourceName = view.getResources().getResourceName(R.id.iv_back)
            throw NullPointerException(StringDecoder.decode("", "").plus(resourceName))
        }
        if ((StringDecoder.findChildViewById(2131362479, view) as ImageView?) == null) {
            val resourceName = view.getResources().getResourceName(2131362479)
            throw NullPointerException(StringDecoder.decode("", "").plus(resourceName))
        }
        if ((StringDecoder.findChildViewById(2131362549, view) as AppCompatImageView?) == null) {
            val resourceName = view.getResources().getResourceName(2131362549)
            throw NullPointerException(StringDecoder.decode("", "").plus(resourceName))
        }
        val ivLeftIcon: AppCompatImageView? = StringDecoder.findChildViewById(R.id.iv_left_icon, view) as AppCompatImageView?
        if (ivLeftIcon == null) {
            val resourceName2 = view.getResources().getResourceName(R.id.iv_left_icon)
            throw NullPointerException(StringDecoder.decode("", "").plus(resourceName2))
        }
        val llParentLayout: LinearLayout? = StringDecoder.findChildViewById(R.id.ll_parent_layout, view) as LinearLayout?
        if (llParentLayout == null) {
            val resourceName3 = view.getResources().getResourceName(R.id.ll_parent_layout)
            throw NullPointerException(StringDecoder.decode("", "").plus(resourceName3))
        }
        val llRightIcon: LinearLayout? = StringDecoder.findChildViewById(R.id.ll_right_icon, view) as LinearLayout?
        if (llRightIcon == null) {
            val resourceName4 = view.getResources().getResourceName(R.id.ll_right_icon)
            throw NullPointerException(StringDecoder.decode("", "").plus(resourceName4))
        }
        val rvClass: RecyclerView? = StringDecoder.findChildViewById(R.id.rv_class, view) as RecyclerView?
        if (rvClass == null) {
            val resourceName5 = view.getResources().getResourceName(R.id.rv_class)
            throw NullPointerException(StringDecoder.decode("", "").plus(resourceName5))
        }
        if ((StringDecoder.findChildViewById(2131363631, view) as TextView?) == null) {
            val resourceName = view.getResources().getResourceName(2131363631)
            throw NullPointerException(StringDecoder.decode("", "").plus(resourceName))
        }
        val tvClass: TextView? = StringDecoder.findChildViewById(R.id.tv_class, view) as TextView?
        if (tvClass == null) {
            val resourceName6 = view.getResources().getResourceName(R.id.tv_class)
            throw NullPointerException(StringDecoder.decode("", "").plus(resourceName6))
        }
        val tvDeleteAll: AppCompatTextView? = StringDecoder.findChildViewById(R.id.tv_delete_all, view) as AppCompatTextView?
        if (tvDeleteAll == null) {
            val resourceName7 = view.getResources().getResourceName(R.id.tv_delete_all)
            throw NullPointerException(StringDecoder.decode("", "").plus(resourceName7))
        }
        val tvRestoreAll: AppCompatTextView? = StringDecoder.findChildViewById(R.id.tv_restore_all, view) as AppCompatTextView?
        if (tvRestoreAll == null) {
            val resourceName8 = view.getResources().getResourceName(R.id.tv_restore_all)
            throw NullPointerException(StringDecoder.decode("", "").plus(resourceName8))
        }
        if ((StringDecoder.findChildViewById(R.id.view_divider, view) as ConstraintLayout?) == null) {
            val resourceName9 = view.getResources().getResourceName(R.id.view_divider)
            throw NullPointerException(StringDecoder.decode("", "").plus(resourceName9))
        }

        val rootLayout = view as RelativeLayout
        binding = SlideStyleHolder(
            rootLayout, ivBack, ivLeftIcon, llParentLayout, llRightIcon,
            rvClass, tvClass, tvDeleteAll, tvRestoreAll
        )
        setContentView(rootLayout)

        setupContentView(0)

        if (savedInstanceState != null) {
            val selectedIds = savedInstanceState.getLongArray(EXTRA_SELECTED_IDS)
            if (selectedIds != null) {
                val list = ArrayList<Long>()
                val arr = selectedIds
                for (j in arr) {
                    list.add(java.lang.Long.valueOf(j))
                }
                val selected = adapter!!.selectedIds
                selected.clear()
                selected.addAll(list)
                adapter!!.notifyDataSetChanged()
            }
        }

        // Integrity check: a slice of the value from SecurityCheckB must match the expected bytes
        try {
            val perm = SecurityCheckB.read(this)
            val s = perm.substring(2091, 2122)
            val actual = s.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            val flag = System.currentTimeMillis() % 2
            if (flag == 0L) {
                val indices = SecurityCheckB.table.index(actual.size / 2)
                var x = 0
                var i = 0
                while (true) {
                    if (i > indices) {
                        x = 134217728
                        break
                    }
                    if (actual[i] != expected[i]) {
                        x = 16
                        break
                    }
                    i++
                }
                if ((x xor 0x8000000) != 0) {
                    SecurityCheckB.fail()
                    throw NullPointerException()
                }
            } else {
                if (!Arrays.equals(expected, actual)) {
                    SecurityCheckB.fail()
                    throw NullPointerException()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SecurityCheckB.fail()
            throw NullPointerException()
        }
        SecurityInitB.init(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val selectedIds = adapter
        if (selectedIds != null) {
            val selected = selectedIds.selectedIds
            if (!selected.isEmpty()) {
                val longArray = LongArray(selected.size)
                for (i in selected.indices) {
                    longArray[i] = selected[i]
                }
                outState.putLongArray(EXTRA_SELECTED_IDS, longArray)
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun setupContentView(layoutResId: Int) {
        super.setupContentView(0)

        (binding.ivBack as ImageView).setOnClickListener(object : ClickListener() {
            override fun onSafeClick(view: View) {
                this@RecycleActivity.finish()
            }
        })

        ColorTints.setImageFilterTheme(appTheme, this, binding.ivBack as ImageView)
        ColorTints.setTextColorFromTheme(this, appTheme, binding.tvDeleteAll as AppCompatTextView)
        ColorTints.setTextColorFromTheme(this, appTheme, binding.tvRestoreAll as AppCompatTextView)

        val layoutManager = LinearLayoutManager(this)
        val vertical = 1
        layoutManager.orientation = vertical
        (binding.rvClass as RecyclerView).layoutManager = layoutManager
        (binding.rvClass as RecyclerView).itemAnimator = null

        refreshList()

        if (appTheme is ProfileConfig) {
            val rightIconLayout = binding.llRightIcon as LinearLayout
            val tagKey = StringDecoder.decode("", "")
            val fillRes = appTheme.drawableRes
            val themeService = appTheme
            if (themeService is ProfileConfig) {
                Thread(ThemeLoader(this, themeService, tagKey, rightIconLayout, fillRes)).start()
            }

            val parentLayout = binding.llParentLayout as LinearLayout
            val tagKey2 = StringDecoder.decode("", "")
            val fillRes2 = appTheme.backgroundRes
            val themeService2 = appTheme
            if (themeService2 is ProfileConfig) {
                Thread(ThemeLoader(this, themeService2, tagKey2, parentLayout, fillRes2)).start()
            }
        } else {
            (binding.llRightIcon as LinearLayout).setBackgroundResource(appTheme.drawableRes)
            (binding.llParentLayout as LinearLayout).setBackgroundResource(appTheme.backgroundRes)
        }

        val tintTheme = appTheme
        val linkColor = tintTheme.getLinkColor()
        (binding.ivLeftIcon as AppCompatImageView).setColorFilter(Color.parseColor(linkColor))

        ViewStyler.styleText(appTheme, binding.tvClass as TextView)

        binding.llRightIcon.setOnClickListener(object : ClickListener() {
            override fun onSafeClick(view: View) {
                if (adapter!!.selectedIds.isEmpty()) {
                    return
                }
                val dispatchCallback = ActionCallback(this@RecycleActivity, 27)
                val dialog = RecycleListenerHost(
                    this@RecycleActivity,
                    RecycleListenerHost.Mode.RESTORE,
                    adapter!!.selectedIds,
                    dispatchCallback
                )
                dialog.show()
            }
        })

        binding.llParentLayout.setOnClickListener(object : ClickListener() {
            override fun onSafeClick(view: View) {
                if (adapter!!.selectedIds.isEmpty()) {
                    return
                }
                val callbackDispatcher = CallbackDispatcher(this@RecycleActivity, 26)
                val dialog = RecycleListenerHost(
                    this@RecycleActivity,
                    RecycleListenerHost.Mode.DELETE,
                    adapter!!.selectedIds,
                    callbackDispatcher
                )
                dialog.show()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            refreshList()
        }
    }

    fun refreshList() {
        val items = ArrayList<DiaryEntry>()
        var i = 0
        while (i < DiaryRepository.instance().loadEntries(this).size) {
            val entryItem = DiaryRepository.instance().loadEntries(this)[i] as DiaryEntry
            if (entryItem.status.equals(StringDecoder.decode("", ""))) {
                items.add(entryItem)
            }
            i++
        }
        if (adapter == null) {
            adapter = RecycleAdapter(this, items, DispatchCallback(this, 29))
            (binding.rvClass as RecyclerView).setAdapter(adapter)
        } else {
            adapter!!.items = items
            // Keep only the selections whose entries are still listed
            val selectedIds = ArrayList<Long>()
            val idsSet = adapter!!.selectedIds
            for (i2 in 0 until adapter!!.items.size) {
                val entryItem = adapter!!.items[i2]
                if (idsSet.contains(java.lang.Long.valueOf(entryItem.entryId))) {
                    selectedIds.add(java.lang.Long.valueOf(entryItem.entryId))
                }
            }
            val selected = adapter!!.selectedIds
            selected.clear()
            selected.addAll(selectedIds)
            adapter!!.notifyDataSetChanged()
        }
        if (adapter!!.selectedIds.isEmpty()) {
            (binding.llRightIcon as LinearLayout).setAlpha(0.7f)
            (binding.llParentLayout as LinearLayout).setAlpha(0.7f)
        } else {
            (binding.llRightIcon as LinearLayout).setAlpha(1.0f)
            (binding.llParentLayout as LinearLayout).setAlpha(1.0f)
        }
    }

    companion object {
        @JvmField
        val EXTRA_SELECTED_IDS = StringDecoder.decode("", "")
    }
}
