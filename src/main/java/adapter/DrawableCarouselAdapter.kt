package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import compat.ResourceCompat

class DrawableCarouselAdapter(
    val context: Context,
    val drawableIds: ArrayList<Int>?
) : RecyclerView.Adapter<DrawableCarouselAdapter.CarouselViewHolder>() {
    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }

    
    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val index = position % drawableIds!!.size
        val drawableId: Int = drawableIds[index]
        try {
            holder.imageView.background = ResourceCompat.getDrawable(context, drawableId)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
      return CarouselViewHolder(LayoutInflater.from(parent.context).inflate(2131558628, parent, false))

    }

    inner class CarouselViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView


        init {
            imageView = view.findViewById<ImageView>(2131362608)!!
        }
    }
}
