package app.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseDialog;
import app.base.BaseActivity;
import app.binding.BannerLayoutBinding;
import app.callback.ClickListener;
import app.settings.ThemeStyle;
import style.ViewStyler;
import app.tracking.EventLogger;
import app.util5.ColorTints;
import text.StringDecoder;

public final class DetailDialog extends BaseDialog {
    public BannerLayoutBinding binding;

    public DetailDialog(BaseActivity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131558545, null, false);
        int i = 2131362610;
        if ((ImageView) StringDecoder.findViewOrNull(2131362610, rootView) != null) {
            i = 2131363220;
            RelativeLayout relativeLayout = (RelativeLayout) StringDecoder.findViewOrNull(2131363220, rootView);
            if (relativeLayout != null) {
                i = 2131363601;
                TextView textView = (TextView) StringDecoder.findViewOrNull(2131363601, rootView);
                if (textView != null) {
                    i = 2131363634;
                    TextView textView2 = (TextView) StringDecoder.findViewOrNull(2131363634, rootView);
                    if (textView2 != null) {
                        i = 2131363777;
                        TextView textView3 = (TextView) StringDecoder.findViewOrNull(2131363777, rootView);
                        if (textView3 != null) {
                            i = 2131363844;
                            TextView textView4 = (TextView) StringDecoder.findViewOrNull(2131363844, rootView);
                            if (textView4 != null) {
                                i = 2131363885;
                                View extraView = StringDecoder.findViewOrNull(2131363885, rootView);
                                if (extraView != null) {
                                    i = 2131363932;
                                    View extraView2 = StringDecoder.findViewOrNull(2131363932, rootView);
                                    if (extraView2 != null) {
                                        i = 2131363942;
                                        View extraView3 = StringDecoder.findViewOrNull(2131363942, rootView);
                                        if (extraView3 != null) {
                                            this.binding = new BannerLayoutBinding((RelativeLayout) rootView, relativeLayout, textView, textView2, textView3, textView4, extraView, extraView2, extraView3);
                                            setContentView(rootView);
                                            ThemeStyle themeStyle = this.activity.theme;
                                            if (themeStyle.dark) ColorTints.tintNeutral(themeStyle, this.binding.rootView);
                                            BaseActivity host = this.activity;
                                            ColorTints.setTextColorFromTheme(host, host.theme, this.binding.captionText);
                                            BaseActivity host2 = this.activity;
                                            ThemeStyle themeStyle2 = host2.theme;
                                            ((TextView) this.binding.bodyText).setTextColor(ColorTints.resolveIconColor(host2, themeStyle2));
                                            TextView textView5 = this.binding.primaryButton;
                                            ColorTints.tintAccent(this.activity.theme, textView5);
                                            TextView textView6 = this.binding.primaryButton;
                                            ViewStyler.applyStyle(this.activity.theme, textView6);
                                            this.binding.titleText.setTextColor(this.activity.theme.dark ? Color.WHITE : Color.BLACK);
                                            this.binding.iconContainer.setBackgroundResource(this.activity.theme.dark ? 2131230959 : 2131230958);
                                            this.binding.primaryButton.setOnClickListener(new ClickDispatcher2(this, 3));
                                            this.binding.secondaryButton.setOnClickListener(new ActionClickListener(this, 2));
                                            this.binding.titleText.setOnClickListener(new ClickListener(this, 3));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void show() {
        try {
            EventLogger.logEvent(this.activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
