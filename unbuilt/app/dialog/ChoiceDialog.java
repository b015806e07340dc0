package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import app.base.BaseActivity;
import app.base.BaseDialog;
import app.util5.ColorTints;
import diary.journal.lock.mood.daily.R;

/**
 * A titled list of options with the current one checked; tapping an option hands its position to
 * the listener and closes the dialog.
 */
public final class ChoiceDialog extends BaseDialog {

    public interface OnChoiceSelectedListener {
        void onChoiceSelected(int position);
    }

    public final String title;
    public final List<String> options;
    public final int selectedIndex;
    public final OnChoiceSelectedListener listener;

    public ChoiceDialog(BaseActivity activity, String title, List<String> options, int selectedIndex, OnChoiceSelectedListener listener) {
        super(activity);
        this.title = title;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice);
        TextView titleView = findViewById(R.id.choice_title);
        titleView.setText(this.title);
        ColorTints.setTextColorFromTheme(this.activity, this.activity.theme, titleView);
        LinearLayout list = findViewById(R.id.choice_list);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < this.options.size(); i++) {
            RadioButton option = (RadioButton) inflater.inflate(R.layout.item_choice, list, false);
            option.setText(this.options.get(i));
            option.setChecked(i == this.selectedIndex);
            option.setTextColor(ColorTints.resolveIconColor(this.activity, this.activity.theme));
            ColorTints.tintRadioButton(this.activity.theme, option);
            final int position = i;
            option.setOnClickListener(v -> {
                if (this.listener != null) {
                    this.listener.onChoiceSelected(position);
                }
                dismiss();
            });
            list.addView(option);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
