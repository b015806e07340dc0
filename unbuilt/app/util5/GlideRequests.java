package app.util5;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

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
    public GlideRequests(Glide glide, G2.f_2 lifecycle,
                         G2.k_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final void s(J2.g_2 options) {
        if (options instanceof GlideOptions) {
            super.s(options);
        } else {
            super.s(new GlideOptions().applyOptions(options));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final GlideRequestBuilder<Drawable> k() {
        return (GlideRequestBuilder<Drawable>) as(Drawable.class);
    }



    @Override
    public final RequestBuilder load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public final RequestBuilder load(Drawable uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }
    @SuppressWarnings("unchecked")
    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Every typed request starts here, so all load calls return a GlideRequestBuilder. The
        // casts elsewhere depend on this.
        return new GlideRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    public final RequestBuilder h() {
        return (GlideRequestBuilder<Drawable>) super.h();
    }

    @Override
    public final RequestBuilder p(x2.i string) {
        return (GlideRequestBuilder<Drawable>) super.p(string);
    }

    public final GlideRequestBuilder<Drawable> loadUri(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    public final GlideRequestBuilder<Drawable> loadPath(String path) {
        return (GlideRequestBuilder<Drawable>) super.load(path);
    }

    public final GlideRequestBuilder<Drawable> loadResourceId(Integer resId) {
        // Goes through k(), which means as(Drawable.class), so the resource is loaded as a
        // Drawable.
        return (GlideRequestBuilder<Drawable>) k().load(resId);
    }
}
