package app.diary.config;

import constants.BaseConstants;

public final class AppConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading BaseConstants makes sure it is initialized along with this class.
        int baseValue = BaseConstants.DEFAULT_VALUE;
    }
}
