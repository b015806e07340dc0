package app.callback;

import diary.journal.lock.mood.daily.activity.sync.SyncFaqActivity;
import diary.journal.lock.mood.daily.view.faq.FaqExpandableView;

import app.tracking.EventLogger;
import app.util5.FeedbackLauncher;
import faq.widget.SyncFaqOptionView;
import text.StringDecoder;

public final class SyncFaqCombinedListener implements FaqExpandableView.ExpandListener, SyncFaqOptionView.OnOptionSelectedListener {
    public final SyncFaqActivity activity;

    public SyncFaqCombinedListener(SyncFaqActivity activity){
        this.activity = activity;
    }

    @Override
    public void onExpand() {
        EventLogger.logEvent(activity, StringDecoder.decode("" , ""), StringDecoder.decode("", ""));
    }

    @Override
    public void onSelected(int position) {
        if (position == 0) {
            EventLogger.logEvent(activity, StringDecoder.decode("", "") , StringDecoder.decode("", ""));
            FeedbackLauncher.start(activity, false, true);
        } else {
            EventLogger.logEvent(activity, StringDecoder.decode("" , ""), StringDecoder.decode("", ""));
        }
    }
}
