package app.frame

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diary.listeners.ListResultCallback
import app.diary.media.ScaleUtils
import app.util5.ScreenUtils
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import text.StringDecoder
import theme.ThemeHelper as ThemeManager

class FrameStyleAdapter(val activity: DiaryActivity) :
    RecyclerView.Adapter<FrameStyleAdapter.FrameStyleViewHolder>() {
    val styles = FrameHelper.loadFrameList( activity )

    // Default selected style
    var selectedStyle = JsonState()
    var callback: ListResultCallback? = null
    var selectedPosition = 0
    val pulseAnimation: TranslateAnimation

    init {
        // Pulse animation
        pulseAnimation = TranslateAnimation(
            -ScreenUtils.dpToPixels(
                activity, 300f
            ).toFloat(),
            ScreenUtils.dpToPixels(
                activity, 300f
            ).toFloat(), 0f, 0f
        )
        pulseAnimation.setDuration(1500)
        pulseAnimation.setRepeatCount(-1)
        pulseAnimation.setInterpolator(AccelerateInterpolator())
        pulseAnimation.setRepeatMode(Animation.RESTART)
        pulseAnimation.setAnimationListener(FrameStyleAnimationListener(this))
    }

    override fun getItemCount(): Int {
        return styles.size
    }

    override fun getItemViewType(position: Int): Int {
        val style = styles[position]
        return style.order
    }

    override fun onBindViewHolder(
        holder: FrameStyleViewHolder,
        position: Int
    ) {
        val itemViewType = getItemViewType(position)

        // Remove previous views
        holder.container.removeAllViews()

        // Create gradient drawable for selected state
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = ScaleUtils.dpToPx(12f)
            setStroke(
                (ScaleUtils.dpToPx(2f)).toInt(),
                Color.parseColor(ThemeManager.getInstance().getTheme(holder.container.context).getAccentColor())
            )
        }
        holder.selectedIcon.setImageDrawable(gradientDrawable)

        // Set background
        if (ThemeManager.getInstance().getTheme(
                holder.container.context
            ).darkMode
        ) {
            holder.background.setBackgroundResource(R.drawable.slider)
        } else {
            holder.background.setBackgroundResource(R.drawable.appbackgroundgradientremse_a)
        }

        // Show/hide selected icon
        if (selectedStyle.order == itemViewType) {
            selectedPosition = position
            holder.selectedIcon.visibility = View.VISIBLE
        } else {
            holder.selectedIcon.visibility = View.GONE
        }
        val level = styles[position].level
        if (level == 2) {
            holder.premiumIcon.visibility = View.VISIBLE
        } else {
            holder.premiumIcon.visibility = View.GONE
        }
        holder.label.visibility = View.GONE

        when (itemViewType) {
            - 1 -> {
                holder.container.visibility = View.GONE
                holder.pulseIcon.visibility = View.VISIBLE
                FrameHelper.setFrameImageCentered(
                    activity,
                    holder.pulseIcon,
                    -1,
                    ""
                )

                holder.pulseIcon.startAnimation(pulseAnimation)
            }

            0 -> {  // empty
                val view = LayoutInflater.from(holder.container.context)
                    .inflate(R.layout.blank_frame, null, false)
                val verticalLine =
                    StringDecoder.findChildViewById(R.id.verticalLine, view) as ImageView?
                // The second child is only looked up when the first one exists
                val mindSelectorExtraContainer = if (verticalLine != null) {
                    StringDecoder.findChildViewById(R.id.mindSelectorExtraContainer, view) as LinearLayout?
                } else {
                    null
                }

                if (verticalLine != null && mindSelectorExtraContainer != null) {
                    val layout = view as LinearLayout
                    holder.container.addView(layout)
                    holder.container.visibility = View.VISIBLE
                    holder.lockIcon.visibility = View.GONE
                } else {
                    throw NullPointerException(
                        StringDecoder.decode("", "") + view.resources.getResourceName(
                            if (verticalLine == null) R.id.verticalLine else R.id.mindSelectorExtraContainer
                        )
                    )
                }
            }

            1 -> {
                holder.container.visibility = View.GONE
                holder.lockIcon.visibility = View.VISIBLE
                FrameHelper.setFrameImageCentered(
                    activity,
                    holder.lockIcon,
                    1,
                    ""
                )
            }

            2 -> {
                holder.container.visibility = View.GONE
                holder.lockIcon.visibility = View.VISIBLE
                FrameHelper.setFrameImageCentered(
                    activity,
                    holder.lockIcon,
                    2,
                    ""
                )
            }

            3 -> {
                holder.container.visibility = View.GONE
                holder.lockIcon.visibility = View.VISIBLE
                FrameHelper.setFrameImageCentered(
                    activity,
                    holder.lockIcon,
                    3,
                    ""
                )
            }

            4 -> {
                holder.container.visibility = View.GONE
                holder.lockIcon.visibility = View.VISIBLE
                FrameHelper.setFrameImageCentered(
                    activity,
                    holder.lockIcon,
                    4,
                    ""
                )
            }

            5 -> {
                holder.container.visibility = View.GONE
                holder.lockIcon.visibility = View.VISIBLE
                FrameHelper.setFrameImageCentered(
                    activity,
                    holder.lockIcon,
                    5,
                    ""
                )
            }

            6 -> {
                holder.container.visibility = View.GONE
                holder.lockIcon.visibility = View.VISIBLE
                FrameHelper.setFrameImageCentered(
                    activity,
                    holder.lockIcon,
                    6,
                    ""
                )
            }

            7 -> {
                holder.container.visibility = View.GONE
                holder.lockIcon.visibility = View.VISIBLE
                FrameHelper.setFrameImageCentered(
                    activity,
                    holder.lockIcon,
                    7,
                    ""
                )
            }

            8 -> {
                holder.container.visibility = View.GONE
                holder.lockIcon.visibility = View.VISIBLE
                FrameHelper.setFrameImageCentered(
                    activity,
                    holder.lockIcon,
                    8,
                    ""
                )
            }
        }

        val finalI = itemViewType
        val finalP = position
        holder.background.setOnClickListener(
            FrameStyleClickListener(
                this,
                finalI,
                finalP
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FrameStyleViewHolder {
        return FrameStyleViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.frame_item, parent, false
            )
        )
    }

    override fun onViewAttachedToWindow(
        holder: FrameStyleViewHolder
    ) {
        super.onViewAttachedToWindow(holder)
        // Clear any existing animation and start pulse if it's the add new frame
        holder.pulseIcon.clearAnimation()
        if (styles[holder.getAdapterPosition()].order == -1) {
            holder.pulseIcon.startAnimation(pulseAnimation)
        }
    }

    class FrameStyleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val selectedIcon: ImageView = itemView.findViewById(R.id.selectedIcon)
        val lockIcon: ImageView = itemView.findViewById(R.id.lockIcon)
        val pulseIcon: ImageView = itemView.findViewById(R.id.pulseIcon)
        val premiumIcon: ImageView = itemView.findViewById(R.id.premiumIcon)
        val container: FrameLayout = itemView.findViewById(R.id.container)
        val background: FrameLayout = itemView.findViewById(R.id.background)
        val label: TextView = itemView.findViewById(R.id.labelText)
    }
}
