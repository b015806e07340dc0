package app.res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** Icons by resource id, vector ones included. */
object DrawableUtils {
    @JvmStatic
    fun getIconDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
