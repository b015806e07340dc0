package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import text.StringDecoder
import views.LottieHelper

class AnimationAdapter : RecyclerView.Adapter<AnimationAdapter.ViewHolder>() {
    val resources = ArrayList<String>()
    var dimmed = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(2131558665, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val resId = resources[position % resources.size]
        val disabled = dimmed

        try {
            // Start Lottie
            holder.animationView.playAnimation()
            if (dimmed) {
                holder.animationView.alpha = 0.5f
            } else {
                holder.animationView.alpha = 1.0f
            }

            // Load Image
            Glide.with(holder.imageView.context).load(resId)
                .listener(AnimationLoadListener(holder))
                .error(if (disabled) 2131231042 else 2131231041)
                .into(holder.imageView)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount() =
        resources.size * 60

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(2131362447)
        val animationView: LottieAnimationView = view.findViewById(2131362446)

        init {
            LottieHelper.prepare(animationView)
            animationView.setAnimation(StringDecoder.decode("", ""))
            animationView.repeatCount = 100
        }
    }
}
