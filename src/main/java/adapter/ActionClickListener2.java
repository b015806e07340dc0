package adapter;

import android.view.View;

import listener.ItemClickCallback;
import model.ListItem;

public final class ActionClickListener2 implements View.OnClickListener {
    public final MoodSelectAdapter owner;
    public final int position;
    public final ListItem item;

    public ActionClickListener2(MoodSelectAdapter owner, int position, ListItem item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ItemClickCallback _listener = owner.getClickListener();
        if (_listener != null) {
            _listener.invoke(position, item);
        }
    }
}
