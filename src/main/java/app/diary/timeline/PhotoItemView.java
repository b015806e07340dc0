/*
 * Sticker view whose main content is an image view stretched with FIT_XY to fill the sticker's
 * bounds.
 */
package app.diary.timeline;

import android.view.View;
import android.widget.ImageView;

import app.base.BaseActivity;

public final class PhotoItemView extends StickerView {
    public ImageView getImageView() {
        return imageView;
    }

    public ImageView imageView;


    @Override
    public View getMainView() {
        // Created on first request and reused afterwards, so getImageView returns null until
        // getMainView has run.
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return imageView;
    }


    public PhotoItemView(BaseActivity activity, long itemId) {
        super(activity, itemId);
    }
}
