package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import diary.journal.lock.mood.daily.view.RoundTextView;

/** Views of activity_guide_pwd_set. */
public final class GuidePwdSetBinding {
    public final FrameLayout rootView;
    public final ProgressBar guideTopProgressBar;
    public final TextView guideTopSkip;
    public final ImageView ivBgColor;
    public final AppCompatImageView ivDelete;
    public final RoundTextView ivPin1;
    public final RoundTextView ivPin2;
    public final RoundTextView ivPin3;
    public final RoundTextView ivPin4;
    public final TextView pinErrorNotice;
    public final TextView tvCancle;
    public final TextView tvNum0;
    public final TextView tvNum1;
    public final TextView tvNum2;
    public final TextView tvNum3;
    public final TextView tvNum4;
    public final TextView tvNum5;
    public final TextView tvNum6;
    public final TextView tvNum7;
    public final TextView tvNum8;
    public final TextView tvNum9;
    public final TextView tvTitle;

    public GuidePwdSetBinding(FrameLayout rootView,
            ProgressBar guideTopProgressBar,
            TextView guideTopSkip,
            ImageView ivBgColor,
            AppCompatImageView ivDelete,
            RoundTextView ivPin1,
            RoundTextView ivPin2,
            RoundTextView ivPin3,
            RoundTextView ivPin4,
            TextView pinErrorNotice,
            TextView tvCancle,
            TextView tvNum0,
            TextView tvNum1,
            TextView tvNum2,
            TextView tvNum3,
            TextView tvNum4,
            TextView tvNum5,
            TextView tvNum6,
            TextView tvNum7,
            TextView tvNum8,
            TextView tvNum9,
            TextView tvTitle) {
        this.rootView = rootView;
        this.guideTopProgressBar = guideTopProgressBar;
        this.guideTopSkip = guideTopSkip;
        this.ivBgColor = ivBgColor;
        this.ivDelete = ivDelete;
        this.ivPin1 = ivPin1;
        this.ivPin2 = ivPin2;
        this.ivPin3 = ivPin3;
        this.ivPin4 = ivPin4;
        this.pinErrorNotice = pinErrorNotice;
        this.tvCancle = tvCancle;
        this.tvNum0 = tvNum0;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvNum5 = tvNum5;
        this.tvNum6 = tvNum6;
        this.tvNum7 = tvNum7;
        this.tvNum8 = tvNum8;
        this.tvNum9 = tvNum9;
        this.tvTitle = tvTitle;
    }
}
