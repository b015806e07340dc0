/*
 * Holds references to a list screen's views in public final fields that the constructor sets once
 * from the caller's arguments; it inflates nothing and looks nothing up.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import diary.journal.lock.mood.daily.frgment.home.SlideRecyclerView;

public final class SlideListHolder {

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final LinearLayout linearContainer;

    /**
     * Typed as SlideRecyclerView, so callers get that class's own methods without a cast.
     */
    public final SlideRecyclerView recyclerView;

    public final TextView titleText;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView subtitleText;

    /**
     * Stores references without null or type checks; the caller must already have found every
     * view.
     */
    public SlideListHolder(
            RelativeLayout rootContainer,
            AppCompatImageView iconImage,
            ImageView imageOne,
            ImageView imageTwo,
            LinearLayout linearContainer,
            SlideRecyclerView recyclerView,
            TextView titleText,
            AppCompatTextView subtitleText) {
        this.iconImage = iconImage;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.linearContainer = linearContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


}
