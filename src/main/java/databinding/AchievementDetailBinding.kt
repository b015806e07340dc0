package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

/** The views of the achievement detail screen (activity_achievement_detail). */
class AchievementDetailBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val popupLayout: RelativeLayout,
    @JvmField val backgroundImage: ImageView,
    @JvmField val leftLightImage: ImageView,
    @JvmField val rightLightImage: ImageView,
    @JvmField val badgeImage: AppCompatImageView,
    @JvmField val tabFirst: AppCompatImageView,
    @JvmField val tabSecond: ImageView,
    @JvmField val tabThird: AppCompatImageView,
    @JvmField val closeButton: AppCompatImageView,
    @JvmField val infoButton: AppCompatImageView,
    @JvmField val tabFirstIndicator: AppCompatImageView,
    @JvmField val tabSecondIndicator: AppCompatImageView,
    @JvmField val celebrationAnimation: LottieAnimationView,
    @JvmField val bodyLayout: LinearLayout,
    @JvmField val headerLayout: LinearLayout,
    @JvmField val tabsLayout: RelativeLayout,
    @JvmField val toolbarTitle: AppCompatTextView,
    @JvmField val actionButton: TextView,
    @JvmField val timeText: AppCompatTextView,
    @JvmField val titleText: AppCompatTextView,
    @JvmField val labelText: AppCompatTextView,
    @JvmField val countText: AppCompatTextView,
    @JvmField val percentText: AppCompatTextView,
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val toolbarLayout: RelativeLayout,
    @JvmField val popupContent: IncludeBinding
)
