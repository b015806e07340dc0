/*
 * Dialog click listener that holds a web page's geolocation origin and its
 * GeolocationPermissions.Callback. On a click it passes both, plus the dialog and the button
 * index, to Xb.a. It differs from GeoPermissionPromptListener only in calling Xb.a instead of
 * Xb.b.
 */
package app.dispatch4;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Xb;

public final class GeoPermissionChoiceListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    /**
     * The constructor takes the origin first, the reverse of the field order.
     */
    public GeoPermissionChoiceListener(String str, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Xb.a(this.callback, this.origin, dialogInterface, i);
    }
}
