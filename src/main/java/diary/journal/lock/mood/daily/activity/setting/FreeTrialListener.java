package diary.journal.lock.mood.daily.activity.setting;

import app.cloud.AppPrefs;

import app.dialog.MessageDialog2;

import click.ClickListener;

import app.util5.ToastHelper;

import android.content.SharedPreferences;
import android.view.View;

import diary.journal.lock.mood.daily.R;

public final class FreeTrialListener extends ClickListener {

    public final PasscodeActivity activity;

    public FreeTrialListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {

        PasscodeActivity activity = this.activity;
        if (activity.passcodeSwitch.isChecked()) {

            if (AppPrefs.isOpenFiveMinuteFree(activity)) {
                AppPrefs.saveBoolean(activity, "open_five_minute_free", false);
                activity.freeTrialSwitch.setChecked(false);
            } else {
                SharedPreferences prefs = AppPrefs.getPrefs(activity);

                if (prefs.getBoolean("is_show_five_min_free_dialog", true)) {
                    AppPrefs.saveBoolean(this.activity, "is_show_five_min_free_dialog", false);

                    String title = this.activity.getString(R.string.five_free_title);
                    String message = this.activity.getString(R.string.five_free_des);
                    FreeTrialDialogListener listener = new FreeTrialDialogListener(this);

                    MessageDialog2 freeTrialDialog = new MessageDialog2(this.activity);
                    freeTrialDialog.colorEnabled = true;
                    freeTrialDialog.iconRes = R.drawable.chart_five_min_red;
                    freeTrialDialog.secondaryIconRes = R.drawable.ic_diary_key_3;
                    freeTrialDialog.context = this.activity;
                    freeTrialDialog.title = title;
                    freeTrialDialog.message = message;
                    freeTrialDialog.positiveRes = R.string.five_free_opened;
                    freeTrialDialog.negativeRes = R.string.buy_cancel;
                    freeTrialDialog.buttonListener = listener;
                    freeTrialDialog.show();
                } else {
                    AppPrefs.saveBoolean(this.activity, "open_five_minute_free", true);
                    this.activity.freeTrialSwitch.setChecked(true);
                }
            }
        } else {

            ToastHelper toastHelper = new ToastHelper();
            PasscodeActivity passcodeActivity = this.activity;
            String title = passcodeActivity.getString(
                    R.string.turn_on_tip
            );
            PasscodeActivity passcodeActivity2 = this.activity;
            String secureTitle = passcodeActivity2.getString(
                    R.string.txt_passcode
            );

            String tip = String.format(
                    title,
                    secureTitle
            );

            toastHelper.showToast(passcodeActivity,
                    0,
                    tip
            );
        }
    }
}
