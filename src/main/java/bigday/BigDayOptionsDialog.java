package bigday;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import diary.journal.lock.mood.daily.R;

/** Picks whether a big day is a single date (option 0) or comes back every year (option 1). */
public class BigDayOptionsDialog extends Dialog {

    public interface OnOptionSelectedListener {
        void onOptionSelected(int option);
    }

    public static final class Binding {
        public final RadioButton firstRadio;
        public final RadioButton secondRadio;
        public final View okButton;

        Binding(View root) {
            firstRadio = root.findViewById(R.id.big_day_option_first);
            secondRadio = root.findViewById(R.id.big_day_option_second);
            okButton = root.findViewById(R.id.big_day_option_ok);
        }
    }

    public int selectedOption;
    public OnOptionSelectedListener optionSelectedListener;
    public Binding binding;

    public BigDayOptionsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.dialog_big_day_options, null, false);
        setContentView(root);
        binding = new Binding(root);
        binding.firstRadio.setChecked(selectedOption == 0);
        binding.secondRadio.setChecked(selectedOption == 1);
        binding.firstRadio.setOnClickListener(v -> selectedOption = 0);
        binding.secondRadio.setOnClickListener(v -> selectedOption = 1);
        binding.okButton.setOnClickListener(v -> {
            if (optionSelectedListener != null) {
                optionSelectedListener.onOptionSelected(selectedOption);
            }
            dismiss();
        });
    }
}
