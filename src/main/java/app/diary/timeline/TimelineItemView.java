/*
 * Frame layout implementing ItemContentView with no content insets: all four content bounds return
 * 0, and refresh and reset do nothing. The three image view fields start null, and nothing here
 * assigns them; they are read only through getters.
 */
package app.diary.timeline;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.adapter.base.ItemContentView;

public final class TimelineItemView extends FrameLayout implements ItemContentView {

    public ImageView icon;
    public ImageView iap;
    public ImageView newImageView;

    @Override
    public int getContentTop() {
        return 0;
    }

    @Override
    public int getContentBottom() {
        return 0;
    }

    @Override
    public int getContentLeft() {
        return 0;
    }

    @Override
    public int getContentRight() {
        return 0;
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void reset() {

    }

    public ImageView getIap() {
        return iap;
    }

    public ImageView getIcon() {
        return icon;
    }

    public ImageView getNewImageView() {
        return newImageView;
    }

    public TimelineItemView(final Context context) {
        super(context);

    }
}
