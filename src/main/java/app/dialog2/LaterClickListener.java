package app.dialog2;

import app.config.RemoteConfig;

import android.app.Activity;
import android.content.DialogInterface;

public final class LaterClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public LaterClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        Activity act = this.activity;
        RemoteConfig.getPrefs(act).edit().putInt("update_later_count", 1).apply();
        dialog.dismiss();
    }
}
