package app.frame

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.binding.FramePhotoBinding
import app.cloud.CloudUtil
import app.diary.listeners.FileUtils
import app.diary.media.MediaFrameView
import app.reminder.BackupFile
import app.reminder.DiaryEntry
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import diary.journal.lock.mood.daily.R
import org.json.JSONObject
import text.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The photo frames of the editor: the frame styles offered (order 0 is no frame; level 2 marks a
 * frame for subscribers), their art (downloaded files under "frame/<order>/", a placeholder while
 * missing), the insets a frame gives its photo, reading a photo's frame back, and saving a photo
 * to the gallery with the storage permission it needs.
 */
object FrameHelper {

    /** The frame styles offered, in order; filled on first use. */
    @JvmField
    val frames = CopyOnWriteArrayList<JsonState>()

    /** The same list, under the name the photo callers read it by. */
    @JvmField
    val states = frames

    /** Frames 0 (none) to 2 are free; the others are for subscribers. */
    private const val FREE_FRAMES = 2
    private const val FRAME_COUNT = 8

    @JvmStatic
    fun loadFrameList(context: Context): ArrayList<JsonState> {
        if (frames.isEmpty()) {
            for (order in 0..FRAME_COUNT) {
                val state = JsonState()
                state.order = order
                state.level = if (order > FREE_FRAMES) 2 else 0
                frames.add(state)
            }
        }
        return ArrayList(frames)
    }

    /** Whether the frame is one for subscribers. */
    @JvmStatic
    fun isFrameSelected(frame: JsonState?): Boolean {
        if (frame == null) return false
        if (frame.level == 2) return true
        return frame.order > FREE_FRAMES
    }

    @JvmStatic
    fun isProFrame(frame: JsonState?): Boolean = isFrameSelected(frame)

    /** Records the frame chosen for the photo with this tag. */
    @JvmStatic
    fun updateFrameContent(frameStates: MutableMap<String, String>, tag: String, frame: JsonState) {
        frameStates[tag] = frame.toString()
    }

    /** A photo's frame from its saved form (JsonState.toString); no frame when empty or unreadable. */
    @JvmStatic
    fun parseFrameBean(styleKey: String?): JsonState {
        val state = JsonState()
        if (styleKey.isNullOrEmpty()) return state
        try {
            val json = JSONObject(styleKey)
            state.order = json.optInt(StringDecoder.decode("PmQ=", "68Wvd7vd"))
            state.payload = json.optString(StringDecoder.decode("C25Sbw==", "g2b4Pxl7"), state.payload)
            state.level = if (state.order > FREE_FRAMES) 2 else 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return state
    }

    // ---- frame art ----

    private fun frameFile(context: Context, order: Int, image: String): File {
        val dir = File(CloudUtil.getOrCreateDir(context, "frame"), order.toString())
        return if (image.isEmpty()) File(dir, "thumb") else File(dir, image)
    }

    @JvmStatic
    fun setFrameImage(context: Context, imageView: ImageView, order: Int, image: String, scaleType: ImageView.ScaleType) {
        imageView.visibility = View.VISIBLE
        imageView.scaleType = scaleType
        val file = frameFile(context, order, image)
        if (file.exists()) {
            Glide.with(context).load(file).into(imageView)
        } else {
            imageView.setImageResource(R.drawable.frame_style_placeholder)
        }
    }

    @JvmStatic
    fun setFrameImageCentered(context: Context, imageView: ImageView, order: Int, image: String) {
        setFrameImage(context, imageView, order, image, ImageView.ScaleType.CENTER_INSIDE)
    }

    @JvmStatic
    fun setFrameBackground(context: Context, view: View, order: Int, image: String) {
        val file = frameFile(context, order, image)
        val bitmap = if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
        if (bitmap != null) {
            view.background = BitmapDrawable(context.resources, bitmap)
        } else {
            view.setBackgroundResource(R.drawable.frame_style_placeholder)
        }
    }

    // ---- a frame's layout on the photo card ----

    /** No frame: a plain photo. */
    @JvmStatic
    fun resetFramePhotoView(binding: FramePhotoBinding) {
        binding.cardView.radius = 0f
        binding.cardView.setCardBackgroundColor(0)
        binding.cardView.cardElevation = 0f
        binding.cardView.useCompatPadding = false
        binding.photoImage.setCornerType(0, 0)
        binding.frameLayout.visibility = View.GONE
        binding.frameImage.visibility = View.GONE
        binding.frameBackground.setBackgroundColor(0)
        applyConstraintValue(binding, 0f)
    }

    /** The photo sits inside the frame with the same inset (a fraction of the card) on each side. */
    @JvmStatic
    fun applyConstraintValue(binding: FramePhotoBinding, inset: Float) {
        setPhotoInsets(binding, null, inset, inset)
    }

    /**
     * The frame keeps the photo's aspect (e.g. "3:4"); the photo is inset by the first fraction at
     * the sides and the second at top and bottom.
     */
    @JvmStatic
    fun applyConstraintPair(binding: FramePhotoBinding, ratio: String, horizontal: Float, ratio2: String, vertical: Float) {
        setPhotoInsets(binding, ratio.ifEmpty { ratio2 }, horizontal, vertical)
    }

    private fun setPhotoInsets(binding: FramePhotoBinding, ratio: String?, horizontal: Float, vertical: Float) {
        val params = binding.photoContainer.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            params.matchConstraintPercentWidth = (1f - 2f * horizontal).coerceIn(0.1f, 1f)
            params.matchConstraintPercentHeight = (1f - 2f * vertical).coerceIn(0.1f, 1f)
            if (ratio != null && ratio.isNotEmpty()) params.dimensionRatio = ratio
            binding.photoContainer.layoutParams = params
        }
    }

