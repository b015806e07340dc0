package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import diary.journal.lock.mood.daily.activity.diary.bg.DiaryBgView;
import diary.journal.lock.mood.daily.view.ObservableScrollView;

/** The views of the diary preview screen. */
public final class ActivityDiaryPreviewBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    public final ImageView dateIcon;
    public final DiaryBgView background;
    public final ImageView editButton;
    public final ImageView moodIcon;
    public final ImageView menuButton;
    public final ConstraintLayout nextButton;
    public final ImageView nextIcon;
    public final ConstraintLayout prevButton;
    public final ImageView prevIcon;
    public final AppCompatImageView lockIcon;
    public final LinearLayout navLayout;
    public final RelativeLayout mediaContainer;
    public final RecyclerView recyclerView;
    public final ObservableScrollView scrollView;
    public final TextView dayText;
    public final TextView dateText;
    public final AppCompatTextView nextText;
    public final TextView titleText;
    public final AppCompatTextView prevText;
    public final View menuAnchor;

    public ActivityDiaryPreviewBinding(RelativeLayout root, ImageView backButton, ImageView dateIcon, DiaryBgView background, ImageView editButton, ImageView moodIcon, ImageView menuButton, ConstraintLayout nextButton, ImageView nextIcon, ConstraintLayout prevButton, ImageView prevIcon, AppCompatImageView lockIcon, LinearLayout navLayout, RelativeLayout mediaContainer, RecyclerView recyclerView, ObservableScrollView scrollView, TextView dayText, TextView dateText, AppCompatTextView nextText, TextView titleText, AppCompatTextView prevText, View menuAnchor) {
        this.root = root;
        this.backButton = backButton;
        this.dateIcon = dateIcon;
        this.background = background;
        this.editButton = editButton;
        this.moodIcon = moodIcon;
        this.menuButton = menuButton;
        this.nextButton = nextButton;
        this.nextIcon = nextIcon;
        this.prevButton = prevButton;
        this.prevIcon = prevIcon;
        this.lockIcon = lockIcon;
        this.navLayout = navLayout;
        this.mediaContainer = mediaContainer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.dayText = dayText;
        this.dateText = dateText;
        this.nextText = nextText;
        this.titleText = titleText;
        this.prevText = prevText;
        this.menuAnchor = menuAnchor;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
