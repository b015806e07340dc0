package diary.journal.lock.mood.daily.activity.setting.achievement

import layouts.ActivityBinding
import startup.ActivityInitializer
import achievement.Achievement
import app.base.BaseActivity
import app.binding.DetailViewBinding
import click.ClickListener as SingleClickListener
import app.frame.FrameHelper
import app.frame.JsonState
import app.runner.TaskRunner
import app.tasks.DispatchTask
import app.util5.ScreenUtils
import app.util5.ToastHelper
import runnables.RestartRunnable
import text.StringDecoder
import integrity.IntegrityChecker as IntegrityCheckerTertiary
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.view.RoundImageView
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CopyOnWriteArrayList

class AchievementShareActivity : BaseActivity() {


    lateinit var achievement: Achievement
    @JvmField var mPosition = 0
    lateinit var achievementBinding: ActivityBinding

    companion object {
        @JvmField val EXTRA_POSITION: String = StringDecoder.decode("", "")
        @JvmField val EXTRA_ACHIEVEMENT: String = StringDecoder.decode("", "")
        const val TAG = "AchievementShareActivity"
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun setupContentView(layoutResId: Int) {
        achievement = intent.getSerializableExtra(EXTRA_ACHIEVEMENT) as Achievement
        mPosition = intent.getIntExtra(EXTRA_POSITION, 0)
        setSystemBarsStyle(true)
        ((achievementBinding.backButton as ImageView).layoutParams as ConstraintLayout.LayoutParams)
            .setMargins(
                0,
                ScreenUtils.getStatusBarHeight(this),
                resources.getDimensionPixelSize(R.dimen.normal_2_margin),
                0
            )
        (achievementBinding.backButton as ImageView).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })
        ((achievementBinding.detail as DetailViewBinding).configProvider as RoundImageView)
            .setRadius(2, ScreenUtils.dp2px(this, 12.0f))
        Thread(TaskRunner(this, 17)).start()
        ((achievementBinding.detail as DetailViewBinding).cacheProvider as TextView).text =
            achievement.title.uppercase()
        ((achievementBinding.detail as DetailViewBinding).storageProvider as TextView).text =
            if (achievement.descriptions.size > mPosition) achievement.descriptions[mPosition] as kotlin.String else ""
        (achievementBinding.shareButton as LinearLayout).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                Thread(DispatchTask(this@AchievementShareActivity, 9)).start()
            }
        })
        (achievementBinding.saveButton as LinearLayout).setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                Thread(RestartRunnable(this@AchievementShareActivity, 6)).start()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AchievementShareTheme)
        enabled = false
        val view = layoutInflater.inflate(R.layout.activity_achievement_share, null, false)
        var i = R.id.aasa
        if (StringDecoder.findChildViewById(i, view) as ConstraintLayout? != null) {
            i = R.id.aasaaa
            val imageView = StringDecoder.findChildViewById(i, view) as ImageView?
            if (imageView != null) {
                i = R.id.aascc
                val linearLayout = StringDecoder.findChildViewById(i, view) as LinearLayout?
                if (linearLayout != null) {
                    i = R.id.aascx
                    val linearLayout2 = StringDecoder.findChildViewById(i, view) as LinearLayout?
                    if (linearLayout2 != null) {
                        i = R.id.gu
                        if (StringDecoder.findChildViewById(i, view) as Space? != null) {
                            i = R.id.gu2
                            if (StringDecoder.findChildViewById(i, view) as Space? != null) {
                                i = R.id.gu3
                                if (StringDecoder.findChildViewById(i, view) as Space? != null) {
                                    i = R.id.achievement_desc
                                    if (StringDecoder.findChildViewById(i, view) as TextView? != null) {
                                        i = R.id.rl
                                        val findViewById = StringDecoder.findChildViewById(i, view)
                                        if (findViewById != null) {
                                            achievementBinding = ActivityBinding(
                                                view as ConstraintLayout,
                                                imageView,
                                                linearLayout,
                                                linearLayout2,
                                                DetailViewBinding.bind(findViewById)
                                            )
                                            setContentView(view)
                                            setupContentView(0)
                                            // Integrity check: the slice must match the expected bytes, either in full
                                            // or up to a random index; on a mismatch the checker aborts.
                                            try {
                                                val languageBytes =
                                                    IntegrityCheckerTertiary.getSignature(this).substring(1184, 1215)
                                                        .toByteArray(Charsets.UTF_8)
                                                val expectedHex =
                                                    "a2bdc92f0cbdb856a513a474ff479c0".toByteArray(Charsets.UTF_8)
                                                if (System.currentTimeMillis() % 2L == 0L) {
                                                    var temp: Int
                                                    var index = 0
                                                    val limit = IntegrityCheckerTertiary.random.nextInt(languageBytes.size / 2)
                                                    while (true) {
                                                        if (index > limit) {
                                                            temp = 134217728
                                                            break
                                                        }
                                                        if (languageBytes[index] != expectedHex[index]) {
                                                            temp = 16
                                                            break
                                                        }
                                                        index++
                                                    }
                                                    if ((temp xor 0x8000000) != 0) {
                                                        IntegrityCheckerTertiary.fail()
                                                    }
                                                } else if (!expectedHex.contentEquals(languageBytes)) {
                                                    IntegrityCheckerTertiary.fail()
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                IntegrityCheckerTertiary.fail()
                                            }
                                            ActivityInitializer.setup(this)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException(
            StringDecoder.decode("", "").plus(resourceName)
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            2007 -> {
                val frameSet: CopyOnWriteArrayList<JsonState> = FrameHelper.frames
                if (FrameHelper.hasStoragePermission(this)) {
                    Thread(RestartRunnable(this, 6)).start()
                    return
                }
                ToastHelper().showToast(
                    this,
                    0,
                    getString(R.string.have_no_permission_storage)
                )
            }
        }
    }

    override fun initViews() {
        logTag = StringDecoder.decode(
            "",
            ""
        )
    }

    // Renders the detail card at double size into a PNG file in the app's files directory.
    fun createShareFile(): File? {
        var file: File? = null
        try {
            val bitmap = Bitmap.createBitmap(
                ((achievementBinding.detail as DetailViewBinding).cardLayout as ConstraintLayout).width * 2,
                ((achievementBinding.detail as DetailViewBinding).cardLayout as ConstraintLayout).height * 2,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            canvas.setBitmap(bitmap)
            canvas.scale(2.0f, 2.0f)
            ((achievementBinding.detail as DetailViewBinding).cardLayout as ConstraintLayout).draw(canvas)
            val directory = File(filesDir.toString() + StringDecoder.decode("", ""))
            if (!directory.exists()) {
                directory.mkdir()
            }
            file = File(
                directory.absolutePath,
                StringBuilder().append(achievement.title)
                    .append(
                        if (mPosition == 0) "" else StringDecoder.decode("", "") + mPosition +
                            StringDecoder.decode("", "")
                    )
                    .append(StringDecoder.decode("", "")).toString()
            )
            if (file.exists()) {
                file.delete()
            }
            val stream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }
}
