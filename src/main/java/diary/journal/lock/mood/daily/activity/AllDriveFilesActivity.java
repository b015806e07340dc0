/*
 * Shows the Drive account name and a theme-colored title, with a back icon that finishes the
 * activity. It then covers the screen with a non-cancelable progress dialog while a
 * DispatchRunnable built with this activity and 20 runs on a new thread. After content setup,
 * onCreate registers the activity with ActivityTracker and runs a signature check.
 */
package diary.journal.lock.mood.daily.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.cloud.DispatchRunnable;
import app.drive.DriveHelper;
import app.util5.ColorTints;
import app.util5.ThemeUtils;

import diary.journal.lock.mood.daily.R;

import integrity.IntegrityGuard;

import click.ClickListener;

import text.StringDecoder;

import app.lifecycle.ActivityTracker;

public class AllDriveFilesActivity extends BaseActivity {
    public static final int defaultIndex;
    public ProgressDialog progressDialog2;
    public TextView titleView;

    static {
        defaultIndex = 0;
    }

    @Override
    public final void setupContentView(int i) {
        super.setupContentView(R.layout.activity_drive_files);
        ImageView imageView = (ImageView) findViewById(R.id.imgLeft);
        ColorTints.setImageFilterTheme(this.theme, this, imageView);
        imageView.setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View view) {
                int index = AllDriveFilesActivity.defaultIndex;
                AllDriveFilesActivity.this.finish();
            }
        });
        TextView accountText = (TextView) findViewById(R.id.txt_account);
        accountText.setText(DriveHelper.getAccountName(this));
        ColorTints.setTextColorFromTheme(this, this.theme, accountText);
        TextView titleText = (TextView) findViewById(R.id.tvTitle);
        this.titleView = titleText;
        titleText.setTextColor(ColorTints.resolveIconColor(this, this.theme));
        // The dialog style follows the theme, and setCancelable(false) keeps back presses from
        // closing the dialog while the background work runs.
        ProgressDialog progressDialog = new ProgressDialog(this, ThemeUtils.getDialogStyle(this.theme));
        this.progressDialog2 = progressDialog;
        progressDialog.setMessage(getString(R.string.searching_entries));
        this.progressDialog2.setCancelable(false);
        this.progressDialog2.show();
        // The work runs off the UI thread, so the dialog can stay on screen and responsive
        // meanwhile.
        new Thread(new DispatchRunnable(this, 20)).start();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after the superclass setup, so the views exist before tracking and the signature
        // check run.
        setupContentView(R.layout.activity_drive_files);
        ActivityTracker.init(this);
        IntegrityGuard.verifySignature(this);
    }

    @Override
    public final void initViews() {
        // Names this screen through the inherited logTag field.
        this.logTag = StringDecoder.decode("BGwIRDFpMGUiaT9lH0FUdCZ2AXR5", "ayVq22c7");
    }
}
