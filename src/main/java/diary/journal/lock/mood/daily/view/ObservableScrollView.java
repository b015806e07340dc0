package diary.journal.lock.mood.daily.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryScrollListener;

public class ObservableScrollView extends ScrollView {
    public final ScrollHandler scrollHandler = new ScrollHandler(Looper.getMainLooper());
    public boolean scrollingDisabled = false;
    public OnScrollStatusListener scrollStatusListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.scrollHandler.removeCallbacksAndMessages(null);
    }

    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (this.scrollingDisabled) {
                return false;
            } else {
                return super.onInterceptTouchEvent(ev);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.scrollStatusListener != null) {
            DiaryActivity diaryActivity = ((DiaryScrollListener) this.scrollStatusListener).activity;
            diaryActivity.isScrolling = true;
            Handler handler = this.scrollHandler;
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 200L);
        }
    }

    public final boolean onTouchEvent(MotionEvent ev) {
        try {
            if (this.scrollingDisabled) {
                return false;
            } else {
                return super.onTouchEvent(ev);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setNoScroll(boolean noScroll) {
        this.scrollingDisabled = noScroll;
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.scrollStatusListener = listener;
    }

    public interface OnScrollStatusListener {
    }

    // Clears the scrolling flag once no scroll has happened for 200 ms
    public final class ScrollHandler extends Handler {
        public ScrollHandler(Looper looper) {
            super(looper);
        }

        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                OnScrollStatusListener listener = ObservableScrollView.this.scrollStatusListener;
                if (listener != null) {
                    ((DiaryScrollListener) listener).activity.isScrolling = false;
                }
            }
        }
    }
}
