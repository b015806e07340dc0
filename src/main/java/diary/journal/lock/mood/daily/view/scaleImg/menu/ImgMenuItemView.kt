/*
 * Inflates a menu item holding an icon and a label, then fills both from the ImgMenuItemView
 * styled attributes set in XML. After construction, setColorFilter tints the icon and label with
 * one shared color.
 */
package diary.journal.lock.mood.daily.view.scaleImg.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import diary.journal.lock.mood.daily.R
import text.StringDecoder

class ImgMenuItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val icon: ImageView
    val label: TextView

    init {

        StringDecoder.decode("Mm8UdBR4dA==", "9nN5uZ4q")
        View.inflate(context, R.layout.img_menu_item_view, this)
        icon = findViewById(R.id.itemIcon)
        label = findViewById(R.id.itemLabel)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ImgMenuItemView, 0, 0)
        try {
            // index 0: icon resource, index 1: label string resource
            val iconRes = typedArray.getResourceId(0, 0)
            // A resource id of 0 means the attribute was not set, so the icon from the layout is
            // kept.
            if (iconRes != 0) {
                icon.setImageResource(iconRes)
            }
            val labelRes = typedArray.getResourceId(1, 0)
            // A missing label resource gives an empty label rather than failing.
            val labelText = if (labelRes != 0) context.getString(labelRes) else ""
            label.text = labelText
        } finally {
            // The TypedArray is recycled in finally, so it is released even if getString throws.
            typedArray.recycle()
        }
    }

    fun setColorFilter(color: Int) {
        icon.setColorFilter(color)
        label.setTextColor(color)
    }

}
