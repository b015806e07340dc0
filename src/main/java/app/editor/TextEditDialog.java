package app.editor;

import app.base.BaseActivity;
import app.binding.EditorBinding2;
import app.util5.ColorTints;

import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class TextEditDialog {
    public static void showEditDialog(BaseActivity activity, String title, OnTextConfirmedListener listener) {
        try {
            EditorBinding2 inflate = EditorBinding2.inflate(LayoutInflater.from(activity));
            TextView tvCancel = (TextView) inflate.executorProvider;
            TextView tvSave = (TextView) inflate.factoryProvider;
            TextView line = (TextView) inflate.keyProvider;
            EditText et = (EditText) inflate.serviceProvider;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131951915);
            builder.setView((LinearLayout) inflate.contextProvider);
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            ColorTints.tintNeutral(activity.theme, (LinearLayout) inflate.databaseProvider);
            line.setBackgroundColor(Color.parseColor(activity.theme.getOutlineColor()));
            et.setTextColor(ColorTints.resolveIconColor(activity, activity.theme));
            ColorTints.setHintColor(activity.theme, et);
            et.setBackgroundResource(activity.theme.dark ? 2131231750 : 2131231749);
            ColorTints.setTextColorFromTheme(activity, activity.theme, line);
            ColorTints.setTextColorFromTheme(activity, activity.theme, (TextView) inflate.workerProvider);
            ColorTints.setTextColorFromTheme(activity, activity.theme, tvCancel);
            tvSave.setTextColor(activity.theme.accentColor());
            et.setText(title);
            et.setSelection(title.length());
            et.requestFocus();
            et.addTextChangedListener(new ByteLimitWatcher());
            
            Handler handler = new Handler();
            handler.postDelayed(new app.editor.FocusRunnable(activity, 1), 200L);
            
            tvCancel.setOnClickListener(new app.editor.EmptyNameClickListener(title, listener, activity, dialog));
            tvSave.setOnClickListener(new app.editor.SaveNameClickListener(inflate, activity, listener, dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnTextConfirmedListener {
        void onTextConfirmed(String text);
    }
    
    // Trims the last typed character while the encoded text is longer than 26 bytes
    public static final class ByteLimitWatcher implements TextWatcher {
        
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public final void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                String str = s.toString();
                int byteLength;
                try {
                    byteLength = str.getBytes(text.StringDecoder.decode("", "")).length;
                } catch (Exception e) {
                    e.printStackTrace();
                    byteLength = str.getBytes().length;
                }
                if (byteLength > 26) {
                    Editable text = s;
                    s.delete(text.length() - 1, text.length());
                }
            }
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {}
    }
}
