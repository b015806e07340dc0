/*
 * Click handler for one row that passes its stored index to onCheckToggle on the adapter's current
 * listener whenever the view is clicked.
 */
package diary.journal.lock.mood.daily.activity.diary.audio;

import android.view.View;

import click.ClickListener;

public final class StepClickListener extends ClickListener {
    public final int index;
    public final AudioListAdapter owner;

    public StepClickListener(AudioListAdapter audioListAdapter, int index) {
        this.owner = audioListAdapter;
        this.index = index;
    }

    @Override
    public final void onViewClick(View view) {
        this.owner.listener.onCheckToggle(this.index);
    }
}
