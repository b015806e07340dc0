package app.rollout.encoders;

import java.io.IOException;

import app.rollout.encoders.f0_2;

public final class RolloutAssignmentEncoder
        implements p6.d_2 {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();

    public static final p6.c_2 rolloutVariantKey = p6.c_2.a("rolloutVariant");
    public static final p6.c_2 parameterKeyKey = p6.c_2.a("parameterKey");
    public static final p6.c_2 parameterValueKey = p6.c_2.a("parameterValue");
    public static final p6.c_2 templateVersionKey = p6.c_2.a("templateVersion");

    @Override
    public final void a(Object object, Object object1)
            throws IOException {
        f0_2.e_2.d_2.e_3 assignment = (f0_2.e_2.d_2.e_3)object;
        p6.e_2 context = (p6.e_2)object1;
        f0_2.e_2.d_2.e_3.b_2 variant = assignment.c();
        context.a(rolloutVariantKey, variant);
        context.a(parameterKeyKey, assignment.a());
        context.a(parameterValueKey, assignment.b());
        context.f(templateVersionKey, assignment.d());
    }
}
