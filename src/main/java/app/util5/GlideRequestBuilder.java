/*
 * Narrows the return type of Glide's RequestBuilder calls to GlideRequestBuilder, so a chain of
 * load, option and transition calls keeps this type. GlideRequests.as creates instances with the
 * four-argument constructor. getDownloadOnlyRequest copies this builder into a File builder with
 * the two-argument one. Each override delegates and casts, relying on the superclass returning
 * this builder or a clone of it. usePlaceholder sets the error drawable, not the placeholder, to a
 * fixed resource id.
 */
package app.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * The type Glide request builder.
 *
 * @param <TranscodeType> the type parameter
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Instantiates a new Glide request builder.
     *
     * @param transcodeClass the class the copy loads into
     * @param requestBuilder the request builder
     */
    public GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> requestBuilder) {
        // Starts from the given builder's state but loads into transcodeClass;
        // getDownloadOnlyRequest calls it with File.class.
        super(transcodeClass, requestBuilder);
    }

    /**
     * Instantiates a new Glide request builder.
     *
     * @param glide           the glide
     * @param requestManager  the request manager
     * @param aClass          the a class
     * @param context         the context
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager,
                                  Class<TranscodeType> aClass, Context context) {
        // GlideRequests.as passes itself as requestManager, so requests built here belong to that
        // manager.
        super(glide, requestManager, aClass, context);
    }

    /**
     * Apply request options glide request builder.
     *
     * @param requestOptions the request options
     * @return the glide request builder
     */
    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> applyRequestOptions(BaseRequestOptions<?> requestOptions) {
        // The cast only keeps the TranscodeType in the chain.
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Sets how the loaded resource is shown once ready. The options must accept TranscodeType or a
     * supertype of it.
     */
    public final GlideRequestBuilder<TranscodeType> setTransition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }
    /**
     * Use placeholder glide request builder.
     *
     * @return the glide request builder
     */
    public final GlideRequestBuilder<TranscodeType> usePlaceholder(){
        // Calls error, not placeholder. The fixed drawable appears only when loading fails, and
        // any placeholder set earlier stays as it was.
        return (GlideRequestBuilder<TranscodeType>) super.error(2131231174);
    }

    /**
     * Dont animate glide request builder.
     *
     * @return the glide request builder
     */
    public final GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    /**
     * Use placeholder glide request builder.
     *
     * @param imageId the image id
     * @return the glide request builder
     */
    @Override
    public final GlideRequestBuilder<TranscodeType> placeholder(int imageId){
        // Shown while the load is in progress; compare usePlaceholder, which sets the drawable for
        // failure instead.
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(imageId);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        // Unlike listener, this adds to the listeners already set rather than replacing them.
        return (GlideRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Merges the given options into this request's options and keeps the subtype for chaining.
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * Copies this request and applies {@link RequestBuilder#DOWNLOAD_ONLY_OPTIONS} to the copy.
     */
    @Override
    public final GlideRequestBuilder<File> getDownloadOnlyRequest() {
        // The copy gets this builder's state but loads a File. This builder is left as it was and
        // can still load as TranscodeType.
        return new GlideRequestBuilder<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Integer integer) {
        return (GlideRequestBuilder<TranscodeType>) super.load(integer);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(Object o) {
        // Catch-all model overload. The typed overloads are chosen at compile time whenever the
        // argument's static type matches one of them.
        return (GlideRequestBuilder<TranscodeType>) super.load(o);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> load(String s) {
        return (GlideRequestBuilder<TranscodeType>) super.load(s);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> clone() {
        // The copy keeps the runtime class, so the cast holds, and changing the copy leaves this
        // builder as it was.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> decode(Class<?> c) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(c);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> error(int i1) {
        // The same call usePlaceholder makes, but with a resource id the caller chooses.
        return (GlideRequestBuilder<TranscodeType>) super.error(i1);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> lock() {
        return (GlideRequestBuilder<TranscodeType>) super.lock();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> override(int i1, int i2) {
        // Target size in pixels, width first and then height.
        return (GlideRequestBuilder<TranscodeType>) super.override(i1, i2);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public final <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> signature(Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean z) {
        // Passes z through unchanged, unlike GlideOptions.skipMemoryCache.
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(z);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

}
