package app.base;

import app.compat.HostContext;
import compat.ResourceCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.analytics.AppUtils;
import app.dialog.ProgressDialog2;
import app.image.ThemeImageLoader;
import app.reminder.ExtendedJsonSource;
import app.util5.ActivityStack;
import app.util5.ImageUtils;
import app.util5.PrefsHelper;
import app.util5.ScreenUtils;
import app.util5.ThemeUtils;
import app.settings.ProfileConfig;
import app.settings.ProfileConfigWrapper;
import app.settings.ThemeStyle;
import app.settings.ThemeStyleImpl;
import app.cloud.CloudUtil;
import app.cloud.DiaryRepository;
import app.callback2.CallbackDispatcher;
import locale.LocaleHelper;
import text.StringDecoder;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;

import diary.journal.lock.mood.daily.activity.SplashActivity;

import java.io.File;

public abstract class BaseActivity extends HostContext {
    public static final int STATE_NONE = 0;

    public ProgressDialog2 progressDialog;
    public String logTag = "";
    public BaseActivity.ActionReceiver actionReceiver;
    public ThemeStyle theme;
    public String screenName;
    public boolean transitioning = false;

    public boolean enabled = true;
    /** False once a screen has set its own content view from a binding. */
    public boolean autoInit = true;

    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            int i = message.what;
            BaseActivity activity = BaseActivity.this;
            if (i == 0) {
                activity.transitioning = false;
            } else if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        try {
                            Dialog dialog = activity.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        ProgressDialog2 progressDialog = activity.progressDialog;
                        String string = activity.getString(2131886370);
                        String string1 = activity.getString(2131887109);
                        progressDialog.state = 3;
                        progressDialog.title = string;
                        progressDialog.message = string1;
                        progressDialog.refresh();
                    } else {
                        activity.progressDialog = new ProgressDialog2(activity, activity.getString(2131886370), activity.getString(2131887109));
                        activity.progressDialog.show();
                    }
                    sendEmptyMessageDelayed(3, 3000L);
                }
            } else {
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.progressDialog.update(activity, 3, activity.getString(2131887068));
                } else {
                    activity.progressDialog = new ProgressDialog2(activity, 3, activity.getString(2131887068));
                    activity.progressDialog.show();
                }
                sendEmptyMessageDelayed(3, 3000L);
            }
        }
    };

    /**
     * Sets logTag before the screen is built. Subclasses name this step differently (initLogTag,
     * initTag, initPageName, initTrackingName, initData); each default hands on to the next name,
     * so whichever one a subclass overrides runs.
     */
    public void initViews() {
        initLogTag();
    }

    public void initLogTag() {
        initTag();
    }

    public void initTag() {
        initPageName();
    }

    public void initPageName() {
        initTrackingName();
    }

    public void initTrackingName() {
        initData();
    }

    public void initData() {
        initAnalyticsName();
    }

    public void initAnalyticsName() {
        initScreenName();
    }

    public void initScreenName() {
        setDefaultValues();
    }

    public void setDefaultValues() {
        loadTitle();
    }

    public void loadTitle() {
        setupTitle();
    }

    public void setupTitle() {
    }


    public String getTag() {
        return this.logTag;
    }

    public void setTag(String tag) {
        this.logTag = tag;
    }

    public String getPageName() {
        return this.logTag;
    }

    public void setPageName(String pageName) {
        this.logTag = pageName;
    }

    /** Whether the screen takes the app theme; screens with their own look turn it off. */
    public boolean getUseAppTheme() {
        return this.enabled;
    }

    public void setUseAppTheme(boolean useAppTheme) {
        this.enabled = useAppTheme;
    }

    public ThemeStyle getAppTheme() {
        return this.theme;
    }

    public void setAppTheme(ThemeStyle theme) {
        this.theme = theme;
    }

    public ThemeStyle getCurrentTheme() {
        return this.theme;
    }

    public ThemeStyle getThemed() {
        return this.theme;
    }

    /** The name some screens give the progress dialog. */
    public ProgressDialog2 getDialog() {
        return this.progressDialog;
    }

    public void setDialog(ProgressDialog2 dialog) {
        this.progressDialog = dialog;
    }

    /**
     * A screen that names its layout here gets it built right after onCreate (initViews with the
     * layout, then onPostInit); 0 leaves the building to the screen.
     */
    public int getLayoutId() {
        return 0;
    }

    public void onPostInit() {
    }

    /** Light (false) or dark (true) system bars over the edge-to-edge content. */
    public void setImmersiveMode(boolean dark) {
        setSystemBarsStyle(dark);
    }

    public ThemeStyle getThemeStyle() {
        return this.theme;
    }

    public ThemeStyle getThemeConfig() {
        return this.theme;
    }

    public ThemeStyle getAppSettings() {
        return this.theme;
    }

    public ThemeStyle getActiveTheme() {
        return this.theme;
    }

    public ThemeStyle getSettings() {
        return this.theme;
    }

    public void setThemeStyle(ThemeStyle theme) {
        this.theme = theme;
    }

    /** The paywall's name for the screen's theme. */
    public ThemeStyle getPurchaseState() {
        return this.theme;
    }

    public void setStatusBarMode(boolean dark) {
        setSystemBarsStyle(dark);
    }

    public String getDefaultValue() {
        return this.logTag;
    }

    public void setDefaultValue(String defaultValue) {
        this.logTag = defaultValue;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Back key and the toolbar's home button. Subclasses name the back action differently
     * (handleBack, close, closeEditor, goBack, hideKeyboardAndFinish, finishWithResult); each default
     * hands on to the next name and the last finishes, so whichever one a subclass overrides runs.
     */
    public void onBackAction() {
        handleBack();
    }

    public void handleBack() {
        close();
    }

    public void close() {
        closeEditor();
    }

    public void closeEditor() {
        goBack();
    }

    public void goBack() {
        hideKeyboardAndFinish();
    }

    public void hideKeyboardAndFinish() {
        finishWithResult();
    }

    public void finishWithResult() {
        closeScreen();
    }

    public void closeScreen() {
        dismiss();
    }

    public void dismiss() {
        finish();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleHelper.wrap(context));
    }

    public final void markTemporarilyBusy() {
        Handler handler = this.messageHandler;
        handler.removeMessages(0);
        this.transitioning = true;
        handler.sendEmptyMessageDelayed(0, 500L);
    }

    public void setupContentView(int i) {
        if (i != 0) {
            setContentView(i);
        }
        setSystemBarsStyle(this.theme.dark);
        ImageView imageView = findViewById(2131362478);
        if (imageView != null) {
            ThemeUtils.loadBackground(this.theme, this, imageView);
        }
        ImageView imageView2 = findViewById(2131362479);
        if (imageView2 != null && this.theme != null) {
            try {
                ThemeStyle themeConfig = this.theme;
                String themeName = themeConfig.label;
                if (themeConfig instanceof ThemeStyleImpl) {
                    ImageUtils.loadImageWithPlaceholder(this, imageView2, themeName);
                } else if (themeConfig instanceof ProfileConfig) {
                    File imgFile = new File(CloudUtil.getOrCreateDir(this, "theme"), "/" + themeConfig.id + "/bg_blur");
                    if (!imgFile.exists()) {
                        imgFile = new File(CloudUtil.getOrCreateDir(this, "theme"), "/" + themeConfig.id + "/bg");
                    }
                    if (imgFile.exists()) {
                        RequestBuilder<?> themeRequest = ThemeImageLoader.loadImage(this, imgFile.getAbsolutePath(), "theme", (ExtendedJsonSource) themeConfig).placeholder(imageView2.getDrawable());
                        themeRequest.into(imageView2);
                    } else {
                        ThemeUtils.saveTheme(this, (ProfileConfig) themeConfig);
                    }
                } else if (themeConfig instanceof ProfileConfigWrapper) {
                    ImageUtils.loadImageWithPlaceholder(this, imageView2, themeName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        View layout = findViewById(2131363935);
        if (layout != null) {
            int contentTop = ScreenUtils.getStatusBarHeight(this);

            layout.setPadding(0, contentTop, 0, 0);
        }
    }

    /** Other names subclasses give setupContentView. */
    public void initViews(int layoutId) {
        setupContentView(layoutId);
    }

    public void setupViews(int layoutId) {
        setupContentView(layoutId);
    }

    public void initLayout(int layoutId) {
        setupContentView(layoutId);
    }

    public void setupContent(int layoutId) {
        setupContentView(layoutId);
    }

    public void initContentView(int layoutId) {
        setupContentView(layoutId);
    }

    public void setupLayout(int layoutId) {
        setupContentView(layoutId);
    }

    public void updateLayout(int layoutId) {
        setupContentView(layoutId);
    }

    public void bindContent(int layoutId) {
        setupContentView(layoutId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        applyTheme();

        initViews();

        super.onCreate(bundle);

        int layoutId = getLayoutId();
        if (layoutId != 0) {
            initViews(layoutId);
            onPostInit();
        }

        try {
            if (bundle != null && ActivityStack.getInstance().isExiting) {
                finish();
            }
            PrefsHelper.saveValue(this, this.logTag, StringDecoder.decode("", "") + (bundle == null));
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            String key = StringDecoder.decode("", "");
            String language = LocaleHelper.getLocaleInfo(this).language.toLowerCase();
            firebaseAnalytics.setUserProperty(key, language);
        } catch (Exception e) {
            e.printStackTrace();
        }

        registerActionReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterActionReceiver();
        PrefsHelper.saveValue(this, this.logTag, StringDecoder.decode("", ""));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackAction();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        PrefsHelper.saveValue(this, this.logTag, StringDecoder.decode("", ""));
    }

    @Override
    public void onResume() {
        super.onResume();
        PrefsHelper.saveValue(this, this.logTag, StringDecoder.decode("", ""));
        this.transitioning = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        registerActionReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterActionReceiver();
    }

    public final class ActionReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BaseActivity activity = BaseActivity.this;
            AppUtils.logCommon(activity.logTag, StringDecoder.decode("", "") + action);
            if (TextUtils.equals(action, StringDecoder.decode("", ""))) {
                activity.messageHandler.sendEmptyMessage(1);
            } else if (TextUtils.equals(action, StringDecoder.decode("", ""))) {
                activity.messageHandler.sendEmptyMessage(2);
            }
        }
    }

    public final void applyTheme() {
        this.theme = DiaryRepository.getInstance().loadTheme(this);
        if (!(this instanceof SplashActivity)) {
            setTheme(this.theme.getStyleRes());
        }
    }

    public void setSystemBarsStyle(boolean dark) {
        SystemBarStyle statusBarStyle;
        if (dark) {
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT);
        } else {
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT);
        }
        EdgeToEdge.enable(this, statusBarStyle, SystemBarStyle.dark(Color.BLACK));

        Window window = getWindow();
        View rootView = window.getDecorView();
        ViewGroup contentParent = rootView.findViewById(android.R.id.content);
        if (contentParent == null) {
            return;
        }
        View contentView = contentParent.getChildAt(0);
        if (contentView == null) {
            return;
        }

        WindowInsetsControllerCompat windowInsetsHelper = WindowCompat.getInsetsController(window, rootView);
        windowInsetsHelper.setAppearanceLightStatusBars(!dark);

        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 1);
        ViewCompat.setOnApplyWindowInsetsListener(contentView, callbackDispatcher);
        ViewCompat.requestApplyInsets(contentView);
    }

    public void registerActionReceiver() {
        try {
            if (!isFinishing() && !isDestroyed()) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(StringDecoder.decode("", ""));
                intentFilter.addAction(StringDecoder.decode("", ""));
                if (this.actionReceiver == null) {
                    BaseActivity.ActionReceiver actionReceiver = new BaseActivity.ActionReceiver();
                    this.actionReceiver = actionReceiver;
                    ResourceCompat.registerReceiver(this, actionReceiver, intentFilter, 2);
                }
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public final void unregisterActionReceiver() {
        try {
            BaseActivity.ActionReceiver actionReceiver = this.actionReceiver;
            if (actionReceiver != null) {
                unregisterReceiver(actionReceiver);
                this.actionReceiver = null;
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            this.actionReceiver = null;
        }
    }
}
