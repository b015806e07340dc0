package constants;

/** Base constant that app.diary.config.AppConstants reads when it is initialized (its only caller). */
public final class BaseConstants {
    public static final int DEFAULT_VALUE = 0;

    private BaseConstants() {
    }
}
