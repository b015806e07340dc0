package app.diary.listeners;

import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.backdrop.model.ImageItem;
import app.cloud.DiaryRepository;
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
        if (!hasAnySku && activity.pickingBackdrop && activity.mediaGroups.get(0).size() >= 2) {
            activity.pendingImage = new ImageItem();
            EventLogger.logEvent(activity, StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
            IapActivity.Companion.startWithLauncherAndSource(activity, 4, activity.iapLauncher,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""));
        } else {
            try {
                DiaryRepository.getInstance().hasResumed = false;
                boolean hasPicker = ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(activity);
                if (hasPicker && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ActivityResultLauncher<PickVisualMediaRequest> launcher = activity.photoPickerLauncher;
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build();
                    launcher.launch(request);
                } else {
                    Intent intent = new Intent(StringDecoder.decode("",
                            ""));
                    intent.setType(StringDecoder.decode("", ""));
                    intent.addCategory(StringDecoder.decode("",
                            ""));
                    activity.startActivityForResult(Intent.createChooser(intent, null), 20032, null);
                }
            } catch (Exception pickEx) {
                FirebaseCrashlytics.getInstance().recordException(pickEx);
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
                    FirebaseCrashlytics.getInstance().recordException(fallbackEx);
                    AppUtils.log(activity.tag,
                            StringDecoder.decode("", "")
                                    + fallbackEx.getMessage());
                }
            }
        }
    }
}
