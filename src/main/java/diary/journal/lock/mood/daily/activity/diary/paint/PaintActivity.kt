package diary.journal.lock.mood.daily.activity.diary.paint

import A8.HistoryListener
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.paint.support.ColorChoiceHost
import app.paint.support.PaintColorListener
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.diary.paint.zoom.ZoomLayout
import pen.DashStyle
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * Paints a picture for an entry, or a sticker of the user's own ([isStickerMode]). The canvas
 * ([FingerPaintImageView]) sits in a [ZoomLayout]; the lower panel switches between the pens
 * (type, width, colour grid) and the paper (no paper, a colour, a paper picture, a tint). Done
 * saves the picture as PNG (a sticker as WEBP, at most 500 px) and returns its path with
 * RESULT_OK; leaving with unsaved strokes asks first.
 */
class PaintActivity : BaseActivity(), HistoryListener {

    enum class ColorMode { PEN, BACKGROUND, TINT, CUSTOM }

    /** The screen's views (layout activity_paint). */
    class Binding(
        @JvmField val root: View,
        @JvmField val zoomLayout: ZoomLayout,
        @JvmField val imageView: FingerPaintImageView,
        @JvmField val backButton: View,
        @JvmField val undoButton: ImageView,
        @JvmField val redoButton: ImageView,
        @JvmField val doneButton: View,
        @JvmField val zoomPanel: View,
        @JvmField val zoomValueText: TextView,
        @JvmField val zoomHint: View,
        @JvmField val zoomHelp: View,
        @JvmField val overlayView: View,
        @JvmField val panelContainer: View,
        @JvmField val penTab: TextView,
        @JvmField val paperTab: TextView,
        @JvmField val primaryPanel: View,
        @JvmField val secondaryPanel: View,
        @JvmField val penTypes: List<ImageView>,
        @JvmField val penPreview: BezierCurveView,
        @JvmField val penSizeBar: SeekBar,
        @JvmField val colorListView: ColorGridView,
        @JvmField val colorChoices: RecyclerView,
        @JvmField val selectedColorImage: ImageView,
        @JvmField val colorPreview: ImageView,
        @JvmField val paperColorButton: View,
        @JvmField val colorPickerLayout: View,
        @JvmField val colorPickerView: ColorGridView,
        @JvmField val colorPickerClose: View,
        @JvmField val animatedIcon: ImageView
    )

    /** The leave-without-saving dialog's link back to this screen. */
    inner class DialogCallback {
        @JvmField
        val outer: PaintActivity = this@PaintActivity
    }

    /** Runs once the canvas has its size: makes the paper and shows the chosen panel. */
    class PaintLoadCallback(@JvmField val `this$0`: PaintActivity) : Runnable {
        override fun run() {
            val activity = `this$0`
            activity.createCanvas()
            if (activity.showPrimaryPanel) {
                activity.binding.primaryPanel.visibility = View.VISIBLE
                activity.binding.secondaryPanel.visibility = View.GONE
            } else {
                activity.binding.primaryPanel.visibility = View.GONE
                activity.binding.secondaryPanel.visibility = View.VISIBLE
            }
            activity.binding.overlayView.visibility = View.GONE
        }
    }

    lateinit var binding: Binding
    lateinit var colorAdapter: ColorChoiceHost

    /** The tint list is the same row of choices. */
    lateinit var adapter: ColorChoiceHost

    @JvmField
    var isStickerMode = false
    @JvmField
    var showPrimaryPanel = true
    @JvmField
    var colorMode = ColorMode.PEN
    @JvmField
    var panelHeight = 0
    @JvmField
    var zoomPercent = 100
    /** The paper choice: 0 none, 1 own colour, 2.. a paper picture. */
    @JvmField
    var selectedColorIndex = 0
    /** The chosen paper: -1 for none, a drawable id, or an image path. */
    @JvmField
    var selectedColor: Any? = -1
    @JvmField
    var backgroundColor = Color.WHITE
    @JvmField
    var tintMode = 0
    @JvmField
    var tintColor = Color.WHITE
    /** Whether the saved picture must be turned by 90 degrees (a landscape canvas). */
    @JvmField
    var needsRotation = false
    /** The name of the pen used last, for the statistics. */
    @JvmField
    var toolName = PEN_NAMES[0]
    /** Handed back with the saved file, so the caller knows which slot it was painted for. */
    @JvmField
    var resultValue = 0
    @JvmField
    var saving = false

    private val pen = DashStyle()
    private var penType = 0
    private var paperBitmap: Bitmap? = null

