package diary.journal.lock.mood.daily.view;

import android.text.Editable;

public final class SafeEditableFactory extends Editable.Factory {
    @Override
    public Editable newEditable(CharSequence source) {
        return new SafeSpannableStringBuilder(source);
    }
}
