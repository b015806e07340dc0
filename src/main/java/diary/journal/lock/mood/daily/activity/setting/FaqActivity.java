package diary.journal.lock.mood.daily.activity.setting;

import app.base.BaseActivity;

import text.StringDecoder;

import app.callback.DispatchCallback;

import faq.widget.FaqListView;

import app.lifecycle.ActivityTracker;

import click.ClickListener;

import app.util5.PrefsHelper;

import startup.ActivityInitializer;

import app.tracking.EventLogger;

import app.util5.ColorTints;
import app.util5.FeedbackLauncher;

import viewbinding.FaqBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.view.faq.FaqExpandableView;

public class FaqActivity extends BaseActivity {
    public static final int initialFlag = 0;
    public FaqBinding binding;

    @Override
    public final void onBackAction() {
        finishAndMarkFaqSeen();
    }

    public final void finishAndMarkFaqSeen() {
        finish();
        PrefsHelper.getPrefs(this).edit().putBoolean("have_view_faq", true).apply();
    }

    @Override
    public final void initViews() {
        this.logTag = StringDecoder.decode("", "");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131558442, null, false);
        int i = 2131362244;
        FaqExpandableView faqExpandableView = (FaqExpandableView) StringDecoder.findChildView(2131362244, inflate);
        if (faqExpandableView != null) {
            i = 2131362245;
            FaqExpandableView faqExpandableView2 = (FaqExpandableView) StringDecoder.findChildView(2131362245, inflate);
            if (faqExpandableView2 != null) {
                i = 2131362246;
                FaqExpandableView faqExpandableView3 = (FaqExpandableView) StringDecoder.findChildView(2131362246, inflate);
                if (faqExpandableView3 != null) {
                    i = 2131362247;
                    FaqExpandableView faqExpandableView4 = (FaqExpandableView) StringDecoder.findChildView(2131362247, inflate);
                    if (faqExpandableView4 != null) {
                        i = 2131362248;
                        FaqExpandableView faqExpandableView5 = (FaqExpandableView) StringDecoder.findChildView(2131362248, inflate);
                        if (faqExpandableView5 != null) {
                            i = 2131362475;
                            ImageView imageView = (ImageView) StringDecoder.findChildView(2131362475, inflate);
                            if (imageView != null) {
                                i = 2131362478;
                                if (((ImageView) StringDecoder.findChildView(2131362478, inflate)) != null) {
                                    i = 2131362575;
                                    ImageView imageView2 = (ImageView) StringDecoder.findChildView(2131362575, inflate);
                                    if (imageView2 != null) {
                                        i = 2131363541;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) StringDecoder.findChildView(2131363541, inflate);
                                        if (appCompatTextView != null) {
                                            i = 2131363935;
                                            if (((ConstraintLayout) StringDecoder.findChildView(2131363935, inflate)) != null) {
                                                FrameLayout frameLayout = (FrameLayout) inflate;
                                                this.binding = new FaqBinding(frameLayout, faqExpandableView, faqExpandableView2, faqExpandableView3, faqExpandableView4, faqExpandableView5, imageView, imageView2, appCompatTextView);
                                                setContentView(frameLayout);
                                                setupContentView(0);
                                                ActivityTracker.track(this);
                                                ActivityInitializer.init(this);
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
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }

    @Override
    public final void setupContentView(int layoutResId) {
        super.setupContentView(0);
        this.binding.backButton.setOnClickListener(new ClickListener() {
            @Override
            public final void onClicked(View view) {
                FaqActivity.this.finishAndMarkFaqSeen();
            }
        });
        ColorTints.setImageFilterTheme(this.theme, this, this.binding.backButton);
        ColorTints.setTextColorFromTheme(this, this.theme, this.binding.titleText);
        this.binding.feedbackButton.setOnClickListener(new ClickListener() {
            @Override
            public final void onClicked(View view) {
                FaqActivity activity = FaqActivity.this;
                FeedbackLauncher.start(activity, false, false);
                EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
        });
        ColorTints.setImageFilterTheme(this.theme, this, this.binding.feedbackButton);
        int colorOnBackground = ColorTints.resolveIconColor(this, this.theme);
        int descColor = getResources().getColor(this.theme.dark ? 2131100567 : 2131100543, null);
        this.binding.faqItem1.setHeader(colorOnBackground, descColor, getString(2131886081));
        this.binding.faqItem1.addContent(new FaqListView(this, 1));
        this.binding.faqItem1.setExpandListener(new DispatchCallback(this, 25));
        ColorTints.tintBackground(this.theme, this.binding.faqItem1);
        this.binding.faqItem2.setHeader(colorOnBackground, descColor, getString(2131886083));
        this.binding.faqItem2.addContent(new FaqListView(this, 2));
        this.binding.faqItem2.setExpandListener(new DispatchCallback(this, 24));
        ColorTints.tintBackground(this.theme, this.binding.faqItem2);
        this.binding.faqItem3.setHeader(colorOnBackground, descColor, getString(2131886086));
        this.binding.faqItem3.addContent(new FaqListView(this, 3));
        this.binding.faqItem3.setExpandListener(new DispatchCallback(this, 19));
        ColorTints.tintBackground(this.theme, this.binding.faqItem3);
        this.binding.faqItem4.setHeader(colorOnBackground, descColor, getString(2131886082));
        this.binding.faqItem4.addContent(new FaqListView(this, 4));
        this.binding.faqItem4.setExpandListener(new DispatchCallback(this, 23));
        ColorTints.tintBackground(this.theme, this.binding.faqItem4);
        this.binding.faqItem5.setHeader(colorOnBackground, descColor, getString(2131886085));
        this.binding.faqItem5.addContent(new FaqListView(this, 5));
        this.binding.faqItem5.setExpandListener(new DispatchCallback(this, 18));
        ColorTints.tintBackground(this.theme, this.binding.faqItem5);
    }
}
