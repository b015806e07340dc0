package app.diary.media

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import app.base.BaseActivity
import app.binding.CardEditorBinding
import app.binding.FramePhotoBinding
import app.binding.MainBinding
import app.cloud.DiaryRepository
import app.dialog.ActionClickListener
import app.diary.ui.ColorUtils
import app.frame.CaptionLayoutListener
import app.frame.CaptionTextWatcher
import app.frame.EditToggleListener
import app.frame.FrameHelper
import app.frame.JsonState
import app.passcode.FocusListener
import app.reminder.BackupFile
import app.touch.TouchListener
import app.util5.GlideRequests
import click.ClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import text.StringDecoder
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.diary.video.CropVideoView
import diary.journal.lock.mood.daily.view.DeleteListenerEditText
import diary.journal.lock.mood.daily.view.RoundImageView

import kotlin.jvm.internal.Ref

import org.json.JSONObject

@SuppressLint("RtlHardcoded", "ClickableViewAccessibility", "ViewConstructor")
class MediaFrameView(
    context: BaseActivity,
    var diaryMediaFile: BackupFile,
    var previewMode: Boolean
) : ConstraintLayout(context, null, 0) {

    interface ScaleLayoutListener {
        fun onSizeChanged(afv: MediaFrameView?)
        fun onScaleRequested(afv: MediaFrameView?)
        fun onSelectChanged(afv: MediaFrameView?, select: Boolean)
        fun onMoved(afv: MediaFrameView?)
        fun onDeleteRequested(afv: MediaFrameView?)
        fun onTextEdited(editable: Editable?, afv: MediaFrameView?)
        fun onEditStart()
        fun onEditEnd()
        fun onFocusLost()
        fun onTextFocusChanged(edittext: EditText?, hasFocus: Boolean)
        fun onFrameChanged(afv: MediaFrameView?, frame: JsonState)
        fun onPlayRequested()
    }

    var mScaleLayoutListener: ScaleLayoutListener? = null
    var mSelect = false
    var startDistance = 0f
    var widthStart = 0

    val TAG = StringDecoder.decode("", "")
    val TAG_TITLE = StringDecoder.decode("", "")
    val TAG_CAPTION = StringDecoder.decode("", "")
    val TAG_DURATION = StringDecoder.decode("", "")
    val TAG_PHOTO = StringDecoder.decode("", "")

    private val mBinding: MainBinding
    private val mFrameBinding: FramePhotoBinding
    private val mHideHandler: Handler

    /** The narrowest and widest the picture may be resized to; the shrink button steps by a [sideGap]th of the range. */
    @JvmField var minWidth = 0
    @JvmField var maxWidth = 0
    @JvmField var sideGap = 10f

    val scaleValue: Float

    init {
        val tagGroup = StringDecoder.decode("", "")
        val tagText = StringDecoder.decode("", "")

        val mainPage = LayoutInflater.from(context).inflate(R.layout.main_page, this, false)
        this.addView(mainPage)

        // A missing view of the main layout is reported by its resource name.
        fun missingMainView(id: Int): NullPointerException {
            val resourceName = mainPage.resources.getResourceName(id)
            return NullPointerException(
                StringDecoder.decode("", "") + resourceName
            )
        }

        StringDecoder.findChildViewById(2131362025, mainPage) as ConstraintLayout?
            ?: throw missingMainView(2131362025)
        val scaleLayout = StringDecoder.findChildViewById(2131362026, mainPage) as ConstraintLayout?
            ?: throw missingMainView(2131362026)
        val textInput = StringDecoder.findChildViewById(2131362138, mainPage) as DeleteListenerEditText?
            ?: throw missingMainView(2131362138)
        val skipButton = StringDecoder.findChildViewById(2131362419, mainPage) as ImageView?
            ?: throw missingMainView(2131362419)
        val selectGroup = StringDecoder.findChildViewById(2131362420, mainPage) as Group?
            ?: throw missingMainView(2131362420)
        val deselectGroup = StringDecoder.findChildViewById(2131362421, mainPage) as Group?
            ?: throw missingMainView(2131362421)
        val topStartHandle = StringDecoder.findChildViewById(2131362423, mainPage) as ImageView?
            ?: throw missingMainView(2131362423)
        val topEndHandle = StringDecoder.findChildViewById(2131362424, mainPage) as ImageView?
            ?: throw missingMainView(2131362424)
        val bottomStartHandle = StringDecoder.findChildViewById(2131362427, mainPage) as ImageView?
            ?: throw missingMainView(2131362427)
        val bottomEndHandle = StringDecoder.findChildViewById(2131362428, mainPage) as ImageView?
            ?: throw missingMainView(2131362428)
        val captionImage = StringDecoder.findChildViewById(2131362831, mainPage)
            ?: throw missingMainView(2131362831)
        val titleImage = StringDecoder.findChildViewById(2131362833, mainPage)
            ?: throw missingMainView(2131362833)
        val cardContainer = StringDecoder.findChildViewById(2131362945, mainPage) as FrameLayout?
            ?: throw missingMainView(2131362945)
        val photoLayout = StringDecoder.findChildViewById(2131363210, mainPage)
            ?: throw missingMainView(2131363210)
        val durationText = StringDecoder.findChildViewById(2131363213, mainPage)
            ?: throw missingMainView(2131363213)
        val overlayView = StringDecoder.findChildViewById(2131363214, mainPage)
            ?: throw missingMainView(2131363214)

        mBinding = MainBinding(
            scaleLayout, textInput, skipButton, selectGroup, deselectGroup,
            topStartHandle, topEndHandle, bottomStartHandle, bottomEndHandle,
            captionImage, titleImage, cardContainer, photoLayout, durationText, overlayView
        )
        StringDecoder.decode("", "")

        val cardPage = LayoutInflater.from(context).inflate(2131558587, cardContainer, false)
        cardContainer.addView(cardPage)

        // A missing view of the photo card is reported by its resource name.
        fun missingCardView(id: Int): NullPointerException {
            val resourceName = cardPage.resources.getResourceName(id)
            return NullPointerException(
                StringDecoder.decode("", "") + resourceName
            )
        }

        val frameLayout = StringDecoder.findChildViewById(2131361940, cardPage) as FrameLayout?
            ?: throw missingCardView(2131361940)
        val frameBackground = StringDecoder.findChildViewById(2131362284, cardPage) as ConstraintLayout?
            ?: throw missingCardView(2131362284)
        val photoContainer = StringDecoder.findChildViewById(2131362422, cardPage) as ConstraintLayout?
            ?: throw missingCardView(2131362422)
        val frameImage = StringDecoder.findChildViewById(2131362581, cardPage) as ImageView?
            ?: throw missingCardView(2131362581)
        val photoImage = StringDecoder.findChildViewById(2131362701, cardPage) as RoundImageView?
            ?: throw missingCardView(2131362701)
        val removeButton = StringDecoder.findChildViewById(2131362801, cardPage) as ImageView?
            ?: throw missingCardView(2131362801)
        val frameGroup = StringDecoder.findChildViewById(2131362809, cardPage) as ImageView?
            ?: throw missingCardView(2131362809)
        val coverView = StringDecoder.findChildViewById(2131362832, cardPage)
            ?: throw missingCardView(2131362832)
        val cardView = cardPage as CardView
        val maskView = StringDecoder.findChildViewById(2131363209, cardPage)
            ?: throw missingCardView(2131363209)
        val durationLabel = StringDecoder.findChildViewById(2131363739, cardPage) as TextView?
            ?: throw missingCardView(2131363739)
        val videoView = StringDecoder.findChildViewById(2131363957, cardPage) as CropVideoView?
            ?: throw missingCardView(2131363957)

        mFrameBinding = FramePhotoBinding(
            frameLayout, frameBackground, photoContainer, frameImage, photoImage, removeButton,
            frameGroup, coverView, cardView, maskView, durationLabel, videoView
        )
        StringDecoder.decode("", "")

        mHideHandler = Handler(
            Looper.getMainLooper(),
            HideViewCallback()
        )
        frameBackground.layoutDirection = View.LAYOUT_DIRECTION_LTR
        minWidth = ScaleUtils.scaledDpToPxInt((86 * aspectRatio).toInt())

        maxWidth = ScaleUtils.scaledDpToPxInt(320)
        this.tag = TAG
        selectGroup.tag = tagGroup
        titleImage.tag = TAG_TITLE
        captionImage.tag = TAG_CAPTION
        durationText.tag = TAG_DURATION
        photoLayout.tag = TAG_PHOTO
        textInput.tag = tagText

        val drawable = ContextCompat.getDrawable(context, R.drawable.that_pop)
        val accentColor = DiaryRepository.instance().forContext(context).getAccentColor()
        if (drawable != null) {
            drawable.colorFilter = PorterDuffColorFilter(
                Color.parseColor(accentColor),
                PorterDuff.Mode.SRC_IN
            )
            skipButton.setImageDrawable(drawable)
        }
        val drawable2 = ContextCompat.getDrawable(context, R.drawable.time_to_be_yours)
        if (drawable2 != null) {
            drawable2.colorFilter = PorterDuffColorFilter(
                Color.parseColor(accentColor),
                PorterDuff.Mode.SRC_IN
            )
            topEndHandle.background = drawable2
            topStartHandle.background = drawable2
            bottomEndHandle.background = drawable2
            bottomStartHandle.background = drawable2
        }

        scaleLayout.layoutParams.width = ScaleUtils.scaledDpToPxInt(
            ScaleUtils.sizeForAspect(aspectRatio)
        )
        val aspect = aspectRatio
        val photoHeight = ScaleUtils.scaledDpToPxInt(
            if (aspect == 0.0f) 320 else (ScaleUtils.sizeForAspect(aspect) / aspect).toInt()
        )
        scaleLayout.layoutParams.height = ScaleUtils.scaledDpToPxInt(bottomHeight) + photoHeight
        val lc = TouchListener(this, 6)

        if (!this.diaryMediaFile.encrypted)
        {
            photoLayout.setOnTouchListener(lc)
            durationText.setOnTouchListener(lc)
            titleImage.setOnTouchListener(lc)
            captionImage.setOnTouchListener(lc)
        }

        if (this.diaryMediaFile.encrypted)
        {
            if (!this.previewMode)
                setOnLongClickListener(LongClickListener(context, this))
            setOnClickListener(ScaleClickListener(this))
        }
        else setOnTouchListener(lc)

        textInput.setOnKeyListener(
            CursorKeyListener(
                this
            )
        )
        textInput.addTextChangedListener(
            ScaleTextWatcher(
                this
            )
        )
        textInput.onFocusChangeListener = FocusListener(this, 1)
        textInput.setOnTouchListener(
            CursorTouchListener(
                context,
                this
            )
        )
        textInput.setOnEditorActionListener(
            CursorEditorActionListener(
                this
            )
        )

        val mediaFile = this.diaryMediaFile
        val preview = this.previewMode

        if (mediaFile.encrypted)
        {
            val imageContext = photoImage.context
            val url = mediaFile.nameWithSuffix
            if (imageContext != null && url != null) {
                val activity = imageContext as? Activity
                if (activity != null) {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        (Glide.with(imageContext) as GlideRequests).asBitmap().load(url).into(photoImage)
                    }
                } else {
                    (Glide.with(imageContext) as GlideRequests).asBitmap().load(url).into(photoImage)
                }
            }
        }
        else
        {
            val name = mediaFile.name

            if (preview)
            {
                val imageContext = photoImage.context
                if (imageContext != null && name != null) {
                    val activity = imageContext as? Activity
                    if (activity != null) {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            (Glide.with(imageContext) as GlideRequests).asBitmap().load(name).into(photoImage)
                        }
                    } else {
                        (Glide.with(imageContext) as GlideRequests).asBitmap().load(name).into(photoImage)
                    }
                }
            }
            else
            {
                val simple: String = ScaleUtils.aspectLabel(mediaFile.offset, mediaFile.index)

                // The requested bitmap size follows the aspect label of the media file.
                when (simple) {
                    StringDecoder.decode("", "") -> {
                        val imageContext = photoImage.context
                        val v1 = ScaleUtils.scaledDpToPxInt(320)
                        val reqHeight = ScaleUtils.scaledDpToPxInt(ScaleUtils.maxSizeForScale(0.75f))

                        if (imageContext != null && name != null) {
                            val activity = imageContext as? Activity
                            if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
                                (Glide.with(imageContext) as GlideRequests).asBitmap().load(name)
                                    .apply(RequestOptions().override(v1, reqHeight)).into(photoImage)
                            }
                        }
                    }
                    StringDecoder.decode("", "") -> {
                        val imageContext = photoImage.context
                        val v1 = ScaleUtils.scaledDpToPxInt(320)
                        val reqHeight = ScaleUtils.scaledDpToPxInt(ScaleUtils.maxSizeForScale(1.3333334f))

                        if (imageContext != null && name != null) {
                            val activity = imageContext as? Activity
                            if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
                                (Glide.with(imageContext) as GlideRequests).asBitmap().load(name)
                                    .apply(RequestOptions().override(v1, reqHeight)).into(photoImage)
                            }
                        }
                    }
                    StringDecoder.decode("", "") -> {
                        val imageContext = photoImage.context
                        val v1 = ScaleUtils.scaledDpToPxInt(320)
                        val reqHeight = ScaleUtils.scaledDpToPxInt(ScaleUtils.maxSizeForScale(1.7777778f))

                        if (imageContext != null && name != null) {
                            val activity = imageContext as? Activity
                            if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
                                (Glide.with(imageContext) as GlideRequests).asBitmap().load(name)
                                    .apply(RequestOptions().override(v1, reqHeight)).into(photoImage)
                            }
                        }
                    }
                    StringDecoder.decode("", "") -> {
                        val imageContext = photoImage.context
                        val v1 = ScaleUtils.scaledDpToPxInt(320)
                        val reqHeight = ScaleUtils.scaledDpToPxInt(ScaleUtils.maxSizeForScale(0.5625f))

                        if (imageContext != null && name != null) {
                            val activity = imageContext as? Activity
                            if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
                                (Glide.with(imageContext) as GlideRequests).asBitmap().load(name)
                                    .apply(RequestOptions().override(v1, reqHeight)).into(photoImage)
                            }
                        }
                    }
                    else -> {
                        val imageContext = photoImage.context
                        val v1 = ScaleUtils.scaledDpToPxInt(320)
                        val reqHeight = ScaleUtils.scaledDpToPxInt(320)

                        if (imageContext != null && name != null) {
                            val activity = imageContext as? Activity
                            if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
                                (Glide.with(imageContext) as GlideRequests).asBitmap().load(name)
                                    .apply(RequestOptions().override(v1, reqHeight)).into(photoImage)
                            }
                        }
                    }
                }
            }
        }
        val frameJson = this.diaryMediaFile.getStyle()
        StringDecoder.decode("", "")
        setFrameStyle(frameJson)

        if (this.previewMode)
        {
            textInput.visibility = View.INVISIBLE
            frameGroup.visibility = View.INVISIBLE
        }
        else
        {
            textInput.visibility = View.VISIBLE
            refreshSelectionUi()
        }

        durationLabel.visibility = View.GONE
        if (this.diaryMediaFile.encrypted)
        {
            removeButton.visibility = View.VISIBLE
            removeButton.setOnClickListener(ActionClickListener(this, 12))
            videoView.visibility = View.VISIBLE
        }
        else
        {
            removeButton.visibility = View.GONE
            videoView.visibility = View.GONE
        }
        scaleValue = 20.0f
    }

    fun setFrameStyle(frameBean: JsonState) {

        StringDecoder.decode("", "")
        frameBean.toString()

        diaryMediaFile.styleKey = frameBean.toString()

        val binding = mFrameBinding

        StringDecoder.decode("", "")

        val frame = this.frame
        frame.order
        val order = this.frame.order
        val frameBackground = binding.frameBackground
        val frameImage = binding.frameImage
        val framePhotoBinding = binding.frameLayout
        val roundImage = binding.photoImage
        val cardView = binding.cardView

        when (order) {
            0 -> {
                FrameHelper.frames
                FrameHelper.resetFramePhotoView(binding)
            }
            1 -> {
                FrameHelper.frames
                cardView.radius = ScaleUtils.scaledDpToPx(6.0f)
                cardView.setCardBackgroundColor(-1)
                cardView.cardElevation = ScaleUtils.scaledDpToPx(3.0f)
                cardView.useCompatPadding = true
                roundImage.setCornerType(2, ScaleUtils.scaledDpToPxInt(6))
                FrameHelper.applyConstraintValue(binding, 0.04f)

                framePhotoBinding.visibility = View.GONE
                frameImage.visibility = View.GONE

                frameBackground.setBackgroundColor(0)

            }
            2 -> {
                FrameHelper.frames
                cardView.radius = 0.0f
                cardView.setCardBackgroundColor(-1)
                cardView.cardElevation = ScaleUtils.scaledDpToPx(3.0f)
                cardView.useCompatPadding = true
                roundImage.setCornerType(0, 0)
                FrameHelper.applyConstraintValue(binding, 0.05f)

                framePhotoBinding.visibility = View.VISIBLE
                framePhotoBinding.removeAllViews()

                val context = framePhotoBinding.context
                val display = this.diaryMediaFile
                val frameView = LayoutInflater.from(context).inflate(R.layout.card_editor, null, false)
                val layout = frameView as ConstraintLayout

                // A missing view of the caption editor is reported by its resource name.
                fun missingEditorView(id: Int): NullPointerException {
                    val resourceName = frameView.resources.getResourceName(id)
                    return NullPointerException(
                        StringDecoder.decode("", "") + resourceName
                    )
                }

                val editText = StringDecoder.findChildViewById(R.id.edit_text, frameView) as EditText?
                    ?: throw missingEditorView(R.id.edit_text)
                val textToggle = StringDecoder.findChildViewById(R.id.edit_toggle, frameView)
                    ?: throw missingEditorView(R.id.edit_toggle)
                val footerPhoto = StringDecoder.findChildViewById(R.id.footer_photo, frameView)
                    ?: throw missingEditorView(R.id.footer_photo)
                val footerText = StringDecoder.findChildViewById(R.id.footer_text, frameView)
                    ?: throw missingEditorView(R.id.footer_text)
                val titlePhoto = StringDecoder.findChildViewById(R.id.title_photo, frameView) as ImageView?
                    ?: throw missingEditorView(R.id.title_photo)
                val titleText = StringDecoder.findChildViewById(R.id.title_text, frameView)
                    ?: throw missingEditorView(R.id.title_text)
                val titleToggle = StringDecoder.findChildViewById(R.id.title_toggle, frameView) as TextView?
                    ?: throw missingEditorView(R.id.title_toggle)

                val frameCardBinding = CardEditorBinding(layout, layout, editText, textToggle, footerPhoto, footerText, titlePhoto, titleText, titleToggle)
                StringDecoder.decode("", "")

                val set = androidx.constraintlayout.widget.ConstraintSet()
                set.clone(layout)

                val ratio = scaleHeight * 0.05f / scaleWidth

                var id = footerPhoto.id
                val parent = framePhotoBinding
                val photoRatio = StringDecoder.decode("", "")
                set.getConstraint(id).layout.dimensionRatio = photoRatio
                set.getConstraint(footerPhoto.id).layout.heightPercent = ratio

                id = footerText.id
                val textRatio = StringDecoder.decode("", "")
                set.getConstraint(id).layout.dimensionRatio = textRatio
                set.getConstraint(footerText.id).layout.heightPercent = ratio

                set.applyTo(layout)

                if (this.previewMode) {
                    titlePhoto.visibility = View.INVISIBLE
                    titleText.visibility = View.INVISIBLE
                    editText.visibility = View.INVISIBLE
                    textToggle.visibility = View.INVISIBLE
                } else {
                    if (this.mSelect) {
                        titlePhoto.visibility = View.VISIBLE
                        titleText.visibility = View.VISIBLE
                    } else {
                        titlePhoto.visibility = View.INVISIBLE
                        titleText.visibility = View.INVISIBLE
                    }
                }
                val photoCardBinding = Ref.ObjectRef<String>()
                val payload = this.frame.payload
                photoCardBinding.element = payload

                // The caption is either stored as JSON in the frame payload or read from the media file.
                if (payload.length > 0) {
                    try {
                        if (photoCardBinding.element.contains(StringDecoder.decode("", ""), false)) {
                            photoCardBinding.element = JSONObject(photoCardBinding.element)
                                .optString(StringDecoder.decode("", ""))
                        } else {
                            val text = ColorUtils.readFileText(context, display.name)
                            photoCardBinding.element = text ?: ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                val textTitle = frameCardBinding.titleText
                textTitle.text = photoCardBinding.element
                StringDecoder.decode("", "")
                FrameHelper.setTypefaceByLanguage(context, textTitle)

                val textWatcher = CaptionTextWatcher(frameCardBinding, context)
                val editText2 = frameCardBinding.editText as EditText
                editText2.addTextChangedListener(textWatcher)
                editText2.addOnLayoutChangeListener(CaptionLayoutListener(frameCardBinding))

                val listener = EditToggleListener(this, frameCardBinding, context, photoCardBinding, display)
                frameCardBinding.footerText.setOnClickListener(listener)

                val editor = frameCardBinding.rootView as ConstraintLayout
                parent.addView(editor)
                frameImage.visibility = View.GONE
                frameBackground.setBackgroundColor(0)
            }
            3 -> {
                FrameHelper.frames
                val display = this.diaryMediaFile
                cardView.radius = 0.0f
                cardView.setCardBackgroundColor(0)
                cardView.cardElevation = 0.0f
                cardView.useCompatPadding = false
                roundImage.setCornerType(0, 0)
                val simple = ScaleUtils.aspectLabel(display.offset, display.index)
                FrameHelper.applyConstraintPair(binding, simple, 0.08f, simple, 0.11f)

                framePhotoBinding.visibility = View.GONE
                frameImage.visibility = View.GONE

                StringDecoder.decode("", "")
                val image = when (simple) {
                    StringDecoder.decode("", "") -> {
                        StringDecoder.decode("", "")
                    }
                    StringDecoder.decode("", "") -> {
                        StringDecoder.decode("", "")
                    }
                    StringDecoder.decode("", "") -> {
                        StringDecoder.decode("", "")
                    }
                    StringDecoder.decode("", "") -> {
                        StringDecoder.decode("", "")
                    }
                    else -> {
                        StringDecoder.decode("", "")
                    }
                }

                val context = frameBackground.context
                StringDecoder.decode("", "")
                val view = frameBackground
                FrameHelper.setFrameBackground(context, view, 3, image)
            }
            4 -> {
                FrameHelper.frames
                cardView.radius = 0.0f
                cardView.setCardBackgroundColor(0)
                cardView.cardElevation = ScaleUtils.scaledDpToPx(3.0f)
                cardView.useCompatPadding = true
                roundImage.setCornerType(0, 0)
                FrameHelper.applyConstraintValue(binding, 0.0f)

                framePhotoBinding.visibility = View.VISIBLE
                framePhotoBinding.removeAllViews()

                val context = framePhotoBinding.context
                val inflate = LayoutInflater.from(context).inflate(R.layout.card_author, null, false)
                if (inflate == null) {
                    throw NullPointerException(StringDecoder.decode("", ""))
                }
                val constraintLayout = inflate as ConstraintLayout
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")

                framePhotoBinding.addView(constraintLayout)
                frameImage.visibility = View.GONE

                frameBackground.setBackgroundColor(0)

            }
            5 -> {
                FrameHelper.frames
                val display = this.diaryMediaFile
                cardView.radius = 0.0f
                cardView.setCardBackgroundColor(0)
                cardView.cardElevation = 0.0f
                cardView.useCompatPadding = false
                roundImage.setCornerType(0, 0)

                val aspectRatio2 = ScaleUtils.aspectLabel(display.offset, display.index)
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                when (aspectRatio2) {
                    StringDecoder.decode("", "") -> {
                        val image = StringDecoder.decode("", "")
                        FrameHelper.applyConstraintPair(binding, StringDecoder.decode("", ""), 0.11f, StringDecoder.decode("", ""), 0.126f)
                        val context = frameImage.context
                        StringDecoder.decode("", "")
                        FrameHelper.setFrameImageCentered(context, frameImage, 5, image)
                    }
                    StringDecoder.decode("", "") -> {
                        val image = StringDecoder.decode("", "")
                        FrameHelper.applyConstraintPair(binding, StringDecoder.decode("", ""), 0.1f, StringDecoder.decode("", ""), 0.126f)
                        val context = frameImage.context
                        StringDecoder.decode("", "")
                        FrameHelper.setFrameImageCentered(context, frameImage, 5, image)
                    }
                    StringDecoder.decode("", "") -> {
                        val image = StringDecoder.decode("", "")
                        FrameHelper.applyConstraintPair(binding, StringDecoder.decode("", ""), 0.11f, StringDecoder.decode("", ""), 0.132f)
                        val context = frameImage.context
                        StringDecoder.decode("", "")
                        FrameHelper.setFrameImageCentered(context, frameImage, 5, image)
                    }
                    StringDecoder.decode("", "") -> {
                        val image = StringDecoder.decode("", "")
                        FrameHelper.applyConstraintPair(binding, StringDecoder.decode("", ""), 0.1f, StringDecoder.decode("", ""), 0.132f)
                        val context = frameImage.context
                        StringDecoder.decode("", "")
                        FrameHelper.setFrameImage(context, frameImage, 5, image, ImageView.ScaleType.FIT_XY)
                    }
                    else -> {
                        val image = StringDecoder.decode("", "")
                        FrameHelper.applyConstraintPair(binding, StringDecoder.decode("", ""), 0.094f, StringDecoder.decode("", ""), 0.13f)
                        val context = frameImage.context
                        StringDecoder.decode("", "")
                        FrameHelper.setFrameImageCentered(context, frameImage, 5, image)
                    }
                }

                framePhotoBinding.visibility = View.GONE
                frameImage.visibility = View.VISIBLE

                frameBackground.setBackgroundColor(0)

            }
            6 -> {
                FrameHelper.frames
                val display = this.diaryMediaFile
                cardView.radius = 0.0f
                cardView.setCardBackgroundColor(0)
                cardView.cardElevation = 0.0f
                cardView.useCompatPadding = false
                roundImage.setCornerType(0, 0)

                val aspectRatio = ScaleUtils.aspectLabel(display.offset, display.index)
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                when (aspectRatio) {
                    StringDecoder.decode("", "") -> {
                        val image = StringDecoder.decode("", "")
                        FrameHelper.applyConstraintPair(binding, StringDecoder.decode("", ""), 0.17f, StringDecoder.decode("", ""), 0.187f)
                        val context = frameImage.context
                        StringDecoder.decode("", "")
                        FrameHelper.setFrameImageCentered(context, frameImage, 6, image)
                    }
                    StringDecoder.decode("", "") -> {
                        val image = StringDecoder.decode("", "")
                        FrameHelper.applyConstraintPair(binding, StringDecoder.decode("", ""), 0.163f, StringDecoder.decode("", ""), 0.178f)
                        val context = frameImage.context
                        StringDecoder.decode("", "")
                        FrameHelper.setFrameImageCentered(context, frameImage, 6, image)
                    }
                    StringDecoder.decode("", "") -> {
                        val image = StringDecoder.decode("", "")
                        FrameHelper.applyConstraintPair(binding, StringDecoder.decode("", ""), 0.163f, StringDecoder.decode("", ""), 0.2f)
                        val context = frameImage.context
                        StringDecoder.decode("", "")
                        FrameHelper.setFrameImageCentered(context, frameImage, 6, image)
                    }
                    StringDecoder.decode("", "") -> {
                        val image = StringDecoder.decode("", "")
                        FrameHelper.applyConstraintPair(binding, StringDecoder.decode("", ""), 0.148f, StringDecoder.decode("", ""), 0.18f)
                        val context = frameImage.context
                        StringDecoder.decode("", "")
                        FrameHelper.setFrameImage(context, frameImage, 6, image, ImageView.ScaleType.FIT_XY)
                    }
                    else -> {
                        val image = StringDecoder.decode("", "")
                        FrameHelper.applyConstraintPair(binding, StringDecoder.decode("", ""), 0.152f, StringDecoder.decode("", ""), 0.177f)
                        val context = frameImage.context
                        StringDecoder.decode("", "")
                        FrameHelper.setFrameImageCentered(context, frameImage, 6, image)
                    }
                }

                framePhotoBinding.visibility = View.GONE
                frameImage.visibility = View.VISIBLE

                frameBackground.setBackgroundColor(0)

            }
            7 -> {
                FrameHelper.frames
                cardView.radius = ScaleUtils.scaledDpToPx(3.0f)
                cardView.setCardBackgroundColor(-16777216)
                cardView.cardElevation = ScaleUtils.scaledDpToPx(3.0f)
                cardView.useCompatPadding = true
                roundImage.setCornerType(2, ScaleUtils.scaledDpToPxInt(2))
                FrameHelper.applyConstraintValue(binding, 0.07f)

                framePhotoBinding.visibility = View.GONE
                frameImage.visibility = View.GONE

                frameBackground.setBackgroundResource(R.drawable.light)

            }
            8 -> {
                FrameHelper.frames
                val display = this.diaryMediaFile
                cardView.radius = 0.0f
                cardView.setCardBackgroundColor(0)
                cardView.cardElevation = 0.0f
                cardView.useCompatPadding = false
                roundImage.setCornerType(0, 0)
                val simple2 = ScaleUtils.aspectLabel(display.offset, display.index)
                FrameHelper.applyConstraintPair(binding, simple2, 0.08f, simple2, 0.11f)

                framePhotoBinding.visibility = View.GONE
                frameImage.visibility = View.GONE

                StringDecoder.decode("", "")
                val image = when (simple2) {
                    StringDecoder.decode("", "") -> {
                        StringDecoder.decode("", "")
                    }
                    StringDecoder.decode("", "") -> {
                        StringDecoder.decode("", "")
                    }
                    StringDecoder.decode("", "") -> {
                        StringDecoder.decode("", "")
                    }
                    StringDecoder.decode("", "") -> {
                        StringDecoder.decode("", "")
                    }
                    else -> {
                        StringDecoder.decode("", "")
                    }
                }

                val context = frameBackground.context
                StringDecoder.decode("", "")
                val view = frameBackground
                FrameHelper.setFrameBackground(context, view, 8, image)
            }
            else -> {
                FrameHelper.frames
                FrameHelper.resetFramePhotoView(binding)
            }
        }

        val aspectRatio = aspectRatio
        minWidth = ScaleUtils.scaledDpToPxInt((aspectRatio * 86.0f).toInt())
        maxWidth = ScaleUtils.scaledDpToPxInt(320)
        var widthValue = ScaleUtils.scaledDpToPxInt(this.diaryMediaFile.offset)

        val fromOffsets = ScaleUtils.scaledDpToPxInt(ScaleUtils.sizeForAspect(aspectRatio))
        val fromIndex = ScaleUtils.scaledDpToPxInt((aspectRatio * 86.0f).toInt())
        val fromOffset2 = ScaleUtils.scaledDpToPxInt(320)

        // Keep the stored width inside the allowed range, falling back to the default width.
        if (widthValue <= 0) widthValue = fromOffsets
        else if (widthValue < fromIndex) widthValue = fromIndex
        else if (widthValue > fromOffset2) widthValue = fromOffset2

        applySize(widthValue, (widthValue / aspectRatio).toInt())

        refreshSelectionUi()
    }

    fun setSelect(select: Boolean) {

        mSelect = select
        refreshSelectionUi()

        FrameHelper.frames
        if (diaryMediaFile.getStyle().order != 2) return

        val editText = findViewById<EditText>(R.id.edit_text)
        val textToggle = findViewById<View>(R.id.edit_toggle)
        val titlePhoto = findViewById<ImageView>(R.id.title_photo)
        val titleText = findViewById<View>(R.id.title_text)
        val textTitle = findViewById<TextView>(R.id.footer_text)

        if (previewMode) {
            titlePhoto?.visibility = View.INVISIBLE
            titleText?.visibility = View.INVISIBLE
        } else if (this.mSelect) {
            titlePhoto?.visibility = View.VISIBLE
            titleText?.visibility = View.VISIBLE
        } else {
            titlePhoto?.visibility = View.INVISIBLE
            titleText?.visibility = View.INVISIBLE
            // Leaving edit mode stores the typed caption in the frame payload.
            if (editText != null && editText.visibility == View.VISIBLE) {
                editText.visibility = View.INVISIBLE
                textToggle?.visibility = View.INVISIBLE
                textTitle?.visibility = View.VISIBLE
                titlePhoto?.setImageResource(R.drawable.to_be_true)
                val inputText = editText.text.toString()
                textTitle.text = inputText
                FrameHelper.setTypefaceByLanguage(textTitle.context, textTitle)
                val frame = diaryMediaFile.getStyle()
                val json = JSONObject()
                json.put(StringDecoder.decode("", ""), inputText)
                frame.payload = json.toString()
                val mScaleLayoutListener = this.mScaleLayoutListener
                mScaleLayoutListener?.onFrameChanged(this, frame)
            }
        }
    }

    fun applySize(width: Int, height: Int) {
        val mBinding = mBinding

        mBinding.scaleLayout.layoutParams.width = width
        val layoutConstraint = mBinding.scaleLayout

        layoutConstraint.layoutParams.height = ScaleUtils.scaledDpToPxInt(bottomHeight) + height
        diaryMediaFile.offset = ScaleUtils.scaledPxToDp(width)
        diaryMediaFile.index = ScaleUtils.scaledPxToDp(height)
        layoutConstraint.requestLayout()
        layoutConstraint.postInvalidate()
        val mScaleLayoutListener = this.mScaleLayoutListener
        if (mScaleLayoutListener != null) {
            mScaleLayoutListener.onSizeChanged(this)
        }
    }

    fun resize(delta: Int) {
        if (aspectRatio == 0.0f) {
            return
        }
        val v1 = mBinding.scaleLayout.width + delta
        val v2 = Math.max(minWidth, v1)
        val v3 = Math.min(maxWidth, v2)
        applySize(v3, (v3 / aspectRatio).toInt())
    }

    fun resizeByDelta(delta: Int) {
        if (aspectRatio == 0.0f) {
            return
        }
        val i2 = this.widthStart + delta
        val max = Math.max(this.minWidth, i2)
        val min = Math.min(this.maxWidth, max)
        applySize(min, (min / aspectRatio).toInt())
    }

    fun refreshSelectionUi() {
        val select = this.mSelect
        val binding = mFrameBinding
        val mBinding = mBinding
        if (select) {
            if (!diaryMediaFile.encrypted) {
                mBinding.selectGroup.visibility = View.VISIBLE
                mBinding.deselectGroup.visibility = View.VISIBLE
            }
            binding.frameGroup.visibility = View.GONE
            return
        }
        mBinding.selectGroup.visibility = View.GONE
        mBinding.deselectGroup.visibility = View.GONE
        if (!diaryMediaFile.encrypted) {
            binding.frameGroup.visibility = View.VISIBLE
            binding.removeButton.visibility = View.GONE
            binding.frameGroup.setOnClickListener(object : ClickListener() {
                override fun onClick(view: View) {
                    val mScaleLayoutListener = this@MediaFrameView.mScaleLayoutListener
                    if (mScaleLayoutListener != null) {
                        mScaleLayoutListener.onScaleRequested(this@MediaFrameView)
                    }
                }
            })
            return
        }
        stopMedia()
    }

    fun stopMedia() {
        // Stops and releases the video player and its surface, then shows the thumbnail again.
        mHideHandler.removeMessages(0)
        if (diaryMediaFile.encrypted)
        {
            val binding = mFrameBinding
            val isPlaying = binding.videoView.isPlaying
            val videoView = binding.videoView

            if (isPlaying)
            {
                val mediaPlayer = videoView.mediaPlayer

                if (mediaPlayer != null && videoView.prepared)
                {
                    mediaPlayer.stop()
                }
            }

            val mediaPlayer = videoView.mediaPlayer

            if (mediaPlayer != null)
            {
                mediaPlayer.release()
                videoView.mediaPlayer = null
                videoView.prepared = false
            }

            val surface = videoView.surface

            if (surface != null)
            {
                surface.release()
                videoView.surface = null
            }

            val removeButton = binding.removeButton
            removeButton.visibility = View.VISIBLE
            removeButton.setImageResource(R.drawable.come_from_the)
            binding.photoImage.visibility = View.VISIBLE
        }
    }

    val cursorTextView: DeleteListenerEditText
        get() {
            val cursorText = mBinding.textInput
            StringDecoder.decode("", "")
            return cursorText
        }

    /** The round button over a video (play, or remove while editing). */
    val playButton: ImageView
        get() = mFrameBinding.removeButton

    val frame: JsonState
        get() {
            val frameJson = this.diaryMediaFile.getStyle()
            StringDecoder.decode("", "")
            return frameJson
        }

    private val bottomHeight: Int
        get() {
            val mediaFile = this.diaryMediaFile
            val styleKey = mediaFile.styleKey
            var i = 0

            // Frame styles 2 and 4 reserve space below the photo.
            if (styleKey.length > 0) {
                try {
                    val optInt = JSONObject(mediaFile.styleKey).optInt(StringDecoder.decode("", ""))

                    if (optInt == 2) {
                        i = scaleWidth * 5 / 28
                    } else if (optInt == 4) {
                        i = scaleWidth * 5 / 28
                    }
                } catch (unused: Exception) {
                    unused.printStackTrace()
                }
            }

            return i
        }

    private val aspectRatio: Float
        get() {
            val mediaFile = diaryMediaFile
            val aspectScale = ScaleUtils.aspectScale(mediaFile.offset, mediaFile.index)
            return if (aspectScale == 0.0f) 1.0f else aspectScale
        }

    val scaleWidth : Int
        get() { return ScaleUtils.scaledPxToDp(mBinding.scaleLayout.layoutParams.width) }

    val scaleHeight : Int
        get()
        {
            val pixelValue = ScaleUtils.pxToDp(mBinding.scaleLayout.layoutParams.width / aspectRatio)

            return (if (ScaleUtils.smallestWidth < 360) {
                pixelValue * 360 / ScaleUtils.smallestWidth
            } else {
                pixelValue
            }).toInt()
        }

}
