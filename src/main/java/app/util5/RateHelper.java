package app.util5;

import android.content.Context;
import android.text.TextUtils;

import app.rating.RatingLauncher;
import app.base.BaseActivity;
import app.cloud.AppPrefs;
import app.util5.PrefsHelper;
import settings.RatingConfig;
import app.rating.RatingDialogBase;

import diary.journal.lock.mood.daily.activity.TabActivity;

import org.json.JSONObject;

import text.StringDecoder;

public final class RateHelper {

    public static void saveRateInfo(int rating, Context context) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode("", ""), true);
            json.put(StringDecoder.decode("", ""), rating);
            String jsonStr = json.toString();
            PrefsHelper.getDefaultPrefs(context).edit().putString("rate_info", jsonStr).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showRateDialog(BaseActivity activity, boolean force) {
        try {
            if (RatingDialogBase.isIndonesianLocale(activity)) {
                return;
            }
            RatingLauncher rc = new RatingLauncher(activity, activity.theme.dark);
            ((RatingConfig) rc.config).enabled = true;
            RateRequest request = new RateRequest();
            request.activity = activity;
            request.manual = force;
            rc.launch(activity, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean shouldShowRate(TabActivity activity) {
        int counter = PrefsHelper.getRateCounter(activity);
        boolean firstRate;
        // Migrate the flag from the old preferences file on first read
        if (AppPrefs.getPrefs(activity).contains("first_rate")) {
            firstRate = AppPrefs.getPrefs(activity).getBoolean("first_rate", true);
            AppPrefs.getPrefs(activity).edit().remove("first_rate").apply();
            PrefsHelper.getDefaultPrefs(activity).edit().putBoolean("first_rate", firstRate).apply();
        } else {
            firstRate = PrefsHelper.getDefaultPrefs(activity).getBoolean("first_rate", true);
        }
        if (firstRate && counter >= 1) {
            showRateDialog(activity, false);
            PrefsHelper.getDefaultPrefs(activity).edit().putBoolean("first_rate", false).apply();
            PrefsHelper.saveRateCounter(3, activity);
            return true;
        } else {
            if (ChallengeManager.factory.get(activity).flagged) {
                PrefsHelper.saveRateCounter(counter - 1, activity);
                return false;
            } else if (counter % 3 != 0) {
                return false;
            } else {
                String rateInfo;
                if (AppPrefs.getPrefs(activity).contains("rate_info")) {
                    rateInfo = AppPrefs.getPrefs(activity).getString("rate_info", "");
                    AppPrefs.getPrefs(activity).edit().remove("rate_info").apply();
                    PrefsHelper.getDefaultPrefs(activity).edit().putString("rate_info", rateInfo).apply();
                } else {
                    rateInfo = PrefsHelper.getDefaultPrefs(activity).getString("rate_info", "");
                }
                boolean dismissed = false;
                if (!TextUtils.isEmpty(rateInfo)) {
                    try {
                        JSONObject json = new JSONObject(rateInfo);
                        if (json.has(StringDecoder.decode("", ""))) {
                            dismissed = json.getBoolean(StringDecoder.decode("", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissed = false;
                    }
                }
                if (!dismissed && counter != 0) {
                    showRateDialog(activity, false);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    public static final class RateRequest {
        public BaseActivity activity;
        public boolean manual;
    }
}
