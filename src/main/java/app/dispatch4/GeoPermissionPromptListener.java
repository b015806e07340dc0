/*
 * Dialog click listener for a web page's geolocation request. It forwards the stored origin and
 * GeolocationPermissions.Callback, together with the dialog and the index of the button pressed,
 * to Xb.b.
 */
package app.dispatch4;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Xb;

public final class GeoPermissionPromptListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    /**
     * The origin comes first here, the reverse of the field order. Swapping the arguments at a
     * call site fails to compile because their types differ.
     */
    public GeoPermissionPromptListener(String str, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.origin = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Xb.b(this.callback, this.origin, dialogInterface, i);
    }
}
