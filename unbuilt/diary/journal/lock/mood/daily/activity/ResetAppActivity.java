/*
 * Reset screen where the user toggles two choices, local and cloud, shown by check icons; the
 * delete button passes control to DeleteClickListener. A broadcast receiver turns two actions into
 * messages for a main-looper handler. Message 1 shows or updates a progress dialog and schedules a
 * failure result one second later. Message 2 dismisses the dialog and, on success, either finishes
 * with RESULT_OK when local is selected or clears the cloud choice and removes each diary entry's
 * file. The receiver is held only while the activity is started and is released in onStop and
 * onDestroy.
 */
package diary.journal.lock.mood.daily.activity;

import text.StringDecoder;

import cipher.StringCipher;

import app.base.BaseActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import data.EntryManager;

import analytics.AnalyticsManager;

import diary.journal.lock.mood.daily.R;

import dialog.ProgressDialog;

import helper.FileRemover;
import helper.PermissionChecker;

import androidx.core.content.ContextCompat;

import ads.AdManager;

import model.DiaryEntry;

import ui.ThemeUtils;

import click.ClickListener;

import logging.Logger;

public class ResetAppActivity extends BaseActivity {

    public static final int zero;

    /**
     * Flipped by the local row, and forced to true when PermissionChecker denies permission. On a
     * successful result it decides whether the screen closes or stays open.
     */
    public boolean localeSelected;
    /**
     * Flipped by the cloud row and set back to false after a successful result when local is not
     * selected.
     */
    public boolean cloudSelected;

    /**
     * The two icons are assigned in setupViews and must exist before refreshCheckIcons runs,
     * because that method dereferences them.
     */
    public ImageView localeIcon;
    public ImageView cloudIcon;

    static {
        zero = 0;
    }

