package listener;

import android.view.View;

import click.ClickListener;
import diary.journal.lock.mood.daily.activity.guide.GuideFinishActivity;

/** A tap on a guide screen's button; kind 10 is "continue" on the last guide step. */
public final class ActivityClickListener extends ClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSingleClick(View view) {
        if (kind == 10) {
            ((GuideFinishActivity) target).onGuideFinished();
        } else {
            throw new IllegalArgumentException("ActivityClickListener kind " + kind);
        }
    }
}
