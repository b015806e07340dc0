/*
 * Handles a tap on one theme entry in an image list: if the owning adapter has a listener, it logs
 * an event tagged with the theme id and opens the theme selection screen for that theme.
 */
package adapter;

import android.view.View;

import app.callback.DispatchCallback;
import app.settings.ThemeStyle;
import app.tracking.EventLogger;
import diary.journal.lock.mood.daily.activity.setting.ThemeSelectActivity;
import text.StringDecoder;
import ui.menu.MenuHost;
import click.ClickListener;

public final class ThemeClickListener extends ClickListener {

    public final ImageListAdapter owner;
    public final ThemeStyle theme;

    public ThemeClickListener(ImageListAdapter owner, ThemeStyle theme) {
        this.owner = owner;
        this.theme = theme;
    }

    @Override
    public final void handleClick(View view) {
        DispatchCallback _listener = this.owner.listener;
        // Without a listener the tap is ignored.
        if (_listener == null) {
            return;
        }
        MenuHost menuHost = (MenuHost) _listener.target;
        // Throws NullPointerException here if the listener's target is null, before anything is
        // logged.
        menuHost.getClass();
        EventLogger.logEvent(menuHost.activity, StringDecoder.decode("", ""), StringDecoder.decode("", "") + this.theme.id);
        ThemeSelectActivity.start(menuHost.activity, this.theme.id);
    }
}
