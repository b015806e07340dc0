package app.rating;

import app.analytics.ListenerRunnable;
import app.base.BaseActivity;
import app.util5.RateHelper;

import compat.ResourceCompat;

import settings.RatingConfig;

import indicator.RatingProgress;

import dialogs.RatingDialog;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.StarCheckView;

public final class RatingDialogBuilder extends RatingDialogBase {
    public final RatingDialog show(BaseActivity baseActivity, RatingConfig ratingConfig, RatingProgress ratingProgress, RateHelper.RateRequest rateRequest) {
        RatingDialog ratingDialog = new RatingDialog(baseActivity, 0);
        View inflate;
        if (ratingConfig.rtl && !ratingConfig.flipLayout) {
            inflate = LayoutInflater.from(baseActivity).inflate(2131558689, null);
        } else {
            inflate = LayoutInflater.from(baseActivity).inflate(2131558688, null);
            if (ratingConfig.rtl) {
                ((ImageView) inflate.findViewById(2131363169)).setScaleX(-1.0f);
                inflate.findViewById(2131362837).setScaleX(-1.0f);
            }
        }
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(2131362945);
        if (ratingConfig.cancelOnTouchOutside) {
            ratingDialog.setCanceledOnTouchOutside(true);
            inflate.setOnClickListener(new DismissOnClickListener(ratingDialog));
            relativeLayout.setClickable(true);
        }
        ViewGroup viewGroup = (ViewGroup) inflate.findViewById(2131362167);
        this.faceView = (ImageView) inflate.findViewById(2131363168);
        this.titleView = (TextView) inflate.findViewById(2131363179);
        this.buttonLayout = (LinearLayout) inflate.findViewById(2131362836);
        this.buttonText = (TextView) inflate.findViewById(2131362835);
        this.headlineView = (TextView) inflate.findViewById(2131363173);
        this.messageView = (TextView) inflate.findViewById(2131363172);
        if (ratingConfig.darkTheme) {
            relativeLayout.setBackgroundResource(2131231609);
            viewGroup.setBackgroundResource(2131231606);
            this.titleView.setTextColor(ResourceCompat.getColor(baseActivity, 2131099855));
            this.headlineView.setTextColor(ResourceCompat.getColor(baseActivity, 2131099855));
            this.messageView.setTextColor(ResourceCompat.getColor(baseActivity, 2131099855));
        }
        this.faceView.setImageResource(2131231610);
        this.titleView.setText((String) ratingConfig.title);
        this.titleView.setVisibility(0);
        this.headlineView.setVisibility(4);
        this.messageView.setVisibility(4);
        this.buttonText.setEnabled(false);
        this.buttonText.setAlpha(0.5f);
        this.buttonLayout.setAlpha(0.5f);
        this.buttonText.setText(baseActivity.getString(2131886684).toUpperCase());
        this.star1 = (StarCheckView) inflate.findViewById(2131363174);
        this.star2 = (StarCheckView) inflate.findViewById(2131363175);
        this.star3 = (StarCheckView) inflate.findViewById(2131363176);
        this.star4 = (StarCheckView) inflate.findViewById(2131363177);
        this.star5 = (StarCheckView) inflate.findViewById(2131363178);
        View.OnClickListener starListener = new RatingDialogBase.StarRatingListener(this, ratingConfig, rateRequest);
        this.star1.setOnClickListener(starListener);
        this.star2.setOnClickListener(starListener);
        this.star3.setOnClickListener(starListener);
        this.star4.setOnClickListener(starListener);
        this.star5.setOnClickListener(starListener);
        ratingDialog.getDelegate().requestWindowFeature(1);
        ratingDialog.getWindow().requestFeature(1);
        ratingDialog.setContentView(inflate);
        ratingDialog.show();
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ratingDialog.getWindow().setLayout(-1, -1);
        inflate.postDelayed(new ListenerRunnable(ratingProgress, 2), 1200L);
        return ratingDialog;
    }
}
