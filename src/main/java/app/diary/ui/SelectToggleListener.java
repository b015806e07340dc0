package app.diary.ui;

import app.binding.EditorBinding;

import android.view.View;
import android.widget.RadioButton;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public final class SelectToggleListener implements View.OnClickListener {
    public final InspirationContentAdapter adapter;
    public final int position;
    public final EditorBinding binding;
    public final HashMap listeners;

    public SelectToggleListener(InspirationContentAdapter adapter, int position, EditorBinding binding, HashMap listeners) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
        this.listeners = listeners;
    }

    @Override
    public final void onClick(View v) {
        InspirationContentAdapter adapter = this.adapter;
        if (adapter.editMode) {
            ArrayList<Integer> selected = adapter.selectedPositions;
            int pos = this.position;
            if (selected.contains(pos)) {
                selected.remove(Integer.valueOf(pos));
            } else {
                selected.add(Integer.valueOf(pos));
            }
            RadioButton button = (RadioButton) this.binding.radio;
            boolean on = selected.contains(pos);
            button.setChecked(on);
            String key2 = StringDecoder.decode("", "");
            ((View.OnClickListener) this.listeners.get(key2)).onClick(v);
        }
    }
}
