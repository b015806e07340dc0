package diary.journal.lock.mood.daily.util.cropper

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import click.ClickListener
import integrity.IntegrityChecker as IntegrityCheck
import text.StringDecoder
import app.lifecycle.ActivityTracker
import viewbinding.ActivityBinding
import java.io.File
import java.util.Arrays

/**
 * Crop Image Activity Simple<br></br>
 * To start activity to get cropped image for the given image Uri
 */
open class CropImageActivity : BaseActivity(), CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {
    private lateinit var binding: ActivityBinding

    /**
     * the options that were set for the crop image
     */
    private var options: CropImageOptions? = null

    override fun setupContentView(layoutResId: Int) {
        super.setupContentView(0)
        setSystemBarsStyle(true)
        (binding.second as ImageView).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                setResult(RESULT_CANCELED)
                finish()
            }

        })
        (binding.fourth as ImageView).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                val cropOptions = options!!
                if (cropOptions.noOutputImage) finishWithResult(null, null, 1)
                else {
                    var outputUri: Uri = cropOptions.outputUri
                    if (outputUri == Uri.EMPTY) {
                        try {
                            val ext: String =
                                cropOptions.outputFormat.let { format ->
                                    when (format) {
                                        Bitmap.CompressFormat.JPEG -> StringDecoder.decode(
                                            "",
                                            ""
                                        )

                                        Bitmap.CompressFormat.PNG -> StringDecoder.decode(
                                            "",
                                            ""
                                        )

                                        else -> StringDecoder.decode("", "")
                                    }
                                }
                            outputUri = Uri.fromFile(
                                File.createTempFile(
                                    StringDecoder.decode("", ""),
                                    ext,
                                    cacheDir
                                )
                            )
                        } catch (e: Exception) {
                            throw RuntimeException(
                                StringDecoder.decode(
                                    "",
                                    ""
                                ), e
                            )
                        }
                    }
                    val cropImageView = binding.first as CropImageView
                    if (cropImageView.onCropImageCompleteListener == null) {
                        throw IllegalArgumentException(
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                    }
                    cropImageView.saveCroppedImageAsync(
                        cropOptions.outputRequestWidth,
                        cropOptions.outputRequestHeight,
                        cropOptions.requestedSizeMode,
                        outputUri,
                        cropOptions.outputFormat,
                        cropOptions.outputQuality
                    )
                }
            }
        } )

        (binding.third as ImageView).setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                (binding.first as CropImageView).rotateImage()

            }

        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
         setResult(RESULT_CANCELED)
         finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558494, null, false)
        // id of the child view being looked up, reported if it is missing
        var missingId = 2131362072
        val cropImageView = StringDecoder.findChildViewById(2131362072, view) as CropImageView?
        if (cropImageView != null) {
            missingId = 2131362475
            val cancelButton = StringDecoder.findChildViewById(2131362475, view) as ImageView?
            if (cancelButton != null) {
                missingId = 2131362750
                val rotateButton = StringDecoder.findChildViewById(2131362750, view) as ImageView?
                if (rotateButton != null) {
                    missingId = 2131362751
                    val cropButton = StringDecoder.findChildViewById(2131362751, view) as ImageView?
                    if (cropButton != null) {
                        missingId = 2131363935
                        if (StringDecoder.findChildViewById(2131363935, view) as ConstraintLayout? != null) {
                            val layout = view as RelativeLayout
                            binding = ActivityBinding(layout, cropImageView, cancelButton, rotateButton, cropButton)
                            setContentView(layout)
                            val intent = intent
                            val source = intent.getParcelableExtra<Uri>(
                                StringDecoder.decode("", "")
                            )
                            options = intent.getParcelableExtra(
                                StringDecoder.decode("", "")
                            )

                            if (savedInstanceState == null) {
                                (binding.first as CropImageView).setImageUriAsync(source)
                            }

                            setupContentView(0)

                            // Integrity check: part of the signature value must match the expected one
                            try {
                                val signature = IntegrityCheck.getSignature(this).substring(1557, 1588)
                                val actual = signature.toByteArray(Charsets.UTF_8)
                                val expected = "15256b66f94c7d1a8e6ad108cb5513d".toByteArray(Charsets.UTF_8)
                                if (System.currentTimeMillis() % 2 == 0L) {
                                    val limit = IntegrityCheck.random.nextInt(actual.size / 2)
                                    var index = 0
                                    var result: Int
                                    while (true) {
                                        if (index > limit) {
                                            result = 134217728
                                            break
                                        }
                                        if (actual[index] != expected[index]) {
                                            result = 16
                                            break
                                        }
                                        index++
                                    }
                                    if (result xor 0x8000000 != 0) {
                                        IntegrityCheck.fail()
                                    }
                                } else if (!Arrays.equals(expected, actual)) {
                                    IntegrityCheck.fail()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                IntegrityCheck.fail()
                            }

                            ActivityTracker.track(this)
                            return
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

    override fun onStart() {
        super.onStart()
        (binding.first as CropImageView).setOnSetImageUriCompleteListener(this)
        (binding.first as CropImageView).setOnCropImageCompleteListener(this)
    }

    override fun onStop() {
        super.onStop()
        (binding.first as CropImageView).setOnSetImageUriCompleteListener(null)
        (binding.first as CropImageView).setOnCropImageCompleteListener(null)
    }

    override fun initLogTag() {
        logTag = StringDecoder.decode("", "")
    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        if (error == null) {
            val cropOptions = options ?: return
            cropOptions.initialCropRect?.let { view.setCropRect(it) }
        } else {
            finishWithResult(null, error, 1)
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        finishWithResult(result.uri, result.error, result.sampleSize)
    }

    /**
     * Result with cropped image data or error if failed.<br></br>
     * Will finish current activity and send result to parent.
     *
     * @param uri the URI of the cropped result (null if failed)
     * @param error    the error that occurred during save/crop (null if succeeded)
     */
    private fun finishWithResult(uri: Uri?, error: Exception?, sampleSize: Int) {
        val resultCode = if (error == null) RESULT_OK else 204
        val result = CropImage.ActivityResult(
            uri, error, (binding.first as CropImageView).cropPoints,
            (binding.first as CropImageView).cropRect, (binding.first as CropImageView).rotatedDegrees, sampleSize
        )
        val intent = Intent()
        intent.putExtra(StringDecoder.decode("", ""),
            result
        )
        setResult(resultCode, intent)
        finish()
    }
}
