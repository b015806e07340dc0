package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import diary.journal.lock.mood.daily.frgment.home.SlideRecyclerView;

/** The views of the home (diary list) page. */
public final class HomeBinding {
    public final RelativeLayout root;
    public final ImageView discountButton;
    public final ImageView premiumButton;
    public final AppCompatImageView menuRedPoint;
    public final ImageView emptyImage;
    public final ImageView searchButton;
    public final ImageView menuButton;
    public final LinearLayout emptyLayout;
    public final RelativeLayout clearDataBar;
    public final SlideRecyclerView diaryList;
    public final RecyclerView tagRecyclerView;
    public final TextView countdownText;
    public final TextView emptyTitle;
    public final TextView emptySubtitle;
    public final AppCompatTextView titleText;
    public final View menuAnchor;
    public final View clearDataTip;

    public HomeBinding(RelativeLayout root, ImageView discountButton, ImageView premiumButton, AppCompatImageView menuRedPoint, ImageView emptyImage, ImageView searchButton, ImageView menuButton, LinearLayout emptyLayout, RelativeLayout clearDataBar, SlideRecyclerView diaryList, RecyclerView tagRecyclerView, TextView countdownText, TextView emptyTitle, TextView emptySubtitle, AppCompatTextView titleText, View menuAnchor, View clearDataTip) {
        this.root = root;
        this.discountButton = discountButton;
        this.premiumButton = premiumButton;
        this.menuRedPoint = menuRedPoint;
        this.emptyImage = emptyImage;
        this.searchButton = searchButton;
        this.menuButton = menuButton;
        this.emptyLayout = emptyLayout;
        this.clearDataBar = clearDataBar;
        this.diaryList = diaryList;
        this.tagRecyclerView = tagRecyclerView;
        this.countdownText = countdownText;
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
        this.titleText = titleText;
        this.menuAnchor = menuAnchor;
        this.clearDataTip = clearDataTip;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
