/*
 * Stores a developer switch's checked state in the debug preferences when it is toggled, with
 * index choosing one of three boolean keys: 0 and 1 explicitly, every other value through the
 * default. Each branch looks up SharedPreferences through DebugPrefs.INSTANCE with the activity as
 * context, then puts z and applies it asynchronously. No value is read back or returned, so later
 * effects come from whatever code reads these keys.
 */
package app.callback3;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;
import app.cloud.DebugPrefs;

// Switch listeners of the developer options screen; index selects the flag being stored.
public final class DiaryDeleteToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final DeveloperOptionsActivity activity;

    public DiaryDeleteToggleListener(DeveloperOptionsActivity developerOptionsActivity, int i) {
        this.index = i;
        this.activity = developerOptionsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
        DeveloperOptionsActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                String key = DeveloperOptionsActivity.twistKey;
                SharedPreferences preferences = debugPrefs.getPrefs(activity);
                // Each stage is null-checked, so a missing preferences object or editor drops the
                // write without throwing.
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("delete_diary_after_5_mins", z);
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
                        SharedPreferences.Editor updated = editor.putBoolean("debug_use_welcome_b", z);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
            // Taken for index 2 and for any out-of-range index as well.
            default: {
                String key = DeveloperOptionsActivity.twistKey;
                SharedPreferences preferences = debugPrefs.getPrefs(activity);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("enable_ad_a", z);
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