    override fun initViews() {
        logTag = TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_paint, null, false)
        binding = Binding(
            root,
            root.findViewById(R.id.paint_zoom_layout),
            root.findViewById(R.id.paint_image_view),
            root.findViewById(R.id.paint_back_button),
            root.findViewById(R.id.paint_undo_button),
            root.findViewById(R.id.paint_redo_button),
            root.findViewById(R.id.paint_done_button),
            root.findViewById(R.id.paint_zoom_panel),
            root.findViewById(R.id.paint_zoom_value),
            root.findViewById(R.id.paint_zoom_hint),
            root.findViewById(R.id.paint_zoom_help),
            root.findViewById(R.id.paint_overlay),
            root.findViewById(R.id.paint_panel_container),
            root.findViewById(R.id.paint_pen_tab),
            root.findViewById(R.id.paint_paper_tab),
            root.findViewById(R.id.paint_primary_panel),
            root.findViewById(R.id.paint_secondary_panel),
            listOf(
                root.findViewById(R.id.paint_pen_type_1),
                root.findViewById(R.id.paint_pen_type_2),
                root.findViewById(R.id.paint_pen_type_3),
                root.findViewById(R.id.paint_pen_type_4),
                root.findViewById(R.id.paint_pen_type_5)
            ),
            root.findViewById(R.id.paint_pen_preview),
            root.findViewById(R.id.paint_pen_size),
            root.findViewById(R.id.paint_color_grid),
            root.findViewById(R.id.paint_color_choices),
            root.findViewById(R.id.paint_selected_color),
            root.findViewById(R.id.paint_color_preview),
            root.findViewById(R.id.paint_paper_color_button),
            root.findViewById(R.id.paint_color_picker_layout),
            root.findViewById(R.id.paint_color_picker),
            root.findViewById(R.id.paint_color_picker_close),
            root.findViewById(R.id.paint_animated_icon)
        )
        setContentView(root)
        isStickerMode = intent.getBooleanExtra(EXTRA_STICKER, false)
        resultValue = intent.getIntExtra(EXTRA_RESULT_VALUE, 0)

        val colorListener = PaintColorListener(this)
        binding.colorListView.setListener(colorListener)
        binding.colorPickerView.setListener(colorListener)
        colorAdapter = ColorChoiceHost(buildPaperChoices(), colorListener)
        adapter = colorAdapter
        binding.colorChoices.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.colorChoices.adapter = colorAdapter

        binding.imageView.contentChangeListener = this
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.undoButton.setOnClickListener { undo() }
        binding.redoButton.setOnClickListener { redo() }
        binding.doneButton.setOnClickListener { save() }
        binding.penTab.setOnClickListener { showPanel(true) }
        binding.paperTab.setOnClickListener { showPanel(false) }
        binding.penTypes.forEachIndexed { index, view -> view.setOnClickListener { selectPenType(index) } }
        binding.paperColorButton.setOnClickListener {
            colorMode = if (colorMode == ColorMode.BACKGROUND) ColorMode.PEN else ColorMode.BACKGROUND
            updateUi()
        }
        binding.colorPreview.setOnClickListener {
            colorMode = if (colorMode == ColorMode.TINT) ColorMode.PEN else ColorMode.TINT
            if (colorMode == ColorMode.PEN && tintMode == 1) {
                tintMode = 0
                colorAdapter.setMode(0)
                refreshPreview()
            }
            updateUi()
        }
        binding.colorPickerClose.setOnClickListener {
            binding.colorPickerView.visibility = View.GONE
            binding.colorPickerLayout.visibility = View.GONE
            // The own colour picked in the picker becomes the paper colour.
            setPaintColor(Color.WHITE, binding.colorPickerView.selectedColor)
            colorMode = ColorMode.PEN
            refreshPreview()
            updateUi()
        }
        binding.penSizeBar.max = 60
        binding.penSizeBar.progress = 20
        binding.penSizeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                pen.size = (progress + 2).toFloat()
                applyPen()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.zoomLayout.listener = object : ZoomLayout.ZoomListener {
            override fun onZoomChanged(scale: Float) {
                this@PaintActivity.onZoomChanged(scale)
            }
        }
        binding.panelContainer.viewTreeObserver.addOnGlobalLayoutListener(app.paint.support.LayoutHeightListener(this))

