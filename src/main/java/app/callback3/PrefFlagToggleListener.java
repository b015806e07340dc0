/*
 * Saves the state of developer-screen switches as they are toggled, with index picking the key.
 * Indices 0 and 2 and the default each write one boolean through DebugPrefs preferences with
 * apply. Index 1 goes through DebugPrefs.setDebugShowIapDiscount and, when switched on, also
 * records the current time. Preference lookups use the activity as context, the null checks turn a
 * missing store into a silent no-op, and nothing is returned to the switch.
 */
package app.callback3;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;
import app.cloud.DebugPrefs;
import app.util5.PrefsHelper;

// Switch listeners of the developer options screen; index selects the flag being stored.
public final class PrefFlagToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final DeveloperOptionsActivity activity;

    public PrefFlagToggleListener(DeveloperOptionsActivity developerOptionsActivity, int i) {
        this.index = i;
        this.activity = developerOptionsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
        DeveloperOptionsActivity context = this.activity;
        switch (this.index) {
            case 0: {
                String key = DeveloperOptionsActivity.twistKey;
                SharedPreferences preferences = debugPrefs.getPrefs(context);
                // Skips the write without error if either the preferences object or the editor is
                // null.
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("enable_ad_za", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
            case 1: {
                String key = DeveloperOptionsActivity.twistKey;
                debugPrefs.setDebugShowIapDiscount(context, isChecked);
                // The timestamp is refreshed only when switching on; switching off leaves the last
                // stored new_discount_update_time in place. It is written through PrefsHelper
                // rather than DebugPrefs.
                if (isChecked) {
                    long currentTimeMillis = System.currentTimeMillis();
                    PrefsHelper.getPrefs(context).edit().putLong("new_discount_update_time", currentTimeMillis).apply();
                }
                return;
            }
            case 2: {
                String key = DeveloperOptionsActivity.twistKey;
                SharedPreferences preferences = debugPrefs.getPrefs(context);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("debug_new_user_guide_is_show", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
            // Handles index 3 and any other value not matched above.
            default: {
                String key = DeveloperOptionsActivity.twistKey;
                SharedPreferences preferences = debugPrefs.getPrefs(context);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("debug_ad_force_newuser", isChecked);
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
