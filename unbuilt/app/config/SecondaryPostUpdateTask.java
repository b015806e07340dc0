/*
 * Runs after a zip operation succeeds: it saves the ColorItem through its LocaleConfig, passes the
 * item to each EventCallback in the AppStore's list, then on certain steps logs a fixed event and
 * opens a fixed destination.
 */
package app.config;

import static text.StringDecoder.decode;

import app.cloud.AppNavigator;
import app.cloud.CloudUtil;

import app.backdrop.model.ColorItem;

import app.util5.AppStore;
import app.util5.EventCallback;

import diary.journal.lock.mood.daily.base.App;

import java.util.ArrayList;

import app.analytics.AppUtils;

public final class SecondaryPostUpdateTask implements CloudUtil.ZipCallback {

    public final LocaleConfig updater;
    public final App app;
    public final ColorItem data;
    public final int step;

    public SecondaryPostUpdateTask(
            LocaleConfig updater,
            App app,
            ColorItem data,
            int step
    ) {
        this.updater = updater;
        this.app = app;
        this.data = data;
        this.step = step;
    }

    @Override
    public final void onSuccess() {
        LocaleConfig updater = this.updater;
        App app = this.app;
        ColorItem item = this.data;

        updater.saveItem(app, item);

        Object instance = AppStore.instance;

        // The list is read fresh at each success, so callbacks registered after construction are
        // still told.
        ArrayList<EventCallback> listeners = (ArrayList<EventCallback>) AppStore.Companion.get().items;
        for (EventCallback listener : listeners) {
            listener.onEvent(item);
        }

        int step = this.step;
        // Only steps whose remainder by 5 is exactly 2 go on, such as 2 or 17; -3 gives -3 and
        // stops here.
        if (step % 5 == 2) {
            AppUtils.logWithCategory(
                    decode("JmwLdWQ=", "9Eg5RpV5"),
                    decode("D2wYdQxVEGls", "RJR8sABQ"),
                    decode("OXATYRxlJ28LZltnenMGbgVCQ28bZBRhJHQ=", "GhJiWtvG")
            );
            AppNavigator.navigateTo(
                    app,
                    decode("KGkWchEuDm8QclxhNi4PbwJrH20VbxMuM2ECbCMuHWJiQTRUIU8qXzBQdkEORTxEKEFjWSVMPlNU", "mTMhWkZy")
            );
        }
    }
}
