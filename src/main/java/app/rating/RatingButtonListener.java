package app.rating;

import app.base.BaseActivity;
import app.tracking.EventLogger;
import app.util5.FeedbackLauncher;
import app.util5.RateHelper;

import settings.RatingConfig;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import text.StringDecoder;

public final class RatingButtonListener implements View.OnClickListener {
    public final RatingDialogBuilder builder;
    public final RatingConfig config;
    public final BaseActivity activity;
    public final RateHelper.RateRequest request;

    public RatingButtonListener(RatingDialogBuilder ratingDialogBuilder, RatingConfig ratingConfig, BaseActivity baseActivity, RateHelper.RateRequest rateRequest) {
        this.builder = ratingDialogBuilder;
        this.config = ratingConfig;
        this.activity = baseActivity;
        this.request = rateRequest;
    }

    @Override
    public final void onClick(View view) {
        RatingDialogBase ratingDialogBuilder = this.builder;
        ratingDialogBuilder.dialog.dismiss();
        int i = ratingDialogBuilder.rating;
        if (i > 4) {
            // Top rating: open the store page, preferring the Play Store app
            RatingConfig ratingConfig = this.config;
            Context baseActivity = this.activity;
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) ratingConfig.marketUrl));
                if (!TextUtils.isEmpty("com.android.vending")) {
                    intent.setPackage("com.android.vending");
                }
                baseActivity.startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
                try {
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse((String) ratingConfig.marketUrl));
                    intent2.setFlags(268435456);
                    baseActivity.startActivity(intent2);
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
            }
            i = ratingDialogBuilder.rating;
            BaseActivity baseActivity2 = this.request.activity;
            if (baseActivity2 != null) {
                RateHelper.saveRateInfo(i, baseActivity2);
                if (this.request.manual) {
                    EventLogger.log(baseActivity2, StringDecoder.decode("", ""), StringDecoder.decode("", "") + i);
                } else {
                    EventLogger.log(baseActivity2, StringDecoder.decode("", ""), StringDecoder.decode("", "") + i);
                }
            }
            Dialog dialog = ratingDialogBuilder.dialog;
            if (dialog != null && dialog.isShowing()) {
                ratingDialogBuilder.dialog.dismiss();
                return;
            }
            return;
        }
        BaseActivity baseActivity2 = this.request.activity;
        if (baseActivity2 != null) {
            RateHelper.saveRateInfo(i, baseActivity2);
            if (i < 4) {
                FeedbackLauncher.launch(baseActivity2, false, false);
            }
            if (this.request.manual) {
                EventLogger.log(baseActivity2, StringDecoder.decode("", ""), StringDecoder.decode("", "") + i);
            } else {
                EventLogger.log(baseActivity2, StringDecoder.decode("", ""), StringDecoder.decode("", "") + i);
            }
        }
    }
}
