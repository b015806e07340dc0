package app.diary.ui;

import app.binding.EditorBinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import text.StringDecoder;

import java.util.HashMap;

public final class TextSyncWatcher implements TextWatcher {
    public final HashMap values;
    public final EditorBinding binding;

    public TextSyncWatcher(HashMap map, EditorBinding binding) {
        this.values = map;
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String key = StringDecoder.decode("", "");
        HashMap map = this.values;
        String originalText = (String) map.get(key);
        EditText editText = (EditText) this.binding.input;
        boolean hasFocus = editText.hasFocus();
        if (hasFocus) {
            TextView label = (TextView) this.binding.label;
            label.setText(s);
            String key2 = StringDecoder.decode("", "");
            String text2 = s.toString();
            map.put(key2, text2);
        } else {
            String text3 = s.toString();
            boolean equals = text3.equals(originalText);
            if (!equals) {
                editText.setText(originalText);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int after) {
    }
}
