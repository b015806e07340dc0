package app.util5;

import android.graphics.drawable.Drawable;

/**
 * Each override calls the parent and casts the result back to GlideOptions, so chained calls keep
 * this type.
 */
public final class GlideOptions extends J2.g_2 {
    @Override
    public final J2.a_2 B() {
        return (GlideOptions) super.B();
    }

    /**
     * Applies the given options on top of these ones.
     *
     * @param options The options to apply.
     */
    public final GlideOptions applyOptions(J2.g_2 options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public final J2.a_2 a(J2.a_2 options) {
        return (GlideOptions) super.a(options);
    }

    @Override
    public final J2.a_2 b() {
        return (GlideOptions) super.b();
    }

    @Override
    public final J2.a_2 c_5() {
        return (GlideOptions) super.c_5();
    }

    @Override
    public final Object clone() {
        // clone goes through c_5, so it shares whatever copy behaviour c_5 has.
        return (GlideOptions) super.c_5();
    }

    @Override
    public final J2.a_2 d(Class c) {
        return (GlideOptions) super.d(c);
    }

    @Override
    public final J2.a_2 e(t2.j_2 strategy) {
        return (GlideOptions) super.e(strategy);
    }

    @Override
    public final J2.a_2 f(A2.n_2 strategy) {
        return (GlideOptions) super.f(strategy);
    }

    @Override
    public final J2.a_2 g(int i) {
        return (GlideOptions) super.g(i);
    }

    @Override
    public final J2.a_2 j() {
        // This sets the flag p directly and returns this instance, without calling the parent
        // method.
        p = true;
        return this;
    }

    @Override
    public final J2.a_2 k() {
        return (GlideOptions) super.k();
    }

    @Override
    public final J2.a_2 l() {
        return (GlideOptions) super.l();
    }

    @Override
    public final J2.a_2 m() {
        return (GlideOptions) super.m();
    }

    @Override
    public final J2.a_2 o(int i, int i1) {
        return (GlideOptions) super.o(i, i1);
    }

    @Override
    public final J2.a_2 p(int i) {
        return (GlideOptions) super.p(i);
    }

    @Override
    public final J2.a_2 q(Drawable drawable) {
        return (GlideOptions) super.q(drawable);
    }

    @Override
    public final J2.a_2 r() {
        return (GlideOptions) super.r();
    }

    @Override
    public final J2.a_2 u(r2.g_2 option, A2.n_2 value) {
        return (GlideOptions) super.u(option, value);
    }

    @Override
    public final J2.a_2 v(r2.f_2 key) {
        return (GlideOptions) super.v(key);
    }

    // The argument is ignored; true is always passed on.
    @Override
    public final J2.a_2 w(boolean z) {
        return (GlideOptions) super.w(true);
    }

    @Override
    public final J2.a_2 x(A2.g_2 transformation) {
        // A(transformation, true) is called directly instead of super.x.
        return (GlideOptions) A(transformation, true);
    }
}
