package binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import diary.journal.lock.mood.daily.activity.guide.MagicProgressCircle;

/** Views of guide_activity_loading. */
public final class GuideActivityLoadingBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView step1Icon;
    public final AppCompatImageView step2Icon;
    public final AppCompatImageView step3Icon;
    public final AppCompatImageView step4Icon;
    public final AppCompatImageView step5Icon;
    public final AppCompatImageView step1Spinner;
    public final AppCompatImageView step2Spinner;
    public final AppCompatImageView step3Spinner;
    public final AppCompatImageView step4Spinner;
    public final AppCompatImageView step5Spinner;
    public final MagicProgressCircle progressCircle;
    /** The same circle, under the name the progress listener uses. */
    public final MagicProgressCircle progressView;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    /** The status text in the circle, which shows the percentage. */
    public final TextView percentText;
    public final TextView step1Text;
    public final TextView step2Text;
    public final TextView step3Text;
    public final TextView step4Text;
    public final TextView step5Text;

    public GuideActivityLoadingBinding(RelativeLayout rootView,
            AppCompatImageView step1Icon,
            AppCompatImageView step2Icon,
            AppCompatImageView step3Icon,
            AppCompatImageView step4Icon,
            AppCompatImageView step5Icon,
            AppCompatImageView step1Spinner,
            AppCompatImageView step2Spinner,
            AppCompatImageView step3Spinner,
            AppCompatImageView step4Spinner,
            AppCompatImageView step5Spinner,
            MagicProgressCircle progressCircle,
            RelativeLayout contentLayout,
            TextView titleText,
            TextView subtitleText,
            TextView statusText,
            TextView step1Text,
            TextView step2Text,
            TextView step3Text,
            TextView step4Text,
            TextView step5Text) {
        this.rootView = rootView;
        this.step1Icon = step1Icon;
        this.step2Icon = step2Icon;
        this.step3Icon = step3Icon;
        this.step4Icon = step4Icon;
        this.step5Icon = step5Icon;
        this.step1Spinner = step1Spinner;
        this.step2Spinner = step2Spinner;
        this.step3Spinner = step3Spinner;
        this.step4Spinner = step4Spinner;
        this.step5Spinner = step5Spinner;
        this.progressCircle = progressCircle;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.step1Text = step1Text;
        this.step2Text = step2Text;
        this.step3Text = step3Text;
        this.step4Text = step4Text;
        this.step5Text = step5Text;
        this.progressView = progressCircle;
        this.percentText = statusText;
    }
}