        binding.colorListView.setSelectColor(Color.BLACK)
        pen.color = Color.BLACK
        selectPenType(0)
        onHistoryChanged(0, 0)
        binding.overlayView.visibility = View.VISIBLE
        binding.imageView.post(PaintLoadCallback(this))
    }

    private fun buildPaperChoices(): ArrayList<HashMap<String, Any>> {
        val list = ArrayList<HashMap<String, Any>>()
        val values = listOf<Any>(-1, -1, R.drawable.paint_paper_1, R.drawable.paint_paper_2,
            R.drawable.paint_paper_3, R.drawable.paint_paper_4)
        values.forEachIndexed { index, value ->
            list.add(hashMapOf(
                ColorChoiceHost.KEY_VALUE to value,
                // The last two papers come with a subscription.
                ColorChoiceHost.KEY_PREMIUM to (index >= 4)
            ))
        }
        return list
    }

    /** Makes the blank paper the size of the canvas and shows it under the strokes. */
    fun createCanvas() {
        val view = binding.imageView
        val width = Math.max(1, view.width)
        val height = Math.max(1, view.height)
        needsRotation = false
        paperBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        refreshPreview()
    }

    /** Sets the paper colour; the first value is the colour the paper picture is drawn over. */
    fun setPaintColor(baseColor: Int, paperColor: Int) {
        backgroundColor = paperColor
        selectedColor = -1
        selectedColorIndex = 1
        colorAdapter.setSelectedIndex(1)
        binding.selectedColorImage.setImageResource(R.drawable.paint_no_color)
        binding.selectedColorImage.imageTintList = ColorStateList.valueOf(paperColor)
        if (baseColor != paperColor && paperBitmap != null) {
            paperBitmap?.eraseColor(baseColor)
        }
    }

    /** Redraws the paper: its colour, the chosen paper picture and the tint. */
    fun refreshPreview() {
        val bitmap = paperBitmap ?: return
        bitmap.eraseColor(backgroundColor)
        val canvas = Canvas(bitmap)
        val paper = loadPaper()
        if (paper != null) {
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)
            if (tintMode == 1) {
                paint.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.MULTIPLY)
            }
            val src = android.graphics.Rect(0, 0, paper.width, paper.height)
            val dst = android.graphics.Rect(0, 0, bitmap.width, bitmap.height)
            canvas.drawBitmap(paper, src, dst, paint)
        } else if (tintMode == 1) {
            canvas.drawColor(tintColor, PorterDuff.Mode.MULTIPLY)
        }
        binding.imageView.setImageDrawable(BitmapDrawable(resources, bitmap))
        binding.penPreview.setPen(pen)
    }

    private fun loadPaper(): Bitmap? {
        return when (val value = selectedColor) {
            is Int -> if (value > 0) BitmapFactory.decodeResource(resources, value) else null
            is String -> BitmapFactory.decodeFile(value)
            else -> null
        }
    }

    /** Shows a paper picture from a file as the chosen paper. */
    fun loadColorImage(path: String) {
        val bitmap = BitmapFactory.decodeFile(path)
        if (bitmap != null) {
            binding.selectedColorImage.setImageBitmap(bitmap)
        }
        refreshPreview()
    }

    /** Brings the pen, the highlights and the panels in line with the current choices. */
    fun updateUi() {
        if (colorMode == ColorMode.PEN || colorMode == ColorMode.CUSTOM) {
            pen.color = binding.colorListView.selectedColor
            applyPen()
        }
        binding.paperColorButton.alpha = if (colorMode == ColorMode.BACKGROUND) 1.0f else 0.5f
        binding.colorPreview.alpha = if (colorMode == ColorMode.TINT || tintMode == 1) 1.0f else 0.5f
        if (selectedColor != -1 || colorAdapter.selectedIndex > 1) {
            refreshPreview()
        }
    }

    fun updatePanelLayout() {
        val params = binding.zoomLayout.layoutParams as android.widget.RelativeLayout.LayoutParams
        params.bottomMargin = panelHeight
        binding.zoomLayout.layoutParams = params
    }

    private fun showPanel(primary: Boolean) {
        showPrimaryPanel = primary
        binding.primaryPanel.visibility = if (primary) View.VISIBLE else View.GONE
        binding.secondaryPanel.visibility = if (primary) View.GONE else View.VISIBLE
        binding.penTab.alpha = if (primary) 1.0f else 0.5f
        binding.paperTab.alpha = if (primary) 0.5f else 1.0f
        if (!primary) {
            // Leaving the paper panel applies the chosen paper.
            refreshPreview()
        }
    }

    private fun selectPenType(index: Int) {
        penType = index
        toolName = PEN_NAMES[index]
        pen.alpha = 255
        pen.cap = Paint.Cap.ROUND
        pen.xfermode = null
        pen.pathEffect = null
        pen.maskFilter = null
        pen.showCursor = false
        when (index) {
            // marker: half transparent, square ends
            1 -> {
                pen.alpha = 128
                pen.cap = Paint.Cap.SQUARE
            }
            // dashed
            2 -> pen.pathEffect = DashPathEffect(floatArrayOf(pen.size * 2, pen.size * 1.5f), 0f)
            // soft brush
            3 -> pen.maskFilter = BlurMaskFilter(Math.max(1f, pen.size / 2), BlurMaskFilter.Blur.NORMAL)
            // eraser
            4 -> {
                pen.xfermode = android.graphics.PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                pen.showCursor = true
            }
        }
        binding.penTypes.forEachIndexed { i, view -> view.alpha = if (i == index) 1.0f else 0.4f }
        applyPen()
    }

    private fun applyPen() {
        if (penType == 2) {
            pen.pathEffect = DashPathEffect(floatArrayOf(pen.size * 2, pen.size * 1.5f), 0f)
        }
        binding.imageView.setPen(pen)
        binding.penPreview.setPen(pen)
    }

    private fun undo() {
        val view = binding.imageView
        if (view.paths.isEmpty()) return
        view.redoPaths.add(view.paths.removeAt(view.paths.size - 1))
        view.countDrawn = Math.min(view.countDrawn, view.paths.size)
        view.restoreHistory(ArrayList(view.paths), ArrayList(view.redoPaths), view.countDrawn)
    }

    private fun redo() {
        val view = binding.imageView
        if (view.redoPaths.isEmpty()) return
        view.paths.add(view.redoPaths.removeAt(view.redoPaths.size - 1))
        view.restoreHistory(ArrayList(view.paths), ArrayList(view.redoPaths), view.paths.size)
    }

    override fun onHistoryChanged(undoableItemCount: Int, redoableItemCount: Int) {
        binding.undoButton.alpha = if (undoableItemCount > 0) 1.0f else 0.3f
        binding.redoButton.alpha = if (redoableItemCount > 0) 1.0f else 0.3f
    }

    private fun onZoomChanged(scale: Float) {
        val percent = Math.min(1000, Math.max(50, Math.round(scale * 100)))
        if (percent != zoomPercent) {
            zoomPercent = percent
            binding.zoomValueText.text = "$zoomPercent%"
        }
        binding.zoomHint.visibility = View.GONE
        binding.zoomHelp.visibility = View.GONE
        binding.zoomPanel.visibility = View.VISIBLE
    }

    /** Saves the picture in the background, then returns its path. */
    fun save() {
        if (saving) return
        saving = true
        binding.overlayView.visibility = View.VISIBLE
        val drawable = binding.imageView.drawable as? BitmapDrawable
        val bitmap = drawable?.bitmap
        val name = System.currentTimeMillis().toString()
        // Stickers of the user's own live with the other stickers; a painting waits in the cache for the editor.
        val dir = if (isStickerMode) File(filesDir, STICKER_DIR) else cacheDir
        Executors.newSingleThreadExecutor().execute {
            var file: File? = null
            if (bitmap != null) {
                try {
                    dir.mkdirs()
                    val target = File(dir, if (isStickerMode) "$name.sticker" else name) // as StickerUtils reads a sticker of the user's own
                    FileOutputStream(target).use { out ->
                        if (isStickerMode) {
                            val scaled = if (bitmap.width > 500) Bitmap.createScaledBitmap(bitmap, 500, 500, true) else bitmap
                            scaled.compress(Bitmap.CompressFormat.WEBP, 50, out)
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        }
                    }
                    file = target
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val saved = file
            runOnUiThread {
                saving = false
                binding.overlayView.visibility = View.GONE
                if (saved != null) {
                    val data = Intent()
                    data.putExtra(EXTRA_RESULT_VALUE, resultValue)
                    data.putExtra(EXTRA_PATH, saved.absolutePath)
                    data.putExtra(EXTRA_NAME, name)
                    setResult(Activity.RESULT_OK, data)
                }
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (binding.colorPickerLayout.visibility == View.VISIBLE) {
            binding.colorPickerLayout.visibility = View.GONE
            binding.colorPickerView.visibility = View.GONE
            return
        }
        if (binding.imageView.paths.isEmpty() || saving) {
            super.onBackPressed()
            return
        }
        android.app.AlertDialog.Builder(this)
            .setMessage(R.string.paint_save_changes)
            .setPositiveButton(R.string.paint_save) { _, _ -> save() }
            .setNegativeButton(R.string.paint_discard) { _, _ -> finish() }
            .show()
    }

    companion object {
        const val TAG = "PaintActivity"
        const val REQUEST_CODE = 2011
        const val EXTRA_STICKER = "paint_sticker_mode"
        const val EXTRA_RESULT_VALUE = "paint_result_value"
        const val EXTRA_PATH = "paint_path"
        const val EXTRA_NAME = "paint_name"
        const val STICKER_DIR = "sticker/custom"
        val PEN_NAMES = arrayOf("pen", "marker", "dash", "brush", "eraser")

        /** Opens the paint screen; with sticker true the picture becomes a sticker of the user's own. */
        @JvmStatic
        fun start(sticker: Boolean, activity: Activity) {
            val intent = Intent(activity, PaintActivity::class.java)
            intent.putExtra(EXTRA_STICKER, sticker)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
