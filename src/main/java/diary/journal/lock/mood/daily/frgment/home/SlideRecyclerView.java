/*
 * Lets a row slide left to reveal its second child, with the slide distance equal to that child's
 * width, and settles it open or closed. onInterceptTouchEvent records the down point, picks the
 * row under it, animates any other open row closed and claims the gesture once horizontal motion
 * wins; onTouchEvent then scrolls the row with the finger and, on release, starts a Scroller
 * animation that computeScroll applies frame by frame. openItem, downItem, isSliding,
 * maxSlideDistance and one shared VelocityTracker carry state between these three methods.
 */
package diary.journal.lock.mood.daily.frgment.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {
    public int downX;
    public int downY;
    public int lastX;
    public boolean isSliding;
    /**
     * Width of the row's second child, or -1 when the row under the finger cannot slide.
     */
    public int maxSlideDistance;
    /**
     * The row that was last released after sliding; the Scroller animates this one.
     */
    public ViewGroup openItem;
    /**
     * Row under the latest ACTION_DOWN; the finger scrolls this one during a slide.
     */
    public ViewGroup downItem;
    public VelocityTracker velocityTracker;
    public final Scroller scroller;
    public final int touchSlop;

    /** The row whose actions are slid open, or null. */
    public ViewGroup getOpenedItem() {
        return openItem;
    }

    public ViewGroup getOpenedItemView() {
        return openItem;
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scroller = new Scroller(getContext());
    }

    @Override
    public final void computeScroll() {
        if (scroller.computeScrollOffset()) {
            View v = openItem;
            // If the animated row has scrolled out of the visible range, the animation is cut
            // short and the row jumps to its end offset.
            if (getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                int fv = layoutManager.findFirstVisibleItemPosition();
                int lv = layoutManager.findLastVisibleItemPosition();
                int pos = layoutManager.getPosition(v);
                if (pos < fv || pos > lv) {
                    scroller.abortAnimation();
                    openItem.scrollTo(scroller.getFinalX(), 0);
                    return;
                }
            }
            openItem.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        // The tracker is released on up and cancel, so each gesture obtains a fresh one here.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // An up reaching this method means the gesture was never claimed for sliding, so a
                // tap closes the open row at once without animation.
                if (openItem != null && openItem.getScrollX() != 0) {
                    openItem.scrollTo(0, 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000);
                int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                int dx = Math.abs(x - downX);
                int dy = Math.abs(y - downY);
                // Horizontal wins on a fling of at least 500 px/s faster across than down, or on a
                // drag past touch slop wider than tall: dx 20, dy 5, slop 8 qualifies.
                if ((Math.abs(xVelocity) >= 500 && xVelocity > yVelocity) || (dx > dy && dx > touchSlop)) {
                    // Only a row with an action child, and only while the list is not scrolling;
                    // returning true sends the rest of the gesture to onTouchEvent.
                    if (maxSlideDistance > 0 && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        isSliding = true;
                        return true;
                    }
                } else {
                    return super.onInterceptTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // A new touch freezes any settle animation where it stands.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                downX = x;
                downY = y;
                lastX = x;
                downItem = (ViewGroup) findChildViewUnder(x, y);
                // Touching a different row animates the open one closed over 500 ms.
                if (openItem != null && openItem != downItem && openItem.getScrollX() != 0) {
                    scroller.startScroll(openItem.getScrollX(), 0, -openItem.getScrollX(), 0, 500);
                    invalidate();
                }
                // Only a row with exactly two children counts as slidable.
                if (downItem != null && downItem.getChildCount() == 2) {
                    View viewDeleteButton = downItem.getChildAt(1);
                    maxSlideDistance = viewDeleteButton.getWidth();
                } else {
                    maxSlideDistance = -1;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isSliding) {
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                        // Jump to the end of any unfinished animation so the settle below starts
                        // from a stable offset.
                        openItem.scrollTo(scroller.getFinalX(), 0);
                    }
                    isSliding = false;
                    openItem = downItem;
                    velocityTracker.computeCurrentVelocity(1000);
                    int sx = openItem.getScrollX();
                    // Velocity is positive when the finger moves right, which closes; a leftward
                    // fling of 500 px/s or more opens fully.
                    if (velocityTracker.getXVelocity() >= 500) {
                        scroller.startScroll(sx, 0, -sx, 0, Math.abs(sx));
                    } else if (velocityTracker.getXVelocity() <= -500) {
                        scroller.startScroll(sx, 0, maxSlideDistance - sx, 0, Math.abs(maxSlideDistance - sx));
                    } else {
                        // Otherwise the nearer end wins: with max 200 and sx 120, 120 > 100 opens
                        // by 80 more. The duration in ms equals the distance in pixels.
                        if (sx > maxSlideDistance / 2) {
                            scroller.startScroll(sx, 0, maxSlideDistance - sx, 0, Math.abs(maxSlideDistance - sx));
                        } else {
                            scroller.startScroll(sx, 0, -sx, 0, Math.abs(sx));
                        }
                    }
                    invalidate();
                } else {
                    // A release that was not a slide closes any open row over 500 ms.
                    if (openItem != null && openItem.getScrollX() != 0) {
                        scroller.startScroll(openItem.getScrollX(), 0, -openItem.getScrollX(), 0, 500);
                        invalidate();
                    }
                }
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSliding) {
                    // deltaX is positive when the finger moves left, which grows scrollX and
                    // reveals the child. A step that would leave 0..maxSlideDistance is dropped
                    // whole, not clamped: scrollX 195, max 200, delta 10 is skipped.
                    int deltaX = lastX - x;
                    if (downItem.getScrollX() + deltaX >= 0 && downItem.getScrollX() + deltaX <= maxSlideDistance) {
                        downItem.scrollBy(deltaX, 0);
                    }
                    lastX = x;
                    return true;
                }
                // Same threshold as onInterceptTouchEvent, for moves that reach this handler
                // before sliding was claimed; passing it moves the row and starts the slide in one
                // step.
                velocityTracker.computeCurrentVelocity(1000);
                int xVelocity = (int) Math.abs(velocityTracker.getXVelocity());
                int yVelocity = (int) Math.abs(velocityTracker.getYVelocity());
                int dx = Math.abs(x - downX);
                int dy = Math.abs(y - downY);
                if ((Math.abs(xVelocity) >= 500 && xVelocity > yVelocity) || (dx > dy && dx > touchSlop)) {
                    if (maxSlideDistance > 0 && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        int deltaX = lastX - x;
                        if (downItem.getScrollX() + deltaX >= 0 && downItem.getScrollX() + deltaX <= maxSlideDistance) {
                            downItem.scrollBy(deltaX, 0);
                        }
                        lastX = x;
                        isSliding = true;
                        return true;
                    }
                } else {
                    return super.onTouchEvent(e);
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
