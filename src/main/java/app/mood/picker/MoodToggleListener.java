/*
 * Handles a click on one mood style row. It toggles the adapter's selection to that style and
 * redraws the list. If the diary activity has a focused editor, it records the style index and
 * applies the style to that editor's current span. The editor's Integer tag picks the span data
 * map fetched from the activity. The style is applied only when one value in that map is not -1,
 * and then the activity's UI and display are refreshed.
 */
package app.mood.picker;

import android.view.View;
import android.widget.EditText;

import app.diary.listeners.DiaryActivityCarrier;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.ArrayList;
import java.util.HashMap;

import click.ClickListener;

import app.span.EntrySpan;
import app.richtext.ItemUpdater;

import text.StringDecoder;

public final class MoodToggleListener extends ClickListener {
    public final EntrySpan.SpanStyle item;
    public final MoodAdapter adapter;

    public MoodToggleListener(MoodAdapter moodAdapter, EntrySpan.SpanStyle item) {
        this.adapter = moodAdapter;
        this.item = item;
    }

    @Override
    public final void onViewClick(View view) {
        EntrySpan.SpanStyle style;
        MoodAdapter adapter = this.adapter;
        int previous = adapter.selectedIndex;
        style = this.item;
        int index = style.index;
        // Clicking the already selected style clears the selection to 0, and any other click
        // selects that style. Example: with selectedIndex 3, clicking index 3 gives 0 and clicking
        // index 5 gives 5.
        adapter.selectedIndex = previous == index ? 0 : index;
        // Rebinds every row, so the old highlight disappears and the new one shows.
        adapter.notifyDataSetChanged();
        DiaryActivityCarrier diaryActivityCarrier = adapter.host;
        DiaryActivity activity = diaryActivityCarrier.activity;
        if (activity.focusedEditor != null) {
            // The list is created on first use, and the contains check keeps each index at most
            // once. The index is recorded whether the click selected or cleared the style.
            if (activity.appliedStyles == null) {
                activity.appliedStyles = new ArrayList<>();
            }
            if (!activity.appliedStyles.contains(Integer.valueOf(index))) {
                activity.appliedStyles.add(Integer.valueOf(index));
            }
            Object tag = activity.focusedEditor.getTag();
            // A missing or non-Integer tag skips the styling step.
            if (tag instanceof Integer) {
                HashMap<String, Object> spanData = activity.getSpanData(((Integer) tag).intValue());
                if (((Integer) spanData.get(StringDecoder.decode("OHkHZQ==", "1Kd3OsDP"))).intValue() != -1) {
                    DiaryActivity diaryActivity = diaryActivityCarrier.activity;
                    EditText editText = diaryActivity.focusedEditor;
                    // Applies the style with the entry's font size and gravity, the current color,
                    // and the cursor's selection start as the position; the last argument is
                    // false.
                    ItemUpdater.applyStyle(diaryActivity, spanData, editText, style, diaryActivity.entry.fontSize, diaryActivity.entry.gravity, diaryActivity.getCurrentColor(), activity.focusedEditor.getSelectionStart(), false);
                    activity.updateUi();
                    activity.refreshDisplay();
                }
            }
        }
    }
}
