package diary.journal.lock.mood.daily.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.base.BaseActivity;
import app.callback3.AdFlagToggleListener;
import app.callback3.ChoiceDialogClickListener;
import app.callback3.DebugFlagToggleListener;
import app.callback3.DelegatingToggleListener;
import app.callback3.DiaryDeleteToggleListener;
import app.callback3.HabitResetClickListener;
import app.callback3.PrefFlagToggleListener;
import app.cloud.DebugPrefs;
import app.dialog.ClickDispatcher;
import app.dispatch4.DeveloperDialogClickListener;
import app.dispatch4.JsDialogClickListener;
import app.dispatch4.PermissionDialogClickListener;

import calendar.TaskRunnable;

import diary.journal.lock.mood.daily.R;

import java.util.Locale;

import text.StringDecoder;

// Switches for the debug flags, test data and habit/achievement resets. Nothing in the app opens it.
public class DeveloperOptionsActivity extends BaseActivity {
    public static final String twistKey = StringDecoder.decode("", "");

    public Binding binding;
    public ProgressDialog progressDialog3;
    // Dialog theme of the progress dialogs (ConfirmTaskClickListener reads themeIndex, DeveloperDialogClickListener themeMode)
    public int themeIndex;
    public int themeMode;
    public int selectedIndex;

