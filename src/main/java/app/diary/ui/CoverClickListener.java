package app.diary.ui;

import android.content.Intent;
import android.view.View;

import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationCoverActivity;

import click.ClickListener;

public final class CoverClickListener extends ClickListener {
    public final InspirationCoverAdapter parent;
    public final int index;

    public CoverClickListener(InspirationCoverAdapter adapter, int id) {
        this.parent = adapter;
        this.index = id;
    }

    @Override
    public final void onClicked(View v) {
        InspirationCoverActivity activity = (InspirationCoverActivity) this.parent.context.target;
        InspirationItem item = activity.coverItem;
        int selected = item.cover;
        int index = this.index;
        if (index != selected) {
            item.cover = index;
            Intent intent = new Intent();
            intent.putExtra(InspirationCoverActivity.EXTRA_KEY, activity.coverItem);
            activity.setResult(-1, intent);
            activity.finish();
        }
    }
}
