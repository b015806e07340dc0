package diary.journal.lock.mood.daily.activity.setting

import text.StringDecoder

import app.base.BaseActivity
import integrity.IntegrityChecker as PackageCheck
import V8.VipManager
import app.dialog.ProgressDialog2
import app.frame.FrameHelper
import a9.ProcessKiller
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import integrity.IntegrityChecker as SignatureCheck
import diary.journal.lock.mood.daily.R
import androidx.core.content.ContextCompat
import app.log.DebugLog
import app.util5.ColorTints as ThemeUtil
import strings.StringUtils as StringCipher
import click.ClickListener as SafeClickListener
import java.util.Arrays

class ResetAppActivity : BaseActivity() {

    companion object {
        const val NONE: Int = 0
    }

    val handler: Handler = MessageHandler()

    lateinit var cacheIcon: ImageView

    lateinit var dataIcon: ImageView
    var clearCacheChecked: Boolean = false
    var clearDataChecked: Boolean = false

    var receiver: ActionReceiver? = null


    override fun initLayout(layoutId: Int) {
        super.initLayout(R.layout.activity_reset)

        val back: ImageView = this.findViewById(R.id.nav_back)
        back.setOnClickListener(object : SafeClickListener() {
            override fun onClick(view: View?) {
                this@ResetAppActivity.finish()
            }
        })
        ThemeUtil.setImageFilterTheme(themeConfig, this, back)
        ThemeUtil.setTextColorFromTheme(this, themeConfig, this.findViewById<TextView>(R.id.title))

        val tipResetSettings: TextView = this.findViewById(R.id.tip_reset_settings)
        tipResetSettings.setTextColor(ThemeUtil.resolveIconColor(this, themeConfig))

        val dataLayout: View = this.findViewById(R.id.layout_data)
        dataIcon = this.findViewById(R.id.img_checked_data)
        ThemeUtil.tintBackground(themeConfig, dataLayout)
        this.findViewById<TextView>(R.id.lb_reset_data).setTextColor(ThemeUtil.resolveIconColor(this, themeConfig))
        this.findViewById<TextView>(R.id.desc_reset_data).setTextColor(ThemeUtil.resolveIconColor(this, themeConfig))

        val cacheLayout: View = this.findViewById(R.id.layout_cache)
        cacheIcon = this.findViewById(R.id.img_checked_cache)
        cacheIcon.setColorFilter(themeConfig.getPrimaryColorInt())
        ThemeUtil.tintBackground(themeConfig, cacheLayout)
        this.findViewById<TextView>(R.id.lb_recall_cache).setTextColor(ThemeUtil.resolveIconColor(this, themeConfig))
        this.findViewById<TextView>(R.id.desc_recall_cache).setTextColor(ThemeUtil.resolveIconColor(this, themeConfig))

        val btnReset: TextView = this.findViewById(R.id.btn_reset)
        btnReset.setTextColor(Color.parseColor(themeConfig.getAccentColor()))
        btnReset.setOnClickListener(ResetClickListener(this))
        ThemeUtil.tintAccent(themeConfig, btnReset)

        if (FrameHelper.hasStoragePermission(this)) {
            dataLayout.setOnClickListener(object : SafeClickListener() {
                override fun onClick(view: View?) {
                    this@ResetAppActivity.clearDataChecked = this@ResetAppActivity.clearDataChecked.not()
                    this@ResetAppActivity.updateToggleIcons()
                }
            })
            cacheLayout.setOnClickListener(object : SafeClickListener() {
                override fun onClick(view: View?) {
                    this@ResetAppActivity.clearCacheChecked =
                        this@ResetAppActivity.clearCacheChecked.not()
                    this@ResetAppActivity.updateToggleIcons()
                }
            })
        } else {
            this.clearDataChecked = true
            tipResetSettings.visibility = View.GONE
            cacheLayout.visibility = View.GONE
        }

        this.updateToggleIcons()
    }

    fun updateToggleIcons() {
        if (this.clearDataChecked) {
            dataIcon.setColorFilter(themeConfig.getPrimaryColorInt())
            dataIcon.setImageResource(R.drawable.ic_toggle_checked)
        } else {
            dataIcon.setColorFilter(0xD8D8D8)
            dataIcon.setImageResource(R.drawable.ic_toggle)
        }
        if (this.clearCacheChecked) {
            cacheIcon.setColorFilter(themeConfig.getPrimaryColorInt())
            cacheIcon.setImageResource(R.drawable.ic_toggle_checked)
        } else {
            cacheIcon.setColorFilter(0xD8D8D8)
            cacheIcon.setImageResource(R.drawable.ic_toggle)
        }
    }

