/*
 * Shows background choices as thumbnail rows in a RecyclerView and marks the one stored in the
 * shared DiaryEntry as selected. Each row is bound by its minLevel and type: level 0 is the
 * no-background tile, type 3 is a custom item keyed by its label, type 2 is an animated tile, and
 * any other type is a numbered level with badge and status icons. update() diffs a new list on a
 * background coroutine and swaps it in on the main thread, while select() writes state.background
 * and refreshes the rows whose marks change. The click listeners find their row through the
 * position tag that onBindViewHolder stores on each root view.
 */
package app.backgrounds

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.backdrop.model.BaseItem
import app.binding.ItemTag
import app.reminder.DiaryEntry
import app.reminder.ExtendedJsonSource
import app.res.DrawableUtils
import app.util5.BackdropLoader
import app.util5.ScreenUtils
import app.analytics.AppUtils
import billing2.BillingHelper
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import text.StringDecoder

class BgAdapter(
    @JvmField val activity: DiaryActivity,
    @JvmField val recyclerView: RecyclerView,
    @JvmField var items: ArrayList<BaseItem?>,
    @JvmField val state: DiaryEntry,
    @JvmField val badgePositions: ArrayList<Int>?,
) : RecyclerView.Adapter<BgAdapter.BgViewHolder>() {

    /**
     * Read by BgLongClickListener for the item list and popup helper; while it is null a long
     * press shows nothing.
     */
    var itemCallback: BgPanel.ItemCallback? = null
    /**
     * Holds the diff started by the latest update() call, so the next call can cancel it.
     */
    var updateJob: Job? = null
    /**
     * Set while binding the row that matches state.background; select() compares its minLevel to
     * find the row whose mark must be cleared.
     */
    @JvmField var selected: BaseItem? = null
    /** The scope of the page's last update, as the pager sets it. */
    @JvmField var updateCoroutine: Any? = null

    /**
     * Runs update() diffs on the Default dispatcher, off the main thread.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    /**
     * One instance is shared by every type-2 row: it slides 360 dp to the right in 1000 ms,
     * speeding up, and restarts forever; on a 3.0-density screen the distance is 1080 px.
     */
    val animation = TranslateAnimation(
        0.0f,
        ScreenUtils.dpToPixels(activity, 360.0f),
        0.0f,
        0.0f,
    ).apply {
        duration = 1000
        repeatCount = Animation.INFINITE
        interpolator = AccelerateInterpolator()
        repeatMode = Animation.RESTART
        setAnimationListener(BgAnimationListener(this@BgAdapter))
    }

    inner class BgViewHolder(val binding: ItemTag) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Rebinds the rows that may hold a stale mark, then the new one. Example: the old selection is
     * level 5 at index 4, a level-0 tile exists and the new item is at index 6, so rows 4, 0 and 6
     * are notified. Row 0 is notified for any level-0 item, whatever its index.
     */
    fun select(item: BaseItem, scrollTo: Boolean = false) {
        items.forEachIndexed { i, current ->
            when {
                selected != null && current?.minLevel == selected?.minLevel -> notifyItemChanged(i)
                current != null && current.minLevel == 0 -> notifyItemChanged(0)
            }
        }
        // Bindings read state.background, so it must be set before the new row is notified.
        state.background = item
        if (scrollTo) {
            // indexOf matches by equals(), so an equal copy of a listed item also finds its row.
            val indexOf = items.indexOf(item)
            recyclerView.scrollToPosition(indexOf)
        }
        notifyItemChanged(items.indexOf(item))
    }

    fun update(list: ArrayList<BaseItem?>) {
        // toMutableList builds a new ArrayList, so later changes to the caller's list do not reach
        // the adapter.
        val newItems = list.toMutableList() as ArrayList<BaseItem?>
        updateJob?.cancel()
        updateJob = scope.launch {
            // The diff is worked out against the list the adapter holds right now.
            val diff = DiffUtil.calculateDiff(BgDiffCallback(items, newItems))
            StringDecoder.decode("OmFfYwVsV3QsRFpmLyhJLhcp", "hGY3p69P")
            val mainContext = Dispatchers.Main
            // Swapping items and dispatching the diff happen together on the main thread, so the
            // row counts RecyclerView is told always match the list it then reads.
            withContext(mainContext) {
                items = newItems
                diff.dispatchUpdatesTo(this@BgAdapter)
            }
        }
    }

    /**
     * Every optional view is reset before branching, because a recycled holder keeps whatever the
     * previous item showed. 8 is View.GONE and 0 is View.VISIBLE.
     */
    override fun onBindViewHolder(holder: BgViewHolder, position: Int) {
        val binding = holder.binding
        // BgClickListener and BgLongClickListener read this tag to find the row's item.
        binding.root.setTag(position)
        StringDecoder.decode("VnM=", "XW3Yqu4j")
        StringDecoder.decode("JXQ=", "D4pZOkV1")
        StringDecoder.decode("NWw=", "hPuH5mrX")
        StringDecoder.decode("N3U=", "zSz7jahx")
        StringDecoder.decode("KnI=", "IZghQXKJ")
        val color = activity.appTheme.accentColor()
        val selectedMark = binding.selectedMark
        selectedMark.setColorFilter(color)
        val badge = binding.badgeLayout
        badge.setVisibility(8)
        val label = binding.labelText
        label.setVisibility(8)
        // A null entry throws here.
        val item = items[position]!!
        val level = item.minLevel
        val statusIcon = binding.statusIcon
        val addIcon = binding.addIcon
        val addLayout = binding.addLayout
        val thumbnail = binding.thumbnail
        val animatedIcon = binding.animatedIcon
        animatedIcon.setVisibility(8)
        val entry = state
        val dark = activity.appTheme.dark
        // The no-background tile: a theme placeholder with the add layout, marked only while no
        // background is stored. It returns early, so no thumbnail is loaded.
        if (level == 0) {
            animatedIcon.clearAnimation()
            label.setText("")
            thumbnail.setImageDrawable(null)
            thumbnail.setImageResource(
                when (dark) {
                    true -> 2131100568
                    false -> 2131099703
                }
            )
            addLayout.setVisibility(0)
            addIcon.setVisibility(8)
            selectedMark.setVisibility(if (entry.background != null) 8 else 0)
            statusIcon.setVisibility(8)
            return
        }
        val type = item.type
        // Type 3 matches the stored background by label. An empty label is the add-new tile, which
        // shows only the add icon and is never marked.
        if (type == 3) {
            animatedIcon.clearAnimation()
            label.setText(item.label)
            thumbnail.setImageDrawable(null)
            addLayout.setVisibility(8)
            statusIcon.setVisibility(8)
            if (item.label.isEmpty()) {
                addIcon.setVisibility(0)
                addIcon.setImageResource(
                    when (dark) {
                        true -> 2131230862
                        false -> 2131230861
                    }
                )
                selectedMark.setVisibility(8)
            } else {
                addIcon.setVisibility(8)
                BackdropLoader.showBackground(activity, thumbnail, item)
                val current = entry.background
                val visibility = if (current != null && current.label == item.label) {
                    selected = item
                    0
                } else {
                    8
                }
                selectedMark.setVisibility(visibility)
            }
        } else if (type == 2) {
            label.setText("")
            thumbnail.setImageResource(
                when (dark) {
                    true -> 2131100568
                    false -> 2131099703
                }
            )
            selectedMark.setVisibility(8)
            statusIcon.setVisibility(8)
            addLayout.setVisibility(8)
            addIcon.setVisibility(8)
            animatedIcon.setVisibility(0)
            if (dark) {
                animatedIcon.setImageResource(2131231021)
            } else {
                animatedIcon.setImageResource(2131231022)
            }
        } else {
            animatedIcon.clearAnimation()
            // Plain levels show their minLevel number and are marked when the stored background
            // has the same minLevel.
            label.setText(item.minLevel.toString())
            val current = entry.background
            if (current == null) {
                selectedMark.setVisibility(8)
            } else {
                val visibility = if (current.minLevel == item.minLevel) {
                    selected = item
                    0
                } else {
                    8
                }
                selectedMark.setVisibility(visibility)
            }
            // The badge shows for hidden items whose level is not in badgePositions. A null list
            // shows no badge.
            if (item.hidden) {
                val positions = badgePositions
                if (positions != null && !positions.contains(item.minLevel)) {
                    badge.setVisibility(0)
                }
            }
            val order = item.order
            // Order 2 always shows the first status icon. Order 1 shows the second icon unless
            // BillingHelper.hasMissingSkus() is true or the item is an ExtendedJsonSource that
            // AppUtils reports unlocked. For example, order 1, no missing SKUs and a plain
            // BaseItem shows the icon.
            if (order == 2) {
                statusIcon.setImageResource(2131231250)
                statusIcon.setVisibility(0)
            } else if (order == 1) {
                if (!BillingHelper.hasMissingSkus() && (item !is ExtendedJsonSource || !AppUtils.isUnlocked(
                        activity,
                        item,
                        StringDecoder.decode("OGEbazByIXUnZA==", "HlZxWNhk")
                    ))
                ) {
                    statusIcon.setImageDrawable(
                        DrawableUtils.getIconDrawable(
                            activity,
                            2131231251
                        )
                    )
                    statusIcon.setVisibility(0)
                } else {
                    statusIcon.setVisibility(8)
                }
            } else {
                statusIcon.setVisibility(8)
            }
            BackdropLoader.showBackground(activity, thumbnail, item)
            addLayout.setVisibility(8)
            addIcon.setVisibility(8)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BgViewHolder {
        // The listeners are made once per holder and read the tag when pressed, so they stay right
        // after the holder is rebound to another position.
        val inflate = ItemTag.inflate(LayoutInflater.from(parent.context), null, false)
        return BgViewHolder(inflate).apply {
            inflate.root.setOnClickListener(BgClickListener(this@BgAdapter, inflate))
            inflate.root.setOnLongClickListener(BgLongClickListener(this@BgAdapter, inflate))
        }
    }

    override fun onViewAttachedToWindow(holder: BgViewHolder) {
        super.onViewAttachedToWindow(holder)
        val binding = holder.binding
        // The shared animation may still run on a recycled view, so it is cleared before being
        // restarted, and only for type 2.
        binding.animatedIcon.clearAnimation()
        // adapterPosition can be NO_POSITION (-1) while an update is pending, in which case
        // this lookup yields null.
        val item = items.getOrNull(holder.adapterPosition)
        if (item != null && item.type == 2) {
            val anim = animation
            binding.animatedIcon.startAnimation(anim)
        }
    }


}
