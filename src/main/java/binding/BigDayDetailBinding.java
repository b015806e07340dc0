package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the big-day screen (activity_big_day_detail), in the order of their ids. */
public final class BigDayDetailBinding {
    public final RelativeLayout rootView;
    public final ConstraintLayout countdownRow;
    public final ConstraintLayout rowDate;
    public final ConstraintLayout rowNote;
    public final ConstraintLayout rowReminder;
    public final ConstraintLayout rowRepeat;
    public final ConstraintLayout rowTitle;
    public final ImageView backButton;
    public final ImageView headerDecor;
    public final ImageView moreButton;
    public final ImageView iconDate;
    public final ImageView iconNotify;
    public final ImageView fab;
    public final ImageView dividerView;
    public final ImageView iconRepeat;
    public final ImageView iconTitle;
    public final LinearLayout toolbar;
    public final SwitchCompat switchNotify;
    public final SwitchCompat switchRepeat;
    public final TextView labelCountdown;
    public final TextView labelDate;
    public final TextView labelNote;
    public final TextView labelNotify;
    public final TextView labelRepeat;
    public final TextView labelTitle;
    public final TextView saveAction;
    public final AppCompatTextView titleInput;
    public final TextView countLabel;
    public final TextView dateText;
    public final TextView noteText;
    public final TextView titleText;
    public final View backgroundView;

    public BigDayDetailBinding(RelativeLayout rootView, ConstraintLayout countdownRow, ConstraintLayout rowDate,
                               ConstraintLayout rowNote, ConstraintLayout rowReminder, ConstraintLayout rowRepeat,
                               ConstraintLayout rowTitle, ImageView backButton, ImageView headerDecor, ImageView moreButton,
                               ImageView iconDate, ImageView iconNotify, ImageView fab, ImageView dividerView,
                               ImageView iconRepeat, ImageView iconTitle, LinearLayout toolbar, SwitchCompat switchNotify,
                               SwitchCompat switchRepeat, TextView labelCountdown, TextView labelDate, TextView labelNote,
                               TextView labelNotify, TextView labelRepeat, TextView labelTitle, TextView saveAction,
                               AppCompatTextView titleInput, TextView countLabel, TextView dateText, TextView noteText,
                               TextView titleText, View backgroundView) {
        this.rootView = rootView;
        this.countdownRow = countdownRow;
        this.rowDate = rowDate;
        this.rowNote = rowNote;
        this.rowReminder = rowReminder;
        this.rowRepeat = rowRepeat;
        this.rowTitle = rowTitle;
        this.backButton = backButton;
        this.headerDecor = headerDecor;
        this.moreButton = moreButton;
        this.iconDate = iconDate;
        this.iconNotify = iconNotify;
        this.fab = fab;
        this.dividerView = dividerView;
        this.iconRepeat = iconRepeat;
        this.iconTitle = iconTitle;
        this.toolbar = toolbar;
        this.switchNotify = switchNotify;
        this.switchRepeat = switchRepeat;
        this.labelCountdown = labelCountdown;
        this.labelDate = labelDate;
        this.labelNote = labelNote;
        this.labelNotify = labelNotify;
        this.labelRepeat = labelRepeat;
        this.labelTitle = labelTitle;
        this.saveAction = saveAction;
        this.titleInput = titleInput;
        this.countLabel = countLabel;
        this.dateText = dateText;
        this.noteText = noteText;
        this.titleText = titleText;
        this.backgroundView = backgroundView;
    }
}