    fun registerResetReceiver() {
        try {
            if (this.isFinishing.not() && this.isDestroyed.not()) {
                val intentFilter: IntentFilter = IntentFilter()
                intentFilter.addAction(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                intentFilter.addAction(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                if (this.receiver == null) {
                    this.receiver = ActionReceiver()
                    ContextCompat.registerReceiver(
                        this, this.receiver, intentFilter,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun unregisterResetReceiver() {
        try {
            val current = this.receiver
            if (current != null) {
                this.unregisterReceiver(current)
                this.receiver = null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            this.receiver = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initLayout(R.layout.activity_reset)
        this.registerResetReceiver()
        // Integrity check: a slice of the read value must match the expected one,
        // either fully or on a random-length prefix.
        try {
            val actual = SignatureCheck.read(this).substring(2456, 2487).toByteArray(Charsets.UTF_8)
            val expected = "3c254cceefb4ede61cbe20d8b9c8f29".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = SignatureCheck.random.nextInt(actual.size / 2)
                var result = 134217728
                var index = 0
                while (index <= limit) {
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureCheck.fail()
        }
        try {
            val actual = PackageCheck.read(this).substring(1095, 1126).toByteArray(Charsets.UTF_8)
            val expected = "09f670ece33d117c3427ab48fcdf5c8".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = PackageCheck.random.nextInt(actual.size / 2)
                var result = 134217728
                var index = 0
                while (index <= limit) {
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    PackageCheck.fail()
                }
                return
            }
            if (!Arrays.equals(expected, actual)) {
                PackageCheck.fail()
            }
            return
        } catch (e: Exception) {
            e.printStackTrace()
            PackageCheck.fail()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.unregisterResetReceiver()
    }

    override fun onStart() {
        super.onStart()
        this.registerResetReceiver()
    }

    override fun onStop() {
        super.onStop()
        this.unregisterResetReceiver()
    }

    override fun loadTitle() {
        this.title = StringDecoder.decode("", "")
    }

    private inner class MessageHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    if (this@ResetAppActivity.dialog != null
                        && this@ResetAppActivity.dialog!!.isShowing
                    ) {
                        val messageDialog: ProgressDialog2 = this@ResetAppActivity.dialog!!
                        val heading = this@ResetAppActivity.getString(R.string.reset_settings)
                        val content = this@ResetAppActivity.getString(R.string.reset_app_failed)
                        messageDialog.state = 3
                        messageDialog.title = heading
                        messageDialog.message = content
                        messageDialog.refresh()
                    } else {
                        this@ResetAppActivity.dialog = ProgressDialog2(
                            this@ResetAppActivity,
                            this@ResetAppActivity.getString(R.string.reset_settings),
                            this@ResetAppActivity.getString(R.string.reset_app_failed)
                        ).also { it.show() }
                    }
                    val uninsMsg: Message = Message.obtain()
                    uninsMsg.what = 2
                    uninsMsg.obj = false
                    this.sendMessageDelayed(uninsMsg, 1000)
                }

                2 -> {
                    try {
                        if (this@ResetAppActivity.dialog != null
                            && this@ResetAppActivity.dialog!!.isShowing
                        ) {
                            this@ResetAppActivity.dialog?.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (msg.obj as Boolean) {
                        val clearCacheOnly = this@ResetAppActivity.clearDataChecked.not()
                        if (clearCacheOnly) {
                            this@ResetAppActivity.clearCacheChecked = false
                            this@ResetAppActivity.updateToggleIcons()
                            for (i: Int in VipManager.get().getItems(this@ResetAppActivity).indices) {
                                ProcessKiller.kill(
                                    this@ResetAppActivity,
                                    VipManager.get().getItems(this@ResetAppActivity)[i].packageName
                                )
                            }
                        } else {
                            this@ResetAppActivity.setResult(RESULT_OK)
                            this@ResetAppActivity.finish()
                        }
                    }
                }
            }
        }
    }

    inner class ActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val actionStr: String? = intent.action
            DebugLog.log(
                this@ResetAppActivity.title, StringDecoder.decode(
                    "",
                    ""
                ) + actionStr
            )
            if (TextUtils.equals(
                    actionStr, StringDecoder.decode(
                        "",
                        ""
                    )
                )
            ) {
                val uninsMsg: Message = Message.obtain()
                uninsMsg.what = 2
                uninsMsg.obj = true
                this@ResetAppActivity.handler.sendMessage(uninsMsg)
            } else if (TextUtils.equals(
                    actionStr, StringDecoder.decode(
                        "",
                        ""
                    )
                )
            ) {
                this@ResetAppActivity.handler.sendEmptyMessage(1)
            }
        }
    }


    /** A reset of the app's data; its Completion starts the app over from [owner]. */
    class ResetTask(@JvmField val owner: ResetAppActivity) {
        class Completion(@JvmField val parent: ResetTask)
    }
}
