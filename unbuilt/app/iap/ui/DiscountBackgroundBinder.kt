package app.iap.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.iap.IapDiscountActivity

import imageload.ResourceTarget
import text.StringDecoder
import transition.ViewTransition

class DiscountBackgroundBinder(private val activity: IapDiscountActivity) : ResourceTarget<Drawable>
{
    // Applies fixed text colours and a rounded solid background to the discount views
    override fun onLayout(transition: ViewTransition)
    {
        with(activity.binding) {
            IapDiscountActivity.applyTextColor(firstText, StringDecoder.decode("", ""))
            IapDiscountActivity.applyTextColor(secondText, StringDecoder.decode("", ""))
            IapDiscountActivity.applyTextColor(thirdText, StringDecoder.decode("", ""))
            IapDiscountActivity.applyTextColor(fourthText, StringDecoder.decode("", ""))
        
            container.background = GradientDrawable().apply() {
                cornerRadius = activity.resources.getDimension(R.dimen.big_view_radius)
                setColor(Color.parseColor(StringDecoder.decode("", "")))
            }
        }
    }
    
    override fun onResourceReady(resource: Drawable)
    {
    }
}
