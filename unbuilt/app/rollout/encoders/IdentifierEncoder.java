package app.rollout.encoders;

import java.io.IOException;

import app.rollout.encoders.f0_2;

public final class IdentifierEncoder
        implements p6.d_2 {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();

    public static final p6.c_2 identifierKey = p6.c_2.a("identifier");

    @Override
    public final void a(Object object, Object object1)
            throws IOException {
        f0_2.e_2.f_2 user = (f0_2.e_2.f_2)object;
        p6.e_2 context = (p6.e_2)object1;
        context.a(identifierKey, user.a());
    }
}
