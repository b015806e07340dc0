/*
 * DiffUtil callback that compares two lists of boxed Long ids by position. Both lists must be
 * assigned before a diff runs, because the size and lookup methods read them directly.
 */
package app.diary.timeline;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public final class IdDiffCallback extends DiffUtil.Callback {

    public ArrayList oldItems;
    public ArrayList newItems;

    
    @Override
    public boolean areItemsTheSame(int old, int newItemPosition) {
        final Long oldId = (Long) oldItems.get(old);
        final Long newId = (Long) newItems.get(newItemPosition);
        return oldId != null && newId != null && oldId == newId;
    }
    
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final Long oldId = (Long) oldItems.get(oldItemPosition);
        final Long newId = (Long) newItems.get(newItemPosition);
        // Contents match only when the old id is non-null and equals the new id by value, so a
        // null old id never matches.
        return oldId != null && oldId.equals(newId);
    }
    
    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
    
    @Override
    public int getNewListSize() {
        return newItems.size();
    }
}
