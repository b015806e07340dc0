package diary.journal.lock.mood.daily.activity.sync;

import app.binding.EditorBinding2;

import app.callback.DelegatingClickListener;
import app.callback.DispatchCallback;
import app.callback.SyncFaqCombinedListener;
import app.callback.SyncFaqExpandListener;
import app.callback.SyncFaqExpandAndSwitchListener;

import app.util5.PrefsHelper;

import app.tracking.EventLogger;

import app.util5.ColorTints;
import app.util5.FeedbackLauncher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.view.faq.FaqExpandableView;

import faq.widget.FaqItemView;
import faq.widget.SyncFaqOptionView;
import faq.widget.ToggleCollapseListener;
import faq.widget.ToggleSecondClickListener;
import faq.widget.ToggleTintClickListener;

import click.ClickListener;

import style.ViewStyler;

import text.StringDecoder;

import app.base.BaseActivity;

import window.WindowInsetsHelper;

public class SyncFaqActivity extends BaseActivity {
    public static final int defaultPosition = 0;
    public EditorBinding2 binding;

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Each required view is looked up; a missing one fails with its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_sync_faq, null, false);
        int missingId = R.id.faq_1;
        FaqExpandableView faqFirst = (FaqExpandableView) StringDecoder.findChildViewById(R.id.faq_1, root);
        if (faqFirst != null) {
            missingId = R.id.faq_2;
            FaqExpandableView faqSecond = (FaqExpandableView) StringDecoder.findChildViewById(R.id.faq_2, root);
            if (faqSecond != null) {
                missingId = R.id.faq_3;
                FaqExpandableView faqThird = (FaqExpandableView) StringDecoder.findChildViewById(R.id.faq_3, root);
                if (faqThird != null) {
                    missingId = R.id.faq_4;
                    FaqExpandableView faqFourth = (FaqExpandableView) StringDecoder.findChildViewById(R.id.faq_4, root);
                    if (faqFourth != null) {
                        missingId = R.id.iv_back;
                        ImageView backButton = (ImageView) StringDecoder.findChildViewById(R.id.iv_back, root);
                        if (backButton != null) {
                            missingId = R.id.iv_bg;
                            if ((ImageView) StringDecoder.findChildViewById(R.id.iv_bg, root) != null) {
                                missingId = R.id.tv_title;
                                AppCompatTextView titleText = (AppCompatTextView) StringDecoder.findChildViewById(R.id.tv_title, root);
                                if (titleText != null) {
                                    missingId = R.id.tv_contact;
                                    TextView contactText = (TextView) StringDecoder.findChildViewById(R.id.tv_contact, root);
                                    if (contactText != null) {
                                        missingId = R.id.title_bar;
                                        if ((ConstraintLayout) StringDecoder.findChildViewById(R.id.title_bar, root) != null) {
                                            RelativeLayout rootLayout = (RelativeLayout) root;
                                            binding = new EditorBinding2(rootLayout, faqFirst, faqSecond, faqThird,
                                                    faqFourth, backButton, titleText, contactText);
                                            setContentView(rootLayout);
                                            setupContentView(0);
                                            WindowInsetsHelper.apply(this);
                                            WindowInsetsHelper.apply(this);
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
        String resourceName = root.getResources().getResourceName(missingId);
        String message = StringDecoder.decode("", "").concat(resourceName);
        throw new NullPointerException(message);
    }

    @Override
    public final void initViews() {
        logTag = StringDecoder.decode("", "");
    }

    @Override
    public final void handleBack() {
        finish();
        PrefsHelper.getPrefs(this).edit().putBoolean("have_view_faq", true).apply();
    }

    @Override
    public final void setupContentView(int bottomPanelResId) {
        super.setupContentView(0);
        ((ImageView) binding.executorProvider).setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View v) {
                finish();
            }
        });
        ColorTints.setImageFilterTheme(theme, this, (ImageView) binding.executorProvider);
        ColorTints.setTextColorFromTheme(this, theme, (AppCompatTextView) binding.workerProvider);
        int iconColor = ColorTints.resolveIconColor(this, theme);
        int backgroundColor = getResources().getColor(
                theme.dark ? R.color.save_diary_card_bg_dark : R.color.save_diary_card_bg_white,
                null);

        ((FaqExpandableView) binding.contextProvider).setExpandListener(new SyncFaqExpandListener(this));
        ((FaqExpandableView) binding.contextProvider).setHeader(iconColor, backgroundColor,
                getString(R.string.setting_sync_title_1));

        SyncFaqOptionView option1 = new SyncFaqOptionView(this);
        option1.bind(getString(R.string.setting_sync_ans_1, getString(R.string.common_google)),
                iconColor, new SyncFaqCombinedListener(this));
        ((FaqExpandableView) binding.contextProvider).addContent(option1);
        ColorTints.tintBackground(theme, (FaqExpandableView) binding.contextProvider);

        ((FaqExpandableView) binding.serviceProvider).setExpandListener(new SyncFaqExpandAndSwitchListener(this));
        ((FaqExpandableView) binding.serviceProvider).setHeader(iconColor, backgroundColor,
                getString(R.string.setting_sync_title_2));

        SyncFaqOptionView option2 = new SyncFaqOptionView(this);
        option2.bind(getString(R.string.setting_sync_ans_2, getString(R.string.common_google_drive)),
                iconColor, new DelegatingClickListener(this, 0));
        ((FaqExpandableView) binding.serviceProvider).addContent(option2);
        ColorTints.tintBackground(theme, (FaqExpandableView) binding.serviceProvider);

        ((FaqExpandableView) binding.databaseProvider).setExpandListener(new DispatchCallback(this, 0));
        ((FaqExpandableView) binding.databaseProvider).setHeader(iconColor, backgroundColor,
                getString(R.string.setting_sync_title_3));

        FaqItemView itemView = new FaqItemView(this);
        itemView.selection = -1;
        View.inflate(itemView.getContext(), R.layout.item_faq, itemView);
        itemView.questionView = (TextView) itemView.findViewById(R.id.tv_question);
        itemView.answerView = (TextView) itemView.findViewById(R.id.tv_answer);
        itemView.hintView = (TextView) itemView.findViewById(R.id.tv_answer_hint);
        itemView.yesIcon = (ImageView) itemView.findViewById(R.id.iv_yes);
        itemView.noIcon = (ImageView) itemView.findViewById(R.id.iv_no);
        itemView.animationView = (LottieAnimationView) itemView.findViewById(R.id.animation_view);
        itemView.animationView.setVisibility(8);
        itemView.animationView.addAnimatorListener(new ToggleCollapseListener(itemView));

        String[] parts = getString(R.string.setting_sync_ans_3).split(
                StringDecoder.decode("", ""));
        String[] subParts = parts[1].split(
                StringDecoder.decode("", ""));
        itemView.questionView.setText(parts[0]);
        itemView.answerView.setText(subParts[0]);
        itemView.hintView.setText(subParts[1]);
        itemView.updateSelectionBackground();

        SyncFaqExpandListener answerHandler = new SyncFaqExpandListener(this);
        itemView.questionView.setTextColor(iconColor);
        itemView.answerView.setTextColor(iconColor);
        itemView.hintView.setTextColor(iconColor);
        itemView.yesIcon.setOnClickListener(new ToggleTintClickListener(itemView, answerHandler));
        itemView.noIcon.setOnClickListener(new ToggleSecondClickListener(itemView, answerHandler));

        ((FaqExpandableView) binding.databaseProvider).addContent(itemView);
        ColorTints.tintBackground(theme, (FaqExpandableView) binding.databaseProvider);

        ((FaqExpandableView) binding.keyProvider).setExpandListener(new SyncFaqCombinedListener(this));
        ((FaqExpandableView) binding.keyProvider).setHeader(iconColor, backgroundColor,
                getString(R.string.setting_sync_title_4));

        SyncFaqOptionView option3 = new SyncFaqOptionView(this);
        option3.bind(getString(R.string.setting_sync_ans_4),
                iconColor, new SyncFaqExpandAndSwitchListener(this));
        ((FaqExpandableView) binding.keyProvider).addContent(option3);
        ColorTints.tintBackground(theme, (FaqExpandableView) binding.keyProvider);

        ViewStyler.applyTheme(theme, (TextView) binding.factoryProvider);
        ((TextView) binding.factoryProvider).setOnClickListener(new ClickListener() {
            @Override
            public final void onViewClick(View v) {
                EventLogger.logEvent(SyncFaqActivity.this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                FeedbackLauncher.start(SyncFaqActivity.this, false, true);
            }
        });
        ColorTints.tintAccent(theme, (TextView) binding.factoryProvider);
    }
}
