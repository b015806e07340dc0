package app.ads;

import app.config.BannerConfig;
import app.config.ItemConfig;
import app.config.MoodConfig;

import functional.Function0;

/**
 * Creates the instance selected by {@code kind}.
 */
public final class ProviderFactory implements Function0 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new InterstitialAdManager();
            case 1:
                return new BannerConfig();
            case 2:
                return new MoodConfig();
            default:
                return new ItemConfig();
        }
    }
}
