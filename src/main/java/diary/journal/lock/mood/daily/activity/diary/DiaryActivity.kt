package diary.journal.lock.mood.daily.activity.diary

import app.frame.JsonState
import click.ClickListener
import app.cloud.DiaryState
import app.util5.PrefsHelper
import app.ads.ReloadingInterstitialAdManager
import app.ads.RetryAdListener
import app.ads.InterstitialAdManager
import app.ads.InterstitialLoadListener
import app.callback3.ActivityActionInvoker
import app.callback3.RewardActionInvoker
import app.diary.listeners.ExitOnDeclineCallback
import loader.InterstitialAdLoader
import nodes.AdRequestQueue
import billing2.BillingHelper
import kotlin.jvm.internal.Ref
import concurrent.CoroutineContexts
import app.analytics.AppUtils
import app.dialog.ListDialog
import app.dialog.MoodDialog
import app.dialog.PromptDialog
import app.editor.AudioEntry
import app.editor.TextEditDialog
import app.editor.AudioFileHelper
import app.diary.timeline.ItemClickListener
import app.diary.timeline.TimelineAdapter
import app.sticker.RecentStickers
import gallery.MediaItem
import gallery.MediaLibrary
import indicator.IndicatorPageCallback
import app.reminder.MediaFileInfo
import app.reminder.BackupFile
import app.diary.listeners.ColorListBuilderCallable
import app.diary.listeners.DismissMessageListener
import app.diary.listeners.IapEntryClickListener
import app.diary.listeners.ListResultCallback
import app.diary.listeners.DiaryActivityWrapper
import app.diary.listeners.StickerPagerAdapter
import locale.LocaleHelper
import app.diary.media.MediaFrameView
import app.reminder.DiaryEntry
import app.reminder.MediaFileInfo as PickedMedia
import navigator.TabNavigator
import overlay.GuideManager
import overlay.OverlayManager
import overlay.PopupManager
import settings.AppSettings
import app.sticker.StickerData
import tasks.SaveRunnable
import text.StringDecoder
import app.tracking.EventLogger
import app.util5.BackgroundTask
import app.util5.MoodIcons
import app.util5.ToastHelper
import app.diary.timeline.StickerView
import app.diary.timeline.PhotoItemView
import app.util5.ScreenUtils
import androidx.core.view.children
import diary.journal.lock.mood.daily.R
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import java.io.File
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity
import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationDetailActivity
import diary.journal.lock.mood.daily.util.cropper.CropImage
import app.diary.ui.InspirationItem
import app.diary.ui.InspirationTipDialog
import app.callback.DispatchCallback
import app.dispatch2.TaskRunnable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import adapter.ColorSelectClickListener
import app.backdrop.model.BaseItem
import app.backdrop.model.ImageItem
import app.backgrounds.BgAdapter
import app.backgrounds.DiaryPagerAdapter
import app.diary.listeners.DiaryPageAdapter
import app.frame.FrameStyleAdapter
import app.util5.BackdropLoader
import android.graphics.Typeface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import app.base.StartupTask
import app.binding.AudioInfoBinding
import app.binding.AudioProgressBinding
import app.binding.DiaryEditBinding
import app.binding.EditorAnimationBinding
import app.binding.EditorToolbarBinding
import app.binding.LottieRowBinding
import app.binding.MediaPanelBinding
import app.binding.StickerPanelBinding
import app.binding.ThumbnailBinding
import app.binding.ToolTabsBinding
import app.cloud.AppPrefs
import app.cloud.DiaryRepository
import app.data.DiaryLoader
import app.dialog.MoodTipDialog
import app.diary.listeners.AudioSeekClickListener
import app.diary.listeners.AudioSeekListener
import app.diary.listeners.AudioSeekStepClickListener
import app.diary.listeners.AudioTitleClickListener
import app.diary.listeners.DatePickerListener
import app.diary.listeners.DiaryClickListener
import app.diary.listeners.DiaryPickerLauncher
import app.diary.listeners.DiaryTaskRunnable
import app.diary.listeners.DiaryTextWatcher
import app.diary.listeners.DiaryToolClickHandler
import app.diary.listeners.DiaryToolbarClickListener
import app.diary.listeners.DiaryTouchListener
import app.diary.listeners.DiaryUiRunnable
import app.diary.listeners.EditorActionListener
import app.diary.listeners.FocusListener
import app.diary.listeners.MediaAttachClickListener
import app.diary.listeners.PhotoTipDismissListener
import app.diary.listeners.StickerTabClickHandler
import app.diary.listeners.TimePickerDismissListener
import app.diary.listeners.ToastAndLoadRunnable
import app.diary.listeners.ToggleBackgroundClickHandler
import app.diary.timeline.PhotoInfo
import app.diary.timeline.StickerUtils
import app.editor.MediaPickAdapter
import app.editor.RecordingDialog
import app.result.ResultLauncher
import app.richtext.ItemUpdater
import app.runner.TaskRunner
import app.settings.ThemeStyle
import app.util5.ColorTints
import app.util5.FontHelper
import emoji.EmojiGroupAdapter
import emoji.EmojiGroupHolder
import emoji.RecentEmojiManager
import app.mood.picker.MoodAdapter
import app.span.EntrySpan
import app.analytics.CertData
import app.diary.listeners.ContentTextWatcher
import app.diary.listeners.DiaryActivityCarrier
import diary.journal.lock.mood.daily.activity.diary.audio.AudioFileListActivity
import diary.journal.lock.mood.daily.activity.diary.audio.AudioInfoView
import diary.journal.lock.mood.daily.view.DeleteListenerEditText
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.text.Editable
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import android.content.pm.PackageManager
import app.frame.FrameHelper
import androidx.core.widget.doAfterTextChanged
import com.google.android.flexbox.FlexboxLayout
import org.json.JSONObject

class DiaryActivity : BaseActivity() {

    /** Where a save stands: DiaryTaskRunnable sets it back to IDLE when the draft is written. */
    enum class SaveState { IDLE, SAVING }

    /** NEW: an entry being written; EDIT: a saved entry reopened; SAVED: written to the repository. */
    enum class EditMode { NEW, EDIT, SAVED }

    enum class ViewMode { DEFAULT, PREVIEW }

    // ---- the entry being edited (one object under the names its callers use) ----
    lateinit var diary: DiaryEntry
    @set:JvmName("setEntryField")
    lateinit var entry: DiaryEntry
    lateinit var diaryEntry: DiaryEntry
    lateinit var currentEntry: DiaryEntry
    lateinit var currentMood: DiaryEntry
    lateinit var diaryObject: DiaryEntry
    lateinit var diaryStyle: DiaryEntry

    /** The content blocks of the entry (type + payload), shown in binding.contentContainer in this order. */
    @JvmField val contentViews = ArrayList<HashMap<String, Any>>()
    @JvmField val items = contentViews
    @JvmField val contentItems = contentViews
    @JvmField val contentList = contentViews

    /** Views of the blocks, keyed by block index (and "index_sub" for media inside a block). */
    @JvmField val viewMap = LinkedHashMap<String, Any>()
    @JvmField val itemViews = viewMap

    lateinit var binding: DiaryEditBinding
    @JvmField val handler = MessageHandler(this, Looper.getMainLooper())
    @JvmField val mainHandler: Handler = handler
    @JvmField val uiHandler: Handler = handler
    @JvmField val tag = TAG

    // ---- how the editor was opened ----
    @JvmField var openMode = 0
    @JvmField var entryMode = 0
    @JvmField var launchSource = 0
    @JvmField var requestCode = 0
    @JvmField var selectedIndex = -1
    @JvmField var editMode = EditMode.NEW
    @JvmField var saveState = SaveState.IDLE
    @JvmField var saveOptions = 0
    /** The entry TaskRunner's SaveCallback writes (DiaryLoader.updateDiary) and cleans up (FileUtils.deleteUnusedFiles). */
    lateinit var diaryEntries: DiaryEntry

    // ---- state flags ----
    @JvmField var isLoading = true
    @JvmField var isBusy = false
    @JvmField var isEditing = false
    /** Captions of framed photos stay as they are while set (EditToggleListener). */
    @JvmField var readOnly = false
    @JvmField var isSaving = false
    @JvmField var isLeaving = false
    @JvmField var saved = false
    @JvmField var trackSave = false
    @JvmField var saveEventLogged = false
    @JvmField var hasUnsavedChanges = false
    @JvmField var lastSaveTime = 0L
    @JvmField var lastDeleteTime = 0L
    @JvmField var isPanelShowing = false
    @JvmField var panelVisible = false
    @JvmField var panelAnimating = false
    @JvmField var panelType = 0
    @JvmField var bottomMode = 0
    @JvmField var keyboardBlocked = false
    @JvmField var keyboardOpen = false
    @JvmField var ignoreFocusLoss = false
    @JvmField var isScrolling = false
    @JvmField var isDialogShowing = false
    @JvmField var pickerShowing = false
    @JvmField var moodDialogShown = false
    @JvmField var isMoodDialogShown = false
    @JvmField var recordingDialogShown = false
    @JvmField var isRecording = false
    @JvmField var isPlaying = false
    @JvmField var isUpdatingStickers = false
    @JvmField var showAudioRedPoint = false
    @JvmField var showPrimaryPanel = true
    @JvmField var mediaEditing = false
    @JvmField var collapsed = false
    @JvmField var isRtl = false
    @JvmField var finishRequested = false
    @JvmField var animationReady = false
    @JvmField var animationRunning = false
    @JvmField var stopAnimationRequested = false
    @JvmField var animationFinished = false
    @JvmField var pendingAction = -1
    @JvmField var pendingRequest = -1
    @JvmField var textStyle = 0
    /** 1 when the pending media key points at the title block, 2 at a content block (MultiTaskRunnable kind 20). */
    @JvmField var selectionMode = 0

    // ---- the focused text block and media frame (several callers, several names) ----
    @JvmField var editText: EditText? = null
    @JvmField var focusedEditText: DeleteListenerEditText? = null
    @JvmField var selectedEditText: DeleteListenerEditText? = null
    @JvmField var currentEditText: EditText? = null
    @JvmField var focusedEditor: EditText? = null
    @JvmField var contentEdit: EditText? = null
    @JvmField var activeEditText: DeleteListenerEditText? = null
    @JvmField var editor: EditText? = null
    @JvmField var emojiGroupAdapter: EmojiGroupAdapter? = null
    @JvmField var focusedView: View? = null
    @JvmField var selectedMedia: MediaFrameView? = null
    @JvmField var selectedMediaView: MediaFrameView? = null
    @JvmField var currentMedia: MediaFrameView? = null
    @JvmField var currentDiary: MediaFrameView? = null
    @JvmField var frameView: MediaFrameView? = null
    @JvmField var diaryEditor: MediaFrameView? = null
    /** The frame style of each picture block, by its cursor field's tag (FrameHelper.updateFrameContent). */
    @JvmField val frameStates = HashMap<String, String>()
    @JvmField var selectedSticker: StickerView? = null
    @JvmField var selectedStickerView: StickerView? = null
    @JvmField var stickerView: StickerView? = null
    lateinit var titleView: EditText

    // ---- styles ----
    @JvmField var appliedStyles: ArrayList<Int>? = null
    @JvmField val fontViews = SparseArray<View>()
    @JvmField val colorViews = ArrayList<ImageView>()
    @get:JvmName("getEditorTheme") @set:JvmName("setEditorTheme")
    lateinit var appTheme: ThemeStyle
    lateinit var themeColor: ThemeStyle
    lateinit var themeHelper: ThemeStyle
    lateinit var config: ThemeStyle
    @JvmField var themeStyle: ThemeStyle? = null

    // ---- backgrounds ----
    @JvmField var pendingBackdrop: BaseItem? = null
    @JvmField var pendingImage: ImageItem? = null
    @JvmField var viewedBackdropIds = ArrayList<Int>()
    @JvmField var backdropAdapter: DiaryPagerAdapter? = null

