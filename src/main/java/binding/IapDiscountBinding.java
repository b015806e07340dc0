package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.view.MyCountDownView;
import diary.journal.lock.mood.daily.view.RoundImageView;

/** The views of the discount offer screen (iap_discount). */
public final class IapDiscountBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout container;
    public final MyCountDownView countDownView;
    public final RoundImageView roundImage;
    public final ImageView closeButton;
    public final AppCompatImageView languageIcon;
    public final AppCompatTextView offerText;
    public final AppCompatTextView originalPrice;
    public final AppCompatTextView priceText;
    public final AppCompatTextView titleText;

    public IapDiscountBinding(ConstraintLayout rootView, ConstraintLayout actionLayout, ConstraintLayout container,
            MyCountDownView countDownView, RoundImageView roundImage, ImageView closeButton,
            AppCompatImageView languageIcon, AppCompatTextView offerText, AppCompatTextView originalPrice,
            AppCompatTextView priceText, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.container = container;
        this.countDownView = countDownView;
        this.roundImage = roundImage;
        this.closeButton = closeButton;
        this.languageIcon = languageIcon;
        this.offerText = offerText;
        this.originalPrice = originalPrice;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    public View getRoot() {
        return rootView;
    }
}
