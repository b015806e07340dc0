package diary.journal.lock.mood.daily.activity.setting.achievement

import achievement.Achievement
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.BaseActivity
import click.ClickListener
import diary.journal.lock.mood.daily.R
import task.ImageLoadTask

class AchievementPagerAdapter(
    val activity: BaseActivity,
    val viewPager: ViewPager,
    val achievements: List<Achievement>,
    val startPosition: Int,
    val looping: Boolean,
    val listener: OnItemClickListener
) : PagerAdapter() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, imageView: View)
    }

    override fun getCount(): Int {
        // A looping pager reports an effectively endless page count
        return if (achievements.isEmpty() || !looping) achievements.size else Integer.MAX_VALUE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) container.removeView(obj)
    }

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_vp_achievement, container, false)
        val achievement = achievements[position % achievements.size]

        val imageView = view.findViewById<AppCompatImageView>(2131362456)
        imageView.setImageResource(0)
        Thread(ImageLoadTask(this, achievement, imageView, 3)).start()
        view.tag = position

        val scaleAnim = ScaleAnimation(
            1f, 0.9f, 1f, 0.9f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 200L
            repeatMode = Animation.REVERSE
            repeatCount = 1
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {
                    listener.onItemClick(position, imageView)
                }

                override fun onAnimationEnd(animation: Animation) {}
            })
        }

        view.setOnClickListener(object : ClickListener() {
            override fun onSafeClick(v: View) {
                if (viewPager.currentItem == position) {
                    imageView.startAnimation(scaleAnim)
                } else {
                    listener.onItemClick(position, imageView)
                }
            }
        })

        container.addView(view)
        return view
    }
}
