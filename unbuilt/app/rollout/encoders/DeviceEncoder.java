package app.rollout.encoders;

import java.io.IOException;

import app.rollout.encoders.f0_2;

public final class DeviceEncoder
        implements p6.d_2 {
    public static final DeviceEncoder INSTANCE = new DeviceEncoder();
    public static final p6.c_2 platformKey;
    public static final p6.c_2 versionKey;
    public static final p6.c_2 buildVersionKey;
    public static final p6.c_2 jailbrokenKey;
    static {
        platformKey = p6.c_2.a("platform");
        versionKey = p6.c_2.a("version");
        buildVersionKey = p6.c_2.a("buildVersion");
        jailbrokenKey = p6.c_2.a("jailbroken");
    }

    @Override
    public final void a(final Object object, final Object object1) throws IOException {
        final f0_2.e_2.e_3 system = (f0_2.e_2.e_3)object;
        final p6.e_2 context = (p6.e_2)object1;
        context.e(DeviceEncoder.platformKey, system.b());
        context.a(DeviceEncoder.versionKey, system.c());
        context.a(DeviceEncoder.buildVersionKey, system.a());
        context.d(DeviceEncoder.jailbrokenKey, system.d());
    }
}
