// Stands in for a shrunk internal of the Pangle mediation adapter (name h3.a_2$a): passes the SDK's start result on.
package h3;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class a_2$a implements PAGSdk.PAGInitCallback {
    public final f_2 callback;
    public final Activity activity;

    public a_2$a(f_2 callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void success() {
        callback.a();
    }

    @Override
    public void fail(int code, String message) {
        callback.b(code, message);
    }
}
