package app.ads;

import app.config.PromptConfig;
import app.diary.media.ScaleUtils;
import app.tracking.AppContextHolder;

import kotlin.jvm.functions.Function0;

/**
 * Creates the instance selected by {@code kind}; the default case yields the converted screen width.
 */
public final class ScreenWidthFactory implements Function0 {
    public final int kind;

    public ScreenWidthFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new LayoutListener();
            case 1:
                return new PromptConfig();
            default:
                return (int) ScaleUtils.INSTANCE.pxToDp(AppContextHolder.INSTANCE.getAppContext().getResources().getDisplayMetrics().widthPixels);
        }
    }
}
