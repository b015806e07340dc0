/*
 * Supplies a RecyclerView with an image carousel that seems to have no end: it reports
 * Int.MAX_VALUE rows and maps each position back into the images list by modulo, so the same few
 * resource ids repeat for as long as the user keeps scrolling.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import diary.journal.lock.mood.daily.R

class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val images = ArrayList<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.mood_holder_banner, parent, false)
        return BannerHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bannerHolder = holder as BannerHolder
        // Wraps the position into the list, e.g. with 3 images position 7 shows images[1]; images
        // must be filled before any bind, since an empty list makes the modulo divide by zero.
        val imageResId = images[position % images.size]
        bannerHolder.imageView.setImageResource(imageResId)
    }

    // Endless scrolling: positions wrap around the image list
    override fun getItemCount(): Int = Int.MAX_VALUE

    class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
        /**
         * The inflated banner layout must contain banner_image, or the non-null assertion throws
         * here.
         */
        val imageView: ImageView = view.findViewById(R.id.banner_image)!!
    }
}
