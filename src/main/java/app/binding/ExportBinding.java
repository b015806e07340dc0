package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The export screen's views (layout audio_player_layout), under the names the screen reads them by. */
public final class ExportBinding {
    public final ConstraintLayout rootView;
    public final ImageView cloudIcon;
    public final AppCompatTextView lineWithDots;
    public final TextView separate;
    public final LinearLayout positionText;
    public final TextView barView5;
    public final TextView mixItTitle;
    public final LinearLayout remainingTimeText;
    public final TextView barView2;
    public final ImageView imageView;
    public final RelativeLayout songContent;
    public final TextView save_movie_name;
    public final TextView shareTitle;
    public final TextView shareTitle2;
    public final TextView startLabel;
    public final TextView endLabel;
    public final TextView matur_movie_text;

    public ExportBinding(ConstraintLayout rootView, ImageView proBadge, ImageView backButton, RelativeLayout customRangeLayout, LinearLayout rangeSelector, LinearLayout modeSelector, AppCompatTextView titleText, TextView modeTitle, TextView rangeText, TextView modeText, TextView customRangeTitle, TextView rangeTitle, TextView exportButton, TextView startDateText, TextView endDateText) {
        this.rootView = rootView;
        this.imageView = proBadge;
        this.cloudIcon = backButton;
        this.songContent = customRangeLayout;
        this.positionText = rangeSelector;
        this.remainingTimeText = modeSelector;
        this.lineWithDots = titleText;
        this.mixItTitle = modeTitle;
        this.barView5 = rangeText;
        this.barView2 = modeText;
        this.save_movie_name = customRangeTitle;
        this.separate = rangeTitle;
        this.matur_movie_text = exportButton;
        this.shareTitle = startDateText;
        this.shareTitle2 = endDateText;
        this.startLabel = startDateText;
        this.endLabel = endDateText;
    }
}
