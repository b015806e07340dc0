/*
 * Holds fifteen views under one set of fields, filled by one of two constructors for two different
 * layouts. Neither constructor inflates or looks anything up, so the caller supplies every view.
 * The getters give the LinearLayout constructor's views names, and each simply returns a field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.view.RoundImageView;

// Shared holder for two layouts; views that differ between them are typed as plain views.
public final class DetailBinding {
    /**
     * The bottom and panel fields are plain View because each holds text views in one form and
     * images, layouts or bare views in the other.
     */
    public final View bottomFour;
    public final View bottomOne;
    public final View bottomThree;
    public final View bottomTwo;
    public final ImageView firstImage;
    public final ImageView fourthImage;
    /**
     * root is declared ConstraintLayout because both constructors pass one for it.
     */
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView thirdImage;
    public final View panelFour;
    public final View panelOne;
    public final View panelThree;
    public final View panelTwo;
    public final ImageView secondImage;

    /**
     * ConstraintLayout form: panelOne and panelTwo take the two inner ConstraintLayouts,
     * panelThree and panelFour take text views, bottomOne a text view, and bottomTwo to bottomFour
     * the three AppCompatTextViews.
     */
    public DetailBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextView textView4, TextView textView5, AppCompatTextView appCompatTextView3) {
        this.root = constraintLayout;
        this.panelOne = constraintLayout2;
        this.panelTwo = constraintLayout3;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.panelThree = textView3;
        this.bottomTwo = appCompatTextView;
        this.bottomThree = appCompatTextView2;
        this.panelFour = textView4;
        this.bottomOne = textView5;
        this.bottomFour = appCompatTextView3;
    }

    /**
     * LinearLayout form: root is the ConstraintLayout passed twelfth, panelOne and panelThree take
     * the two RoundImageViews, panelTwo takes imageView5 and panelFour the RelativeLayout. The
     * four trailing views fill bottomOne to bottomFour in order.
     */
    public DetailBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, RoundImageView roundImageView, ImageView imageView3, ImageView imageView4, ImageView imageView5, RoundImageView roundImageView2, RelativeLayout relativeLayout, TextView textView, TextView textView2, ConstraintLayout constraintLayout, View view, View view2, View view3, View view4) {
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.panelOne = roundImageView;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.panelTwo = imageView5;
        this.panelThree = roundImageView2;
        this.panelFour = relativeLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.root = constraintLayout;
        this.bottomOne = view;
        this.bottomTwo = view2;
        this.bottomThree = view3;
        this.bottomFour = view4;
    }

    // The habit-challenge card's views (the LinearLayout constructor) under the names the home list gives them.
    public ImageView getCloseButton() {
        // Returns imageView3 from the LinearLayout form; under the ConstraintLayout form the same
        // field holds that constructor's third image.
        return thirdImage;
    }

    public View getCard() {
        // Under the LinearLayout form this is the RelativeLayout; under the other form panelFour
        // is a text view, hence the View return type.
        return panelFour;
    }

    public TextView getFirstDayText() {
        return titleText;
    }

    public TextView getSecondDayText() {
        return subtitleText;
    }

    public View getDimView() {
        return panelTwo;
    }

    public ImageView getFirstCheck() {
        return firstImage;
    }

    public ImageView getSecondCheck() {
        return secondImage;
    }

    public View getTrackBackground() {
        // Returns root as a plain View, though the field itself is a ConstraintLayout.
        return root;
    }

    public View getFirstStepBackground() {
        return bottomOne;
    }

    public View getSecondStepBackground() {
        return bottomTwo;
    }

    public View getFirstStepView() {
        return bottomThree;
    }

    public View getSecondStepView() {
        return bottomFour;
    }

    public View getBadgeImage() {
        // panelOne is a RoundImageView only in the LinearLayout form; the View return type fits
        // both.
        return panelOne;
    }

    public View getCornerImage() {
        return panelThree;
    }

    public ImageView getPulseView() {
        return fourthImage;
    }
}
