package keypad;

import android.view.View;

import diary.journal.lock.mood.daily.activity.guide.GuidePwdSetActivity;

/** Key 2 of the first-run PIN pad. */
public final class Digit2ClickListener implements View.OnClickListener {
    public final GuidePwdSetActivity activity;

    public Digit2ClickListener(GuidePwdSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inputDigit(2);
    }
}
