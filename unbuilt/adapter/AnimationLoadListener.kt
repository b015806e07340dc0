package adapter

import android.graphics.drawable.Drawable
import android.view.View
import imageload.LoadListener
import loading.LoadException

class AnimationLoadListener(val viewHolder: AnimationAdapter.ViewHolder) : LoadListener<Drawable> {

    override fun onReady(resource: Drawable?) {
        viewHolder.animationView.cancelAnimation()
        viewHolder.animationView.visibility = View.GONE
    }

    override fun onFailed(e: LoadException?) {
        viewHolder.animationView.cancelAnimation()
        viewHolder.animationView.visibility = View.GONE
    }
}
