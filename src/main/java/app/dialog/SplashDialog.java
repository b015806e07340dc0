package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.analytics.ActivityHolder;
import app.analytics.AppUtils;
import app.base.BaseActivity;
import app.cloud.CloudUtil;
import app.config.MoodConfig;
import app.home.HomeFragment;
import app.settings.ThemeStyle;
import style.ViewStyler;
import app.tracking.EventLogger;
import app.util5.AnimationUtils2;
import app.util5.ColorTints;
import app.util5.ScreenUtils;
import text.StringDecoder;

import diary.journal.lock.mood.daily.activity.TabActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

// Dialog that plays a Lottie animation; its button switches TabActivity to the first tab.
public final class SplashDialog extends androidx.appcompat.app.AppCompatDialog {

    public BaseActivity host;
    public ActivityHolder tabHolder;

    public SplashDialog(android.content.Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558541);
        BaseActivity hostActivity = host;
        int screenHeight = ScreenUtils.getScreenHeight(hostActivity);
        View rootView = findViewById(2131362120);
        rootView.startAnimation(AnimationUtils2.createFadeInAnimation(600L));
        View rightLayout = findViewById(2131363217);
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightLayout.getLayoutParams();
        rightParams.height = (int) (0.4F * screenHeight);
        rightLayout.setLayoutParams(rightParams);
        TextView primaryButton = (TextView) findViewById(2131363844);
        ColorTints.setTextColorFromTheme(hostActivity, hostActivity.theme, primaryButton);
        LottieAnimationView rightText = (LottieAnimationView) findViewById(2131362819);
        RelativeLayout.LayoutParams detailParams = (RelativeLayout.LayoutParams) rightText.getLayoutParams();
        detailParams.height = Math.min((int) (0.928F * screenHeight),
                (int) (hostActivity.getResources().getDisplayMetrics().heightPixels * 0.6));
        rightText.setLayoutParams(detailParams);
        AppUtils.enableLottieSystemAnimations(rightText);
        ImageView captionText = (ImageView) findViewById(2131362764);
        ((RelativeLayout.LayoutParams) captionText.getLayoutParams()).setMargins(0, 0, (int) (0.05F * screenHeight),
                (int) (detailParams.height * 0.65F));
        ImageView bodyText = (ImageView) findViewById(2131362623);
        ((RelativeLayout.LayoutParams) bodyText.getLayoutParams()).setMargins((int) (0.06F * screenHeight), 0, 0,
                (int) (detailParams.height * 0.7F));

        // Use the first animation file if it exists, else the alternative one
        int configVersion = MoodConfig.Companion.getInstance().getConfigVersion(hostActivity);
        File cloudAnim = new File(CloudUtil.getOrCreateDir(hostActivity, StringDecoder.decode("", ""))
                + StringDecoder.decode("", "") + configVersion + StringDecoder.decode("", "") + configVersion + StringDecoder.decode("", ""));
        if (cloudAnim.exists()) {
            try {
                rightText.setAnimation(new FileInputStream(cloudAnim), null);
            } catch (FileNotFoundException fnfe) {
                fnfe.printStackTrace();
            }
        } else {
            File localAnim = new File(CloudUtil.getOrCreateDir(hostActivity, StringDecoder.decode("", ""))
                    + StringDecoder.decode("", "") + configVersion + StringDecoder.decode("", ""));
            try {
                rightText.setAnimation(new FileInputStream(localAnim), null);
            } catch (FileNotFoundException fnfe) {
                fnfe.printStackTrace();
            }
        }
        rightText.playAnimation();

        // Tap to dismiss and switch to the first tab
        TextView secondaryButton = (TextView) findViewById(2131363667);
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SplashDialog.this.dismiss();

                ActivityHolder holder = tabHolder;
                TabActivity tabActivity = (TabActivity) holder.activity;
                EventLogger.logEvent(tabActivity,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));

                // Select the first tab
                tabActivity.selectTab(0, 0);
            }
        });

        // Refresh the first tab's fragment when the dialog closes
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                TabActivity tabActivity = (TabActivity) tabHolder.activity;
                if (tabActivity.fragments[0] != null &&
                        tabActivity.fragments[0].isAdded()) {
                    ((HomeFragment) tabActivity.fragments[0]).refreshHeader(true);
                }
            }
        });

        ThemeStyle themeStyle = hostActivity.theme;
        if (themeStyle.dark) ColorTints.tintNeutral(themeStyle, rootView);
        ColorTints.tintAccent(hostActivity.theme, secondaryButton);
        ViewStyler.applyStyle(hostActivity.theme, secondaryButton);
    }

    @Override
    public final void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