    // ---- dialogs, panels, players ----
    @JvmField var dialog: Dialog? = null
    @JvmField var moodDialog: MoodDialog? = null
    @JvmField var audioDialog: Dialog? = null
    @JvmField var recordingDialog: RecordingDialog? = null
    @JvmField var timePickerDialog: TimePickerDialog? = null
    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField var audioDuration = 0L
    @JvmField var mediaDuration = 0L
    @JvmField var playingIndex = -1
    @JvmField var audioInfoView: AudioProgressBinding? = null
    @JvmField var cameraFile = File("")
    /** [0]: the user's own backgrounds; unpaid users may add two (DiaryPickerLauncher). */
    @JvmField val mediaGroups = ArrayList<ArrayList<BaseItem>>()
    /** The picture being picked becomes a background of the user's own (the custom page's add cell). */
    @JvmField var pickingBackdrop = false
    @JvmField val stickerGroups = ArrayList<StickerData>()
    @JvmField val stickerManager = stickerGroups
    lateinit var stickerPanel: StickerPanelBinding
    lateinit var panelBinding: ToolTabsBinding
    lateinit var mediaLayout: MediaPanelBinding
    lateinit var toolbar: EditorToolbarBinding
    lateinit var mediaAdapter: MediaPickAdapter
    @JvmField var animationBinding: EditorAnimationBinding? = null
    @JvmField var lottieBinding: LottieRowBinding? = null
    lateinit var canvasState: DiaryEntry
    @JvmField var layerController = LayerController()

    // ---- result launchers ----
    @JvmField var purchaseLauncher: ResultLauncher<Intent>? = null
    @JvmField var iapLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    // ================= lifecycle =================

