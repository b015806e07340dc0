/*
 * Shows a dialog with a title and a vertical list of radio options built from a string list, one
 * row per item, with the row at selectedIndex checked. onCreate inflates the layout and confirms
 * that every required child view exists. It then wraps them in a DetailViewBinding, wires click
 * listeners and applies theme tints. If any child is missing it throws, naming that view's
 * resource. Each row and its RadioButton carry their list position as a tag, and buttonsById keeps
 * each button under that position for lookup by index.
 */
package app.export.ui;

import app.binding.DetailViewBinding;

import app.base.BaseActivity;
import app.base.BaseDialog;
import app.callback.ActionClickListener2;
import app.callback.ClickListener;
import app.callback2.CallbackDispatcher;
import app.dialog.ActionClickListener;
import app.util5.ColorTints;
import style.ViewStyler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListChoiceDialog extends BaseDialog {

    public final String title;
    public final ArrayList<String> items;
    public final CallbackDispatcher itemCallback;
    /**
     * Maps each list position to its RadioButton. It stays empty until onCreate builds the rows,
     * and stays empty for a null or empty item list.
     */
    public final HashMap<Integer, RadioButton> buttonsById = new HashMap<>();
    /**
     * The option shown checked when the rows are built. A value outside 0..items.size()-1 leaves
     * every row unchecked.
     */
    public int selectedIndex;
    /**
     * Assigned only in onCreate, and only once all required children are found; null before that.
     */
    public DetailViewBinding binding;

    public ListChoiceDialog(BaseActivity activity, String title, ArrayList<String> items, int selectedIndex, CallbackDispatcher itemCallback) {
        super(activity);
        // The inherited activity field supplies the theme that every tint in onCreate reads.
        this.activity = activity;
        this.title = title;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.itemCallback = itemCallback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's own layout params are not applied. The root must
        // be a LinearLayout for the cast when the content is set.
        View view = getLayoutInflater().inflate(2131558534, null, false);
        // Each required child is looked up in turn; missingId holds the id of the first one not found.
        int missingId = 2131361935;
        LinearLayout card = (LinearLayout) StringDecoder.findChildViewById(2131361935, view);
        if (card != null) {
            missingId = 2131362516;
            ImageView icon = (ImageView) StringDecoder.findChildViewById(2131362516, view);
            if (icon != null) {
                missingId = 2131362908;
                LinearLayout optionList = (LinearLayout) StringDecoder.findChildViewById(2131362908, view);
                if (optionList != null) {
                    missingId = 2131363643;
                    TextView firstText = (TextView) StringDecoder.findChildViewById(2131363643, view);
                    if (firstText != null) {
                        missingId = 2131363844;
                        TextView secondText = (TextView) StringDecoder.findChildViewById(2131363844, view);
                        if (secondText != null) {
                            // Reached only when all five children were found; the root view itself
                            // becomes the first view of the binding.
                            LinearLayout rootLayout = (LinearLayout) view;
                            binding = new DetailViewBinding(rootLayout, card, icon, optionList, firstText, secondText);
                            setContentView(rootLayout);

                            ((View) binding.serviceProvider).setOnClickListener(new ActionClickListener(this, 10));

                            ((View) binding.storageProvider).setOnClickListener(new ClickListener(this, 11));

                            // The neutral tint is applied only in dark theme; the accent tint and
                            // styling below apply in both themes.
                            if (activity.theme.dark) {
                                ColorTints.tintNeutral(activity.theme, (View) binding.executorProvider);
                            }

                            ColorTints.tintAccent(activity.theme, (TextView) binding.storageProvider);
                            ViewStyler.style(activity.theme, (View) binding.storageProvider);

                            // With a null or empty list, onCreate returns here: the title is never
                            // set and no rows are added, but the header listeners and tints above
                            // are already in place.
                            if (items == null || items.isEmpty()) return;

                            ((TextView) binding.cacheProvider).setText(title);
                            ColorTints.setTextColorFromTheme(activity, activity.theme, (TextView) binding.cacheProvider);

                            for (int i = 0; i < items.size(); i++) {

                                // Each row is inflated with no parent, which drops the row
                                // layout's own params. Full width and wrapped height are therefore
                                // set by hand before the row is added.
                                View optionView = LayoutInflater.from(activity).inflate(2131558636, null);
                                optionView.setLayoutParams(new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                // The row and its RadioButton both get the Integer position as a
                                // tag. For items A, B, C and selectedIndex 1, only the button
                                // tagged 1 starts checked.
                                optionView.setTag(i);
                                RadioButton radioButton = optionView.findViewById(2131363165);
                                radioButton.setText(items.get(i));
                                radioButton.setTag(i);
                                radioButton.setChecked(selectedIndex == i);
                                buttonsById.put(i, radioButton);

                                // Every row's listener is built with the same arguments, so the
                                // row's tag is the only per-row value set on the clicked view.
                                optionView.setOnClickListener(new ActionClickListener2(this, 2));

                                ColorTints.tintBackground(activity.theme, optionView);
                                radioButton.setTextColor(ColorTints.resolveIconColor(activity, activity.theme));

                                ((LinearLayout) binding.configProvider).addView(optionView);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. missingId still holds the id of the first absent
        // child, and its resource name ends the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        String message = StringDecoder.decode("", "").concat(resourceName);
        throw new NullPointerException(message);
    }

    @Override
    public final void show() {
        // A failure while showing is printed and swallowed, so the caller carries on without an
        // exception.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
