package app.rollout.encoders;

import java.io.IOException;

import app.rollout.encoders.f0_2;

public final class RolloutVariantEncoder
        implements p6.d_2 {
    public static final RolloutVariantEncoder INSTANCE = new RolloutVariantEncoder();
    public static final p6.c_2 rolloutIdKey = p6.c_2.a("rolloutId");
    public static final p6.c_2 variantIdKey = p6.c_2.a("variantId");

    @Override
    public final void a(Object object, Object object1)
            throws IOException {
        f0_2.e_2.d_2.e_3.b_2 variant = (f0_2.e_2.d_2.e_3.b_2)object;
        p6.e_2 context = (p6.e_2)object1;
        context.a(rolloutIdKey, variant.a());
        context.a(variantIdKey, variant.b());
    }
}
