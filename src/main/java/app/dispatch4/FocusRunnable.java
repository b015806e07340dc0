/*
 * Runnable carrying a target and a boolean. Mode 0 passes both to V8_2.B. Any other mode focuses a
 * DiaryActivity's editor and switches its panel when the flag is set.
 */
package app.dispatch4;

import com.inmobi.media.V8_2;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class FocusRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public FocusRunnable(Object obj, boolean z, int i) {
        this.mode = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                V8_2.B((V8_2) this.target, this.flag);
                return;
            default:
                DiaryActivity diaryActivity = (DiaryActivity) this.target;
                diaryActivity.editor.requestFocus();
                // Focus is requested every time. With the flag false, the editor just gains focus
                // and the current panel is left as it is.
                if (this.flag) {
                    diaryActivity.switchPanel(0, 11);
                    return;
                }
                return;
        }
    }
}
