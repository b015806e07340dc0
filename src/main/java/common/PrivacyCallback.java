package common;

import app.consent.ConsentManager;
import privacy.PrivacyDialog;

/** The privacy choices' "manage" button: shows the consent form again over the dialog's screen and closes the dialog. */
public final class PrivacyCallback implements Runnable {
    public final PrivacyDialog dialog;

    public PrivacyCallback(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ConsentManager.Companion.getInstance().showConsentForm(dialog.host);
        dialog.dismiss();
    }
}
