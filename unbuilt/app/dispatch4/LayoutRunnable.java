/*
 * Runnable that applies an int offset to one of three targets. Mode 0 passes it with a G1_2 to
 * A_2.b. Mode 1 resizes a DiaryActivity's panel container to half the screen height less twice the
 * offset. Any other mode hands the offset to a SideSheetBehavior along with its current view. The
 * G1_2 constructor always sets mode 0, while the general constructor takes the mode last.
 */
package app.dispatch4;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.G1_2;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class LayoutRunnable implements Runnable {
    public final int mode;
    public final int offset;
    public final Object target;

    public LayoutRunnable(int i, G1_2 handler) {
        this.mode = 0;
        this.offset = i;
        this.target = handler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = this.offset;
                G1_2 handler = (G1_2) this.target;
                com.inmobi.media.A_2.b(i, handler);
                return;
            case 1:
                DiaryActivity diaryActivity = (DiaryActivity) this.target;
                // Example: a display 2000 pixels high with offset 100 gives (int)(2000 * 0.5) -
                // 200 = 800.
                diaryActivity.binding.panelContainer.getLayoutParams().height = ((int) (diaryActivity.getResources().getDisplayMetrics().heightPixels * 0.5d)) - (this.offset * 2);
                // requestLayout applies the new height at the next layout pass, and invalidate
                // asks for a redraw. onPanelResized runs only after both.
                diaryActivity.binding.panelContainer.requestLayout();
                diaryActivity.binding.panelContainer.invalidate();
                diaryActivity.onPanelResized();
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int i3 = this.offset;
                View view = (View) sideSheetBehavior.p.get();
                // When p holds no view, nothing happens.
                if (view != null) {
                    sideSheetBehavior.z(view, i3, false);
                    return;
                }
                return;
        }
    }

    public LayoutRunnable(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.offset = i;
    }
}
