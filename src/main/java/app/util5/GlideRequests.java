/*
 * A Glide RequestManager that hands out GlideRequestBuilder instead of the base builder and stores
 * its default options as GlideOptions. as is the one place here that creates builders, and
 * asDrawable calls it directly. The casts on the inherited load and asBitmap paths hold because
 * the superclass builds through as as well. loadUri, loadPath and loadResourceId are named forms
 * of the load overloads.
 */
package app.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * The type Glide requests.
 */
public final class GlideRequests extends RequestManager {
    /**
     * Instantiates a new Glide requests.
     *
     * @param glide   the glide
     * @param lifecycle the lifecycle
     * @param treeNode  the tree node
     * @param context   the context
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle,
                         RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected final void setRequestOptions(RequestOptions options) {
        // Plain RequestOptions are copied into a new GlideOptions by applying them on top of empty
        // ones, so the stored defaults are a GlideOptions either way.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().applyOptions(options));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) as(Drawable.class);
    }



    @Override
    public final GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public final GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public final GlideRequestBuilder<Drawable> load(Drawable uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }
    @SuppressWarnings("unchecked")
    @Override
    public final <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Each builder shares this manager's glide and context, and gets this manager as its
        // owner.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public final GlideRequestBuilder<Bitmap> asBitmap() {
        // The inherited asBitmap builds through the overridden as, which is what lets this cast
        // hold.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public final GlideRequestBuilder<Drawable> load(Object string) {
        // Accepts any model type; the request still loads as a Drawable.
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    public final GlideRequestBuilder<Drawable> loadUri(Uri uri) {
        // Gives the same result as load(Uri).
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    public final GlideRequestBuilder<Drawable> loadPath(String path) {
        return (GlideRequestBuilder<Drawable>) super.load(path);
    }

    public final GlideRequestBuilder<Drawable> loadResourceId(Integer resId) {
        // Goes through asDrawable(), which means as(Drawable.class), so the resource is loaded as a
        // Drawable.
        return (GlideRequestBuilder<Drawable>) asDrawable().load(resId);
    }
}
