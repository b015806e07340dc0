package diary.journal.lock.mood.daily.view;

import app.diary.listeners.DiaryActionRunnable;
import listeners.DiarySizeChangedListener;
import app.diary.listeners.DiaryTaskRunnable;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public class MyRelativeLayout extends RelativeLayout {
    public OnSizeChangedListener sizeChangedListener;

    public  MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (this.sizeChangedListener != null) {
            DiaryActivity diaryActivity = ((DiarySizeChangedListener) this.sizeChangedListener).activity;
            Handler handler = diaryActivity.uiHandler;
            // The height dropped by more than 100 px
            if (oldHeight != 0 && height < oldHeight && oldHeight - height > 100) {
                handler.postDelayed(new DiaryActionRunnable(diaryActivity, 0), 100L);
                diaryActivity.onHeightReduced();
            }
            handler.postDelayed(new DiaryTaskRunnable(diaryActivity, 1), 100L);
        }
    }

    public void setOnSizeChangedListener(MyRelativeLayout.OnSizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

    public static interface OnSizeChangedListener {
    }
}
