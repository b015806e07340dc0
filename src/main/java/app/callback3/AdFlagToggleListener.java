/*
 * Writes a developer-screen switch's new state into the debug preferences as soon as the user
 * flips it, with index choosing which boolean key is written. Most branches fetch the
 * SharedPreferences from DebugPrefs.INSTANCE for the owning activity and store isChecked with
 * apply, so the write is asynchronous and nothing is read back. The in-app purchase branch instead
 * goes through DebugPrefs directly, notifies the ListenerRegistry instance and then refreshes the
 * ChallengeManager for the activity.
 */
package app.callback3;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import billing2.ListenerRegistry;
import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;
import app.cloud.DebugPrefs;
import app.util5.ChallengeManager;

// Switch listeners of the developer options screen; index selects the flag being stored.
public final class AdFlagToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; 0, 1 and 2 select their cases and every other value falls to the
     * default key.
     */
    public final int index;
    public final DeveloperOptionsActivity activity;

    public AdFlagToggleListener(DeveloperOptionsActivity developerOptionsActivity, int i) {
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
                // Each stage is null-checked, so a missing preferences object or editor silently
                // drops the change instead of throwing.
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("enable_ad_pg", isChecked);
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
                        SharedPreferences.Editor updated = editor.putBoolean("debug_show_media_path", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
            case 2: {
                String key = DeveloperOptionsActivity.twistKey;
                // Order here: the switch value is stored, registered listeners are told the new
                // state, the value is stored again, and only then is the challenge manager for
                // this activity refreshed, so the refresh runs after both the store and the
                // notification.
                debugPrefs.setDebugIapSwitch(activity, isChecked);
                Object holder = ListenerRegistry.lazyInstance;
                ListenerRegistry.InstanceHolder.getInstance().notifyListeners(isChecked);
                debugPrefs.setDebugIapSwitch(activity, isChecked);
                ChallengeManager.factory.get(activity).refresh();
                return;
            }
            // Reached for index 3 and for any other unlisted value.
            default: {
                String key = DeveloperOptionsActivity.twistKey;
                SharedPreferences preferences = debugPrefs.getPrefs(activity);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("enable_ad_f", isChecked);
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