    /** Captions in a Latin-script language use the handwriting face; others keep the system face. */
    @JvmStatic
    fun setTypefaceByLanguage(context: Context, textView: TextView) {
        val language = Locale.getDefault().language
        val latin = language !in setOf("zh", "ja", "ko", "ar", "fa", "he", "hi", "th", "ru", "uk", "bg", "el")
        textView.typeface = if (latin) {
            try {
                androidx.core.content.res.ResourcesCompat.getFont(context, R.font.font_roboto_bold) ?: Typeface.DEFAULT
            } catch (e: Exception) {
                Typeface.DEFAULT
            }
        } else {
            Typeface.DEFAULT
        }
    }

    @JvmStatic
    fun cancelAnimation(view: View?) {
        if (view is LottieAnimationView) view.cancelAnimation() else view?.clearAnimation()
    }

    // ---- photos of a frame block ----

    /** A row of framed photos, aligned as the entry's text (0 start, 1 centre, 2 end). */
    @JvmStatic
    fun inflateFrameLayout(activity: Context, gravity: Int): FlexboxLayout {
        val layout = FlexboxLayout(activity)
        layout.flexWrap = FlexWrap.WRAP
        layout.justifyContent = when (gravity) {
            1 -> JustifyContent.CENTER
            2 -> JustifyContent.FLEX_END
            else -> JustifyContent.FLEX_START
        }
        return layout
    }

    /** A photo of a frame block as BackupFile.toJson wrote it; a bare file name lies in the entry's folder. */
    @JvmStatic
    fun createPhotoBean(context: Context, json: JSONObject, entry: DiaryEntry?): BackupFile {
        val tag = json.optString(StringDecoder.decode("", ""))
        var name = json.optString(StringDecoder.decode("", ""))
        val encrypted = json.optBoolean(StringDecoder.decode("", ""))
        if (entry != null && name.isNotEmpty() && !name.startsWith("/")) {
            name = FileUtils.getItemFile(context, entry, name).absolutePath
        }
        val photo = BackupFile(encrypted, name, tag, false)
        photo.offset = json.optInt(StringDecoder.decode("", ""))
        photo.index = json.optInt(StringDecoder.decode("", ""))
        photo.styleKey = json.optString(StringDecoder.decode("", ""))
        photo.entry = entry
        return photo
    }

    @JvmStatic
    fun createPhotoView(activity: BaseActivity, photo: BackupFile, previewMode: Boolean): MediaFrameView {
        return MediaFrameView(activity, photo, previewMode)
    }

    // ---- saving to the gallery ----

    /** From Android 10 the gallery takes files without the storage permission. */
    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
    }

    /** Copies the photo (or video) into the gallery and says whether it worked. */
    @JvmStatic
    fun saveToGallery(activity: Activity, file: File, isVideo: Boolean) {
        val saved = try {
            if (!file.exists()) {
                false
            } else {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, if (isVideo) "video/mp4" else "image/jpeg")
                val collection: Uri = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
                    )
                }
                val uri = activity.contentResolver.insert(collection, values)
                if (uri == null) {
                    false
                } else {
                    activity.contentResolver.openOutputStream(uri)?.use { out ->
                        FileInputStream(file).use { input -> input.copyTo(out) }
                    }
                    true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        Toast.makeText(
            activity,
            if (saved) R.string.achievement_saved else R.string.have_no_permission_storage,
            Toast.LENGTH_SHORT
        ).show()
    }

    /** The storage permission was refused for good: explains it and offers the app's settings. */
    @JvmStatic
    fun showConfirmDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.have_no_permission_storage)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.setting_title) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
            .show()
    }
}
