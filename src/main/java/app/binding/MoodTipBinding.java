package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the mood layouts: the mood tip dialog (icon, texts, action button) or the menu
 * page with its mood banner (badge, settings button, list). Each constructor sets its own views;
 * the other layout's fields stay null.
 */
public final class MoodTipBinding {
    public final View root;
    public final View icon;
    public final View container;
    public final View actionButton;
    public final View contentText;
    public final View titleText;
    public final TextView messageText;
    public final View badgeIcon;
    public final ImageView settingsButton;
    public final View bannerContainer;
    public final View recyclerView;
    public final View moodMoneyText;

    /** The mood tip dialog. */
    public MoodTipBinding(ImageView icon, LinearLayout root, LinearLayout container, TextView actionButton,
            TextView contentText, TextView titleText, TextView messageText) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.actionButton = actionButton;
        this.contentText = contentText;
        this.titleText = titleText;
        this.messageText = messageText;
        this.badgeIcon = null;
        this.settingsButton = null;
        this.bannerContainer = null;
        this.recyclerView = null;
        this.moodMoneyText = null;
    }

    /** The menu page. */
    public MoodTipBinding(RelativeLayout root, AppCompatImageView badgeIcon, ImageView settingsButton,
            RelativeLayout bannerContainer, RecyclerView recyclerView, AppCompatTextView moodMoneyText) {
        this.root = root;
        this.badgeIcon = badgeIcon;
        this.settingsButton = settingsButton;
        this.bannerContainer = bannerContainer;
        this.recyclerView = recyclerView;
        this.moodMoneyText = moodMoneyText;
        this.icon = null;
        this.container = null;
        this.actionButton = null;
        this.contentText = null;
        this.titleText = null;
        this.messageText = null;
    }

    public View getRoot() {
        return root;
    }
}
