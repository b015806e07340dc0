package app.rollout.encoders;

import java.io.IOException;

import app.rollout.encoders.f0_2;

public final class LogEncoder
        implements p6.d_2 {
    public static final LogEncoder INSTANCE = new LogEncoder();

    public static final p6.c_2 contentKey = p6.c_2.a("content");

    @Override
    public final void a(Object object, Object object1)
            throws IOException {
        f0_2.e_2.d_2.d_3 log = (f0_2.e_2.d_2.d_3)object;
        p6.e_2 context = (p6.e_2)object1;
        context.a(contentKey, log.a());
    }
}
