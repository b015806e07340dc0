/*
 * Shows picked image URIs as RecyclerView tiles and adds one trailing add tile only while fewer
 * than six URIs are held. The grid flag picks the item layout once per holder. Binding sends each
 * position either to the add tile or to an image tile, which the helper loads and which gets a
 * remove button. Holders reach their two views through Lazy wrappers.
 */
package app.feedback

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.LazyFactory
import app.dialog.ClickDispatcher2

class FeedbackImageAdapter(
    val context: Context,
    val useAddIcon2: Boolean,
    val isGridLayout: Boolean,
    val uris: ArrayList<Uri?>,
    val feedbackPageConfigAdapter: FeedbackHelper,
    val fragmentListener: FeedbackActivity.Listener?
) : RecyclerView.Adapter<FeedbackImageAdapter.ImageViewHolder>() {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val photoView = holder.photoIv
        val deleteButton = holder.removeIv

        // Positions at or past uris.size are the add tile, e.g. three URIs give four items and
        // position 3 is the add tile.
        if (position >= uris.size) {
            // Recycled holders may come from image rows, so the remove button must be hidden again
            // here.
            deleteButton.value.visibility = View.GONE
            photoView.value.setImageResource(if (useAddIcon2) R.drawable.add_icon2 else R.drawable.add_icon1)
            holder.itemView.setOnClickListener(ClickDispatcher2(this, 14))
            return
        }

        holder.itemView.setOnClickListener(ItemClickListener(this, position))

        // A null entry is passed on to loadImage unchanged.
        val uri = uris[position]
        feedbackPageConfigAdapter.loadImage(context, uri, photoView.value)

        deleteButton.value.visibility = View.VISIBLE
        deleteButton.value.setOnClickListener(RemoveClickListener(this, position))
    }

    override fun getItemCount(): Int {
        // For example, five URIs give six items including the add tile, while six URIs give six
        // items and no add tile.
        return if (uris.size < 6) uris.size + 1 else uris.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val layoutRes = if (isGridLayout) R.layout.report_image_item_grid else R.layout.report_image_item_list
        val itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false)
        return ImageViewHolder(itemView)
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Lazy value that is created but never read
            LazyFactory.create { itemView }
        }

        val photoIv: Lazy<ImageView> = LazyFactory.create { itemView.findViewById<ImageView>(R.id.photo_iv) }
        val removeIv: Lazy<ImageView> = LazyFactory.create { itemView.findViewById<ImageView>(R.id.remove_iv) }
    }
}
