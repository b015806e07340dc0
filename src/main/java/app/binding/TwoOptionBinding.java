package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The two-option dialog's views (the export format choice), under the names the dialog and its listeners read them by. */
public final class TwoOptionBinding {
    public final LinearLayout rootLayout;
    public final ConstraintLayout root;
    public final ImageView icon;
    public final LinearLayout imageThree;
    public final LinearLayout imageTwo;
    public final RadioButton progress;
    public final RadioButton container;
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final TextView titleText;
    public final TextView subtitleText;

    public TwoOptionBinding(LinearLayout rootLayout, ConstraintLayout card, ImageView closeButton, LinearLayout firstRow, LinearLayout secondRow, RadioButton firstOption, RadioButton secondOption, TextView confirmButton, TextView title) {
        this.rootLayout = rootLayout;
        this.root = card;
        this.icon = closeButton;
        this.imageThree = firstRow;
        this.imageTwo = secondRow;
        this.progress = firstOption;
        this.container = secondOption;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.titleText = confirmButton;
        this.subtitleText = title;
    }
}
