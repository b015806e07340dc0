package diary.journal.lock.mood.daily.activity.diary.sticker

import app.base.BaseActivity
import app.util5.ColorTints
import app.util5.ChangeCallback as StickerCallback
import app.util5.AppStore as StickerDownloadManager
import app.remote.RemoteConfig
import integrity.IntegrityChecker as SignatureProbe
import layouts.StickerPkgListBinding
import click.ClickListener
import app.sticker.StickerData
import app.sticker.LocalStickerPkg as StickerTitle
import app.util5.PrefsHelper
import startup.ActivityInitializer as StartupProbe
import app.diary.timeline.StickerPkgAdapter
import app.diary.timeline.StickerUtils as StickerRepository
import text.StringDecoder
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import java.util.Arrays

class StickerPkgListActivity : BaseActivity() {
    lateinit var binding: StickerPkgListBinding
    @JvmField
    var adapter: StickerPkgAdapter? = null
    private var stickerCallback: StickerCallback? = null

    companion object {
        @JvmField
        val extraKey: String

        init {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            extraKey = StringDecoder.decode("", "")
        }
    }


    override fun setupContentView(type: Int) {
        super.setupContentView(0)
        intent.getStringExtra(extraKey)
        val cb = object : StickerCallback {
            override fun onChange(sticker: StickerData) {
                Handler(Looper.getMainLooper()).post {
                    val list = loadPackages()
                    if (adapter != null) {
                        adapter!!.items = list
                        adapter!!.notifyDataSetChanged()
                    } else {
                        adapter = StickerPkgAdapter(this@StickerPkgListActivity, list)
                        binding.list.setAdapter(adapter)
                    }
                }
            }
        }
        val callbacks = StickerDownloadManager.getInstance().callbacks
        if (!callbacks.contains(cb)) {
            callbacks.add(cb)
        }
        stickerCallback = cb

        binding.back.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                setResult(RESULT_CANCELED)
                finish()
            }
        })
        ColorTints.tintBackIcon(appTheme, this, binding.back)
        ColorTints.tintTitle(this, appTheme, binding.title)

        binding.layout.setVisibility(View.GONE)

        val list = loadPackages()
        adapter = StickerPkgAdapter(this@StickerPkgListActivity, list)
        val layoutManager =
            LinearLayoutManager(this@StickerPkgListActivity)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.list.setLayoutManager(layoutManager)
        binding.list.setItemAnimator(null)
        binding.list.setAdapter(adapter)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            val list = loadPackages()
            if (adapter != null) {
                adapter!!.items = list
                adapter!!.notifyDataSetChanged()
            } else {
                adapter = StickerPkgAdapter(this@StickerPkgListActivity, list)
                binding.list.setAdapter(adapter)
            }
        }
    }

    fun loadPackages(): ArrayList<HashMap<String, Any?>> {
        val list = ArrayList<HashMap<String, Any?>>()
        val packageList = ArrayList<Any?>()
        packageList.add(StickerTitle(getString(2131886237)))
        packageList.addAll(StickerRepository.loadStickerList(this))
        for (i in packageList.indices) {
            val map = HashMap<String, Any?>()
            map[StringDecoder.decode("", "")] = 0
            map[StringDecoder.decode("", "")] = packageList[i]
            list.add(map)
        }
        val map1 = HashMap<String, Any?>()
        map1[StringDecoder.decode("", "")] = 1
        list.add(map1)
        return list
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val version = RemoteConfig.getRemoteVersion()
        PrefsHelper.getPreferences(this).edit().putLong(
            "sticker_red_point_version",
            version).apply()

        val view = layoutInflater.inflate(2131558474, null, false)
        var missingId = 2131362007
        val layout = StringDecoder.findChildViewById(2131362007, view) as ConstraintLayout?
        if (layout != null) {
            missingId = 2131362462
            if ((StringDecoder.findChildViewById(2131362462, view) as AppCompatImageView?) != null) {
                missingId = 2131362475
                val back = StringDecoder.findChildViewById(2131362475, view) as ImageView?
                if (back != null) {
                    missingId = 2131362478
                    if ((StringDecoder.findChildViewById(2131362478, view) as ImageView?) != null) {
                        missingId = 2131362855
                        if ((StringDecoder.findChildViewById(2131362855, view) as LinearLayout?) != null) {
                            missingId = 2131363312
                            val list = StringDecoder.findChildViewById(2131363312, view) as RecyclerView?
                            if (list != null) {
                                missingId = 2131363798
                                if ((StringDecoder.findChildViewById(2131363798, view) as TextView?) != null) {
                                    missingId = 2131363844
                                    val title = StringDecoder.findChildViewById(2131363844, view) as AppCompatTextView?
                                    if (title != null) {
                                        missingId = 2131363855
                                        if ((StringDecoder.findChildViewById(2131363855, view) as TextView?) != null) {
                                            missingId = 2131363935
                                            if ((StringDecoder.findChildViewById(2131363935, view) as ConstraintLayout?) != null) {
                                                val root = view as RelativeLayout
                                                binding = StickerPkgListBinding(root, layout, back, list, title)
                                                setContentView(root)
                                                setupContentView(0)

                                                StartupProbe.verify(this)
                                                // Compares a slice of the signing data with the expected value
                                                try {
                                                    val signature = SignatureProbe.load(this).substring(1082, 1113)
                                                    val sig1 =
                                                        signature.toByteArray(Charsets.UTF_8)
                                                    val sig2 = "04988942a4eb609f670ece33d117c34".toByteArray(Charsets.UTF_8)
                                                    if (System.currentTimeMillis() % 2 == 0L) {
                                                        val limit = SignatureProbe.helper.pick(sig1.size / 2)
                                                        var index = 0
                                                        var matches = true
                                                        while (index <= limit) {
                                                            if (sig1[index] != sig2[index]) {
                                                                matches = false
                                                                break
                                                            }
                                                            index++
                                                        }
                                                        if (!matches) {
                                                            SignatureProbe.abort()
                                                            throw (NullPointerException())
                                                        }
                                                        return
                                                    }
                                                    if (!Arrays.equals(
                                                            sig2,
                                                            sig1
                                                        )
                                                    ) {
                                                        SignatureProbe.abort()
                                                        throw (NullPointerException())
                                                    }
                                                    return
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    SignatureProbe.abort()
                                                    throw (NullPointerException())
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            StringDecoder.decode("", "") + resourceName
        )
    }



    override fun onDestroy() {
        stickerCallback?.let { StickerDownloadManager.getInstance().callbacks.remove(it) }
        stickerCallback = null
        super.onDestroy()
    }

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }


}
