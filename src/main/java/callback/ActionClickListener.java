package callback;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayDetailActivity;

/** Row taps on the big-day screen: 21 turns the 30-day reminder on or off, 22 the 7-day one. */
public final class ActionClickListener implements View.OnClickListener {
    public final BigDayDetailActivity activity;
    public final int kind;

    public ActionClickListener(BigDayDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 21) {
            activity.item.notify = !activity.item.notify;
            ((SwitchCompat) activity.binding.switchNotify).setChecked(activity.item.notify);
        } else {
            activity.item.repeating = !activity.item.repeating;
            ((SwitchCompat) activity.binding.switchRepeat).setChecked(activity.item.repeating);
        }
    }
}
