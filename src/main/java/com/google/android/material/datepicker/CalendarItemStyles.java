package com.google.android.material.datepicker;

import android.content.Context;

/**
 * Material keeps {@link CalendarItemStyle} to its own package; this hands its {@code create} to
 * the app's copy of {@code CalendarStyle} (app.binding.SlideStyleHolder).
 */
public final class CalendarItemStyles {
    private CalendarItemStyles() {
    }

    public static Object create(Context context, int itemStyleResId) {
        return CalendarItemStyle.create(context, itemStyleResId);
    }
}
