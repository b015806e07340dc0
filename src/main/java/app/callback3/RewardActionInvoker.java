/*
 * Runs one deferred action, picked by index, against an owner cast to the type that action needs.
 * Index 0 records a reward unlock for the reward loading activity and closes it with a result.
 * Index 1 reschedules a delayed message on the diary activity's UI handler, and any other index
 * returns a zoom controller's zoomState.
 */
package app.callback3;

import android.content.Intent;
import android.os.Handler;

import diary.journal.lock.mood.daily.activity.RewardLoadingActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.paint.zoom.ZoomController;
import functional.Producer;
import kotlin.Unit;
import app.reminder.RecordState;
import app.analytics.AppUtils;
import text.StringDecoder;

// Deferred actions: grant a reward for one day, reschedule a diary handler message, or read zoom state.
public final class RewardActionInvoker implements Producer {
    public final int index;
    public final Object owner;

    public RewardActionInvoker(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                RewardLoadingActivity activity = (RewardLoadingActivity) this.owner;
                String rewardTag = activity.getSource();
                int rewardId = activity.getType();
                // 86400000 ms is 24 hours, so the unlock expires one day after it is granted; for
                // example, granted at 1,000 ms it expires at 86,401,000 ms.
                long expireTime = System.currentTimeMillis() + 86400000;
                AppUtils.saveUnlockRecord(activity, new RecordState(rewardId, expireTime, rewardTag));
                // The result carries the same type as the saved record and is set before finish,
                // so the caller receives it.
                activity.setResult(23001, new Intent().putExtra(StringDecoder.decode("JmwLdSdJZA==", "DZ3lR0Uj"), activity.getType()));
                activity.finish();
                return Unit.INSTANCE;
            }
            case 1: {
                Handler handler = ((DiaryActivity) this.owner).uiHandler;
                // Removing any pending message 13 first means rapid calls leave only one queued:
                // calls at 0 ms and 600 ms yield a single delivery at 1600 ms.
                handler.removeMessages(13);
                handler.sendEmptyMessageDelayed(13, 1000L);
                return null;
            }
            default:
                return ((ZoomController) this.owner).zoomState;
        }
    }
}
