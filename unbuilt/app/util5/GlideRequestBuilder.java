package app.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import t2.j_2$a;

/**
 * The type Glide request builder.
 *
 * @param <TranscodeType> the type parameter
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {

    /**
     * Not meant to be called; it always throws.
     */
    public GlideRequestBuilder() {
        // Since the constructor always throws, GlideRequestBuilder can be built only from an
        // existing builder or from Glide parts.
        super(null);
        throw null;
    }

    /**
     * Instantiates a new Glide request builder.
     *
     * @param requestBuilder the request builder
     */
    public GlideRequestBuilder(RequestBuilder requestBuilder) {
        super(requestBuilder);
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
        super(glide, requestManager, aClass, context);
    }

    /**
     * Apply request options glide request builder.
     *
     * @param requestOptions the request options
     * @return the glide request builder
     */
    @SuppressWarnings("unchecked")
    public final GlideRequestBuilder<TranscodeType> applyRequestOptions(J2.a_2<?> requestOptions) {
        // D_3 applies the options. The cast only keeps the TranscodeType in the chain.
        return (GlideRequestBuilder<TranscodeType>) super.D_3(requestOptions);
    }

    public final GlideRequestBuilder setTransition(j_2$a transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.e(transitionOptions);
    }
    /**
     * Use placeholder glide request builder.
     *
     * @return the glide request builder
     */
    public final GlideRequestBuilder usePlaceholder(){
        // Sets a fixed placeholder resource on the request.
        return (GlideRequestBuilder<TranscodeType>) super.g(2131231174);
    }

    /**
     * Dont animate glide request builder.
     *
     * @return the glide request builder
     */
    public final GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder<TranscodeType>) super.h();
    }

    /**
     * Use placeholder glide request builder.
     *
     * @param imageId the image id
     * @return the glide request builder
     */
    @Override
    public final GlideRequestBuilder<TranscodeType> p(int imageId){
        return (GlideRequestBuilder<TranscodeType>) super.p(imageId);
    }

    @Override
    public final J2.a_2 B() {
        return (GlideRequestBuilder) super.B();
    }

    @Override
    public final RequestBuilder C(J2.f_2 listener) {
        return (GlideRequestBuilder) super.C(listener);
    }

    @Override
    public final RequestBuilder D_3(J2.a_2 options) {
        return (GlideRequestBuilder) super.D_3(options);
    }

    @Override
    public final RequestBuilder F_4() {
        return (GlideRequestBuilder) super.F_4();
    }

    /**
     * Copies this request and applies {@link RequestBuilder#G} to the copy.
     */
    @Override
    public final RequestBuilder H() {
        // Works on a new copy, so this builder is left unchanged.
        return (GlideRequestBuilder) new GlideRequestBuilder<>(this).D_3(RequestBuilder.G);
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @Override
    public final RequestBuilder load(Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        // The Uri, Object and String overloads go through Q directly. The Bitmap, Drawable and
        // Integer overloads call the parent load.
        return (GlideRequestBuilder) Q(uri);
    }

    @Override
    public final RequestBuilder load(Integer integer) {
        return (GlideRequestBuilder) super.load(integer);
    }

    @Override
    public final RequestBuilder load(Object o) {
        return (GlideRequestBuilder) Q(o);
    }

    @Override
    public final RequestBuilder load(String s) {
        return (GlideRequestBuilder) Q(s);
    }

    @Override
    public final J2.a_2 a(J2.a_2 options) {
        // a is routed to D_3 so that both names apply options the same way.
        return (GlideRequestBuilder) super.D_3(options);
    }

    @Override
    public final J2.a_2 c_5() {
        return (GlideRequestBuilder) super.F_4();
    }

    @Override
    public final Object clone() {
        // clone and c_5 both go through F_4, so every copy path shares one implementation.
        return (GlideRequestBuilder) super.F_4();
    }

    @Override
    public final J2.a_2 d(Class c) {
        return (GlideRequestBuilder) super.d(c);
    }

    @Override
    public final J2.a_2 e(t2.j_2 strategy) {
        return (GlideRequestBuilder) super.e(strategy);
    }

    @Override
    public final J2.a_2 f(A2.n_2 strategy) {
        return (GlideRequestBuilder) super.f(strategy);
    }

    @Override
    public final J2.a_2 g(int i1) {
        return (GlideRequestBuilder) super.g(i1);
    }

    @Override
    public final J2.a_2 h() {
        return (GlideRequestBuilder) super.h();
    }

    @Override
    public final J2.a_2 j() {
        // Like GlideOptions.j, this sets p directly and returns this instance.
        p = true;
        return this;
    }

    @Override
    public final J2.a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final J2.a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final J2.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final J2.a_2 o(int i1, int i2) {
        return (GlideRequestBuilder) super.o(i1, i2);
    }

    @Override
    public final J2.a_2 q(Drawable drawable) {
        return (GlideRequestBuilder) super.q(drawable);
    }

    @Override
    public final J2.a_2 r() {
        return (GlideRequestBuilder) super.r();
    }

    @Override
    public final J2.a_2 u(r2.g_2 option, A2.n_2 value) {
        return (GlideRequestBuilder) super.u(option, value);
    }

    @Override
    public final J2.a_2 v(r2.f_2 key) {
        return (GlideRequestBuilder) super.v(key);
    }

    @Override
    public final J2.a_2 w(boolean z) {
        return (GlideRequestBuilder) super.w(z);
    }

    @Override
    public final J2.a_2 x(A2.g_2 transformation) {
        return (GlideRequestBuilder) A(transformation, true);
    }

}
