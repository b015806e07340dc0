/*
 * Shows an endless, looping carousel of mood cover pages, reusing one item layout whose look
 * depends on which item index is bound. Adapter positions wrap around the item list by modulo, so
 * index 2 to 8 and 10 each get their own branch and all other indexes share a default cover
 * layout. Indexes 2 to 6 start auto-scrolling image strips whose offsets are kept in adapter
 * fields. Those offsets are saved when a holder detaches and passed back in on the next bind, so
 * the strips resume where they stopped instead of jumping.
 */
package adapter

import app.util5.GlideRequests
import app.util5.ScreenUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.binding.MoodItemBinding
import app.reminder.IapTopItemData
import app.analytics.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import diary.journal.lock.mood.daily.R

/**
 * One adapter-wide offset list and pending flag per strip group, so all positions that map to the
 * same index share one saved set of offsets.
 */
class MoodCarouselAdapter(val host: BaseActivity) : RecyclerView.Adapter<MoodCarouselAdapter.ItemViewHolder>() {

  val items = ArrayList<IapTopItemData>()
  /**
   * Starting offsets for the four row2 strips. They are replaced on the first bind of index 2 and
   * after that by detach snapshots.
   */
  var offsetsRow2 = arrayListOf(0f, 0f, 0f, 0f)
  /**
   * True until index 2 is first bound. It makes the width-based seed offsets apply once, so saved
   * offsets are not overwritten.
   */
  var pendingRow2 = true
  var offsetsRow3 = arrayListOf(0f, 0f, 0f, 0f)
  var pendingRow3 = true
  var offsetsRow4 = arrayListOf(0f, 0f)
  var pendingRow4 = true
  var offsetsRow5 = arrayListOf(0f)
  var pendingRow5 = true
  var offsetsRow6 = arrayListOf(0f)
  var pendingRow6 = true

  /**
   * Requires a non-empty items list: the modulo by items.size throws on zero. The position is
   * stored as the view tag so onViewDetachedFromWindow can recover the index later.
   */
  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    holder.itemView.setTag(position)
    val index = position % items.size
    val item = items[index]
    val activity: BaseActivity = host
    val screeenWidth = ScreenUtils.getScreenWidth(host)

