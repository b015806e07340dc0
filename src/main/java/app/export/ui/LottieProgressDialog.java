package app.export.ui;

import locale.LocaleHelper;

import app.base.BaseActivity;
import app.base.BaseDialog;
import app.binding.LottieItemBinding;
import app.diary.listeners.LottieColorCallback;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util5.ColorTints;

import com.airbnb.lottie.LottieAnimationView;

import text.StringDecoder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class LottieProgressDialog extends BaseDialog {
    public LottieItemBinding binding;
    public final DecimalFormat decimalFormat;
    public String message;

    public LottieProgressDialog(BaseActivity baseActivity, int progress, int max) {
        super(baseActivity);
        Object[] formatArgs = new Object[1];
        Locale locale = LocaleHelper.getLocaleInfo(baseActivity).locale;
        this.decimalFormat = new DecimalFormat(StringDecoder.decode("", ""), new DecimalFormatSymbols(locale));
        formatArgs[0] = this.decimalFormat.format(progress) + StringDecoder.decode("", "") + this.decimalFormat.format(max);
        this.message = baseActivity.getString(2131886487, formatArgs);
    }

    public final void bindContent() {
        this.binding.subtitleText.setText(this.message);
        this.binding.titleText.setVisibility(8);
        this.binding.animationView.setVisibility(0);
        this.binding.animationView.addLottieOnCompositionLoadedListener(new LottieColorCallback(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558532, null, false);
        int viewId = 2131362120;
        LinearLayout linearLayout = (LinearLayout) StringDecoder.findChild(2131362120, view);
        if (linearLayout != null) {
            viewId = 2131362818;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) StringDecoder.findChild(2131362818, view);
            if (lottieAnimationView != null) {
                viewId = 2131363637;
                TextView firstTextView = (TextView) StringDecoder.findChild(2131363637, view);
                if (firstTextView != null) {
                    viewId = 2131363707;
                    TextView secondTextView = (TextView) StringDecoder.findChild(2131363707, view);
                    if (secondTextView != null) {
                        LinearLayout root = (LinearLayout) view;
                        this.binding = new LottieItemBinding(root, lottieAnimationView, firstTextView, secondTextView);
                        setContentView((View) root);
                        BaseActivity baseActivity = this.activity;
                        ColorTints.setTextColorFromTheme(baseActivity, baseActivity.theme, this.binding.subtitleText);
                        ColorTints.setTextColorFromTheme(baseActivity, baseActivity.theme, this.binding.titleText);
                        if (TextUtils.equals(LocaleHelper.getLocaleInfo(baseActivity).locale.getLanguage(), StringDecoder.decode("", ""))) {
                            this.binding.subtitleText.setTextSize(0, (float) baseActivity.getResources().getDimensionPixelSize(2131166664));
                        }
                        findViewById(2131362120).setBackgroundTintList(ColorStateList.valueOf(baseActivity.theme.getPrimaryColorInt()));
                        setCancelable(false);
                        bindContent();
                        return;
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("", "").concat(view.getResources().getResourceName(viewId)));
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