    override fun initViews() {
        logTag = TAG
        binding = DiaryEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // the theme BaseActivity.applyTheme() loaded before initViews()
        applyTheme(DiaryRepository.getInstance().loadTheme(this))
        showAudioRedPoint = PrefsHelper.getPrefs(this).getBoolean("show_audio_red_point", true)

        iapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) refreshStyle()
        }
        purchaseLauncher = ResultLauncher(registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                showProHint(false)
                refreshBackdrop()
                refreshFrame()
            }
        })
        photoPickerLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), ListResultCallback(this))

        mediaGroups.add(BackdropLoader.loadCustomBackgrounds(this))
        readIntent(intent)
        registerListeners()
        loadEntry()
        // The editor's interstitial (the tab screen shows it later; a ready one is kept); a failed load is retried once.
        val newUser = Ref.BooleanRef().apply { element = PrefsHelper.isNewUser(this@DiaryActivity) }
        val interstitials = ReloadingInterstitialAdManager.InstanceHolder.getInstance()
        if (!BillingHelper.hasMissingSkus() && !interstitials.isAdReady(this)) {
            interstitials.resetAd(this)
            ReloadingInterstitialAdManager.reload(interstitials, this, newUser.element, RetryAdListener(interstitials, this, newUser))
        }
    }

    private fun readIntent(data: Intent) {
        val entryId = data.getLongExtra(EXTRA_ENTRY_ID, -1L)
        openMode = data.getIntExtra(EXTRA_OPEN_MODE, 0)
        entryMode = data.getIntExtra(EXTRA_ENTRY_MODE, if (entryId == -1L) 2 else 1)
        launchSource = data.getIntExtra(EXTRA_SOURCE, 0)
        requestCode = data.getIntExtra(EXTRA_REQUEST_CODE, 0)
        selectedIndex = data.getIntExtra(EXTRA_SELECTED_INDEX, -1)
        var loaded: DiaryEntry? = null
        if (entryId != -1L) {
            loaded = DiaryRepository.getInstance().getEntry(this, entryId)
        }
        val current = if (loaded != null) {
            editMode = EditMode.EDIT
            DiaryEntry(loaded)
        } else {
            editMode = EditMode.NEW
            trackSave = true
            DiaryEntry(this, data.getLongExtra(EXTRA_DATE, System.currentTimeMillis())).also {
                val mood = data.getIntExtra(EXTRA_MOOD, -1)
                moodPreset = mood >= 0
                it.mood = mood.coerceAtLeast(0)
                it.createDate = System.currentTimeMillis()
            }
        }
        setEntry(current)
        pendingText = data.getStringExtra(EXTRA_TEXT) ?: ""
        pendingUris.clear()
        val uris = data.getParcelableArrayListExtra<Uri>(EXTRA_MEDIA)
        if (uris != null) pendingUris.addAll(uris)
    }

    private var pendingText = ""
    private var moodPreset = true
    private val pendingUris = ArrayList<Uri>()
    private var undoEntry: DiaryEntry? = null

    /** Points every name of the entry at [value]. */
    fun setEntry(value: DiaryEntry) {
        diary = value
        entry = value
        diaryEntry = value
        currentEntry = value
        currentMood = value
        diaryObject = value
        diaryStyle = value
        diaryEntries = value
        canvasState = value
        DiaryState.diary = value
    }

    /** Creates the editor's listeners and puts them on their views. */
    private fun registerListeners() {
        toolbar = binding.toolbar
        stickerPanel = binding.stickerPanel
        panelBinding = binding.toolTabs
        mediaLayout = binding.mediaPanel
        toolbar.saveButton.setOnClickListener { saveDiary(true, true) }
        toolbar.menuButton.setOnClickListener(DiaryToolClickHandler(this, 0))
        binding.moodImage.setOnClickListener { DiaryUiRunnable(this, 1).run() }
        binding.dateText.setOnClickListener(DateClickListener(this, DateClickListener.PickerContext(this)))
        binding.footer.mediaButton.setOnClickListener(MediaAttachClickListener(this))
        binding.footer.frameButton.setOnClickListener(DiaryToolbarClickListener(this, 0))
        binding.footer.photoTipButton.setOnClickListener(PhotoTipDismissListener(this))
        binding.footer.photoButton.setOnClickListener { pickingBackdrop = false; DiaryPickerLauncher(this).openFilePicker() }
        binding.footer.audioButton.setOnClickListener(AudioClickListener(this))
        binding.footer.addButton.setOnClickListener(AddEntryClickListener(this))
        binding.footer.stickerButton.setOnClickListener { showToolPanel(PANEL_STICKER, true) }
        stickerPanel.moreButton.setOnClickListener(StickerTabClickHandler(this, 1))
        binding.footer.backgroundButton.setOnClickListener(DiaryClickListener(this, 0))
        binding.frontButton.setOnClickListener(StickerTabClickHandler(this, 0))
        binding.backButton.setOnClickListener(ToggleBackgroundClickHandler(this, 0))
        binding.footer.alignButton.setOnClickListener { updateTextAlign(true); markChanged() } // start, centre, end, round again
        binding.footer.sizeButton.setOnClickListener { if (diary.fontSize < 2) onValueIncreased() else { diary.fontSize = 0; applyFontSize(true); markChanged() } }
        binding.footer.styleButton.setOnClickListener(DiaryToolbarClickListener(this, 3))
        binding.panelBinding.shrinkButton.setOnClickListener(DiaryClickListener(this, 1))
        binding.iconWeather.setOnClickListener(DiaryClickListener(this, 3))
        binding.moreButton.setOnClickListener(DiaryToolClickHandler(this, 0))
        binding.listButton.setOnClickListener { showToolPanel(PANEL_LIST, true) }
        binding.emojiButton.setOnClickListener { showToolPanel(PANEL_EMOJI, true) }
        binding.recordButton.root.setOnClickListener(DiaryToolClickHandler(this, 1))
        binding.undoButton.setOnClickListener { restoreContent(null) }
        binding.restoreButton.setOnClickListener { saveDiary(true, true) }
        binding.scrollView.setOnTouchListener(DiaryTouchListener(this, 0))
        binding.contentLayout.setOnTouchListener(DiaryTouchListener(this, 1))
        binding.titleEdit.onFocusChangeListener = EditFocusListener()
        binding.titleEdit.doAfterTextChanged { text ->
            if (!isLoading) {
                setTitleText(text?.toString() ?: "")
                markEdited()
            }
        }
        binding.titleEdit.setOnEditorActionListener(EditorActionListener(this, -1))
        binding.tagEdit.setOnEditorActionListener { v, _, _ ->
            addTag(binding.tagLayout, v.text.toString(), true)
            v.text = ""
            true
        }
        binding.audioRedPoint.visibility = if (showAudioRedPoint) View.VISIBLE else View.GONE
        val colors = FontHelper.getColorEntries()
        colorViews.clear()
        binding.colorList.removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.diary_color_swatch_size)
        for (color in colors) {
            val container = RelativeLayout(this)
            val image = ImageView(this)
            container.addView(image, RelativeLayout.LayoutParams(size, size))
            val swatch = ThumbnailBinding(container, image, image)
            image.setColorFilter(FontHelper.getColor(color.id))
            container.setOnClickListener(ColorSelectClickListener(this, color, swatch, 1))
            colorViews.add(image)
            binding.colorList.addView(container)
        }
    }

    /** Reads the entry's content into blocks and shows them; message 2 finishes the load on the main thread. */
    private fun loadEntry() {
        isLoading = true
        binding.stickerContainer.removeAllViews()
        for (info in diary.stickers) showSticker(info, true)
        contentViews.clear()
        try {
            val array = JSONArray(diary.getContent())
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                val map = HashMap<String, Any>()
                val keys = obj.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    map[key] = obj.get(key)
                }
                contentViews.add(map)
            }
        } catch (e: Exception) {
            // plain text from an older entry or a share: one text block
            if (!TextUtils.isEmpty(diary.content)) contentViews.add(textItem(diary.content))
        }
        if (!TextUtils.isEmpty(pendingText)) {
            // shared text fills the empty last text block, else gets a block of its own
            val last = contentViews.lastOrNull()
            if (last != null && (last[KEY_TYPE] as? Int ?: TYPE_TEXT) == TYPE_TEXT && TextUtils.isEmpty(last[KEY_CONTENT] as? String)) {
                last[KEY_CONTENT] = pendingText
            } else {
                contentViews.add(textItem(pendingText))
            }
            pendingText = ""
            hasUnsavedChanges = true
        }
        if (contentViews.isEmpty() || (contentViews.last()[KEY_TYPE] as? Int ?: 0) != TYPE_TEXT) {
            contentViews.add(textItem(""))
        }
        binding.titleEdit.setText(titleText())
        titleView = binding.titleEdit
        setFocusedEdit(binding.titleEdit)
        updateDateView(false)
        applyGravity(false)
        applyFontSize(false)
        applyTextStyle()
        refreshTags()
        applyDefaultBackdrop()
        if (pendingUris.isNotEmpty()) {
            val uris = ArrayList(pendingUris)
            pendingUris.clear()
            handlePickedUris(uris)
        }
        val msg = Message.obtain()
        msg.what = 2
        msg.obj = false
        handler.sendMessage(msg)
        // a new entry offers the writing prompts once: the prompt tip's button opens the prompt list (request 2012)
        if (editMode == EditMode.NEW && PrefsHelper.getPrefs(this).getBoolean("show_inspiration_tip", true)) {
            PrefsHelper.getPrefs(this).edit().putBoolean("show_inspiration_tip", false).apply()
            InspirationTipDialog(this, DispatchCallback(this, 0)).show()
        }
    }

    private fun textItem(text: String): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map[KEY_TYPE] = TYPE_TEXT
        map[KEY_CONTENT] = text
        map[KEY_STYLE] = JSONObject()
        return map
    }

    /** The title is stored as {"text": …, "style": {…}}; older or shared titles may be plain text. */
    private fun titleText(): String {
        return try {
            JSONObject(diary.getTitle()).optString(KEY_TITLE_TEXT)
        } catch (e: Exception) {
            diary.getTitle()
        }
    }

    private fun setTitleText(text: String) {
        val json = try {
            JSONObject(diary.getTitle())
        } catch (e: Exception) {
            JSONObject()
        }
        json.put(KEY_TITLE_TEXT, text)
        if (!json.has(KEY_STYLE)) json.put(KEY_STYLE, JSONObject())
        diary.title = json.toString()
    }

    override fun onResume() {
        super.onResume()
        isLeaving = false
        MoodIcons.setMoodImage(diary.mood, this, binding.moodImage) // the mood pack may have changed meanwhile
        // a new entry opened without a mood asks for one first
        if (!moodDialogShown && editMode == EditMode.NEW && !moodPreset) {
            handler.postDelayed(DiaryTaskRunnable(this, 0), 300L)
        }
    }

    override fun onPause() {
        super.onPause()
        pauseAudio()
        if (hasUnsavedChanges && !saved && !isLeaving && !isFinishing) {
            scheduleSave()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        stopPlaying()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /** Back (key or toolbar): an open panel closes first; changes are saved on the way out. */
    override fun onBackAction() {
        if (isPanelShowing || getOpenPanelIndex() != -1) {
            hidePanels()
            return
        }
        updateEntry()
        if (hasUnsavedChanges || editMode == EditMode.NEW && hasContent()) {
            saveDiary(true, true)
            return
        }
        isLeaving = true
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // a sticker pack unlocked by a rewarded ad from the sticker panel (DiaryPagerAdapter starts the ad with the pack's id)
        if (requestCode == 2006 && resultCode == 23001) stickerGroups.firstOrNull { it.id == data?.getIntExtra(StringDecoder.decode("", ""), 0) }?.let {
            StickerUtils.markStickerViewed(this, it)
            (stickerPanel.pager.adapter as app.diary.timeline.DiaryPagerAdapter).updateItem(it)
        }
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            20032 -> {
                val list = ArrayList<Uri>()
                val clip = data.clipData
                if (clip != null) {
                    for (i in 0 until clip.itemCount) list.add(clip.getItemAt(i).uri)
                } else if (data.data != null) {
                    list.add(data.data!!)
                }
                handlePickedUris(list)
            }
            // a painting goes in as a picture, a sticker of the user's own as a picked sticker
            PaintActivity.REQUEST_CODE -> data.getStringExtra(PaintActivity.EXTRA_PATH)?.let {
                if (!it.contains(PaintActivity.STICKER_DIR)) handlePickedUri(Uri.fromFile(File(it)))
                else addPaintedSticker(data.getStringExtra(PaintActivity.EXTRA_NAME)!!.toLong())
            }
            // the recordings chosen in the audio library join the entry as audio blocks
            AudioFileListActivity.REQUEST_CODE -> data.getLongArrayExtra(StringDecoder.decode("", ""))?.let { ids ->
                val files = AudioFileHelper.loadFiles(this)
                for (id in ids) files[id]?.let { insertAudio(File(it.path), it.duration, it.title) }
            }
            // an own background as cropped (handlePickedUris starts the crop): kind 17 adds it, refreshImages applies it
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> handler.post(TaskRunnable(17, this, data))
            // a prompt picked through the prompt tip (InspirationTipDialog): its sentences go into the text, as a new entry from a prompt gets them
            2012 -> (data.getSerializableExtra(InspirationDetailActivity.EXTRA_ITEM) as? InspirationItem)?.let { applyResult(it.prompts.joinToString("") { p -> p + "\n\n\n" }, -1, false) }
            else -> {
                val msg = Message.obtain()
                msg.what = 3
                msg.obj = data
                handler.sendMessage(msg)
            }
        }
    }

    /** Recording (2006) and saving a photo to the gallery (2007) go on once their permissions are granted. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (!granted) return
        when (requestCode) {
            REQUEST_RECORD_AUDIO -> prepareRecording(this)
            REQUEST_STORAGE -> {
                val media = selectedMedia ?: return
                FrameHelper.saveToGallery(this, File(media.diaryMediaFile.getNameWithSuffix()), false)
            }
        }
    }

    // ================= content =================

    fun getItemData(index: Int): HashMap<String, Any> = contentViews[index]

    fun getContentItem(index: Int): HashMap<String, Any> = contentViews[index]

    fun getItem(index: Int): HashMap<String, Any> = contentViews[index]

    fun getSpanData(index: Int): HashMap<String, Any> = contentViews[index]

    fun hasContent(): Boolean {
        if (!TextUtils.isEmpty(binding.titleEdit.text)) return true
        for (item in contentViews) {
            val type = item[KEY_TYPE] as? Int ?: TYPE_TEXT
            if (type != TYPE_TEXT) return true
            if (!TextUtils.isEmpty(item[KEY_CONTENT] as? String)) return true
        }
        return false
    }

    fun getAudioCount(): Int = contentViews.count { (it[KEY_TYPE] as? Int) == TYPE_AUDIO }

    fun countAllowed(type: Int): Int {
        val max = if (type == 2) 3 else 30
        return max - contentViews.count { (it[KEY_TYPE] as? Int) == type }
    }

    /** Writes the blocks, title and styles back into the entry. */
    fun updateEntry() {
        val array = JSONArray()
        for (item in contentViews) {
            frameStates[mediaPath(item)]?.let { item[KEY_CONTENT] = JSONObject(item[KEY_CONTENT].toString()).put(KEY_FRAME, it).toString() }
            val obj = JSONObject()
            for ((key, value) in item) obj.put(key, value)
            array.put(obj)
        }
        diary.content = array.toString()
        // the stickers as they stand on the sticker layer (moved, turned, resized, flipped or removed there)
        diary.stickers = binding.stickerContainer.children.filterIsInstance<StickerView>().mapTo(ArrayList()) { it.getStickerInfo(this, true) }
        setTitleText(binding.titleEdit.text.toString())
        diary.updateDate = System.currentTimeMillis()
        refreshContentState()
    }

    /** Rebuilds the views of blocks [from] and after (the earlier ones stay); they sit in binding.contentLayout. */
    fun rebuildItemsFrom(from: Int) {
        val container = binding.contentLayout
        for (i in container.childCount - 1 downTo 0) {
            val tagValue = container.getChildAt(i).tag
            if (tagValue is Int && tagValue >= from) container.removeViewAt(i)
        }
        val stale = viewMap.keys.filter { (it.substringBefore('_').toIntOrNull() ?: -1) >= from }
        for (key in stale) viewMap.remove(key)
        for (i in from until contentViews.size) {
            addItemView(i)
        }
    }

    fun refreshItems() {
        rebuildItemsFrom(0)
    }

    override fun updateLayout(from: Int) {
        rebuildItemsFrom(from)
    }

    fun refreshContent() {
        rebuildItemsFrom(0)
        markEdited()
    }

    fun reloadContent(keepFocus: Boolean) {
        val index = (focusedEditText?.tag as? Int) ?: -1
        loadEntry()
        if (keepFocus && index >= 0) focusItem(index, true)
    }

    private fun addItemView(index: Int) {
        val item = contentViews[index]
        val type = item[KEY_TYPE] as? Int ?: TYPE_TEXT
        val view: View
        if (type == TYPE_TEXT) {
            val edit = DeleteListenerEditText(this, null)
            edit.id = R.id.diary_item_edit
            edit.tag = index
            edit.background = null
            edit.setText(ItemUpdater.buildStyledText(this, item[KEY_CONTENT] as? String ?: "", item[KEY_STYLE], true, false, diary.fontSize, diary.gravity, getTextColor(), true, false, false))
            edit.gravity = gravityOf(diary.gravity)
            edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, DiaryEntry.fontSizeToPixels(diary.fontSize, this).toFloat())
            edit.setTextColor(getTextColor())
            edit.typeface = FontHelper.loadFont(diary.fontStyleId, this).typeface
            edit.setOnEditorActionListener(EditorActionListener(this, index))
            edit.doAfterTextChanged { text ->
                item[KEY_CONTENT] = text?.toString() ?: ""
            }
            edit.addTextChangedListener(ContentTextWatcher(this, index, CertData(null, edit)))
            edit.addTextChangedListener(DiaryTextWatcher(this, index))
            edit.onFocusChangeListener = EditFocusListener()
            view = edit
        } else if (type == TYPE_AUDIO) {
            // an audio block, the audio card: its name and length; the play button (and its ring) plays or pauses it
            // from the seek bar's point, the seek bar seeks, the rename button (on the card opened) renames it
            val audio = AudioInfoBinding.inflate(layoutInflater)
            val info = audio.second as AudioInfoView
            val json = JSONObject(item[KEY_CONTENT].toString())
            val seconds = json.optLong(KEY_DURATION) / 1000L
            val name = json.optString(KEY_NAME)
            info.titleText.text = name
            info.subtitleText.text = AudioEntry.formatTime(this, seconds * 1000L)
            info.durationText.text = info.subtitleText.text
            info.seekbar.setListener(AudioSeekListener(this, seconds, audio, index))
            info.iconCenter.setOnClickListener(AudioSeekClickListener(this, seconds, name, index, audio))
            info.progressBar.setOnClickListener(AudioSeekStepClickListener(this, seconds, name, index, audio))
            info.renameIcon.setOnClickListener(AudioTitleClickListener(this, json, item, audio))
            view = audio.first as View
        } else {
            // a picture: the framed photo view, in the frame chosen for it (by its path); a tap selects it
            val path = mediaPath(item)
            val photo = BackupFile(false, path, path, false)
            photo.styleKey = frameStates[path] ?: JSONObject(item[KEY_CONTENT].toString()).optString(KEY_FRAME)
            val image = FrameHelper.createPhotoView(this, photo, false)
            image.mScaleLayoutListener = MediaSelectListener()
            image.cursorTextView.tag = path
            view = image
        }
        view.tag = index
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val container = binding.contentLayout
        var position = container.childCount
        for (i in 0 until container.childCount) {
            val t = container.getChildAt(i).tag
            if (t is Int && t > index) {
                position = i
                break
            }
        }
        container.addView(view, position, params)
        viewMap[index.toString()] = view
    }

    /** A picture block's touches: a tap selects it for the frame and size tools; a caption typed in its frame is kept. */
    private inner class MediaSelectListener : MediaFrameView.ScaleLayoutListener {
        override fun onScaleRequested(afv: MediaFrameView?) {
            clearMediaSelection()
            afv?.setSelect(true)
            selectMedia(afv)
            showFrameOf(afv)
        }

        override fun onFrameChanged(afv: MediaFrameView?, frame: JsonState) {
            FrameHelper.updateFrameContent(frameStates, afv?.cursorTextView?.tag.toString(), frame)
            markEdited()
        }

        override fun onSizeChanged(afv: MediaFrameView?) {}
        override fun onSelectChanged(afv: MediaFrameView?, select: Boolean) {}
        override fun onMoved(afv: MediaFrameView?) {}
        override fun onDeleteRequested(afv: MediaFrameView?) {
            val index = afv?.tag as? Int ?: return
            recordEdit()
            contentViews.removeAt(index)
            rebuildItemsFrom(index)
            focusItem(index - 1, true)
        }
        override fun onTextEdited(editable: Editable?, afv: MediaFrameView?) {}
        override fun onEditStart() {}
        override fun onEditEnd() {}
        override fun onFocusLost() {}
        override fun onTextFocusChanged(edittext: EditText?, hasFocus: Boolean) {}
        override fun onPlayRequested() {}
    }

    /** The file of an image or audio block: its content is a JSON object holding the path. */
    private fun mediaPath(item: HashMap<String, Any>): String {
        return try {
            JSONObject(item[KEY_CONTENT]?.toString() ?: "").optString(KEY_PATH)
        } catch (e: Exception) {
            ""
        }
    }

    private fun gravityOf(value: Int): Int = when (value) {
        1 -> Gravity.CENTER_HORIZONTAL
        2 -> Gravity.END
        else -> Gravity.START
    }

    /**
     * Focuses the text block at [index], or the nearest one before it (as the older editor did),
     * else the first one after it; the cursor goes to its end or start.
     */
    fun focusItem(index: Int, atEnd: Boolean) {
        var i = index.coerceAtMost(contentViews.size - 1)
        while (i >= 0) {
            if (focusBlock(i, atEnd)) return
            i--
        }
        i = index + 1
        while (i < contentViews.size) {
            if (focusBlock(i, atEnd)) return
            i++
        }
    }

    private fun focusBlock(index: Int, atEnd: Boolean): Boolean {
        val view = viewMap[index.toString()]
        if (view !is EditText) return false
        view.requestFocus()
        view.setSelection(if (atEnd) view.text.length else 0)
        setFocusedEdit(view)
        return true
    }

    /** A text block (or the title) taking focus becomes the focused edit; FocusListener handles the loss. */
    private inner class EditFocusListener : View.OnFocusChangeListener {
        private val focusListener = FocusListener(this@DiaryActivity)

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                setFocusedEdit(view as EditText)
                onTextFocused()
            }
            focusListener.onFocusChange(view, hasFocus)
        }
    }

    /** Points every name of the focused text block at [edit]. */
    fun setFocusedEdit(edit: EditText) {
        editText = edit
        currentEditText = edit
        focusedEditor = edit
        contentEdit = edit
        editor = edit
        if (edit is DeleteListenerEditText) {
            focusedEditText = edit
            selectedEditText = edit
        }
    }

    fun focusCurrentEditor(reason: Int, showKeyboard: Boolean) {
        val target = currentEditText ?: editText ?: return
        target.requestFocus()
        if (showKeyboard) requestKeyboard(0, reason)
    }

    fun restoreFocus(reason: Int, showKeyboard: Boolean) {
        val target = editText ?: return
        target.requestFocus()
        if (showKeyboard) requestKeyboard(0, reason)
    }

    /** Removes the text between the cursor block and the one before (double backspace). */
    fun onDoubleDelete(toStart: Boolean, merge: Boolean) {
        val current = focusedEditText ?: return
        val index = current.tag as? Int ?: return
        if (index <= 0 || !merge) return
        val previous = contentViews[index - 1]
        if ((previous[KEY_TYPE] as? Int ?: TYPE_TEXT) != TYPE_TEXT) {
            recordEdit()
            contentViews.removeAt(index - 1)
            rebuildItemsFrom(0)
            focusItem(if (toStart) 0 else index - 1, false)
            markEdited()
        }
    }

    fun getOtherContentLengthOf(exclude: Int): Int {
        var total = 0
        for (i in contentViews.indices) {
            if (i == exclude) continue
            total += (contentViews[i][KEY_CONTENT] as? String)?.length ?: 0
        }
        return total
    }

    // ================= edit state =================

    fun markEdited() {
        hasUnsavedChanges = true
        saved = false
        if (editMode == EditMode.SAVED) editMode = EditMode.EDIT
    }

    fun markChanged() {
        markEdited()
        updateEntry()
    }

    fun recordEdit() {
        saveUndoState()
        markEdited()
    }

    /** Keeps a copy of the entry as it stands, for the undo button. */
    fun saveUndoState() {
        if (!isLoading) updateEntry()
        undoEntry = DiaryEntry(diary)
        binding.undoButton.visibility = View.VISIBLE
    }

    override fun onContentChanged() {
        super.onContentChanged()
        if (::diary.isInitialized && ::binding.isInitialized && !isLoading) markChanged()
    }

    fun refreshContentState() {
        toolbar.saveButton.isEnabled = hasContent()
    }

    fun updateSaveState() {
        refreshContentState()
        scheduleSave()
    }

    fun updateEditorState() {
        refreshContentState()
        updateStyleButtons()
    }

    fun setEditing(editing: Boolean) {
        isEditing = editing
        if (!editing) hideKeyboard()
    }

    fun setEditMode(editing: Boolean) {
        mediaEditing = editing
    }

    fun setEditResult(result: Int) {
        val data = Intent()
        data.putExtra(EXTRA_ENTRY_ID, diary.entryId)
        setResult(result, data)
    }

    // ================= saving =================

    /** Saves the draft shortly after the last change (DiaryTaskRunnable type 4 writes it). */
    fun scheduleSave() {
        markEdited()
        handler.removeCallbacks(autoSave)
        handler.postDelayed(autoSave, 2000L)
    }

    private val autoSave = Runnable {
        saveState = SaveState.SAVING
        DiaryTaskRunnable(this, 4).run()
    }

    fun saveDraftState() {
        saveDraft(true)
    }

    fun saveDraft() {
        saveDraft(false)
    }

    /** Writes the entry as it stands, without leaving the editor. */
    fun saveDraft(quiet: Boolean) {
        updateEntry()
        if (!hasContent()) return
        writeEntry()
        if (!quiet) ToastHelper().showToast(this, 0, getString(R.string.diary_saved))
    }

    /** Saves the entry to the repository; with [finish] the editor closes with the entry's id as result. */
    fun saveDiary(showToast: Boolean, finish: Boolean) {
        if (isSaving) return
        isSaving = true
        try {
            updateEntry()
            if (!hasContent()) {
                if (finish) {
                    isLeaving = true
                    finish()
                }
                return
            }
            writeEntry()
            hasUnsavedChanges = false
            TaskRunner(this, 1).run()
            if (showToast) ToastHelper().showToast(this, 0, getString(R.string.diary_saved))
            if (finish) {
                isLeaving = true
                setEditResult(RESULT_OK)
                if (BillingHelper.hasMissingSkus()) finish() else loadClosingInterstitial()
            }
        } finally {
            isSaving = false
        }
    }

    /**
     * The interstitial of the editor's close after a save: its load, filled or not, ends the save animation
     * (message 13), which shows it; the editor closes with its result when the ad closes or is not shown.
     */
    private fun loadClosingInterstitial() {
        val closing = InterstitialAdManager.InstanceHolder.getInstance()
        closing.onClosed = ActivityActionInvoker(this, 1)
        closing.onLoaded = RewardActionInvoker(this, 1)
        closing.onResult = ExitOnDeclineCallback { shown -> if (!shown) ActivityActionInvoker(this, 1).invoke() }
        val adList = AdRequestQueue(InterstitialLoadListener(closing, TAG, this))
        adList.addAll(AppUtils.getAdListForCountry(PrefsHelper.isNewUser(this), this))
        closing.interstitialAd = InterstitialAdLoader()
        closing.interstitialAd?.load(this, adList)
        closing.lastLoadTime = System.currentTimeMillis()
    }

    /**
     * Writes the entry: a new one is inserted (DiaryLoader.saveEntry gives it its id, as the older
     * editor's insert did), a saved one goes through TaskRunner's SaveCallback, which updates it and
     * drops the media files it no longer uses.
     */
    private fun writeEntry() {
        if (diary.createDate == 0L) diary.createDate = System.currentTimeMillis()
        diary.updateDate = System.currentTimeMillis()
        if (diary.entryId == -1L) {
            DiaryLoader.saveEntry(this, diary, false)
        } else {
            TaskRunner(SaveCallback(this), 3).run()
        }
        editMode = EditMode.SAVED
        saved = true
        lastSaveTime = System.currentTimeMillis()
        DiaryState.diary = diary
    }

    // ================= mood, date, styles =================

    fun finishMoodPick() {
        moodDialog = null
        moodDialogShown = true
        MoodIcons.setMoodImage(diary.mood, this, binding.moodImage)
    }

    fun showMoodTip() {
        MoodTipDialog(this).show()
    }

    /** The entry's date in the format chosen in the settings, as the share text and the PDF print it. */
    fun updateDateView(animate: Boolean) {
        binding.dateText.text = when (AppPrefs.getDiaryDateType(this)) {
            0 -> AppUtils.formatDateTimeOnly(this, diary.date)
            1 -> AppUtils.formatDateWithWeekday(this, diary.date)
            else -> AppUtils.formatFullDateTime(this, diary.date)
        }
    }

    fun updateDateText() {
        updateDateView(false)
    }

    fun updateToolbar(animate: Boolean) {
        refreshToolbar(animate)
    }

    fun refreshToolbar(animate: Boolean) {
        refreshContentState()
        updateStyleButtons()
        updateAlignButtons()
    }

    /** The entry's text colour: the picked one, else the one that reads on the entry's background. */
    fun getTextColor(): Int {
        if (diary.colorId >= 0) return FontHelper.getColor(diary.colorId)
        return ColorTints.resolveTextColor(this, diary.isVisibleFor(this, appTheme))
    }

    fun getCurrentColor(): Int = getTextColor()

    fun applyGravity(save: Boolean) {
        for (view in viewMap.values) {
            if (view is EditText) view.gravity = gravityOf(diary.gravity)
        }
        binding.titleEdit.gravity = gravityOf(diary.gravity)
        updateAlignButtons()
        if (save) PrefsHelper.getPrefs(this).edit().putInt("diary_last_gravity", diary.gravity).apply()
    }

    fun updateTextAlign(save: Boolean) {
        diary.gravity = (diary.gravity + 1) % 3
        applyGravity(save)
    }

    fun applyFontSize(save: Boolean) {
        val size = DiaryEntry.fontSizeToPixels(diary.fontSize, this).toFloat()
        for (view in viewMap.values) {
            if (view is EditText) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
        if (save) PrefsHelper.getPrefs(this).edit().putInt("diary_last_font_size", diary.fontSize).apply()
    }

    /** The entry's colour and font changed: the views follow, the choice is kept for new entries. */
    fun refreshStyle() {
        applyTextStyle()
        PrefsHelper.getPrefs(this).edit().putInt("diary_last_font_style_id", diary.fontStyleId).apply()
        markChanged()
    }

    /** Colour and font of the entry on every text block and the title, as the older editor styled its text views. */
    private fun applyTextStyle() {
        val color = getTextColor()
        val body = FontHelper.loadFont(diary.fontStyleId, this)
        for (view in viewMap.values) {
            if (view is EditText) {
                view.setTextColor(color)
                view.typeface = body.typeface
            }
        }
        binding.titleEdit.setTextColor(color)
        binding.titleEdit.typeface = FontHelper.loadTitleFont(diary.fontStyleId, this).typeface
    }

    fun refreshFontStyle() {
        refreshStyle()
    }

    fun refreshDisplay() {
        refreshStyle()
    }

    fun updateUi() {
        updateStyleButtons()
        refreshContentState()
    }

    fun updateStyleButtons() {
        binding.footer.styleButton.isSelected = textStyle != 0
    }

    fun updateAlignButtons() {
        binding.footer.alignButton.setImageLevel(diary.gravity)
    }

    /** Takes [style] as the editor's theme; the views follow it once they exist. */
    fun applyTheme(style: ThemeStyle) {
        themeStyle = style
        appTheme = style
        themeColor = style
        themeHelper = style
        config = style
        if (::binding.isInitialized && !isLoading) refreshStyle()
    }

    // ================= tags =================

    /** Adds a tag typed in [layout]'s row (SubmitActionListener); a tag is kept once. */
    fun addTag(layout: FlexboxLayout, text: String, save: Boolean) {
        val value = text.trim()
        if (TextUtils.isEmpty(value)) return
        if (diary.getTags().contains(value)) return
        recordEdit()
        diary.getTags().add(value)
        refreshTags()
        if (save) scheduleSave()
    }

    /** Shows the entry's tags; a tap on one removes it. */
    fun refreshTags() {
        val layout = binding.tagLayout
        layout.removeAllViews()
        for (tagText in ArrayList(diary.getTags())) {
            val view = TextView(this)
            view.text = tagText
            view.setPadding(16, 8, 16, 8)
            view.setOnClickListener {
                recordEdit()
                diary.getTags().remove(tagText)
                refreshTags()
                updateSaveState()
            }
            layout.addView(view)
        }
    }

    // ================= backgrounds =================

    fun applyDefaultBackdrop() {
        val background = pendingBackdrop ?: diary.background
        if (background != null) {
            diary.background = background
            binding.backgroundView.bindBackground(background)
        }
        refreshBackdrop()
    }

    fun refreshBackdrop() {
        val background = diary.background
        if (background == null) binding.backgroundView.setImageDrawable(null) else binding.backgroundView.bindBackground(background)
        backdropAdapter?.notifyDataSetChanged()
    }

    fun refreshPreview() {
        refreshBackdrop()
    }

    fun usesProBackdrop(): Boolean = (pendingBackdrop ?: diary.background)?.locked == true

    fun needsPremium(): Boolean = usesProBackdrop()

    fun showProHint(show: Boolean) {
        binding.proHint.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** A premium frame was picked by a user who has not paid: the pro hint shows. */
    fun updatePremiumState(premiumPicked: Boolean) {
        showProHint(premiumPicked)
    }

    fun showFrameProHint(show: Boolean) {
        showProHint(show)
    }

    fun setPremiumBadgeVisible(show: Boolean) {
        binding.proHint.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun refreshFrame() {
        selectedMediaView?.invalidate()
    }

    fun updateTabs() {
        refreshToolbar(false)
    }

    // ================= panels and keyboard =================

    fun setPanelType(type: Int) {
        panelType = type
    }

    fun updatePanel(show: Boolean) {
        panelVisible = show && panelType != 0
        binding.bottomBarLayout.visibility = if (panelVisible) View.VISIBLE else View.GONE
    }

    fun updatePanels() {
        updatePanel(selectedMedia != null)
    }

    /** Shows the bottom panel [type]: 6 the backgrounds, 7 the frame styles of the selected picture. */
    fun showPanel(type: Int, animate: Boolean) {
        setPanelType(type)
        updatePanel(true)
        val backgrounds = type == PANEL_BACKGROUND
        pickingBackdrop = backgrounds // a picture picked from this panel (its add cell or empty page) is a background
        binding.tabIndicator.visibility = if (backgrounds) View.VISIBLE else View.GONE
        binding.toolTabs.viewPager.visibility = if (backgrounds) View.VISIBLE else View.GONE
        binding.contentList.visibility = if (type == PANEL_FRAME) View.VISIBLE else View.GONE
        stickerPanel.root.visibility = if (type == PANEL_STICKER) View.VISIBLE else View.GONE
        binding.listStyleList.visibility = if (type == PANEL_LIST) View.VISIBLE else View.GONE
        binding.emojiPager.visibility = if (type == PANEL_EMOJI) View.VISIBLE else View.GONE
        when (type) {
            PANEL_BACKGROUND -> setUpBackdropPages()
            PANEL_FRAME -> setUpFrameList()
            PANEL_STICKER -> setUpStickerPanel()
            PANEL_LIST -> setUpListStyles()
            PANEL_EMOJI -> setUpEmojiPanel()
        }
    }

    /** The list styles; a pick makes the focused block's paragraph a list item of that style (MoodToggleListener). */
    private fun setUpListStyles() {
        val list = binding.listStyleList
        if (list.adapter != null) return
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = MoodAdapter(this, arrayListOf(*EntrySpan.SpanStyle.values()), DiaryActivityCarrier(this))
    }

    /**
     * The emoji groups (the recent ones first), a page each; a pick goes into the focused text (RecentEmojiClickListener,
     * which reads only the editor from the DispatchCallback).
     */
    private fun setUpEmojiPanel() {
        if (emojiGroupAdapter != null) return
        val manager = RecentEmojiManager.Holder.INSTANCE
        manager.load(this)
        @Suppress("UNCHECKED_CAST")
        emojiGroupAdapter = EmojiGroupAdapter(manager.groups as List<EmojiGroupHolder>?, DispatchCallback(this, 30))
        binding.emojiPager.adapter = emojiGroupAdapter
    }

    /** The sticker packs: one page of stickers per pack (TimelineAdapter grids) under the packs' tabs. */
    private fun setUpStickerPanel() {
        val pager = stickerPanel.pager
        if (pager.adapter != null) return
        loadStickerGroups()
        val pages = app.diary.timeline.DiaryPagerAdapter()
        pages.activity = this
        pages.presenter = DiaryActivityWrapper(this)
        pages.items = stickerGroups
        pages.holders = HashMap()
        pager.adapter = pages
        val navigator = TabNavigator(this)
        navigator.setAdapter(StickerPagerAdapter(this))
        stickerPanel.indicator.navigator = navigator
        pager.addOnPageChangeListener(IndicatorPageCallback(stickerPanel.indicator))
    }

    /** The background pages (the built-in ones, then the user's own) under their category tabs. */
    private fun setUpBackdropPages() {
        val pager = binding.toolTabs.viewPager
        if (pager.adapter != null) return
        val titles = arrayListOf(getString(R.string.diary_bg_all), getString(R.string.bg_custom))
        val viewed = JSONArray(AppPrefs.getViewedBackdrops(this))
        for (i in 0 until viewed.length()) viewedBackdropIds.add(viewed.optInt(i))
        backdropAdapter = DiaryPagerAdapter(this, backdropPages(), titles, diary, viewedBackdropIds, DiaryPickerLauncher(this))
        pager.adapter = backdropAdapter
        val navigator = TabNavigator(this)
        navigator.setAdapter(DiaryPageAdapter(this, titles, Typeface.DEFAULT, Typeface.DEFAULT_BOLD))
        val indicator = binding.tabIndicator
        indicator.navigator = navigator
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
    }

    fun backdropPages(): ArrayList<ArrayList<BaseItem>> {
        val pages = ArrayList<ArrayList<BaseItem>>()
        pages.add(BackdropLoader.loadDefaultBackgrounds(this))
        mediaGroups[0] = BackdropLoader.loadCustomBackgrounds(this)
        pages.add(ArrayList(mediaGroups[0]).ifEmpty { arrayListOf<BaseItem>(ImageItem()) })
        return pages
    }

    /** The frame styles a picture can take; a pick goes to the selected picture (FrameStyleClickListener). */
    private fun setUpFrameList() {
        val list = binding.contentList
        if (list.adapter != null) return
        val adapter = FrameStyleAdapter(this)
        adapter.callback = ListResultCallback(this)
        list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
    }

    fun showToolPanel(type: Int, animate: Boolean) {
        hideKeyboard()
        isPanelShowing = true
        showPanel(type, animate)
    }

    fun switchPanel(type: Int, reason: Int) {
        hidePanels()
        showPanel(type, false)
    }

    fun switchTool(type: Int) {
        showToolPanel(type, false)
    }

    fun openFramePanel() {
        showToolPanel(7, true)
        showFrameOf(selectedMediaView)
    }

    /** The frame list marks [picture]'s own frame, so a tap on the highlighted cell is about that picture. */
    private fun showFrameOf(picture: MediaFrameView?) {
        val adapter = binding.contentList.adapter as? FrameStyleAdapter ?: return
        adapter.selectedStyle = picture?.frame ?: return
        adapter.notifyDataSetChanged()
    }

    fun getOpenPanelIndex(): Int = if (panelVisible) panelType else -1

    fun hidePanels() {
        isPanelShowing = false
        panelVisible = false
        binding.bottomBarLayout.visibility = View.GONE
    }

    fun hideAllPanels() {
        hidePanels()
        dismissPopups()
    }

    fun closePanels() {
        hidePanels()
    }

    override fun closeEditor() {
        closeEditor(-1, false)
    }

    fun closeEditor(index: Int, save: Boolean) {
        hideKeyboard()
        editText?.clearFocus()
        if (save) updateEntry()
    }

    fun dismissPopups() {
        dialog?.dismiss()
        dialog = null
    }

    fun resetSelection() {
        clearMediaSelection()
        clearSelection()
    }

    fun clearMediaSelection() {
        selectedMedia?.setSelect(false)
        selectMedia(null)
    }

    fun selectMedia(view: MediaFrameView?) {
        selectedMedia = view
        selectedMediaView = view
        currentMedia = view
        currentDiary = view
        frameView = view
        diaryEditor = view
        focusedView = view
    }

    fun clearSelection() {
        selectedSticker?.setSelect(false)
        selectedSticker = null
        selectedStickerView = null
    }

    fun exitMediaEditing() {
        mediaEditing = false
        selectedMediaView?.setSelect(false)
    }

    fun onTextFocused() {
        isEditing = true
        clearMediaSelection()
    }

    fun onTextSelected() {
        updateStyleButtons()
    }

    fun onSelectionCleared() {
        textStyle = 0
        updateStyleButtons()
    }

    fun onHeightReduced() {
        keyboardOpen = true
        handler.sendEmptyMessageDelayed(9, 200L)
    }

    fun onPanelResized() {
        handler.sendEmptyMessageDelayed(9, 100L)
    }

    fun requestKeyboard(mode: Int, reason: Int) {
        val msg = Message.obtain()
        msg.what = 5
        msg.arg1 = mode
        msg.arg2 = reason
        handler.removeMessages(5)
        handler.sendMessageDelayed(msg, 200L)
    }

    fun hideKeyboard() {
        keyboardOpen = false
        handler.removeMessages(5)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    fun dismissLoading() {
        hideLoading()
    }

    fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    fun refreshViews() {
        refreshViews(true)
    }

    fun refreshViews(animate: Boolean) {
        MoodIcons.setMoodImage(diary.mood, this, binding.moodImage)
        updateDateView(false)
        refreshTags()
        refreshToolbar(animate)
    }

    fun refreshEditor() {
        refreshViews(false)
    }

    fun refresh(type: Int, animate: Boolean) {
        refreshViews(animate)
    }

    fun refresh() {
        refreshViews(false)
    }

    fun refreshLayout(animate: Boolean) {
        binding.contentLayout.requestLayout()
    }

    fun showPhotoTip() {
        binding.photoTipView.visibility = View.VISIBLE
    }

    fun hidePhotoTip() {
        binding.photoTipView.visibility = View.GONE
    }

    fun setPendingAction(action: Int) {
        pendingAction = action
    }

    fun setPendingRequest(request: Int) {
        pendingRequest = request
    }

    fun handleCallback() {
        if (pendingAction != -1) {
            pendingAction = -1
            refreshViews(false)
        }
    }

    fun onValueIncreased() {
        if (diary.fontSize < 2) diary.fontSize++
        applyFontSize(true)
        markChanged()
    }

    fun onValueDecreased() {
        if (diary.fontSize > 0) diary.fontSize--
        applyFontSize(true)
        markChanged()
    }

    fun onMoreClick() {
        showToolPanel(6, true)
    }

    // ================= media =================

    /**
     * Copies picked images into the app's files in the background; ToastAndLoadRunnable then tells
     * of files that could not be read and adds the others as image blocks.
     */
    fun handlePickedUris(list: ArrayList<Uri>) {
        if (list.isEmpty()) return
        if (pickingBackdrop || panelVisible && panelType == PANEL_BACKGROUND) {
            pickingBackdrop = false
            // cropped first, into the own backgrounds' folder under a new id (the crop's result is request 203)
            CropImage.activity(list[0]).setOutputUri(Uri.fromFile(File(BackdropLoader.getCustomDir(this) + StringDecoder.decode("", "") +
                ImageItem().apply { label = System.currentTimeMillis().toString() }.fileName))).start(this)
            return
        }
        binding.loadingView.visibility = View.VISIBLE
        Thread {
            val files = ArrayList<MediaFileInfo>()
            var failed = false
            for (uri in list) {
                val path = copyToEntryDir(uri)
                if (path == null) {
                    failed = true
                    continue
                }
                val bounds = BitmapFactory.Options()
                bounds.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, bounds)
                files.add(MediaFileInfo(false, path, bounds.outWidth, bounds.outHeight, false, System.currentTimeMillis()))
            }
            runOnUiThread(ToastAndLoadRunnable(this, failed, false, false, files))
        }.start()
    }

    fun handlePickedUri(uri: Uri?) {
        if (uri == null) return
        handlePickedUris(arrayListOf(uri))
    }

    private fun copyToEntryDir(uri: Uri): String? {
        return try {
            val dir = File(filesDir, "diary_media")
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, System.currentTimeMillis().toString() + "_" + (uri.lastPathSegment?.hashCode() ?: 0))
            contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Adds image blocks (files, media infos or paths) after the focused block. */
    fun insertMediaFiles(list: ArrayList<*>) {
        hideLoading()
        if (list.isEmpty()) return
        recordEdit()
        var insertAt = ((focusedEditText?.tag as? Int) ?: (contentViews.size - 1)) + 1
        for (file in list) {
            val path = when (file) {
                is MediaFileInfo -> file.path
                is File -> file.absolutePath
                else -> file?.toString()
            } ?: continue
            val map = HashMap<String, Any>()
            map[KEY_TYPE] = TYPE_IMAGE
            map[KEY_STYLE] = JSONObject()
            map[KEY_CONTENT] = JSONObject().put(KEY_PATH, path.toString()).toString()
            contentViews.add(insertAt.coerceAtMost(contentViews.size), map)
            insertAt++
        }
        if ((contentViews.last()[KEY_TYPE] as? Int ?: TYPE_TEXT) != TYPE_TEXT) contentViews.add(textItem(""))
        rebuildItemsFrom(0)
        markChanged()
        if (PrefsHelper.getPrefs(this).getBoolean("show_photo_tip", true)) {
            PrefsHelper.getPrefs(this).edit().putBoolean("show_photo_tip", false).apply()
            handler.postDelayed(StartupTask(PhotoLoadListener(this), 24), 300L)
        }
    }

    fun openPhoto(info: PhotoInfo, edit: Boolean) {
        val intent = Intent(this, ViewImageActivity::class.java)
        intent.putExtra(EXTRA_ENTRY_ID, diary.entryId)
        startActivity(intent)
    }

    fun refreshImages() {
        // an own background just cropped (TaskRunnable kind 17) becomes the entry's background
        pendingImage?.let {
            pendingImage = null
            recordEdit()
            diary.background = it
            pendingBackdrop = it
            refreshBackdrop()
            (binding.toolTabs.viewPager.adapter as? DiaryPagerAdapter)?.updatePages(backdropPages(), 1)
        }
        rebuildItemsFrom(0)
    }

    /** Adds a recorded audio file as an audio block after the focused block. */
    fun insertAudio(file: File, durationMs: Long, name: String = "") {
        recordEdit()
        val map = HashMap<String, Any>()
        map[KEY_TYPE] = TYPE_AUDIO
        map[KEY_STYLE] = JSONObject()
        map[KEY_CONTENT] = JSONObject().put(KEY_PATH, file.absolutePath).put(KEY_DURATION, durationMs).put(KEY_NAME, name).toString()
        val index = (((focusedEditText?.tag as? Int) ?: (contentViews.size - 1)) + 1).coerceAtMost(contentViews.size)
        contentViews.add(index, map)
        if ((contentViews.last()[KEY_TYPE] as? Int ?: TYPE_TEXT) != TYPE_TEXT) contentViews.add(textItem(""))
        rebuildItemsFrom(0)
        markChanged()
    }

    /** Plays the audio file [path] of block [index]; message 18 moves the progress. */
    fun playAudio(path: String, index: Int) {
        stopPlaying()
        try {
            val player = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
            player.reset()
            player.setDataSource(path)
            player.setOnCompletionListener { onAudioComplete() }
            player.prepare()
            audioDuration = player.duration.toLong()
            mediaDuration = audioDuration
            player.start()
            isPlaying = true
            playingIndex = index
            handler.sendEmptyMessage(18)
        } catch (e: Exception) {
            e.printStackTrace()
            isPlaying = false
        }
    }

    fun setAudioMode(recording: Boolean) {
        isRecording = recording
    }

    fun pauseAudio() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) player.pause()
        isPlaying = false
        handler.removeMessages(18)
    }

    fun stopPlaying() {
        val player = mediaPlayer
        if (player != null) {
            try {
                player.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        isPlaying = false
        playingIndex = -1
        handler.removeMessages(18)
    }

    /** The play button of audio block [position]: pauses it while it plays, else plays it from [value] ms (its seek bar's
     * point); its card shows the seek bar and times, and message 18 moves them. */
    fun seekMedia(position: Int, value: Long, name: String?) {
        if (isPlaying && playingIndex == position) return pauseAudio()
        playAudio(mediaPath(contentViews[position]), position)
        if (isPlaying) mediaPlayer?.seekTo(value.toInt())
        (viewMap[position.toString()] as? View)?.findViewById<AudioInfoView>(R.id.audio_info_view)?.let {
            for (part in arrayOf(it.seekbar, it.elapsedText, it.durationText)) part.visibility = View.VISIBLE
            audioInfoView = AudioProgressBinding(it, it.seekbar, it.subtitleText, it.elapsedText, it.progressBar)
        }
    }

    fun onAudioComplete() {
        onAudioComplete(false)
    }

    /** The audio being played reached its end (or was stopped by the user). */
    fun onAudioComplete(byUser: Boolean) {
        isPlaying = false
        playingIndex = -1
        handler.removeMessages(18)
        if (!byUser) mediaPlayer?.seekTo(0)
    }

    // ================= stickers =================

    /** The sticker packs of the sticker panel: recent, the local pack, then the downloaded and built-in ones. */
    fun loadStickerGroups() {
        stickerGroups.clear()
        stickerGroups.addAll(StickerUtils.buildStickerOptions(this))
    }

    /** Adds a sticker to the entry (at most 50, ItemClickListener checks). */
    fun addSticker(data: PhotoInfo, select: Boolean) {
        recordEdit()
        clearSelection()
        selectedSticker = showSticker(data, false)
        if (select) selectedSticker = null
        // the sticker goes to the front of the saved recent stickers
        val recent = JSONArray(PrefsHelper.getRecentStickers(this))
        PrefsHelper.saveRecentStickers(this, JSONArray().put(data.id).also { for (i in 0 until recent.length()) if (recent.optLong(i) != data.id) it.put(recent.optLong(i)) }.toString())
        markChanged()
    }

    /** Adds picked stickers (DispatchTask kind 27). */
    fun addPhotos(list: ArrayList<PhotoInfo>, select: Boolean) {
        if (list.isEmpty()) return
        recordEdit()
        for (info in list) showSticker(info, false)
        markChanged()
        if (select) onStickerAdded()
    }

    /**
     * Shows [info] as a PhotoItemView on the sticker layer (binding.stickerContainer, where StickerTouchListener
     * moves it): a [stored] sticker is placed from its saved form as the preview places it (the inverse of
     * StickerView.getStickerInfo), a new pick (ItemClickListener) at its centre in pixels, selected.
     */
    fun showSticker(info: PhotoInfo, stored: Boolean): PhotoItemView {
        val ratio = if (stored) resources.getDimensionPixelSize(R.dimen.dp_144) / 144.0 else 1.0
        val scale = if (stored && info.horRatio > 0 && info.center[0] > 0) ScreenUtils.getScreenWidth(this) * info.horRatio / (ratio * info.center[0]) else 1.0
        val size = info.size[0] * ratio * scale
        val view = PhotoItemView(this, info.id)
        StickerUtils.loadStickerImage(this, info.id, view.imageView)
        view.imageView.tag = info.id
        view.setStickerListener(DiaryPickerCallback(this))
        view.x = (info.center[0] * ratio * scale - size / 2 - 1).toFloat()
        view.y = (info.center[1] * ratio * scale - size / 2 - 1).toFloat()
        view.rotation = info.rotation.toFloat()
        view.setFlip(info.flipped)
        binding.stickerContainer.addView(view)
        view.setViewSize(size.toInt())
        view.setSelect(!stored)
        return view
    }

    fun onStickerAdded() {
        hidePanels()
        scheduleSave()
    }

    /** A sticker painted in PaintActivity (its id the time it was made) joins the recent list and goes on the entry as a pick does. */
    fun addPaintedSticker(id: Long) {
        PrefsHelper.saveRecentStickers(this, JSONArray(PrefsHelper.getRecentStickers(this)).put(id).toString())
        val recent = RecentStickers(this)
        val pages = stickerPanel.pager.adapter as app.diary.timeline.DiaryPagerAdapter // the panel whose draw cell was used
        pages.items[0] = recent // its recent page, which the pick refreshes
        ItemClickListener(TimelineAdapter(this, recent, pages.SelectionListener(recent, 0)), id).onClick(null)
    }

    fun computeLayerOrder(activity: DiaryActivity): Int = activity.binding.contentContainer.indexOfChild(activity.stickerView)

    fun getLayerState(activity: DiaryActivity): Int = if (activity.selectedSticker == null) 0 else 1

    class LayerController {
        @JvmField var state = 0
    }

    // ================= results =================

    fun applyResult(resId: String?, position: Int, prefix: Boolean) {
        if (TextUtils.isEmpty(resId)) return
        val index = if (position in contentViews.indices) position else contentViews.size - 1
        val item = contentViews[index]
        val text = item[KEY_CONTENT] as? String ?: ""
        item[KEY_CONTENT] = if (prefix) resId + text else text + resId
        rebuildItemsFrom(index)
        markChanged()
    }

    fun applyJsonResult(position: Int, array: JSONArray, replaceType: Int, resId: String?, prefix: Boolean) {
        recordEdit()
        var index = if (position in contentViews.indices) position else contentViews.size
        if (replaceType != -1 && index < contentViews.size) contentViews.removeAt(index)
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            val map = HashMap<String, Any>()
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = obj.get(key)
            }
            contentViews.add(index.coerceAtMost(contentViews.size), map)
            index++
        }
        rebuildItemsFrom(0)
        markChanged()
    }

    fun applyMediaInfo() {
        refreshImages()
    }

    /** Puts back the entry's styles from [json], or (null) the whole entry as it was before the last change. */
    fun restoreContent(json: String?) {
        if (json != null) {
            diary.applyJson(json)
            refreshViews(false)
            applyDefaultBackdrop()
            refreshItems()
            markEdited()
            return
        }
        val previous = undoEntry ?: return
        undoEntry = null
        binding.undoButton.visibility = View.GONE
        setEntry(DiaryEntry(previous))
        loadEntry()
        markEdited()
    }

    class AddEntryClickListener(val activity: DiaryActivity) : ClickListener() {
        override fun onClick(view: View) {
            activity.dismissPopups()

            EventLogger.log(
                activity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            activity.setPanelType(8)
            activity.updatePanel(true)
            activity.refreshToolbar(false)
            activity.resetSelection()

            activity.handler.postDelayed({ activity.updateEntry() }, 100L)
        }
    }

    class ModePickListener(private val activity: DiaryActivity) : MoodDialog.MoodSelectionListener {
        override fun onMoodPicked(entry: DiaryEntry) {
            if (activity.diaryEntry.mood != entry.mood) {
                activity.saveUndoState()

                activity.diaryEntry.mood = entry.mood
                MoodIcons.setMoodImage(entry.mood, activity, activity.binding.moodImage)
                activity.updateEntry()
            }
        }

        override fun onAnimatedToggle(animated: Boolean) {
            activity.finishMoodPick()
            activity.isPanelShowing = false
            activity.restoreFocus(8, !animated)
        }
    }

    class EntryPickListener(private val activity: DiaryActivity) : MoodDialog.MoodSelectionListener {
        override fun onMoodPicked(entry: DiaryEntry) {
            if (activity.diaryEntry.mood != entry.mood) {
                activity.saveUndoState()

                activity.diaryEntry.mood = entry.mood
                MoodIcons.setMoodImage(entry.mood, activity, activity.binding.moodImage)
                if (!AppSettings.isEnabled()) {
                    activity.showMoodTip()
                }
                activity.updateEntry()
            }
        }

        override fun onAnimatedToggle(animated: Boolean) {
            activity.finishMoodPick()
            activity.isPanelShowing = false

            val childAt = activity.binding.contentContainer.getChildAt(0)
            activity.editText = childAt.findViewById<EditText>(2131362140)
            activity.restoreFocus(5, !animated)
            activity.editText!!.setSelection(activity.editText!!.text.length)
        }
    }

    class MoodPickListener(private val owner: AddEntryClickListener) : MoodDialog.MoodSelectionListener {
        override fun onMoodPicked(entry: DiaryEntry) {
            if (owner.activity.diaryEntry.mood != entry.mood) {
                owner.activity.saveUndoState()

                owner.activity.diaryEntry.mood = entry.mood
                MoodIcons.setMoodImage(owner.activity.diaryEntry.mood, owner.activity, owner.activity.binding.moodImage)
                owner.activity.updateEntry()
            }
        }

        override fun onAnimatedToggle(animated: Boolean) {
            owner.activity.finishMoodPick()
            owner.activity.isPanelShowing = false
            owner.activity.restoreFocus(4, !animated)
        }
    }

    class AudioClickListener(val activity: DiaryActivity) : ClickListener() {
        override fun onClick(view: View) {
            if (activity.showAudioRedPoint) {
                activity.showAudioRedPoint = false
                activity.binding.audioRedPoint.visibility = 8
                PrefsHelper.getPrefs(activity).edit().putBoolean("show_audio_red_point", false).apply()
            }

            if (activity.getAudioCount() >= 3) {
                val locale = LocaleHelper.getInstance(activity).locale
                val decimalFormat = DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(locale))
                ToastHelper().showToast(
                    activity,
                    0,
                    activity.getString(R.string.audio_limit, decimalFormat.format(3L))
                )
                return
            }

            activity.setAudioMode(true)
            activity.setPanelType(18)
            activity.updatePanel(true)
            activity.pauseAudio()
            activity.dismissPopups()
            DiaryActivity.prepareRecording(activity)
            activity.handler.postDelayed({
                activity.handler.removeMessages(5)
            }, 100L)
        }

        class DismissListener(private val owner: AudioClickListener) : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface?) {
                owner.activity.audioDialog = null
                owner.activity.isPanelShowing = false
            }
        }

        class RecordedFileCallback(val owner: AudioClickListener) {
            fun handleRecordedFile(file: File?, durationMs: Long) {
                val activity = owner.activity
                if (file != null) {
                    TextEditDialog.showEditDialog(
                        activity,
                        "",
                        SaveRunnable(this, durationMs, file)
                    )
                } else {
                    activity.isRecording = false
                    activity.requestKeyboard(0, 5)
                }
            }
        }
    }

    class LocaleContextWrapper(context: Context?, private val locale: Locale) : ContextWrapper(context) {
        override fun getResources(): Resources {
            val layoutLocale = locale
            Locale.setDefault(layoutLocale)
            val resources = super.getResources()
            val configuration = Configuration(resources.configuration)
            configuration.locale = layoutLocale
            resources.updateConfiguration(configuration, resources.displayMetrics)
            return resources
        }
    }

    class MessageHandler(private val activity: DiaryActivity, looper: Looper) : Handler(looper) {
        override fun handleMessage(message: Message) {
            when (message.what) {
                1 -> {
                    removeMessages(5)
                    activity.updateLayout(message.arg1)
                    var mediaView: MediaFrameView? = null

                    val view = activity.viewMap[(message.arg1.toString() + if (message.arg2 >= 0) "_" + message.arg2 else "")] as View?

                    if (view is MediaFrameView) {
                        mediaView = view
                    }

                    if (mediaView != null) {
                        DiaryActivity.playMedia(activity, mediaView, !mediaView.diaryMediaFile.hidden)
                    }

                    activity.dismissLoading()

                    val list = message.obj as ArrayList<PickedMedia>
                    val empty = list.none { !it.isVideo }

                    if (!empty && PrefsHelper.getPrefs(activity).getBoolean("show_photo_frame_dialog", true)) {
                        ListDialog(activity).show()
                        PrefsHelper.getPrefs(activity).edit().putBoolean("show_photo_frame_dialog", false).apply()
                        sendEmptyMessageDelayed(9, 200L)
                        return
                    }

                    if (activity.isDestroyed) return

                    val message2 = Message()
                    message2.what = 10
                    message2.arg1 = message.arg1
                    message2.arg2 = message.arg2

                    if (list.isEmpty()) {
                        activity.handler.sendMessageDelayed(message2, 200L)
                        return
                    }

                    val first = list[0]
                    val simpleDateFormat = SimpleDateFormat(StringDecoder.decode("", ""))
                    val date = first.date
                    var dateText = ""
                    if (date != null) {
                        val formattedDate = simpleDateFormat.format(date)
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val monthStr = activity.resources.getStringArray(R.array.years)[calendar.get(Calendar.MONTH)]
                        dateText = "$monthStr $formattedDate"
                    }

                    if (TextUtils.isEmpty(dateText)) {
                        activity.handler.sendMessageDelayed(message2, 200L)
                        return
                    } else {
                        val time = list[0].date?.time ?: 0L
                        if (AppUtils.isSameMonth(activity.diaryEntry.date, time) || time == 0L) {
                            activity.handler.sendMessageDelayed(message2, 200L)
                            return
                        } else {
                            EventLogger.log(
                                activity,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            val string = activity.getString(R.string.last_month_reminder)
                            val listener = IapEntryClickListener(activity, time)
                            val dialog = PromptDialog(activity)
                            dialog.activity = activity
                            dialog.title = string
                            dialog.message = dateText
                            dialog.negativeTextRes = R.string.later
                            dialog.positiveTextRes = R.string.upgrade_now
                            dialog.listener = listener
                            dialog.show()
                            dialog.setOnDismissListener(DismissMessageListener(activity, message2))
                        }
                    }
                }
                2 -> {
                    val bool = message.obj as Boolean
                    if (!bool) activity.dismissLoading()
                    activity.updateLayout(0)
                    val moodImage = activity.binding.moodImage
                    MoodIcons.setMoodImage(activity.diaryEntry.mood, activity, moodImage)
                    activity.refreshViews()

                    val obj = DiaryState.pendingMediaKey
                    if (TextUtils.isEmpty(obj)) {
                        if (activity.selectedIndex != -1 || activity.openMode == 4) {
                            if (activity.openMode == 4) sendEmptyMessage(15)
                            if (activity.selectedIndex != -1) sendEmptyMessage(16)
                        } else if (!bool && (activity.entryMode == 2 || activity.entryMode == 3)) {
                            activity.focusItem(activity.contentViews.size - 2, true)
                            if (activity.entryMode == 3) {
                                activity.editText?.let {
                                    val text = it.text.toString()
                                    it.setSelection(text.indexOf("\n") + 1)
                                }
                            }
                            activity.requestKeyboard(0, 1)
                        }
                    } else {
                        try {
                            StringDecoder.decode("", "")
                            if (activity.viewMap.isNotEmpty()) {
                                val viewById = activity.viewMap[obj] as View?
                                if (viewById is MediaFrameView) {
                                    DiaryActivity.playMedia(activity, viewById, !viewById.diaryMediaFile.hidden)
                                    if (DiaryState.pendingMediaMode == 5) {
                                        DiaryActivity.openPendingMedia(activity)
                                    }
                                    sendEmptyMessageDelayed(9, 200L)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    activity.isLoading = false
                }
                3 -> {
                    val data = message.obj as Intent
                    if (activity.isLoading) {
                        val msg = Message.obtain()
                        msg.what = 3
                        msg.obj = data
                        sendMessageDelayed(msg, 200L)
                        return
                    }

                    val position = data.getIntExtra(StringDecoder.decode("", ""), -1)
                    val newText = data.getStringExtra(StringDecoder.decode("", ""))
                    val resId = data.getStringExtra(StringDecoder.decode("", ""))
                    val prefix = data.getBooleanExtra(StringDecoder.decode("", ""), false)

                    if (TextUtils.isEmpty(newText)) {
                        activity.applyResult(resId, position, prefix)
                        return
                    } else {
                        val replaceType = data.getIntExtra(StringDecoder.decode("", ""), -1)
                        try {
                            activity.applyJsonResult(position, JSONArray(newText!!), replaceType, resId, prefix)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                4 -> {
                    if (activity.isLoading) {
                        sendEmptyMessageDelayed(4, 200L)
                    } else {
                        activity.restoreContent(null)
                    }
                }
                5 -> {
                    val hasHardKeyboard = message.arg1 == 0
                    if (activity.keyboardBlocked) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    if (activity.dialog?.isShowing == true) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    if (activity.isRecording) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    val animationBinding = activity.animationBinding
                    if (animationBinding != null && (animationBinding.root as LinearLayout).visibility == View.VISIBLE) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    val stickerPanel = activity.stickerPanel
                    if (stickerPanel != null && stickerPanel.root.visibility == View.VISIBLE) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    if (activity.isPanelShowing) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    if (activity.getOpenPanelIndex() != -1) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }
                    if (activity.focusedView != null) {
                        Log.e(activity.logTag, StringDecoder.decode("", ""))
                        return
                    }

                    val item = OverlayManager.getInstance().isShowing
                    if (item) return

                    if (PopupManager.getInstance().isShowing) {
                        return
                    }

                    if (GuideManager.instance.isShowing) {
                        return
                    }

                    try {
                        val inputServiceRef = activity.getSystemService(StringDecoder.decode("", ""))
                        val imm = inputServiceRef as InputMethodManager?
                        if (imm != null) {
                            val text = activity.editText
                            if (text != null) {
                                val showImeResult = imm.showSoftInput(text, 0)
                                Log.e(
                                    activity.logTag,
                                    StringDecoder.decode("", "") + showImeResult +
                                        StringDecoder.decode("", "") + hasHardKeyboard
                                )
                                if (showImeResult) {
                                    activity.handler.removeMessages(5)
                                } else if (hasHardKeyboard) {
                                    activity.requestKeyboard(-1, 8)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                6 -> {
                    activity.refreshToolbar(true)
                }
                9 -> {
                    val itemView = activity.focusedView
                    val diaryEntriesListView = activity.binding.scrollView
                    if (itemView != null) {
                        val itemPos = IntArray(2)
                        itemView.getLocationOnScreen(itemPos)
                        val listPos = IntArray(2)
                        diaryEntriesListView.getLocationOnScreen(listPos)
                        val dy = itemPos[1] - listPos[1]
                        if (dy > 0) {
                            diaryEntriesListView.scrollBy(0, dy)
                        }
                    }
                }
                10 -> {
                    activity.updateEntry()
                    sendEmptyMessageDelayed(9, 200L)
                }
                11 -> {
                    val info = message.obj as MediaFileInfo
                    val task = ColorListBuilderCallable(this, info)
                    StringDecoder.launch(
                        StringDecoder.lifecycleScope(activity),
                        CoroutineContexts.background,
                        BackgroundTask(task, null),
                        2
                    )
                }
                12 -> {
                    val entry = activity.diaryEntry
                    if (entry != null && entry.mediaInfo != null) {
                        entry.mediaInfo = message.obj as MediaFileInfo
                        activity.applyMediaInfo()
                    }
                }
                13 -> {
                    val lottieBinding = activity.animationBinding
                    if (lottieBinding != null) {
                        (lottieBinding.animationView as LottieAnimationView).setMaxFrame(42)
                    }
                    val labelBinding = activity.animationBinding
                    if (labelBinding != null) {
                        (labelBinding.labelLayout as LinearLayout).visibility = View.INVISIBLE
                    }
                    activity.animationFinished = true
                    InterstitialAdManager.InstanceHolder.getInstance().showAd(activity)
                }
                14 -> {
                    val data = message.obj as StickerData
                    if (activity.isUpdatingStickers) {
                        sendEmptyMessageDelayed(14, 200L)
                    } else {
                        activity.isUpdatingStickers = true
                        activity.stickerManager.add(data)
                        activity.isUpdatingStickers = false

                        val tabAdapter = (activity.stickerPanel.indicator.navigator as TabNavigator).adapter
                        if (tabAdapter != null) {
                            tabAdapter.observable.notifyChanged()
                        }
                        val panel = activity.stickerPanel
                        panel.pager.addOnPageChangeListener(IndicatorPageCallback(panel.indicator))
                    }
                }
                15 -> {
                    activity.handler.removeMessages(5)
                    activity.handler.removeMessages(6)
                    activity.hidePanels()
                    activity.closeEditor()
                    if (activity.isPlaying) {
                        activity.stopPlaying()
                    }
                    activity.setPanelType(1)
                    activity.updatePanel(true)
                    activity.editText?.clearFocus()
                }
                16 -> {
                    activity.handler.removeMessages(5)
                    activity.handler.removeMessages(6)
                    activity.setPanelType(2)
                    activity.updatePanel(true)
                    activity.editText?.clearFocus()
                    activity.hidePanels()

                    var index = -1
                    val count = activity.binding.tabContainer.childCount
                    var i = 0
                    while (i < count) {
                        val childAt = activity.binding.tabContainer.getChildAt(i)
                        if (childAt is StickerView) {
                            index++
                            if (index == activity.selectedIndex) {
                                activity.selectedStickerView = activity.binding.tabContainer.getChildAt(i) as StickerView
                                activity.selectedStickerView!!.setSelect(true)
                                if (count > 3) {
                                    activity.binding.arrowContainer.visibility = View.VISIBLE
                                    if (activity.selectedIndex == 0) {
                                        activity.binding.leftArrow.alpha = 1.0f
                                        activity.binding.rightArrow.alpha = 0.5f
                                    } else {
                                        activity.binding.leftArrow.alpha = 0.5f
                                        activity.binding.rightArrow.alpha = 1.0f
                                    }
                                } else {
                                    activity.binding.arrowContainer.visibility = View.GONE
                                }
                            }
                        }
                        i++
                    }
                }
                17 -> {
                    val info = message.obj as MediaItem
                    val adapter = activity.mediaAdapter
                    adapter.items.clear()
                    adapter.items.addAll(MediaLibrary.buildItems(adapter.source))
                    adapter.notifyDataSetChanged()
                }
                18 -> {
                    val player = activity.mediaPlayer
                    if (player != null && player.isPlaying) {
                        val pos = Math.min(activity.mediaPlayer!!.currentPosition.toLong(), activity.audioDuration)
                        val infoView = activity.audioInfoView
                        if (infoView != null) {
                            val duration = activity.audioDuration
                            val busy = if (duration != 0L) {
                                infoView.waveformView.updateProgress((pos * 100L / duration).toFloat())
                            } else {
                                infoView.waveformView.updateProgress(100.0f)
                            }
                            if (!busy) {
                                activity.audioInfoView!!.remainingTimeText.text = AudioEntry.formatDuration(activity, activity.audioDuration - pos)
                                activity.audioInfoView!!.currentTimeText.text = AudioEntry.formatDuration(activity, pos)
                                val total = activity.audioDuration
                                if (total > 500L) {
                                    activity.audioInfoView!!.progressView.updateProgress((pos * 100L / total).toInt(), false)
                                }
                            }
                        }
                        sendEmptyMessageDelayed(18, 50L)
                    }
                }
                19 -> {
                    activity.updateEntry()
                }
            }
        }
    }

    // ================= nested types used by other files =================

    /** Dismissal of the editor's dialogs: the dialog flag drops and the views refresh. */
    open class DismissListener(@JvmField val outer: DiaryActivity) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            outer.isDialogShowing = false
            outer.refresh(2, true)
        }
    }

    /** The date line: picks the entry's date (and time, when the date format shows it). */
    class DateClickListener(@JvmField val activity: DiaryActivity, @JvmField val pickerContext: PickerContext) :
        DismissListener(activity), View.OnClickListener {

        /** The context the date and time pickers are themed with. */
        class PickerContext(base: Context) : ContextWrapper(base)

        override fun onClick(view: View) {
            if (activity.pickerShowing) return
            activity.pickerShowing = true
            activity.isDialogShowing = true
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = activity.diary.date
            val dialog = DatePickerDialog(
                pickerContext,
                DatePickerListener(this, pickerContext, calendar),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            dialog.setOnDismissListener(TimePickerDismissListener(this))
            activity.dialog = dialog
            dialog.show()
        }
    }

    class AudioAction {
        /** What the recording dialog reports back. */
        interface RecordingCallback {
            fun handleRecordedFile(file: File?, durationMs: Long)
            fun onViewRecordings()
            fun onRequestPermission()
        }
    }

    /** Opens the recording dialog (app.dispatch.DispatchRunnable kind 24). */
    class RecordAction(@JvmField val activity: DiaryActivity) {

        class RecordListener(private val action: RecordAction) : AudioAction.RecordingCallback {
            override fun handleRecordedFile(file: File?, durationMs: Long) {
                val activity = action.activity
                activity.isRecording = false
                if (file == null) {
                    activity.requestKeyboard(0, 5)
                    return
                }
                AudioClickListener.RecordedFileCallback(AudioClickListener(activity)).handleRecordedFile(file, durationMs)
            }

            override fun onViewRecordings() {
                val activity = action.activity
                activity.recordingDialog?.dismiss()
                activity.startActivityForResult(Intent(activity, AudioFileListActivity::class.java)
                    .putExtra(AudioFileListActivity.EXTRA_POSITION, activity.getAudioCount()), AudioFileListActivity.REQUEST_CODE)
            }

            override fun onRequestPermission() {
                ActivityCompat.requestPermissions(action.activity, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO)
            }
        }

        class DismissListener(private val action: RecordAction) : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                val activity = action.activity
                activity.recordingDialog = null
                activity.recordingDialogShown = false
                activity.isRecording = false
                activity.isPanelShowing = false
            }
        }
    }

    /** Reloads the content blocks (app.cloud.DispatchRunnable action 24). */
    class ContentCallback(@JvmField val diaryActivity: DiaryActivity)

    /** Runs the pending action once the editor is idle (app.dispatch.DispatchRunnable kind 23). */
    class DelayedCallback(@JvmField val activity: DiaryActivity)

    /** Shows the photo tip after photos were added (StartupTask kind 24). */
    class PhotoLoadListener(@JvmField val hostActivity: DiaryActivity)

    /** Writes the entries in the background (TaskRunner type 3). */
    class SaveCallback(@JvmField val outer: DiaryActivity)

    /** Switches the bottom bar to restore mode (TaskRunner type 2). */
    class EditorCallback(@JvmField val outer: DiaryActivity)

    /** Set on MoodInfoDialog by the editor. */
    class MoodInfoListener(@JvmField val outer: DiaryActivity)

    /** Asks for the mood of a new entry (app.cloud.DispatchRunnable action 23). */
    class MoodPrompt(@JvmField val diaryActivity: DiaryActivity) {
        class Listener(private val prompt: MoodPrompt) : MoodDialog.MoodSelectionListener {
            override fun onMoodPicked(entry: DiaryEntry) {
                val activity = prompt.diaryActivity
                if (activity.diary.mood != entry.mood) {
                    activity.saveUndoState()
                    activity.diary.mood = entry.mood
                    MoodIcons.setMoodImage(entry.mood, activity, activity.binding.moodImage)
                    activity.updateEntry()
                }
            }

            override fun onAnimatedToggle(checked: Boolean) {
                val activity = prompt.diaryActivity
                activity.finishMoodPick()
                activity.isPanelShowing = false
                activity.restoreFocus(1, !checked)
            }
        }
    }

    /** The mood dialog shown when a new entry opens (DiaryTaskRunnable type 0). */
    inner class MoodShowCallback : MoodDialog.MoodSelectionListener {
        override fun onMoodPicked(entry: DiaryEntry) {
            if (diary.mood != entry.mood) {
                diary.mood = entry.mood
                MoodIcons.setMoodImage(entry.mood, this@DiaryActivity, binding.moodImage)
                updateEntry()
            }
        }

        override fun onAnimatedToggle(checked: Boolean) {
            finishMoodPick()
            isPanelShowing = false
            restoreFocus(1, !checked)
        }
    }

    /** The mood dialog opened from the mood icon (DiaryUiRunnable type 1). */
    inner class MoodChangeCallback : MoodDialog.MoodSelectionListener {
        override fun onMoodPicked(entry: DiaryEntry) {
            if (diary.mood != entry.mood) {
                saveUndoState()
                diary.mood = entry.mood
                MoodIcons.setMoodImage(entry.mood, this@DiaryActivity, binding.moodImage)
                updateEntry()
                markEdited()
            }
        }

        override fun onAnimatedToggle(checked: Boolean) {
            finishMoodPick()
            moodDialog = null
            isPanelShowing = false
            restoreFocus(2, !checked)
        }
    }

    companion object {
        @JvmField val TAG: String = DiaryActivity::class.java.simpleName
        @JvmField val LOG_TAG: String = TAG

        @JvmField val EXTRA_ENTRY_ID: String = StringDecoder.decode("", "")
        @JvmField val EXTRA_DATE: String = StringDecoder.decode("", "")
        @JvmField val EXTRA_MOOD: String = StringDecoder.decode("", "")
        @JvmField val EXTRA_TEXT: String = StringDecoder.decode("", "")
        @JvmField val EXTRA_MEDIA: String = StringDecoder.decode("", "")
        @JvmField val EXTRA_SOURCE: String = StringDecoder.decode("", "")
        @JvmField val EXTRA_OPEN_MODE: String = StringDecoder.decode("", "")
        @JvmField val EXTRA_ENTRY_MODE: String = StringDecoder.decode("", "")
        @JvmField val EXTRA_REQUEST_CODE: String = StringDecoder.decode("", "")
        @JvmField val EXTRA_SELECTED_INDEX: String = StringDecoder.decode("", "")

        /** Keys and types of a content block and of the title, as DiaryEntry writes its defaults. */
        const val KEY_TYPE = "type"
        const val KEY_CONTENT = "value"
        const val KEY_STYLE = "style"
        const val KEY_TITLE_TEXT = "text"
        const val KEY_PATH = "path"
        const val KEY_DURATION = "duration"
        const val KEY_NAME = "name"
        const val KEY_FRAME = "frame"
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_AUDIO = 5

        const val PANEL_STICKER = 2
        const val PANEL_BACKGROUND = 6
        const val PANEL_FRAME = 7
        const val PANEL_LIST = 9
        const val PANEL_EMOJI = 10

        const val REQUEST_RECORD_AUDIO = 2006
        const val REQUEST_STORAGE = 2007

        private fun launch(activity: Activity, intent: Intent, requestCode: Int) {
            intent.setClass(activity, DiaryActivity::class.java)
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode)
            if (requestCode > 0) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }

        /** Opens a saved entry for editing. */
        @JvmStatic
        fun start(activity: Activity, entryId: Long, requestCode: Int) {
            val intent = Intent()
            intent.putExtra(EXTRA_ENTRY_ID, entryId)
            intent.putExtra(EXTRA_ENTRY_MODE, 1)
            launch(activity, intent, requestCode)
        }

        /** A new entry on [date]. */
        @JvmStatic
        fun start(activity: Activity, date: Long, requestCode: Int, source: Int) {
            val intent = Intent()
            intent.putExtra(EXTRA_DATE, date)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_ENTRY_MODE, 2)
            launch(activity, intent, requestCode)
        }

        /** A new (or saved, with [entryId] != -1) entry with a mood, shared text and shared images. */
        @JvmStatic
        fun start(
            activity: Activity, entryId: Long, date: Long, mood: Int, text: String?, media: ArrayList<Uri>,
            requestCode: Int, source: Int, enterIndex: Int
        ) {
            val intent = Intent()
            intent.putExtra(EXTRA_ENTRY_ID, entryId)
            intent.putExtra(EXTRA_DATE, date)
            intent.putExtra(EXTRA_MOOD, mood)
            intent.putExtra(EXTRA_TEXT, text ?: "")
            intent.putParcelableArrayListExtra(EXTRA_MEDIA, media)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_SELECTED_INDEX, if (enterIndex > 0) enterIndex - 1 else -1)
            intent.putExtra(EXTRA_ENTRY_MODE, if (TextUtils.isEmpty(text)) 2 else 3)
            launch(activity, intent, requestCode)
        }

        @JvmStatic
        fun startEdit(activity: Activity, entryId: Long, requestCode: Int) {
            start(activity, entryId, requestCode)
        }

        @JvmStatic
        fun startForEdit(activity: Activity, entryId: Long, requestCode: Int) {
            start(activity, entryId, requestCode)
        }

        @JvmStatic
        fun startWithTime(activity: Activity, date: Long, requestCode: Int, source: Int) {
            start(activity, date, requestCode, source)
        }

        @JvmStatic
        fun open(activity: Activity, date: Long, requestCode: Int, source: Int) {
            start(activity, date, requestCode, source)
        }

        @JvmStatic
        fun saveDiary(activity: DiaryActivity) {
            activity.saveDiary(false, true)
        }

        @JvmStatic
        fun refreshLayout(activity: DiaryActivity) {
            activity.refreshLayout(false)
        }

        /** Length of the text in all blocks but [exclude] (the 50 000 character limit counts the whole entry). */
        @JvmStatic
        fun getOtherContentLength(activity: DiaryActivity, exclude: Int): Int = activity.getOtherContentLengthOf(exclude)

        /** Keeps the cursor where it was after the spans of [editable] were rebuilt. */
        @JvmStatic
        fun refreshSpans(activity: DiaryActivity, editable: Editable, selection: Int) {
            val edit = activity.currentEditText ?: activity.focusedEditText ?: return
            if (edit.text === editable && selection in 0..editable.length) edit.setSelection(selection)
            activity.markEdited()
        }

        /** Starts or stops the audio of [view]. */
        @JvmStatic
        fun playMedia(activity: DiaryActivity, view: MediaFrameView, play: Boolean) {
            activity.selectMedia(view)
            if (!play) {
                activity.pauseAudio()
                return
            }
            val path = view.diaryMediaFile.getName()
            activity.playAudio(path, activity.contentViews.indexOfFirst { it[KEY_CONTENT]?.toString()?.contains(path) == true })
        }

        @JvmStatic
        fun onMediaClick(activity: DiaryActivity, view: MediaFrameView) {
            playMedia(activity, view, !activity.isPlaying)
        }

        @JvmStatic
        fun openPendingMedia(activity: DiaryActivity) {
            val media = activity.selectedMedia ?: return
            onMediaClick(activity, media)
        }

        @JvmStatic
        fun prepareRecording(activity: DiaryActivity) {
            activity.hideKeyboard()
            activity.isRecording = true
            activity.runOnUiThread(app.dispatch.DispatchRunnable(RecordAction(activity), 24))
        }

        /** The closing animation after a save is over: the editor closes. */
        @JvmStatic
        fun afterAnimationStopped(activity: DiaryActivity) {
            activity.animationReady = false
            activity.finishRequested = false
            activity.setEditResult(RESULT_OK)
            activity.finish()
        }

        @JvmStatic
        fun onLottieStopped(activity: DiaryActivity) {
            activity.animationRunning = false
            activity.stopAnimationRequested = false
            activity.animationBinding?.root?.visibility = View.GONE
        }
    }

}
