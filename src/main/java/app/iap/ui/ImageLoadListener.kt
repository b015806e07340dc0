package app.iap.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import diary.journal.lock.mood.daily.activity.iap.IapDiscountActivity

/** Watches the discount screen's picture: when it can't be loaded the card keeps the default one. */
class ImageLoadListener(private val activity: IapDiscountActivity) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        e?.printStackTrace()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = false
}
