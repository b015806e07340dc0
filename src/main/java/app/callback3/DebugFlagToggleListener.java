/*
 * Persists each developer-screen switch into the debug preferences the moment it changes. The
 * index picks which of five boolean keys is written: 0 to 3 explicitly, everything else through
 * the default. Every branch follows the same path: get SharedPreferences from DebugPrefs.INSTANCE
 * for the activity, open an editor, put isChecked and apply. Writes are queued asynchronously and
 * the listener returns at once without reading the value back, so any effect of these flags
 * depends on code that later reads the same keys.
 */
package app.callback3;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;
import app.cloud.DebugPrefs;

// Switch listeners of the developer options screen; index selects the flag being stored.
public final class DebugFlagToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    /**
     * Used only as the context for looking up the debug preferences.
     */
    public final DeveloperOptionsActivity activity;

    public DebugFlagToggleListener(DeveloperOptionsActivity developerOptionsActivity, int i) {
        this.index = i;
        this.activity = developerOptionsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
        DeveloperOptionsActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                String key = DeveloperOptionsActivity.twistKey;
                SharedPreferences preferences = debugPrefs.getPrefs(activity);
                // If DebugPrefs yields no preferences, or the editor chain returns null, the
                // toggle is dropped without an error while the switch keeps its new visual state.
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("enable_ad_in", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
            case 1: {
                String key = DeveloperOptionsActivity.twistKey;
                SharedPreferences preferences = debugPrefs.getPrefs(activity);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("debug_review_mode", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
            case 2: {
                String key = DeveloperOptionsActivity.twistKey;
                SharedPreferences preferences = debugPrefs.getPrefs(activity);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        // Only the stored boolean changes here; this listener does nothing to
                        // purchases itself.
                        SharedPreferences.Editor updated = editor.putBoolean("fake_purchase_success", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
            case 3: {
                String key = DeveloperOptionsActivity.twistKey;
                SharedPreferences preferences = debugPrefs.getPrefs(activity);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("show_diary_inspiration", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
            // The default covers index 4 and every other value not matched above.
            default: {
                String key = DeveloperOptionsActivity.twistKey;
                SharedPreferences preferences = debugPrefs.getPrefs(activity);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("enable_ad_vk", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
        }
    }
}
