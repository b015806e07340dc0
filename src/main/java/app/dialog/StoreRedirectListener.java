package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page, in the Play Store app where it is installed and else in a browser.
 */
public final class StoreRedirectListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String url;

    public StoreRedirectListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.vending");
        try {
            this.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                intent.setPackage(null);
                this.activity.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        dialog.dismiss();
    }
}
