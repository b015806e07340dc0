/*
 * Click handler for one row that reports the row's stored index to the adapter's listener through
 * onItemClick, reading that listener at click time.
 */
package diary.journal.lock.mood.daily.activity.diary.audio;

import android.view.View;

import click.ClickListener;

public final class SeekClickListener extends ClickListener {
    public final int index;
    public final AudioListAdapter owner;

    public SeekClickListener(AudioListAdapter audioListAdapter, int index) {
        this.owner = audioListAdapter;
        this.index = index;
    }

    @Override
    public final void onViewClick(View view) {
        this.owner.listener.onItemClick(this.index);
    }
}
