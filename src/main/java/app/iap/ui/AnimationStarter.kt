package app.iap.ui

import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintLayout

import diary.journal.lock.mood.daily.activity.iap.IapRetentionActivity

class AnimationStarter(
 val activity: IapRetentionActivity,
 val animation: Animation,
 val mode: Int,
 
) : Runnable
{
    override fun run()
    {
        if (mode == 0)
        {
            (activity.binding.panelOne as ConstraintLayout).startAnimation(animation)
        } else
        {
            activity.binding.fourthImage.startAnimation(animation)
        }
    }
}
