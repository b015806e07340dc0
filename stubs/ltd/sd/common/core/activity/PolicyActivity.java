// Stand-in for the ltd.sd common library's PolicyActivity, which can't be had here.
package ltd.sd.common.core.activity;

import android.app.Activity;
import android.view.View;

/** The library's privacy-policy screen. */
public class PolicyActivity extends Activity {
    /** Applies window insets to the screen; here it takes none and returns them unchanged. */
    public static <T> T onApplyInsets(PolicyActivity activity, View view, T insets) {
        return insets;
    }
}
