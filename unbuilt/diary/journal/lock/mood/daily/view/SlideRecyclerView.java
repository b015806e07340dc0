/*
 * Lets each row of a RecyclerView be dragged sideways to reveal its second child, then snap open
 * or shut. A row can slide only when it is a ViewGroup with exactly two children, and the width of
 * the second child sets how far it may scroll. onInterceptTouchEvent records the press, closes any
 * other open row and decides when a horizontal gesture begins; onTouchEvent then drags the pressed
 * row and, on release, makes it openedChild and starts the scroller. computeScroll applies each
 * animation step to openedChild. The touch methods share the press coordinates, maxScroll,
 * isSliding and one VelocityTracker, which is recycled at the end of each gesture.
 */
package diary.journal.lock.mood.daily.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {

    /**
     * downX and downY hold the press point for the gesture thresholds, lastX holds the previous x
     * for step-by-step drags, and maxScroll holds the pressed row's slide limit, or -1 when the
     * row has no second child.
     */
    public int downX, downY, lastX, maxScroll;
    public boolean isSliding;
    public final Scroller scroller = new Scroller(getContext());
    public final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    public VelocityTracker velocityTracker;
    /**
     * Row taken from D at ACTION_DOWN; this row is dragged and becomes openedChild on release.
     */
    public ViewGroup pressedChild;
    /**
     * Row last released after a drag; the scroller animation and computeScroll act on it.
     */
    public ViewGroup openedChild;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void computeScroll() {
        // Runs on each redraw; it returns once the scroller has no animation left, which ends the
        // invalidate loop below.
        if (!scroller.computeScrollOffset()) {
            return;
        }

        ViewGroup child = openedChild;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) getLayoutManager();
            int firstPos = layoutManager.e1();
            int lastPos = layoutManager.g1();
            int childPos = m_2.V(child);
            // When openedChild's position lies outside e1() to g1(), the animation is cut short
            // and the row jumps to its final offset.
            if (childPos < firstPos || childPos > lastPos) {
                scroller.abortAnimation();
                openedChild.scrollTo(scroller.getFinalX(), 0);
                return;
            }
        }
        openedChild.scrollTo(scroller.getCurrX(), 0);
        // Requests another frame, so computeScroll runs again until the scroller finishes.
        invalidate();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        // The tracker is created on demand and set to null at the end of each gesture.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                downX = x;
                downY = y;
                lastX = downX;
                pressedChild = (ViewGroup) D(downX, downY);

                // Pressing a different row animates the open one shut over 500 ms; pressing the
                // open row itself leaves it ready for a new drag.
                if (openedChild != null && openedChild != pressedChild
                        && openedChild.getScrollX() != 0) {
                    scroller.startScroll(openedChild.getScrollX(), 0,
                            -openedChild.getScrollX(), 0, 500);
                    invalidate();
                }

                if (pressedChild != null && pressedChild.getChildCount() ==2) {
                    maxScroll = pressedChild.getChildAt(1).getWidth();
                } else {
                    maxScroll = -1;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000);
                int vX = (int) Math.abs(velocityTracker.getXVelocity());
                int vY = (int) Math.abs(velocityTracker.getYVelocity());
                int deltaX = Math.abs(x - downX);
                int deltaY = Math.abs(y - downY);
                // Sliding starts on a horizontal fling of at least 500 px/s that beats the
                // vertical one, or on a drag wider than it is tall and past the touch slop, e.g.
                // 20 px across and 5 down with a slop of 8. Returning true sends the rest of the
                // gesture to onTouchEvent.
                if ((Math.abs(vX) >= 500 && vX > vY)
                        || (deltaX > deltaY && deltaX > touchSlop)) {
                    // Applies only to rows with a positive slide limit, and only while the list
                    // itself is not scrolling.
                    if (maxScroll > 0 && getScrollState() == SCROLL_STATE_IDLE) {
                        isSliding = true;
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }

                // Ending a gesture here snaps any open row shut at once, without animation.
                if (openedChild != null && openedChild.getScrollX() != 0) {
                    openedChild.scrollTo(0, 0);
                }
                break;

            default:
                break;
        }

        return super.onInterceptTouchEvent(e);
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
            case MotionEvent.ACTION_MOVE:
                if (isSliding) {
                    // Moving left makes lastX - x positive and widens the reveal: lastX 300 and x
                    // 280 scroll 20 px more. A step that would pass 0 or maxScroll is dropped, not
                    // clamped.
                    int dX = lastX - x;
                    if (pressedChild.getScrollX() + dX >= 0
                            && pressedChild.getScrollX() + dX <= maxScroll) {
                        pressedChild.scrollBy(dX, 0);
                    }
                    lastX = x;
                    return true;
                }

                // Same start test as in onInterceptTouchEvent, for gestures that arrive here
                // without having been intercepted.
                velocityTracker.computeCurrentVelocity(1000);
                int vX = (int) Math.abs(velocityTracker.getXVelocity());
                int vY = (int) Math.abs(velocityTracker.getYVelocity());
                int dx = Math.abs(x - downX);
                int dy = Math.abs(y - downY);
                if ((Math.abs(vX) >= 500 && vX > vY)
                        || (dx > dy && dx > touchSlop)) {
                    if (maxScroll > 0 && getScrollState() == SCROLL_STATE_IDLE) {
                        int delta = lastX - x;
                        if (pressedChild.getScrollX() + delta >= 0
                                && pressedChild.getScrollX() + delta <= maxScroll) {
                            pressedChild.scrollBy(delta, 0);
                        }
                        lastX = x;
                        isSliding = true;
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isSliding) {
                    // A close animation still running belongs to the previous openedChild, so it
                    // is finished on that row before openedChild switches to pressedChild.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                        openedChild.scrollTo(scroller.getFinalX(), 0);
                    }

                    isSliding = false;
                    openedChild = pressedChild;
                    velocityTracker.computeCurrentVelocity(1000);
                    int scrollX = openedChild.getScrollX();
                    // A rightward fling of 500 px/s or more closes the row and a leftward one
                    // opens it fully; otherwise it snaps to the nearer end. With maxScroll 200 and
                    // scrollX 120, which is past the midpoint of 100, it opens the remaining 80 px
                    // over 80 ms, since the duration in ms equals the distance in px.
                    if (velocityTracker.getXVelocity() >= 500) {
                        scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                    } else if (velocityTracker.getXVelocity() <= -500) {
                        int distance = maxScroll - scrollX;
                        scroller.startScroll(scrollX, 0, distance, 0, Math.abs(distance));
                    } else {
                        if (scrollX > (maxScroll / 2)) {
                            int distance = maxScroll - scrollX;
                            scroller.startScroll(scrollX, 0, distance, 0, Math.abs(distance));
                        } else {
                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        }
                    }
                    invalidate();
                } else {
                    // A gesture that never slid still animates any open row shut over 500 ms.
                    if (openedChild != null && openedChild.getScrollX() != 0) {
                        scroller.startScroll(openedChild.getScrollX(), 0,
                                -openedChild.getScrollX(), 0, 500);
                        invalidate();
                    }
                }

                // The tracker is released at every gesture end; the next event obtains a fresh
                // one.
                if (velocityTracker != null) {
                    velocityTracker.clear();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            default:
                break;
        }

        return super.onTouchEvent(e);
    }
}