    holder.binding.apply {
      // Adjust thumbnail height
      if (AppUtils.isSmallScreen(thumbnail.context)) {
        // Example: with a 2000 px tall display, the thumbnail is 800 px here, 840 px on wide
        // screens and 880 px otherwise.
        thumbnail.layoutParams.height = (activity.resources.displayMetrics.heightPixels * 4.0f / 10).toInt()
      } else if (AppUtils.isWideScreen(thumbnail.context)) {
        thumbnail.layoutParams.height = (activity.resources.displayMetrics.heightPixels * 4.2f / 10).toInt()
      } else {
        thumbnail.layoutParams.height = (activity.resources.displayMetrics.heightPixels * 4.4f / 10).toInt()
      }

      // Holders are recycled across indexes, so state set by an earlier branch must be reset
      // first. This covers the col7 translation, the col8 bottom constraint and margin, and all
      // row visibilities.
      cover.translationX = 0.0f
      cover.translationY = 0.0f
      (cover.layoutParams as LayoutParams).apply {
        bottomToBottom = LayoutParams.PARENT_ID
        bottomMargin = 0
      }

      placeholder.visibility = View.VISIBLE
      cover.visibility = View.GONE
      arrayOf(row2, row3, row5, row6, row4).forEach { it.visibility = View.GONE }

      val spacer = this.spacer
      fun col2locate() {
        // Example: a 1080 px wide screen gives 1080*2320/750 = 3340 px, and the first seed offsets
        // are 1670, 1904, 1569 and 1771 px.
        val w: Int = screeenWidth * 2320 / 750 // 图片实际尺寸
        row2.layoutParams.width = screeenWidth
        row2.layoutParams.height = w
        if (pendingRow2) {
          offsetsRow2 = arrayListOf(
            w * .5f,
            w * .57f,
            w * .47f,
            w * .53f
          )
          pendingRow2 = false
        }
        row2Image1.startAutoScroll(arrayListOf(R.drawable.contents_cover_col2_1), 3, offsetsRow2[0])
        row2Image2.startAutoScroll(arrayListOf(R.drawable.contents_cover_col2_2), -3, offsetsRow2[1])
        row2Image3.startAutoScroll(arrayListOf(R.drawable.contents_cover_col2_3), 3, offsetsRow2[2])
        row2Image4.startAutoScroll(arrayListOf(R.drawable.contents_cover_col2_4), -3, offsetsRow2[3])
        // If setImageResource throws, the same resource is loaded through Glide with disk caching
        // instead, and the error is only logged. Every branch below repeats this fallback.
        try {
          cover.scaleType = ImageView.ScaleType.CENTER
          cover.setImageResource(item.contentCover)
        } catch (e: Throwable) {
          (Glide.with(cover.context) as GlideRequests).load(item.contentCover).placeholder(item.contentCover).diskCacheStrategy(DiskCacheStrategy.ALL).into(cover)
          e.printStackTrace()
        }

        // The cover gets its image here but stays GONE and the placeholder stays visible, as in
        // branches 3 to 6.
        row2.visibility = View.VISIBLE
      }

      fun col3locate() {
        // Same one-time seeding as row2, but scaled from the screen width instead of the tall
        // image height.
        if (pendingRow3) {
          offsetsRow3 = arrayListOf(
            screeenWidth * .5f,
            screeenWidth * .57f,
            screeenWidth * .47f,
            screeenWidth * .53f
          )
          pendingRow3 = false
        }
        row3Image1.startAutoScroll(arrayListOf(R.drawable.contents_cover_col3_1), 1, offsetsRow3[0], 16)
        row3Image2.startAutoScroll(arrayListOf(R.drawable.contents_cover_col3_2), -1, offsetsRow3[1], 16)
        row3Image3.startAutoScroll(arrayListOf(R.drawable.contents_cover_col3_3), 1, offsetsRow3[2], 16)
        row3Image4.startAutoScroll(arrayListOf(R.drawable.contents_cover_col3_4), -1, offsetsRow3[3], 16)
        try {
          cover.scaleType = ImageView.ScaleType.CENTER
          cover.setImageResource(item.contentCover)
        } catch (e: Throwable) {
          (Glide.with(cover.context) as GlideRequests).load(item.contentCover).placeholder(item.contentCover).diskCacheStrategy(DiskCacheStrategy.ALL).into(cover)
          e.printStackTrace()

        }
        row3.visibility = View.VISIBLE
      }

      fun col4locate() {
        if (pendingRow4) {
          offsetsRow4 = arrayListOf(
            screeenWidth * .5f,
            screeenWidth * .5f
          )
          pendingRow4 = false
        }
        row4Image1.startAutoScroll(arrayListOf(R.drawable.contents_cover_col4_1), 1, offsetsRow4[0], 16)
        row4Image2.startAutoScroll(arrayListOf(R.drawable.contents_cover_col4_2), -1, offsetsRow4[1], 16)
        try {
          cover.scaleType = ImageView.ScaleType.CENTER
          cover.setImageResource(item.contentCover)
        } catch (e: Throwable) {
          (Glide.with(cover.context) as GlideRequests).load(item.contentCover).placeholder(item.contentCover).diskCacheStrategy(DiskCacheStrategy.ALL).into(cover)
          e.printStackTrace()

        }
        row4.visibility = View.VISIBLE
      }

      fun col5locate() {
        if (pendingRow5) {
          // Single-strip groups start at offset zero; later binds use the offset saved on detach.
          offsetsRow5 = arrayListOf(0.0f)
          pendingRow5 = false
        }
        row5Image.startAutoScroll(arrayListOf(R.drawable.contents_cover_col5_1), 1, offsetsRow5[0], 16)
        try {
          cover.scaleType = ImageView.ScaleType.CENTER
          cover.setImageResource(item.contentCover)
        } catch (e: Throwable) {
          (Glide.with(cover.context) as GlideRequests).load(item.contentCover).placeholder(item.contentCover).diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(cover)
          e.printStackTrace()
        }
        row5.visibility = View.VISIBLE
      }

      fun col6locate() {
        if (pendingRow6) {
          offsetsRow6 = arrayListOf(0.0f)
          pendingRow6 = false
        }
        row6Image.startAutoScroll(arrayListOf(R.drawable.contents_cover_col6_1), 1, offsetsRow6[0], 16)
        try {
          cover.scaleType = ImageView.ScaleType.CENTER
          cover.setImageResource(item.contentCover)
        } catch (e: Throwable) {
          e.printStackTrace()
          // Here the Glide fallback has its own catch too, so a failure in both loaders is only
          // logged.
          try {
            (Glide.with(cover.context) as GlideRequests).load(item.contentCover).placeholder(item.contentCover).diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(cover)
          } catch (e: Throwable) {
            e.printStackTrace()
          }
        }
        row6.visibility = View.VISIBLE
      }

      fun col7locate() {
        // The cover uses a 109:84 shape fitted to the thumbnail height and is capped at screen
        // width. Example: frame 880 gives a width of 1141; on a 1080 screen the cover becomes 1080
        // by 832 plus the spacer. The translation then uses the uncapped 1141, giving -34.2 and
        // 70.4.
        val frameHeight: Int = thumbnail.layoutParams.height
        val cCoverWidth: Int = (frameHeight / 84f * 109f).toInt()
        if (cCoverWidth > screeenWidth) {
          cover.layoutParams.width = screeenWidth
          cover.layoutParams.height = (cover.layoutParams.width * 84f / 109f).toInt() + spacer.layoutParams.height
        } else {
          cover.layoutParams.width = cCoverWidth
          cover.layoutParams.height = frameHeight + spacer.layoutParams.height
        }
        cover.translationX = -cCoverWidth * 0.03f
        cover.translationY = frameHeight * 0.08f
        try {
          cover.scaleType = ImageView.ScaleType.FIT_CENTER
          cover.setImageResource(item.contentCover)
        } catch (e: Throwable) {
          (Glide.with(cover.context) as GlideRequests).load(item.contentCover).placeholder(item.contentCover).diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter().into(cover)
          e.printStackTrace()
        }
        // Only this branch and the default branch hide the placeholder.
        placeholder.visibility = View.GONE
        cover.visibility = View.VISIBLE
      }

      fun col8locate() {
        // Example: thumbnail 880 gives a cover of 1369 by 792, which keeps a 1055:610 shape at 90%
        // of the frame height.
        cover.layoutParams.width = (thumbnail.layoutParams.height * 0.9f / 610f * 1055f).toInt()
        cover.layoutParams.height = (thumbnail.layoutParams.height * 0.9f).toInt()
        (cover.layoutParams as LayoutParams).apply {
          // Detaches the cover bottom from the parent and lifts it by dp_48. The reset near the
          // start of the bind undoes this for other indexes.
          bottomToBottom = LayoutParams.UNSET
          bottomMargin = activity.resources.getDimensionPixelSize(R.dimen.dp_48)
        }
        try {
          cover.scaleType = ImageView.ScaleType.CENTER_CROP
          cover.setImageResource(item.contentCover)
        } catch (e: Throwable) {
          (Glide.with(cover.context) as GlideRequests).load(item.contentCover)
            .placeholder(item.contentCover)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(cover)
          e.printStackTrace()
        }
        cover.visibility = View.VISIBLE
      }

      fun col10locate() {
        cover.layoutParams.width = screeenWidth
        // Example: 1080 wide gives 1088 tall, which is clamped to the thumbnail height, say 880,
        // so the cover never overflows the frame.
        cover.layoutParams.height = (screeenWidth * 375f / 372f).toInt().run {
          if (this > thumbnail.layoutParams.height) {
            thumbnail.layoutParams.height
          } else {
            this
          }
        }
        try {
          cover.scaleType = ImageView.ScaleType.CENTER_CROP
          cover.setImageResource(item.contentCover)
        } catch (e: Throwable) {
          (Glide.with(cover.context) as GlideRequests).load(item.contentCover)
            .placeholder(item.contentCover)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(cover)
          e.printStackTrace()
        }
        cover.visibility = View.VISIBLE
      }

      // Index 9 and every index of 11 or more fall to the default branch.
      when (index) {
        2 -> col2locate()
        3 -> col3locate()
        4 -> col4locate()
        5 -> col5locate()
        6 -> col6locate()
        7 -> col7locate()
        8 -> col8locate()
        10 -> col10locate()
        else -> {
          // Same fitting as col7 but with a 375:372 shape and no translation. Example: frame 880
          // gives a width of 887; below a 1080 screen that width is kept, and the height is 880
          // plus the spacer.
          val frameHeight = thumbnail.layoutParams.height
          val cCoverWidth = (frameHeight / 372f * 375f).toInt()
          if (cCoverWidth > screeenWidth) {
            cover.layoutParams.width = screeenWidth
            cover.layoutParams.height = (cover.layoutParams.width * 372f / 375f).toInt() +
                spacer.layoutParams.height
          } else {
            cover.layoutParams.width = cCoverWidth
            cover.layoutParams.height = frameHeight + spacer.layoutParams.height
          }
          try {
            cover.scaleType = ImageView.ScaleType.FIT_CENTER
            cover.setImageResource(item.contentCover)
          } catch (e: Throwable) {
            (Glide.with(cover.context) as GlideRequests).load(item.contentCover).placeholder(item.contentCover).diskCacheStrategy(DiskCacheStrategy.ALL)
              .fitCenter().into(cover)
            e.printStackTrace()
          }
          placeholder.visibility = View.GONE

          cover.visibility = View.VISIBLE
        }
      }

      // The background is set last for every index. Its Glide fallback uses the cover image as its
      // placeholder.
      try {
        thumbnail.setImageResource(item.bgId)
      } catch (e: Throwable) {
        (Glide.with(thumbnail.context) as GlideRequests).load(item.bgId).placeholder(item.contentCover).diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail)
        e.printStackTrace()
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.mood_item, parent, false)
    val binding = MoodItemBinding.bind(itemView)
    return ItemViewHolder(binding)
  }

  override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
    super.onViewDetachedFromWindow(holder)
    // Reads back the position tagged in onBindViewHolder. The modulo means an empty items list
    // throws here as well.
    val position = holder.itemView.tag.toString().toInt()
    val index = position % items.size
    holder.binding.apply {
      // Snapshots each strip's current offset into the shared fields, so the next bind of any
      // position with this index continues from there. Indexes without strips save nothing.
      when (index) {
        2 -> offsetsRow2 = arrayListOf(
          row2Image1.currentOffsetY,
          row2Image2.currentOffsetY,
          row2Image3.currentOffsetY,
          row2Image4.currentOffsetY
        )
        3 -> offsetsRow3 = arrayListOf(
          row3Image1.currentOffsetY,
          row3Image2.currentOffsetY,
          row3Image3.currentOffsetY,
          row3Image4.currentOffsetY
        )
        4 -> offsetsRow4 = arrayListOf(
          row4Image1.currentOffsetY,
          row4Image2.currentOffsetY
        )
        5 -> offsetsRow5 = arrayListOf(
          row5Image.currentOffsetY
        )
        6 -> offsetsRow6 = arrayListOf(
          row6Image.currentOffsetY
        )
      }
    }
  }

  override fun getItemCount(): Int {
    // An effectively unbounded count makes the carousel appear endless; onBindViewHolder wraps
    // each position back onto items.
    return Integer.MAX_VALUE
  }

  inner class ItemViewHolder(val binding: MoodItemBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
      binding.apply {
        // The spacer starts at zero height, so the default and col7 cover heights add nothing for
        // it unless it is changed later.
        spacer.layoutParams.height = 0

        // Sizes the 13-slot row3 once per holder. The slot edge is dp_34 on layouts over 640 wide
        // with an aspect ratio below 0.56, dp_25 otherwise, and at least a thirteenth of the
        // screen width. Example: on a 1080 screen, a smaller dimension is raised to 83, making
        // row3 1079 wide.
        fun adjustCol3Space() {
          val screenWidthDp = ScreenUtils.getLayoutWidth(host, ScreenUtils.getDisplayWidth(host))
          val one: Int = if (screenWidthDp > 640 && !(ScreenUtils.getAspectRatio(host) >= 0.56f)) {
            host.resources.getDimensionPixelSize(R.dimen.dp_34)
          } else {
            host.resources.getDimensionPixelSize(R.dimen.dp_25)
          }
          val min: Int = ScreenUtils.getScreenWidth(host) / 13
          val oneImgWidth: Int = if (one < min) {
            min
          } else {
            one
          }
          row3.layoutParams.width = oneImgWidth * 13
          row3Image1.layoutParams.height = oneImgWidth
          row3Image2.layoutParams.height = oneImgWidth
          row3Image3.layoutParams.height = oneImgWidth
          row3Image4.layoutParams.height = oneImgWidth
        }
        adjustCol3Space()
      }
    }
  }
}
