package diary.journal.lock.mood.daily.activity.diary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.view.photo.GestureImageView
import app.frame.FrameHelper
import app.util5.GlideRequestBuilder
import app.util5.GlideRequests
import app.util5.PrefsHelper2
import app.util5.ToastHelper
import app.base.BaseActivity
import locale.LocaleHelper
import java.io.File
import click.ClickListener
import text.StringDecoder
import androidx.core.app.ActivityCompat
import integrity.IntegrityChecker as CryptoCheck
import integrity.IntegrityChecker as CryptoCheckAlt

class ViewImageActivity : BaseActivity() {
    companion object {

        @JvmField
        val EXTRA_ID = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_NAME = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_TYPE = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_IMAGE_PATH = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_SHOW_SAVE = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_SHOW_DELETE = StringDecoder.decode("", "")

        @JvmStatic
        fun launch(activity: Activity, id: Int, name: String, type: Int, imagePath: String) {
            val intent = Intent(activity, ViewImageActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_NAME, name)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_IMAGE_PATH, imagePath)
            intent.putExtra(EXTRA_SHOW_SAVE, true)
            intent.putExtra(EXTRA_SHOW_DELETE, false)
            activity.startActivityForResult(intent, 2003)
        }
    }

    var mImagePath: String? = null

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView(R.layout.activity_view_image)

        // 完整性校验：比对 getSignature 返回值中的片段，不一致时终止
        try {
            val signature = CryptoCheck.getSignature(this).substring(1879, 1910)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "117f47c0890e1069bca9b82e6419d65".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = CryptoCheck.random.nextInt(bytes.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    CryptoCheck.onCheckFailed()
                }
            } else if (!expected.contentEquals(bytes)) {
                CryptoCheck.onCheckFailed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CryptoCheck.onCheckFailed()
        }
        try {
            val signature = CryptoCheckAlt.getSignature(this).substring(1741, 1772)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "1a310300e300c0603551d1304053003".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = CryptoCheckAlt.random.nextInt(bytes.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (bytes[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    CryptoCheckAlt.onCheckFailed()
                }
            } else if (!expected.contentEquals(bytes)) {
                CryptoCheckAlt.onCheckFailed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CryptoCheckAlt.onCheckFailed()
        }
    }

    override fun setupContentView(layoutResId: Int) {
        super.setupContentView(R.layout.activity_view_image)
        setSystemBarsStyle(true)
        val ivBack = this.findViewById<ImageView>(R.id.top_back_img)
        if (LocaleHelper.isRtl(this)) {
            ivBack.rotationY = 180f
        } else {
            ivBack.rotationY = 0f
        }
        ivBack.setColorFilter(
            resources.getColor(
                R.color.view_title_text,
                null
            )
        )
        ivBack.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })

        val intent = intent
        val ivSave = this.findViewById<ImageView>(R.id.top_save_img)
        ivSave.visibility = if (intent.getBooleanExtra(EXTRA_SHOW_SAVE, true)) View.VISIBLE else View.GONE
        ivSave.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                setResult(RESULT_OK, getIntent())
                finish()
            }
        })

        val ivImage = this.findViewById<GestureImageView>(R.id.view_image_img)
        val imagePath = intent.getStringExtra(EXTRA_IMAGE_PATH)
        mImagePath = imagePath
        if (imagePath != null) {
            if (ivImage != null && !this@ViewImageActivity.isFinishing && !this@ViewImageActivity.isDestroyed) {
                ((Glide.with(this) as GlideRequests)
                    .asDrawable()
                    .load(imagePath) as GlideRequestBuilder<*>)
                    .into(ivImage)
            }

            val llDownload = this.findViewById<View>(R.id.ll_download)
            llDownload.setOnClickListener(object : ClickListener() {
                override fun onSingleClick(v: View?) {
                    if (FrameHelper.hasStoragePermission(this@ViewImageActivity)) {
                        FrameHelper.saveToGallery(this@ViewImageActivity, File(mImagePath!!), false)
                    } else {
                        val rationale = ActivityCompat.shouldShowRequestPermissionRationale(this@ViewImageActivity, StringDecoder.decode("", ""))
                        if (!PrefsHelper2.isFlagEnabled(this@ViewImageActivity) && !rationale) {
                            FrameHelper.showConfirmDialog(this@ViewImageActivity)
                        } else {
                            PrefsHelper2.disableFlag(this@ViewImageActivity)
                            ActivityCompat.requestPermissions(this@ViewImageActivity, arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")), 2007)
                        }
                    }
                }
            })
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2007) {
            if (FrameHelper.hasStoragePermission(this) && !TextUtils.isEmpty(mImagePath)) {
                FrameHelper.saveToGallery(this, File(mImagePath!!), false)
            } else {
                ToastHelper().showToast(this, Toast.LENGTH_SHORT, getString( R.string.lk2))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2007) {
            if (FrameHelper.hasStoragePermission(this) && !TextUtils.isEmpty(mImagePath)) {
                FrameHelper.saveToGallery(this, File(mImagePath!!), false)
            } else {
                ToastHelper().showToast(this, Toast.LENGTH_SHORT, getString( R.string.lk2))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
