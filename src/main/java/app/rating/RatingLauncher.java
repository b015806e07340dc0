package app.rating;

import android.text.TextUtils;
import android.view.View;

import app.base.BaseActivity;
import app.util5.RateHelper;

import diary.journal.lock.mood.daily.R;

import indicator.RatingProgress;

import java.util.Locale;

import settings.RatingConfig;

/** Sets up the rate dialog (store page, title, dark colours, star order) and shows it. */
public final class RatingLauncher {
    public final Object config;

    public RatingLauncher(BaseActivity activity, boolean dark) {
        RatingConfig ratingConfig = new RatingConfig();
        ratingConfig.marketUrl = "market://details?id=" + activity.getPackageName();
        ratingConfig.title = activity.getString(R.string.rate_title);
        ratingConfig.darkTheme = dark;
        ratingConfig.rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        this.config = ratingConfig;
    }

    public void launch(BaseActivity activity, RateHelper.RateRequest request) {
        RatingConfig ratingConfig = (RatingConfig) this.config;
        if (!ratingConfig.enabled || activity.isFinishing()) {
            return;
        }
        RatingDialogBuilder builder = new RatingDialogBuilder();
        builder.progress = new RatingProgress();
        builder.dialog = builder.show(activity, ratingConfig, builder.progress, request);
        builder.buttonLayout.setOnClickListener(new RatingButtonListener(builder, ratingConfig, activity, request));
    }
}
