package keypad;

import android.view.View;

import diary.journal.lock.mood.daily.activity.guide.GuidePwdSetActivity;

/** Key 9 of the first-run PIN pad. */
public final class Digit9ClickListener implements View.OnClickListener {
    public final GuidePwdSetActivity activity;

    public Digit9ClickListener(GuidePwdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inputDigit(9);
    }
}
