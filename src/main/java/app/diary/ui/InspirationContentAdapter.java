package app.diary.ui;

import app.binding.EditorBinding;
import app.base.BaseActivity;
import app.callback2.CallbackDispatcher;
import layouts.BackupCallback;
import locale.LocaleHelper;
import click.ClickListener;
import app.util5.ColorTints;
import text.StringDecoder;
import touch.ItemTouchAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.activity.diary.inspiration.InspirationContentActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class InspirationContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter {
    public EditText editText;
    public final ArrayList<Integer> selectedPositions = new ArrayList<>();
    /** The same list, under the name the selection listener reads. */
    public final ArrayList<Integer> selectedItems = selectedPositions;

    /** The row whose text is being written (the newly added one), as the focus job reads it. */
    public EditText getEditingView() {
        return editText;
    }
    public final InspirationContentActivity activity;
    public final boolean isRtl;
    public ArrayList<HashMap<String, Object>> items;
    public boolean editMode;
    public final CallbackDispatcher bindingSet;

    public InspirationContentAdapter(InspirationContentActivity activity, ArrayList items, boolean editMode, CallbackDispatcher bindingSet) {
        this.activity = activity;
        this.isRtl = LocaleHelper.isRtl(activity);
        this.items = items;
        this.editMode = editMode;
        this.bindingSet = bindingSet;
    }

    @Override
    public final void onItemDismiss(int position) {
        this.items.remove(position);
        this.notifyItemRemoved(position);
    }

    @Override
    public final void onItemMove(int from, int to) {
        HashMap<String, Object> item = this.items.remove(from);
        this.items.add(to, item);
        this.notifyItemMoved(from, to);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object type = this.items.get(position).get(StringDecoder.decode("", ""));
        return (Integer) type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContainerHolder containerHolder = (ContainerHolder) holder;
        ViewGroup container_journal = containerHolder.container;
        if (container_journal != null) {
            container_journal.removeAllViews();
            int type = this.getItemViewType(position);
            View result = null;
            BaseActivity activity = this.activity;
            if (type != 0) {
                if (type == 1) {
                    try {
                        HashMap<String, Object> item = this.items.get(position);
                        LayoutInflater inflater = LayoutInflater.from(activity);
                        BackupCallback binding = BackupCallback.inflate(inflater);
                        View localBinding = (RelativeLayout) binding.root;
                        TextView textView = (TextView) binding.label;
                        ColorTints.setTextColorFromTheme(activity, activity.theme, textView);
                        ImageView imageView = (ImageView) binding.icon;
                        ColorTints.setImageFilterTheme(activity.theme, activity, imageView);
                        String key = StringDecoder.decode("", "");
                        ClickListener clickListener = (ClickListener) item.get(key);
                        localBinding.setOnClickListener(clickListener);
                        result = localBinding;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        result = null;
                    }
                    if (result != null) {
                        container_journal.addView(result);
                    }
                }
            } else {
                try {
                    HashMap<String, Object> item2 = this.items.get(position);
                    LayoutInflater inflater2 = LayoutInflater.from(activity);
                    EditorBinding binding2 = EditorBinding.inflate(inflater2);
                    View container = (RelativeLayout) binding2.root;
                    ImageView icon = (ImageView) binding2.icon;
                    TextView label = (TextView) binding2.label;
                    EditText input = (EditText) binding2.input;
                    ColorTints.tintBackground(activity.theme, (ConstraintLayout) binding2.container);
                    int iconColor = ColorTints.resolveIconColor(activity, activity.theme);
                    label.setTextColor(iconColor);
                    int colorPrimary = ColorTints.resolveIconColor(activity, activity.theme);
                    input.setTextColor(colorPrimary);
                    ColorTints.setHintColor(activity.theme, input);
                    ColorTints.setImageFilterTheme(activity.theme, activity, icon);
                    boolean editMode = this.editMode;
                    RadioButton radio = (RadioButton) binding2.radio;
                    if (editMode) {
                        boolean contains = this.selectedPositions.contains(position);
                        radio.setChecked(contains);
                        radio.setVisibility(0);
                        label.setVisibility(0);
                        icon.setVisibility(0);
                        input.setVisibility(8);
                    } else {
                        radio.setVisibility(8);
                        label.setVisibility(8);
                        icon.setVisibility(8);
                        input.setVisibility(0);
                    }
                    String key2 = StringDecoder.decode("", "");
                    String translation = (String) item2.get(key2);
                    label.setText(translation);

                    boolean isRtl = this.isRtl;
                    label.setTextDirection(isRtl ? 4 : 3);
                    String key3 = StringDecoder.decode("", "");
                    boolean translated = (Boolean) item2.get(key3);

                    if (translated) {
                        this.editText = input;
                    }

                    String key4 = StringDecoder.decode("", "");
                    String text2 = (String) item2.get(key4);
                    input.setText(text2);

                    input.setTextDirection(isRtl ? 4 : 3);

                    input.addTextChangedListener(new TextSyncWatcher(item2, binding2));

                    icon.setOnTouchListener(new DragTouchListener(this, holder));

                    container.setOnClickListener(new SelectToggleListener(this, position, binding2, item2));
                    result = container;
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                    result = null;
                }
                if (result != null) {
                    container_journal.addView(result);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View view = inflater.inflate(2131558684, null);
        return new ContainerHolder(view);
    }

    public static final class ContainerHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;

        public ContainerHolder(View itemView) {
            super(itemView);
            this.container = (LinearLayout) itemView.findViewById(2131363116);
        }
    }
}
