package app.iap.ui

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.iap.IapDiscountActivity

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import text.StringDecoder

class DiscountBackgroundBinder(private val activity: IapDiscountActivity) : RequestListener<Drawable>
{
    // Applies fixed text colours and a rounded solid background to the discount views
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean
    {
        with(activity.binding) {
            IapDiscountActivity.setTextColorSafely(priceText, StringDecoder.decode("", ""))
            IapDiscountActivity.setTextColorSafely(offerText, StringDecoder.decode("", ""))
            IapDiscountActivity.setTextColorSafely(originalPrice, StringDecoder.decode("", ""))
            IapDiscountActivity.setTextColorSafely(titleText, StringDecoder.decode("", ""))
        
            container.background = GradientDrawable().apply() {
                cornerRadius = activity.resources.getDimension(R.dimen.discount_card_corner)
                setColor(Color.parseColor(StringDecoder.decode("", "")))
            }
        }
        return false
    }
    
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean
    {
        return false
    }
}
