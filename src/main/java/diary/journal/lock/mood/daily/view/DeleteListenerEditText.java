package diary.journal.lock.mood.daily.view;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import text.StringDecoder;

public class DeleteListenerEditText extends AppCompatEditText  {
    public  DeleteListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        SafeEditableFactory safeEditableFactory = new SafeEditableFactory();
        isAdjustingSelection = false;
        setEditableFactory(safeEditableFactory);
    }

    public OnSelectionChangedListener onSelectionChangedListener;
    public boolean isAdjustingSelection;
    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection con = super.onCreateInputConnection(outAttrs);
        if (con == null) return null;
        return new DeleteKeyInputConnection(con);
    }
    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(AbsSavedState.EMPTY_STATE);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final Parcelable onSaveInstanceState() {
        return AbsSavedState.EMPTY_STATE;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged2(int selStart, int selEnd);
    }

    /** Hears a value stepping from one position to another (the diary's font size: up or down). */
    public interface OnValueChangeListener {
        void onValueChanged(int oldPosition, int newPosition);
    }

    // At the very start of the text a backspace is sent as DEL key events instead
    public final class DeleteKeyInputConnection extends InputConnectionWrapper {
        public DeleteKeyInputConnection(InputConnection target) {
            super(target, true);
        }


        @Override
        public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
            if (beforeLength == 1 && afterLength == 0 && getSelectionStart() == 0) {
                return super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    @Override
    public final void onSelectionChanged(int selStart, int selEnd) {
        if (isAdjustingSelection) {
            super.onSelectionChanged(selStart, selEnd);
            if (onSelectionChangedListener != null) {
                onSelectionChangedListener.onSelectionChanged2(selStart, selEnd);
            }
            return;
        }
        // Clamp the selection to the text; setSelection calls back into this method
        int textLength = (getText() != null) ? getText().length() : 0;
        int newSelStart = Math.max(0, Math.min(selStart, textLength));
        int newSelEnd = Math.max(0, Math.min(selEnd, textLength));

        if (newSelStart != selStart || newSelEnd != selEnd) {
            isAdjustingSelection = true;
            setSelection(newSelStart, newSelEnd);
            isAdjustingSelection = false;
        } else {
            super.onSelectionChanged(newSelStart, newSelEnd);
            if (onSelectionChangedListener != null) {
                onSelectionChangedListener.onSelectionChanged2(newSelStart, newSelEnd);
            }
        }
    }



    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        onSelectionChangedListener = listener;
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            // Paste the clip as plain text
            try {
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(StringDecoder.decode("", ""));

                if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    CharSequence text;
                    if (clipData != null) {
                        text = clipData.getItemAt(0).getText();
                    } else {
                        text = null;
                    }
                    Editable currentText = getText();
                    if (text != null && currentText != null) {
                        int selStart = getSelectionStart();
                        int selEnd = getSelectionEnd();
                        currentText.replace(Math.min(selStart, selEnd), Math.max(selStart, selEnd), text.toString());
                    }
                    return true;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return super.onTextContextMenuItem(id);
    }



}
