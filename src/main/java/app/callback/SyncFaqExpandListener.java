package app.callback;

import diary.journal.lock.mood.daily.activity.sync.SyncFaqActivity;
import diary.journal.lock.mood.daily.view.faq.FaqExpandableView;

import app.tracking.EventLogger;
import app.util5.FeedbackLauncher;
import text.StringDecoder;
import callback.SelectionCallback;

public final class SyncFaqExpandListener implements FaqExpandableView.ExpandListener, SelectionCallback {
    public final SyncFaqActivity activity;

    public SyncFaqExpandListener(SyncFaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        if (position == 0) {
            EventLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            FeedbackLauncher.start(activity, false, true);
        } else {
            EventLogger.logEvent(activity, StringDecoder.decode("", "") , StringDecoder.decode("", ""));
        }
    }

    @Override
    public void onExpand() {
        EventLogger.logEvent(activity, StringDecoder.decode("" , ""), StringDecoder.decode("", ""));
    }
}
