package app.rollout.encoders;

import java.io.IOException;

import app.rollout.encoders.f0_2;

public final class SessionEventEncoder implements p6.d_2 {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final p6.c_2 timestampKey;
    public static final p6.c_2 typeKey;
    public static final p6.c_2 appKey;
    public static final p6.c_2 deviceKey;
    public static final p6.c_2 logKey;
    public static final p6.c_2 rolloutsKey;
    static {
        timestampKey = p6.c_2.a("timestamp");
        typeKey = p6.c_2.a("type");
        appKey = p6.c_2.a("app");
        deviceKey = p6.c_2.a("device");
        logKey = p6.c_2.a("log");
        rolloutsKey = p6.c_2.a("rollouts");
    }

    @Override
    public final void a(final Object object, final Object object1) throws IOException {
        final f0_2.e_2.d_2 event = (f0_2.e_2.d_2)object;
        final p6.e_2 context = (p6.e_2)object1;
        context.f(SessionEventEncoder.timestampKey, event.e());
        context.a(SessionEventEncoder.typeKey, event.f());
        context.a(SessionEventEncoder.appKey, event.a());
        context.a(SessionEventEncoder.deviceKey, event.b());
        context.a(SessionEventEncoder.logKey, event.c());
        context.a(SessionEventEncoder.rolloutsKey, event.d());
    }
}
