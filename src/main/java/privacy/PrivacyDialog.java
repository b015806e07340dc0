package privacy;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import app.base.BaseActivity;
import app.dialog.ClickDispatcher;
import app.dialog.ClickDispatcher2;
import diary.journal.lock.mood.daily.R;

/**
 * The privacy choices: whether personalised ads are allowed, a button that opens the consent form
 * again and a close button.
 */
public final class PrivacyDialog extends Dialog {
    public final boolean enabled;
    public final BaseActivity host;

    public PrivacyDialog(boolean enabled, BaseActivity host) {
        super(host);
        this.enabled = enabled;
        this.host = host;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy_choices);
        ((TextView) findViewById(R.id.privacy_choices_state)).setText(enabled ? R.string.privacy_choices_on : R.string.privacy_choices_off);
        findViewById(R.id.privacy_choices_manage).setOnClickListener(new ClickDispatcher2(this, 18));
        findViewById(R.id.privacy_choices_close).setOnClickListener(new ClickDispatcher(this, 19));
    }
}
