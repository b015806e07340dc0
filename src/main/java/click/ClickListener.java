package click;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second tap on the same view within MIN_CLICK_INTERVAL, so a
 * double tap does not open a screen or run an action twice.
 * Subclasses put their work in one of the handler methods below; callers name it differently
 * (onSingleClick, onViewClick, onViewClicked, onClicked, onSafeClick, handleClick). Each is empty
 * here and onClick runs them all, so the one a subclass overrides runs once per accepted tap.
 */
public abstract class ClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 500L;

    private long lastClickTime;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (this.lastClickTime != 0 && now - this.lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        this.lastClickTime = now;
        onSingleClick(view);
        onViewClick(view);
        onViewClicked(view);
        onClicked(view);
        onSafeClick(view);
        handleClick(view);
    }

    public void onSingleClick(View view) {
    }

    public void onViewClick(View view) {
    }

    public void onViewClicked(View view) {
    }

    public void onClicked(View view) {
    }

    public void onSafeClick(View view) {
    }

    public void handleClick(View view) {
    }
}