    // Progress of the test data generation (calendar.TaskRunnable) and of a file import (what 4)
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    if (progressDialog3 != null) {
                        progressDialog3.setMessage(getString(R.string.developer_generating) + " " + message.arg2);
                    }
                    return;
                case 1:
                    dismissProgress();
                    Toast.makeText(DeveloperOptionsActivity.this, R.string.developer_done, Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    return;
                case 2:
                    dismissProgress();
                    Toast.makeText(DeveloperOptionsActivity.this, R.string.developer_not_empty, Toast.LENGTH_SHORT).show();
                    return;
                default:
                    dismissProgress();
                    setResult(RESULT_OK);
                    return;
            }
        }
    };

    @Override
    public void initViews() {
        this.logTag = StringDecoder.decode("", "");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupContentView(R.layout.activity_developer_options);
    }

    @Override
    public void setupContentView(int layoutResId) {
        super.setupContentView(R.layout.activity_developer_options);
        binding = new Binding(this);
        binding.back.setOnClickListener(v -> finish());
        SharedPreferences prefs = DebugPrefs.INSTANCE.getPreferences(this);
        bindSwitch(R.id.dev_enable_ad_za, prefs, "enable_ad_za", new PrefFlagToggleListener(this, 0));
        bindSwitch(R.id.dev_show_iap_discount, prefs, "debug_show_iap_discount", new PrefFlagToggleListener(this, 1));
        bindSwitch(R.id.dev_new_user_guide, prefs, "debug_new_user_guide_is_show", new PrefFlagToggleListener(this, 2));
        bindSwitch(R.id.dev_ad_force_new_user, prefs, "debug_ad_force_newuser", new PrefFlagToggleListener(this, 3));
        bindSwitch(R.id.dev_delete_after_5_mins, prefs, "delete_diary_after_5_mins", new DiaryDeleteToggleListener(this, 0));
        bindSwitch(R.id.dev_welcome_b, prefs, "debug_use_welcome_b", new DiaryDeleteToggleListener(this, 1));
        bindSwitch(R.id.dev_enable_ad_a, prefs, "enable_ad_a", new DiaryDeleteToggleListener(this, 2));
        bindSwitch(R.id.dev_enable_ad_in, prefs, "enable_ad_in", new DebugFlagToggleListener(this, 0));
        bindSwitch(R.id.dev_review_mode, prefs, "debug_review_mode", new DebugFlagToggleListener(this, 1));
        bindSwitch(R.id.dev_show_inspiration, prefs, "show_diary_inspiration", new DebugFlagToggleListener(this, 3));
        bindSwitch(R.id.dev_enable_ad_vk, prefs, "enable_ad_vk", new DebugFlagToggleListener(this, 4));
        bindSwitch(R.id.dev_enable_ad_pg, prefs, "enable_ad_pg", new AdFlagToggleListener(this, 0));
        bindSwitch(R.id.dev_show_media_path, prefs, "debug_show_media_path", new AdFlagToggleListener(this, 1));
        bindSwitch(R.id.dev_enable_ad_f, prefs, "enable_ad_f", new AdFlagToggleListener(this, 3));
        bindSwitch(R.id.dev_resource_config_firebase, prefs, "debug_resource_config_firebase", new DelegatingToggleListener(this, 0));
        bindSwitch(R.id.dev_show_gdpr, prefs, "debug_show_gdpr", new DelegatingToggleListener(this, 1));
        bindSwitch(R.id.dev_splash_ad_fail, prefs, "debug_splash_ad_fail", new DelegatingToggleListener(this, 2));
        bindSwitch(R.id.dev_enable_ad_am, prefs, "enable_ad_am", new DelegatingToggleListener(this, 3));
        findViewById(R.id.dev_generate_data).setOnClickListener(new DebugDataListener(this));
        findViewById(R.id.dev_generate_days).setOnClickListener(new ChoiceDialogHandler(this));
        findViewById(R.id.dev_diary_full_type).setOnClickListener(new FullTypeDialogHandler(this));
        findViewById(R.id.dev_reset_achievements).setOnClickListener(new HabitResetClickListener(this, 0));
        findViewById(R.id.dev_clear_achievement_config).setOnClickListener(new ClickDispatcher(this, 10));
        findViewById(R.id.dev_habit_step).setOnClickListener(new HabitResetClickListener(this, 1));
        binding.tvDiaryFullType.setText(prefs == null ? "C" : prefs.getString("diary_full_type", "C"));
        binding.debugInfo.setText(buildDebugInfo(this, false));
    }

    public final void bindSwitch(int id, SharedPreferences prefs, String key, CompoundButton.OnCheckedChangeListener listener) {
        SwitchCompat switchView = findViewById(id);
        switchView.setChecked(prefs != null && prefs.getBoolean(key, false));
        switchView.setOnCheckedChangeListener(listener);
    }

    public final void dismissProgress() {
        if (progressDialog3 != null && progressDialog3.isShowing()) {
            try {
                progressDialog3.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progressDialog3 = null;
    }

    // Writes test entries for the given number of past days, one a day, on a worker thread
    public static void generateTestData(DeveloperOptionsActivity activity, int days) {
        activity.progressDialog3 = new ProgressDialog(activity);
        activity.progressDialog3.setMessage(activity.getString(R.string.developer_generating));
        activity.progressDialog3.setCancelable(false);
        activity.progressDialog3.show();
        new Thread(new TaskRunnable(activity, days, 2)).start();
    }

    // The app and device facts that feedback carries; detailed adds screen and storage
    public static String buildDebugInfo(Context context, boolean detailed) {
        StringBuilder builder = new StringBuilder();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.append("App: ").append(info.versionName).append(" (").append(info.versionCode).append(")\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        builder.append("Android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        builder.append("Locale: ").append(Locale.getDefault().toString()).append('\n');
        if (detailed) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            builder.append("Screen: ").append(metrics.widthPixels).append('x').append(metrics.heightPixels)
                    .append(" @").append(metrics.densityDpi).append("dpi\n");
            try {
                StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
                builder.append("Free storage: ").append(stat.getAvailableBytes() / (1024 * 1024)).append(" MB\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    public static final class Binding {
        public final View back;
        public final TextView habitStatusText;
        public final TextView tvDiaryFullType;
        public final TextView debugInfo;

        public Binding(DeveloperOptionsActivity activity) {
            this.back = activity.findViewById(R.id.dev_back);
            this.habitStatusText = activity.findViewById(R.id.dev_habit_status);
            this.tvDiaryFullType = activity.findViewById(R.id.dev_diary_full_type_value);
            this.debugInfo = activity.findViewById(R.id.dev_debug_info);
        }
    }

    // Asks how many days of test entries to write (ChoiceDialogClickListener kind 0)
    public static final class DebugDataListener implements View.OnClickListener {
        public final DeveloperOptionsActivity this$0;

        public DebugDataListener(DeveloperOptionsActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public void onClick(View view) {
            new AlertDialog.Builder(this$0)
                    .setTitle(R.string.developer_generate_data)
                    .setItems(new String[]{"1", "10", "20", "30", "365", "3650", "10950"}, new ChoiceDialogClickListener(this, 0))
                    .show();
        }
    }

    // Picks the diary layout type B or C (PermissionDialogClickListener kind 1)
    public static final class FullTypeDialogHandler implements View.OnClickListener {
        public final DeveloperOptionsActivity activity;

        public FullTypeDialogHandler(DeveloperOptionsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.developer_diary_full_type)
                    .setItems(new String[]{"B", "C"}, new PermissionDialogClickListener(this, 1))
                    .show();
        }
    }

    // Picks a number of days (JsDialogClickListener records it) and writes that many on OK
    // (DeveloperDialogClickListener kind 1)
    public static final class ChoiceDialogHandler implements View.OnClickListener {
        public final DeveloperOptionsActivity activity;

        public ChoiceDialogHandler(DeveloperOptionsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            String[] days = new String[31];
            for (int i = 0; i < days.length; i++) {
                days[i] = String.valueOf(i);
            }
            activity.selectedIndex = 0;
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.developer_generate_days)
                    .setSingleChoiceItems(days, 0, new JsDialogClickListener(this, 1))
                    .setPositiveButton(android.R.string.ok, new DeveloperDialogClickListener(this, 1))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
