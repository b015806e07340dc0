package app.diary.listeners;

import android.content.Intent;
import android.os.Build;

import app.backdrop.model.ImageItem;
import app.data.DiaryManager;
import app.tracking.EventLogger;
import app.analytics.AppUtils;
import billing2.BillingHelper;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;
import text.StringDecoder;

public final class DiaryPickerLauncher {
    public final DiaryActivity activity;

    public DiaryPickerLauncher(DiaryActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the purchase screen when the image limit applies, otherwise an image picker.
     */
    public final void openFilePicker() {
        DiaryActivity activity = this.activity;
        activity.hidePanels();
        boolean hasAnySku = BillingHelper.hasMissingSkus();
        if (!hasAnySku && activity.mediaGroups.get(0).size() >= 2) {
            activity.pendingImage = new ImageItem();
            EventLogger.logEvent(activity, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            IapActivity.Companion.launch(activity, 4, activity.iapLauncher,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else {
            try {
                DiaryManager.getInstance().lockOnReturn = false;
                boolean hasPicker = f.c_2.a_2.d() || f.c_2.a_2.b(activity) != null || f.c_2.a_2.a(activity) != null;
                if (hasPicker && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    e.c_2<e.k_2> launcher = activity.photoPickerLauncher;
                    e.k_2 request = new e.k_2();
                    request.a = f.c_2.c_3.a;
                    launcher.a(request);
                } else {
                    Intent intent = new Intent(StringDecoder.decode("",
                            ""));
                    intent.setType(StringDecoder.decode("", ""));
                    intent.addCategory(StringDecoder.decode("",
                            ""));
                    activity.startActivityForResult(Intent.createChooser(intent, null), 20032, null);
                }
            } catch (Exception pickEx) {
                a6.c_2.a().b(pickEx);
                AppUtils.log(activity.tag,
                        StringDecoder.decode("", "")
                                + pickEx.getMessage());
                try {
                    Intent intent = new Intent(StringDecoder.decode("",
                            ""));
                    intent.setType(StringDecoder.decode("", ""));
                    activity.startActivityForResult(intent, 20032, null);
                } catch (Exception fallbackEx) {
                    fallbackEx.printStackTrace();
                    a6.c_2.a().b(fallbackEx);
                    AppUtils.log(activity.tag,
                            StringDecoder.decode("", "")
                                    + fallbackEx.getMessage());
                }
            }
        }
    }
}
