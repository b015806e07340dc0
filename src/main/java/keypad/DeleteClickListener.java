package keypad;

import android.view.View;

import diary.journal.lock.mood.daily.activity.guide.GuidePwdSetActivity;

/** Backspace of the first-run PIN pad: removes the last digit of the PIN being typed. */
public final class DeleteClickListener implements View.OnClickListener {
    public final GuidePwdSetActivity activity;

    public DeleteClickListener(GuidePwdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.pinBuffer.length() == 4) {
            // the PIN is typed; backspace works on the confirmation until it is complete
            int length = activity.confirmBuffer.length();
            if (length != 0 && length != 4) {
                activity.confirmBuffer.deleteCharAt(length - 1);
                activity.updateDots();
            }
        } else if (activity.pinBuffer.length() != 0) {
            activity.pinBuffer.deleteCharAt(activity.pinBuffer.length() - 1);
            activity.updateDots();
        }
    }
}
