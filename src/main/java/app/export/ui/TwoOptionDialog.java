/*
 * Shows a dialog with two radio options, checking the first when selectedIndex is 0 and the second
 * when it is 1. onCreate inflates the layout and checks, one by one, nine child views the layout
 * must contain. One of them, an image, is only tested for presence and not kept. A missing child
 * ends in a NullPointerException naming that view's resource. After building TwoOptionBinding,
 * onCreate attaches click listeners, tints text and radio buttons from the activity theme, and
 * sets the initial checked state.
 */
package app.export.ui;

import app.binding.TwoOptionBinding;

import app.base.BaseActivity;
import app.base.BaseDialog;
import app.callback.ClickListener;
import app.callback.DialogListener;
import app.callback.SwitchClickListener;
import app.dialog.ClickDispatcher;
import app.dialog.ClickDispatcher2;
import app.util5.ColorTints;
import style.ViewStyler;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import text.StringDecoder;

public final class TwoOptionDialog extends BaseDialog {

    public final DialogListener callback;
    public TwoOptionBinding binding;
    /**
     * 0 checks the first option and 1 the second; any other value leaves both unchecked.
     */
    public int selectedIndex;

    public TwoOptionDialog(BaseActivity activity, int selectedIndex, DialogListener callback) {
        super(activity);
        // The inherited activity field supplies the theme read by every tint in onCreate.
        this.activity = activity;
        this.selectedIndex = selectedIndex;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's layout params are not applied. The root must be a
        // LinearLayout for the cast below.
        View view = getLayoutInflater().inflate(2131558533, null, false);
        // Each required child is looked up in turn; missingId holds the id of the first one not found.
        int missingId = 2131361935;
        ConstraintLayout card = (ConstraintLayout) StringDecoder.findChildViewById(2131361935, view);
        if (card != null) {
            missingId = 2131362516;
            ImageView icon = (ImageView) StringDecoder.findChildViewById(2131362516, view);
            if (icon != null) {
                missingId = 2131362582;
                // This image is checked but not passed to the binding, yet its absence still
                // aborts onCreate with its own resource name.
                if ((ImageView) StringDecoder.findChildViewById(2131362582, view) != null) {
                    missingId = 2131362866;
                    LinearLayout firstRow = (LinearLayout) StringDecoder.findChildViewById(2131362866, view);
                    if (firstRow != null) {
                        missingId = 2131362898;
                        LinearLayout secondRow = (LinearLayout) StringDecoder.findChildViewById(2131362898, view);
                        if (secondRow != null) {
                            missingId = 2131363184;
                            RadioButton firstOption = (RadioButton) StringDecoder.findChildViewById(2131363184, view);
                            if (firstOption != null) {
                                missingId = 2131363186;
                                RadioButton secondOption = (RadioButton) StringDecoder.findChildViewById(2131363186, view);
                                if (secondOption != null) {
                                    missingId = 2131363643;
                                    TextView firstText = (TextView) StringDecoder.findChildViewById(2131363643, view);
                                    if (firstText != null) {
                                        missingId = 2131363844;
                                        TextView secondText = (TextView) StringDecoder.findChildViewById(2131363844, view);
                                        if (secondText != null) {
                                            // Reached only when all nine lookups succeeded; eight
                                            // of those views, plus the root, go into the binding.
                                            LinearLayout rootLayout = (LinearLayout) view;
                                            // Which layout child ends up in progress, container,
                                            // imageTwo or imageThree is decided by
                                            // TwoOptionBinding's constructor.
                                            binding = new TwoOptionBinding(rootLayout, card, icon, firstRow, secondRow,
                                                    firstOption, secondOption, firstText, secondText);
                                            setContentView(rootLayout);

                                            binding.icon.setOnClickListener(new ClickListener(this, 10));

                                            binding.titleText.setOnClickListener(new SwitchClickListener(this, 11));

                                            // Only dark theme tints the root neutral; every tint
                                            // after this applies in both themes.
                                            if (activity.theme.dark) {
                                                ColorTints.tintNeutral(activity.theme, binding.root);
                                            }
                                            ColorTints.tintAccent(activity.theme, binding.titleText);
                                            ViewStyler.style(activity.theme, binding.titleText);
                                            ColorTints.setTextColorFromTheme(activity, activity.theme, binding.subtitleText);
                                            // Both option labels take the same icon colour
                                            // resolved from the theme, and the button tint is
                                            // applied to them separately afterwards.
                                            binding.progress.setTextColor(ColorTints.resolveIconColor(activity, activity.theme));
                                            binding.container.setTextColor(ColorTints.resolveIconColor(activity, activity.theme));
                                            ColorTints.tintRadioButton(activity.theme, binding.progress);
                                            ColorTints.tintRadioButton(activity.theme, binding.container);
                                            // With index 0 or 1 exactly one option is checked;
                                            // with selectedIndex 2, for example, both remain
                                            // unchecked.
                                            binding.progress.setChecked(selectedIndex == 0);
                                            binding.container.setChecked(selectedIndex == 1);

                                            binding.imageThree.setOnClickListener(new ClickDispatcher(this, 13));

                                            binding.imageTwo.setOnClickListener(new ClickDispatcher2(this, 11));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null. missingId holds the id of the first absent view,
        // and its resource name ends the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        String message = StringDecoder.decode("", "").concat(resourceName);
        throw new NullPointerException(message);
    }

    @Override
    public final void show() {
        // Errors from showing are printed and dropped rather than passed to the caller.
        try {
            super.show();
        } catch (Exception e) { e.printStackTrace(); }
    }
}
