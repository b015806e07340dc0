/*
 * Reacts to a CompoundButton's checked change in one of two ways, chosen by index. Indices 0 to 3
 * treat target as the DeveloperOptionsActivity and store isChecked under a fixed debug key through
 * DebugPrefs preferences with apply. Any other index treats target as a Chip and relays the event
 * to the listener held in the Chip's onCheckedChangeListener field, read by reflection. target is
 * typed as KeyEvent.Callback because both an activity and a view implement it, and the matching
 * cast is done only inside each branch.
 */
package app.callback3;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity;
import app.cloud.DebugPrefs;

// Developer option switches, plus forwarding of a chip's checked change to its own listener.
public final class DelegatingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    /**
     * Must be a DeveloperOptionsActivity for indices 0 to 3 and a Chip otherwise; a mismatch
     * throws ClassCastException on the first change.
     */
    public final KeyEvent.Callback target;

    public DelegatingToggleListener(KeyEvent.Callback callback, int i) {
        this.index = i;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DebugPrefs debugPrefs = DebugPrefs.INSTANCE;
        KeyEvent.Callback target = this.target;
        switch (this.index) {
            case 0: {
                String key = DeveloperOptionsActivity.twistKey;
                DeveloperOptionsActivity activity = (DeveloperOptionsActivity) target;
                SharedPreferences preferences = debugPrefs.getPrefs(activity);
                // Null preferences or a null editor means the change is skipped silently.
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("debug_resource_config_firebase", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
            case 1: {
                String key = DeveloperOptionsActivity.twistKey;
                DeveloperOptionsActivity activity = (DeveloperOptionsActivity) target;
                SharedPreferences preferences = debugPrefs.getPrefs(activity);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("debug_show_gdpr", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
            case 2: {
                String key = DeveloperOptionsActivity.twistKey;
                DeveloperOptionsActivity activity = (DeveloperOptionsActivity) target;
                SharedPreferences preferences = debugPrefs.getPrefs(activity);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("debug_splash_ad_fail", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
            case 3: {
                String key = DeveloperOptionsActivity.twistKey;
                DeveloperOptionsActivity activity = (DeveloperOptionsActivity) target;
                SharedPreferences preferences = debugPrefs.getPrefs(activity);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updated = editor.putBoolean("enable_ad_am", isChecked);
                        if (updated != null) {
                            updated.apply();
                        }
                    }
                }
                return;
            }
            default: {
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
                try {
                    // getDeclaredField searches only Chip.class itself, so a field declared in a
                    // superclass or subclass is not found and leads to the catch below.
                    Field listenerField = Chip.class.getDeclaredField("onCheckedChangeListener");
                    // setAccessible lets get read the field even when it is not public.
                    listenerField.setAccessible(true);
                    onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener) listenerField.get((Chip) target);
                } catch (ReflectiveOperationException e) {
                    onCheckedChangeListener = null;
                }
                if (onCheckedChangeListener != null) {
                    // Passes the original buttonView and isChecked through unchanged.
                    onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
                return;
            }
        }
    }
}
