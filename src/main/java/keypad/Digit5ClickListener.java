package keypad;

import android.view.View;

import diary.journal.lock.mood.daily.activity.guide.GuidePwdSetActivity;

/** Key 5 of the first-run PIN pad. */
public final class Digit5ClickListener implements View.OnClickListener {
    public final GuidePwdSetActivity activity;

    public Digit5ClickListener(GuidePwdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inputDigit(5);
    }
}