    /**
     * Runs on the main looper, so dialog and icon changes made in response to broadcasts happen on
     * the UI thread. Message 1 means progress; message 2 means done, with a Boolean success value
     * in obj.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            int i = msg.what;
            ResetAppActivity activity = ResetAppActivity.this;
            if (i != 1) {
                if (i == 2) {
                    // Dismissal is guarded so that an exception thrown by the dialog does not skip
                    // the result handling below.
                    try {
                        Dialog dialog = activity.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            activity.dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // obj must be a Boolean; a null or non-Boolean value would throw on this cast.
                    // Both senders in this class supply one: true from the receiver and FALSE from
                    // the delayed message.
                    boolean isSuccessful = (boolean) msg.obj;
                    if (isSuccessful) {
                        if (activity.localeSelected) {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        } else {
                            activity.cloudSelected = false;
                            activity.refreshCheckIcons();
                            // The entry count is read once; each file is then looked up by index
                            // in a freshly fetched EntryManager list and removed.
                            int size = EntryManager.instance().entries(activity).size();
                            for (int i2 = 0; i2 < size; i2++) {
                                FileRemover.removeFile(activity, ((DiaryEntry) EntryManager.instance().entries(activity).get(i2)).filePath);
                            }
                        }
                    }
                }
            } else {
                Dialog dialog = activity.dialog;
                // If no dialog is showing, a new one is created. Otherwise the existing dialog is
                // switched to type 3 with the same title and message and refreshed, so only one
                // dialog stays on screen.
                if (dialog == null || !dialog.isShowing()) {
                    activity.dialog = new ProgressDialog(activity, activity.getString(2131820798), activity.getString(2131821404));
                    activity.dialog.show();
                } else {
                    ProgressDialog progressDialog = activity.dialog;
                    String string = activity.getString(2131820798);
                    String message = activity.getString(2131821404);
                    progressDialog.type = 3;
                    progressDialog.title = string;
                    progressDialog.message = message;
                    progressDialog.refresh();
                }
                // Example: message 1 arrives at t=0 and the dialog appears; at t=1000 ms the FALSE
                // message dismisses it and leaves every flag unchanged. A true message arriving
                // before that would not cancel this one.
                Message message2 = Message.obtain();
                message2.what = 2;
                message2.obj = Boolean.FALSE;
                sendMessageDelayed(message2, 1000L);
            }
        }
    };

    public ResetReceiver resetReceiver;

    /**
     * Maps the two actions from the filter to handler messages. The first becomes message 2 with
     * true and the second becomes message 1; any other action is only logged.
     */
    public final class ResetReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.debug(tag, StringDecoder.decode("", "") + action);
            if (TextUtils.equals(action, StringDecoder.decode("", ""))) {
                Message message = Message.obtain();
                message.what = 2;
                message.obj = true; // Success
                messageHandler.sendMessage(message);
            } else if (TextUtils.equals(action, StringDecoder.decode("", ""))) {
                messageHandler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    public final void setupViews(int layoutResID) {
        // The parameter is ignored; the reset layout is always inflated.
        super.setupViews(R.layout.activity_reset_app);
        findViewById(R.id.iv_back).setOnClickListener(new ClickListener() {
            @Override
            public final void onClick(View view) {
                ResetAppActivity.this.finish();
            }
        });
        ThemeUtils.tintIcon(this, findViewById(R.id.iv_back), theme);
        ThemeUtils.tintTitle(this, theme, (TextView) findViewById(R.id.tv_title));
        TextView tvDes = (TextView) findViewById(R.id.tv_des);
        ThemeUtils.tintText(this, theme, tvDes);
        View llLocale = findViewById(R.id.ll_locale);
        localeIcon = (ImageView) findViewById(R.id.iv_local);
        ThemeUtils.tintBackground(theme, llLocale);
        ThemeUtils.tintText(this, theme,  (TextView) findViewById(R.id.tv_locale));
        ThemeUtils.tintText(this, theme, (TextView) findViewById(R.id.tv_locale_tip));
        View llCloud = findViewById(R.id.ll_cloud);
        ImageView ivCloud = (ImageView) findViewById(R.id.iv_cloud);
        cloudIcon = ivCloud;
        ivCloud.setColorFilter(theme.accentColor());
        ThemeUtils.tintBackground(theme, llCloud);
        ThemeUtils.tintText(this, theme, (TextView) findViewById(R.id.tv_cloud));
        ThemeUtils.tintText(this, theme, (TextView) findViewById(R.id.tv_cloud_tip));
        TextView tvDelete = (TextView)findViewById(R.id.tv_delete);
        tvDelete.setTextColor(Color.parseColor(theme.textColorHex()));
        // Tapping delete is handled by DeleteClickListener, which receives this activity.
        tvDelete.setOnClickListener(new DeleteClickListener(this));
        ThemeUtils.tintRipple(theme, tvDelete);
        // With permission, both rows toggle their flag. Without it, local is forced on, the
        // description and cloud row are hidden, and neither row gets a click listener.
        if (PermissionChecker.hasPermission(this)) {
            llLocale.setOnClickListener(new ClickListener() {
                @Override
                public final void onClick(View view) {
                    ResetAppActivity activity = ResetAppActivity.this;
                    activity.localeSelected = !activity.localeSelected;
                    activity.refreshCheckIcons();
                }
            });
            llCloud.setOnClickListener(new ClickListener() {
                @Override
                public final void onClick(View view) {
                    ResetAppActivity activity = ResetAppActivity.this;
                    activity.cloudSelected = !activity.cloudSelected;
                    activity.refreshCheckIcons();
                }
            });
        } else {
            localeSelected = true;
            tvDes.setVisibility(View.GONE);
            llCloud.setVisibility(View.GONE);
        }
        // Syncs the icons with the starting flags: both unchecked when permission is granted, and
        // only local checked when it is not.
        refreshCheckIcons();
    }

    /**
     * Does nothing while the activity is finishing or destroyed. It registers only when no
     * receiver is held, so the back-to-back calls from onCreate and onStart register once.
     * RECEIVER_NOT_EXPORTED prevents other apps from delivering to it.
     */
    public final void registerResetReceiver(){
        try {
            if (isFinishing() || isDestroyed()){
                return;
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode("", ""));
            filter.addAction(StringDecoder.decode("", ""));
            if (resetReceiver == null){
                resetReceiver = new ResetReceiver();
                ContextCompat.registerReceiver(this, resetReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        } catch (Exception | Error e){
            e.printStackTrace();
        }
    }
    @Override
    public final void initTitle() {
        tag = StringDecoder.decode("", "");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews(R.layout.activity_reset_app);
        registerResetReceiver();
        AdManager.init(this);
        AnalyticsManager.init(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (resetReceiver != null){
                unregisterReceiver(resetReceiver);
                resetReceiver = null;
            }
        } catch (Exception | Error e){
            e.printStackTrace();
            resetReceiver = null;
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        registerResetReceiver();
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            if (resetReceiver != null){
                unregisterReceiver(resetReceiver);
                resetReceiver = null;
            }
        } catch (Exception | Error e){
            e.printStackTrace();
            resetReceiver = null;
        }

    }

    /**
     * A selected flag gives its icon the theme's accent tint and the checked drawable. An
     * unselected flag gives the fixed colour value 0xD8D8D8 and the unchecked drawable.
     */
    public final void refreshCheckIcons() {
        if (localeSelected) {
            localeIcon.setColorFilter(theme.accentColor());
            localeIcon.setImageResource(R.drawable.vector_data_checked);
        } else {
            localeIcon.setColorFilter(0xD8D8D8);
            localeIcon.setImageResource(R.drawable.vector_data_unchecked);
        }
        if (cloudSelected) {
            cloudIcon.setColorFilter(theme.accentColor());
            cloudIcon.setImageResource(R.drawable.vector_data_checked);
        } else {
            cloudIcon.setColorFilter(0xD8D8D8);
            cloudIcon.setImageResource(R.drawable.vector_data_unchecked);
        }
    }
}
