package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar;

import text.StringDecoder;

/**
 * Binding for the tab screen: the fragment container, the banner and backup areas and the bottom
 * bar with its four tabs and the add button.
 */
public final class ActivityTabBinding {
    public final RelativeLayout root;
    public final View statusBarSpace;
    public final FrameLayout adContainer;
    public final RelativeLayout driveBanner;
    public final FrameLayout driveBannerContent;
    public final TextView driveBannerButtonText;
    public final RelativeLayout progressLayout;
    public final RoundProgressBar progressBar;
    public final ImageView progressArrow;
    public final View popupAnchor;
    public final ImageView tabBarBackground;
    public final RelativeLayout homeTab;
    public final ImageView homeSelectedBg;
    public final ImageView homeIcon;
    public final RelativeLayout calendarTab;
    public final ImageView calendarSelectedBg;
    public final ImageView calendarIcon;
    public final TextView calendarDayText;
    public final ImageView addButton;
    public final RelativeLayout listTab;
    public final ImageView listSelectedBg;
    public final ImageView listIcon;
    public final RelativeLayout profileTab;
    public final ImageView profileSelectedBg;
    public final ImageView profileIcon;
    public final LottieAnimationView lottieView;
    public final View swipeArea;
    public final View swipeAreaBar;
    public final View swipeAreaEdge;

    public ActivityTabBinding(RelativeLayout root, View[] views) {
        this.root = root;
        this.statusBarSpace = views[0];
        this.adContainer = (FrameLayout) views[1];
        this.driveBanner = (RelativeLayout) views[2];
        this.driveBannerContent = (FrameLayout) views[3];
        this.driveBannerButtonText = (TextView) views[4];
        this.progressLayout = (RelativeLayout) views[5];
        this.progressBar = (RoundProgressBar) views[6];
        this.progressArrow = (ImageView) views[7];
        this.popupAnchor = views[8];
        this.tabBarBackground = (ImageView) views[9];
        this.homeTab = (RelativeLayout) views[10];
        this.homeSelectedBg = (ImageView) views[11];
        this.homeIcon = (ImageView) views[12];
        this.calendarTab = (RelativeLayout) views[13];
        this.calendarSelectedBg = (ImageView) views[14];
        this.calendarIcon = (ImageView) views[15];
        this.calendarDayText = (TextView) views[16];
        this.addButton = (ImageView) views[17];
        this.listTab = (RelativeLayout) views[18];
        this.listSelectedBg = (ImageView) views[19];
        this.listIcon = (ImageView) views[20];
        this.profileTab = (RelativeLayout) views[21];
        this.profileSelectedBg = (ImageView) views[22];
        this.profileIcon = (ImageView) views[23];
        this.lottieView = (LottieAnimationView) views[24];
        this.swipeArea = views[25];
        this.swipeAreaBar = views[26];
        this.swipeAreaEdge = views[27];
    }

    /**
     * Inflates activity_tab; throws with the name of the first view that is missing.
     */
    public static ActivityTabBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_tab, null, false);
        int[] ids = {
                R.id.status_bar_space, R.id.ad_container, R.id.drive_banner, R.id.drive_banner_content,
                R.id.drive_banner_button_text, R.id.progress_layout, R.id.progress_bar, R.id.progress_arrow,
                R.id.popup_anchor, R.id.tab_bar_background, R.id.home_tab, R.id.home_selected_bg,
                R.id.home_icon, R.id.calendar_tab, R.id.calendar_selected_bg, R.id.calendar_icon,
                R.id.calendar_day_text, R.id.add_button, R.id.list_tab, R.id.list_selected_bg,
                R.id.list_icon, R.id.profile_tab, R.id.profile_selected_bg, R.id.profile_icon,
                R.id.tab_lottie_view, R.id.swipe_area, R.id.swipe_area_bar, R.id.swipe_area_edge
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = StringDecoder.findChildViewById(ids[i], view);
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        return new ActivityTabBinding((RelativeLayout) view, views);
    }
}
