/*
 * Handles a tap on one color choice in the paint screen. It stops early when the host has no
 * listener or the choice is restricted, may send the user to the purchase screen, and otherwise
 * updates the paint activity's selection state and preview image. Mode 1 opens the custom color
 * picker and mode 0 clears the color. Any other mode applies the value looked up in the color map,
 * which may be a drawable resource id or a string passed to the activity's image loader.
 */
package app.paint.support;

import android.content.res.ColorStateList;
import android.view.View;

import billing2.BillingHelper;
import app.tracking.EventLogger;
import click.ClickListener;
import text.StringDecoder;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;

import java.util.HashMap;

public final class ColorChoiceClickListener extends ClickListener {
    public final ColorChoiceHost host;
    public final boolean restricted;
    public final int mode;
    public final HashMap colorMap;
    public final boolean needsPremium;

    public ColorChoiceClickListener(ColorChoiceHost host, boolean restricted, int mode, HashMap colorMap, boolean needsPremium) {
        this.host = host;
        this.restricted = restricted;
        this.mode = mode;
        this.colorMap = colorMap;
        this.needsPremium = needsPremium;
    }

    @Override
    public final void onSingleClick(View v) {
        // The listener is read from the host on every click, so one set or cleared after
        // construction takes effect at once; without one the tap does nothing.
        PaintColorListener listener = this.host.colorListener;
        if (listener == null) {
            return;
        }
        // When restricted, only the custom picker (mode 1) gets through, and every preset choice
        // is ignored.
        if (restricted && mode != 1) {
            return;
        }
        // The lookup runs before the premium check and the mode branches, but only the preset
        // branch at the end uses the value.
        String key = StringDecoder.decode("N2Vz", "DzxXEGrS");
        Object value = colorMap.get(key);
        PaintActivity activity = listener.activity;
        if (needsPremium) {
            // A premium choice is blocked only when the billing helper reports no missing SKUs;
            // then an event is logged and the purchase screen is launched with 7 instead of
            // applying the color.
            if (!BillingHelper.hasMissingSkus()) {
                EventLogger.logEvent(activity, StringDecoder.decode("KnIjbS91bQ==", "FqZFFwfR"), StringDecoder.decode("IXIFdxxzLm93", "jDjXSTz9"));
                IapActivity.Companion.launch(activity, 7, StringDecoder.decode("J3Iidw==", "qvCCGAek"));
                return;
            }
        }
        if (mode == 1) {
            // Visibility 0 is View.VISIBLE, so both picker views are shown; the selected index and
            // color are left as they were in this branch.
            activity.binding.colorPickerView.setVisibility(0);
            activity.binding.colorPickerLayout.setVisibility(0);
            activity.colorMode = PaintActivity.ColorMode.CUSTOM;
            return;
        }
        PaintActivity p = listener.activity;
        // Preset path: clear the list's selection with -1, reset the preview background, then
        // store mode as the selected index in both the activity and its adapter so they stay in
        // step.
        p.binding.colorListView.setSelectColor(-1);
        PaintActivity p2 = listener.activity;
        p2.binding.selectedColorImage.setBackgroundResource(R.color.paint_background_selected);
        PaintActivity p3 = listener.activity;
        p3.selectedColorIndex = mode;
        p3.colorAdapter.setSelectedIndex(mode);
        if (mode == 0) {
            PaintActivity p4 = listener.activity;
            // -1 marks "no color"; the tint below is built from this same value, so the no-color
            // icon is tinted opaque white (-1 is 0xFFFFFFFF).
            p4.selectedColor = -1;
            p4.binding.selectedColorImage.setImageResource(R.drawable.paint_no_color);
            PaintActivity p5 = listener.activity;
            p5.binding.selectedColorImage.setImageTintList(ColorStateList.valueOf((Integer) p5.selectedColor));
            return;
        }
        PaintActivity p6 = listener.activity;
        // Any tint left from an earlier no-color choice must be cleared first, or it would recolor
        // the new image.
        p6.binding.selectedColorImage.setImageTintList(null);
        PaintActivity p7 = listener.activity;
        p7.selectedColor = value;
        // Values of any other type are still stored as selectedColor but leave the preview image
        // unchanged.
        if (value instanceof Integer) {
            p7.binding.selectedColorImage.setImageResource((Integer) value);
        } else if (value instanceof String) {
            p7.loadColorImage((String) value);
        }
    }
}
