/*
 * Specializes Glide's RequestOptions so that the option calls declared here return GlideOptions
 * instead of the base type, and a chain keeps the subtype. Each override only delegates to the
 * superclass and casts the result. The cast relies on the superclass returning this object or a
 * copy of it, whose runtime class stays GlideOptions. GlideRequests uses applyOptions to wrap
 * plain options in this type.
 */
package app.util5;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public final GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    /**
     * Applies the given options on top of these ones.
     *
     * @param options The options to apply.
     */
    public final GlideOptions applyOptions(RequestOptions options) {
        // Takes the narrower RequestOptions type. GlideRequests calls it on a new GlideOptions to
        // copy a plain options object into this type.
        return (GlideOptions) super.apply(options);
    }

    @Override
    public final GlideOptions apply(BaseRequestOptions<?> options) {
        // Merges any BaseRequestOptions into these options and returns them as GlideOptions.
        return (GlideOptions) super.apply(options);
    }

    @Override
    public final GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public final GlideOptions clone() {
        // Object.clone keeps the runtime class, which is why this cast holds. Changes to the copy
        // leave these options untouched.
        return (GlideOptions) super.clone();
    }

    @Override
    public final GlideOptions decode(Class<?> c) {
        return (GlideOptions) super.decode(c);
    }

    @Override
    public final GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public final GlideOptions error(int i) {
        return (GlideOptions) super.error(i);
    }

    @Override
    public final GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    @Override
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public final GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public final GlideOptions override(int i, int i1) {
        return (GlideOptions) super.override(i, i1);
    }

    @Override
    public final GlideOptions placeholder(int i) {
        return (GlideOptions) super.placeholder(i);
    }

    @Override
    public final GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public final GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public final <Y> GlideOptions set(Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public final GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    // The argument is ignored; true is always passed on.
    @Override
    public final GlideOptions skipMemoryCache(boolean z) {
        return (GlideOptions) super.skipMemoryCache(true);
    }

    @Override
    public final GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }
}
