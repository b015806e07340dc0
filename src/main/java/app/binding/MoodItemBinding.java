package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.view.AutoScrollImageView;

/** A page of the paywall's cover carousel (layout mood_item): background, cover and the scrolling picture rows. */
public final class MoodItemBinding {
    public final ConstraintLayout rootView;
    public final ImageView thumbnail;
    public final ImageView cover;
    public final View placeholder;
    public final View spacer;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    public final LinearLayout row6;
    public final AutoScrollImageView row2Image1;
    public final AutoScrollImageView row2Image2;
    public final AutoScrollImageView row2Image3;
    public final AutoScrollImageView row2Image4;
    public final AutoScrollImageView row3Image1;
    public final AutoScrollImageView row3Image2;
    public final AutoScrollImageView row3Image3;
    public final AutoScrollImageView row3Image4;
    public final AutoScrollImageView row4Image1;
    public final AutoScrollImageView row4Image2;
    public final AutoScrollImageView row5Image;
    public final AutoScrollImageView row6Image;

    private MoodItemBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.thumbnail = rootView.findViewById(R.id.mood_item_thumbnail);
        this.cover = rootView.findViewById(R.id.mood_item_cover);
        this.placeholder = rootView.findViewById(R.id.mood_item_placeholder);
        this.spacer = rootView.findViewById(R.id.mood_item_spacer);
        this.row2 = rootView.findViewById(R.id.mood_item_row_2);
        this.row3 = rootView.findViewById(R.id.mood_item_row_3);
        this.row4 = rootView.findViewById(R.id.mood_item_row_4);
        this.row5 = rootView.findViewById(R.id.mood_item_row_5);
        this.row6 = rootView.findViewById(R.id.mood_item_row_6);
        this.row2Image1 = rootView.findViewById(R.id.mood_item_row_2_image_1);
        this.row2Image2 = rootView.findViewById(R.id.mood_item_row_2_image_2);
        this.row2Image3 = rootView.findViewById(R.id.mood_item_row_2_image_3);
        this.row2Image4 = rootView.findViewById(R.id.mood_item_row_2_image_4);
        this.row3Image1 = rootView.findViewById(R.id.mood_item_row_3_image_1);
        this.row3Image2 = rootView.findViewById(R.id.mood_item_row_3_image_2);
        this.row3Image3 = rootView.findViewById(R.id.mood_item_row_3_image_3);
        this.row3Image4 = rootView.findViewById(R.id.mood_item_row_3_image_4);
        this.row4Image1 = rootView.findViewById(R.id.mood_item_row_4_image_1);
        this.row4Image2 = rootView.findViewById(R.id.mood_item_row_4_image_2);
        this.row5Image = rootView.findViewById(R.id.mood_item_row_5_image);
        this.row6Image = rootView.findViewById(R.id.mood_item_row_6_image);
    }

    public static MoodItemBinding bind(View view) {
        return new MoodItemBinding((ConstraintLayout) view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
