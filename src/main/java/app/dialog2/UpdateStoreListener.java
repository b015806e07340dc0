package app.dialog2;

import app.config.RemoteConfig;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class UpdateStoreListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int newVersion;
    public final String remindUpdateLink;

    public UpdateStoreListener(Activity activity, int i, String str) {
        this.activity = activity;
        this.newVersion = i;
        this.remindUpdateLink = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        Activity act = this.activity;
        int i2 = this.newVersion;
        String url = this.remindUpdateLink;
        RemoteConfig.getPrefs(act).edit().putInt("update_version", i2).apply();
        try {
            // Prefer opening the link in the Play Store app
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.setFlags(268435456);
            intent.setPackage("com.android.vending");
            act.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent2.setFlags(268435456);
            act.startActivity(intent2);
        }
        RemoteConfig.getPrefs(act).edit().putInt("update_later_count", 0).apply();
    }
}
