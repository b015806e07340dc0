package app.rollout.encoders;

import java.io.IOException;

import app.rollout.encoders.f0_2;

public final class AssignmentsEncoder
        implements p6.d_2 {
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final p6.c_2 assignmentsKey = p6.c_2.a("assignments");

    @Override
    public final void a(Object object, Object object1)
            throws IOException {
        f0_2.e_2.d_2.f_2 rollouts = (f0_2.e_2.d_2.f_2)object;
        p6.e_2 context = (p6.e_2)object1;
        context.a(assignmentsKey, rollouts.a());
    }
}
