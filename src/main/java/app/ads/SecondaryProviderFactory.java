package app.ads;

import app.config.DiaryConfigLoader;
import app.config.LocaleConfig;

import kotlin.jvm.functions.Function0;

/**
 * Creates the instance selected by {@code kind}.
 */
public final class SecondaryProviderFactory implements Function0 {
    public final int kind;

    public SecondaryProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new InterstitialAdManager2();
            case 1:
                return new TimedInterstitialAdManager();
            case 2:
                return new LocaleConfig();
            default:
                return new DiaryConfigLoader();
        }
    }
}
