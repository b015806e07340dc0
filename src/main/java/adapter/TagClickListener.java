package adapter;

import android.text.TextUtils;
import android.view.View;

import app.home.HomeFragment;
import app.callback2.CallbackDispatcher;
import diary.journal.lock.mood.daily.frgment.home.SlideRecyclerView;
import click.ClickListener;

public final class TagClickListener extends ClickListener {
    public final TagAdapter adapter;
    public final String tag;
    public final int position;

    public TagClickListener(TagAdapter adapter, String tag, int position) {
        this.adapter = adapter;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public final void handleClick(View v) {
        TagAdapter _adapter = this.adapter;
        // a second click on the selected tag clears the selection
        if (TextUtils.equals(_adapter.selectedTag, this.tag)) {
            _adapter.selectedTag = "";
        } else {
            _adapter.selectedTag = this.tag;
        }
        CallbackDispatcher _callback = _adapter.callback;
        if (_callback != null) {
            String str = _adapter.selectedTag;
            HomeFragment fragment = (HomeFragment) _callback.target;
            fragment.selectedTag = str;
            fragment.binding.tagRecyclerView.smoothScrollToPosition(this.position);
            SlideRecyclerView _recyclerView = fragment.getRecyclerView();
            if (_recyclerView != null && _recyclerView.openItem != null) {
                if (_recyclerView.openItem.getScrollX() != 0) {
                    View _openItem = _recyclerView.openItem;
                    _openItem.scrollTo(0, 0);
                }
            }
            fragment.refreshHeader(true);
        }
    }
}
