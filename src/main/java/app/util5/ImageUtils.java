package app.util5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import app.analytics.AppUtils;

public final class ImageUtils {

    /**
     * imgPath is appended straight to a fixed decoded prefix. Any load error is printed and
     * ignored, so the view keeps its current image.
     */
    public static void loadImage(Context context, ImageView imageView, String imgPath) {
        try {
            AppUtils.loadUrlImage(context, text.StringDecoder.decode("I2kIZXkvaS8FbjdyA2lTXy5zG2VBLxVnLw==", "0aSAnaSW") + imgPath).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String imgPath) {
        try {
            // placeholder(...) passes in the drawable the view shows now, so the old image stays visible
            // while the new one loads.
            RequestBuilder requestBuilder = (RequestBuilder) AppUtils.loadUrlImage(context, text.StringDecoder.decode("DWlbZU0vGC8obldyJmkDX1hzKmUcL1FnLw==", "xTk7w7tR") + imgPath).placeholder(imageView.getDrawable());
            requestBuilder.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setRippleBackground(Context context,View view, Drawable background) {
        // State lists match the first entry that fits, so the empty default set must stay last.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{android.R.attr.state_focused}, // focused
                new int[]{android.R.attr.state_activated}, // activated
                new int[]{} // default state
        };

        int rippleColor = context.getResources().getColor(2131099698, null);
        // One color per state, in the same order as states. All four are the same, so the ripple
        // looks the same in every state.
        int[] colors = new int[]{rippleColor, rippleColor, rippleColor, rippleColor};

        ColorStateList colorStateList = new ColorStateList(states, colors);

        // Create a RippleDrawable without a mask

        RippleDrawable ripple = new RippleDrawable(colorStateList, background, null);

        // Set the ripple drawable as the background of the view
        view.setBackground(ripple);
    }
}
