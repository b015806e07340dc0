package app.ads;

import app.config.ProgressConfig;
import app.config.RemoteConfig;
import app.download.DownloadRetrier;

import billing2.ListenerRegistry;

import kotlin.jvm.functions.Function0;

/**
 * Creates the instance selected by {@code kind}.
 */
public final class InstanceFactory implements Function0 {
    public final int kind;

    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ReloadingInterstitialAdManager();
            case 1:
                return new BannerAdManager();
            case 2:
                return new DownloadRetrier();
            case 3:
                return new ListenerRegistry();
            case 4:
                return new ProgressConfig();
            default:
                return new RemoteConfig();
        }
    }
}
