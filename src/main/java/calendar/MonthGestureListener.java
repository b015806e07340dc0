/*
 * Turns gestures on a MonthView into cell touches. Single taps and long presses both pass the
 * event's coordinates, cut to whole pixels, to MonthView.handleTouch, so either gesture acts on
 * the same cell.
 */
package calendar;

import android.view.GestureDetector;
import android.view.MotionEvent;

import diary.journal.lock.mood.daily.frgment.calendar.MonthView;

public final class MonthGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MonthView monthView;

    public MonthGestureListener(MonthView monthView) {
        this.monthView = monthView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning true marks the down event as handled. A host that returns the detector's
        // result needs this to receive the tap and long-press callbacks for the same touch.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        super.onLongPress(motionEvent);
        MonthView.handleTouch(this.monthView, (int) motionEvent.getX(), (int) motionEvent.getY());
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        MonthView.handleTouch(this.monthView, (int) motionEvent.getX(), (int) motionEvent.getY());
        return true;
    }
}
