/*
 * Shows diary entries in a RecyclerView with multi-selection tracked by entry id. Each bind
 * inflates a fresh ThemeItemBinding, wraps it in a DiaryItemViewHolder and hands it to the
 * DiaryAdapter's bindDiaryItem with the current selection flag and a listener, then places the
 * resulting view inside a plain container row. A click toggles the id in selectedIds, sets the
 * alpha of two views on the owner's activity and rebinds every row, while opening an entry starts
 * the preview screen.
 */
package recycle.adapter;

import app.callback.DispatchCallback;

import app.binding.ThemeItemBinding;

import app.home.DiaryAdapter;

import app.reminder.DiaryEntry;

import app.home.DiaryItemViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity;
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleActivity;

import java.util.ArrayList;

public final class RecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final RecycleActivity activity;

    public final DiaryAdapter selectionController;

    public ArrayList<DiaryEntry> items;
    /**
     * Holds each selected id at most once, since a click either removes an id already present or
     * adds a new one.
     */
    public final ArrayList<Long> selectedIds = new ArrayList<>();
    public final DispatchCallback owner;

    public static final class ItemHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;

        public ItemHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.item_container);
        }
    }

    /**
     * The list is stored as given rather than copied, and its elements are cast to DiaryEntry on
     * bind.
     */
    public RecycleAdapter(RecycleActivity activity, ArrayList items, DispatchCallback owner) {
        this.activity = activity;
        this.items = items;
        this.owner = owner;
        selectionController = new DiaryAdapter(activity);
    }



    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder h = (ItemHolder) holder;
        if (h.container == null) return;

        // Recycled holders still hold the previous entry's view, so it is cleared first to keep
        // rows from stacking.
        h.container.removeAllViews();

        DiaryEntry item = items.get(position);

        ThemeItemBinding themeItemBinding = ThemeItemBinding.inflate(activity.getLayoutInflater());

        DiaryItemViewHolder diaryHolder = new DiaryItemViewHolder(this.activity, 1, themeItemBinding);
        boolean isSelected = selectedIds.contains(item.entryId);

        selectionController.bindDiaryItem(diaryHolder, item, -1, false, true, isSelected,
                new DiaryAdapter.ItemActionListener() {
                    @Override
                    public void onClick(DiaryEntry clickedItem) {
                        if (selectedIds.contains(clickedItem.entryId)) {
                            // Casting to Long selects remove(Object), which removes by value
                            // instead of by index.
                            selectedIds.remove((Long) clickedItem.entryId);
                        } else {
                            selectedIds.add(clickedItem.entryId);
                        }

                        // Dim the bulk actions while nothing is selected
                        int size = selectedIds.size();
                        RecycleActivity activity = (RecycleActivity) owner.target;
                        ((LinearLayout) activity.binding.getLlRightIcon()).setAlpha(size == 0 ? 0.7f : 1f);
                        ((LinearLayout) activity.binding.getLlParentLayout()).setAlpha(size == 0 ? 0.7f : 1f);

                        // Rebinds all rows so every selected flag is read again from selectedIds.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onOpen(DiaryEntry clickedItem) {
                        DiaryPreviewActivity.start(activity, clickedItem.entryId, 4);
                    }

                    @Override
                    public void onRecycle(DiaryEntry entry) {

                    }

                });

        h.container.addView(themeItemBinding.rootView);
    }


    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the layout_ attributes on the inflated root are not applied.
        return new ItemHolder(LayoutInflater.from(activity).inflate(R.layout.holder_container, null));
    }

}
