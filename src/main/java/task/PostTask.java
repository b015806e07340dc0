package task;

import diary.journal.lock.mood.daily.activity.setting.ReminderActivity;

// Work posted to a view once it is laid out.
public final class PostTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                // The repeat-day circles share the width of the list: one seventh each
                ReminderActivity activity = (ReminderActivity) target;
                int width = activity.daysList.getWidth() - activity.daysList.getPaddingLeft() - activity.daysList.getPaddingRight();
                activity.dayAdapter.itemWidth = width / 7;
                activity.dayAdapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }
}
