/*
 * Runs after a zip operation succeeds: it saves the ColorItem through its PromptConfig, tells
 * every EventCallback held by the AppStore about the item, and on some steps logs an event and
 * navigates the app.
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

public final class PostUpdateTask implements CloudUtil.ZipCallback {

    public final PromptConfig handler;
    public final App app;
    public final ColorItem data;
    public final int step;

    public PostUpdateTask(PromptConfig handler, App app, ColorItem data, int step) {
        this.handler = handler;
        this.app = app;
        this.data = data;
        this.step = step;
    }

    @Override
    public final void onSuccess() {
        PromptConfig current = this.handler;
        App app = this.app;
        ColorItem item = this.data;

        current.saveItem(app, item);

        Object instance = AppStore.instance;
        ArrayList<EventCallback> callbacks = (ArrayList<EventCallback>) AppStore.Companion.get().items;
        // Listeners run in list order on the calling thread, after the save.
        for (EventCallback currentCallback : callbacks) {
            currentCallback.onEvent(item);
        }

        int step = this.step;
        // Fires for steps 2, 7, 12 and so on; a negative step such as -3 leaves remainder -3 and
        // is skipped.
        if (step % 5 == 2) {
            AppUtils.logWithCategory(
                    decode("JmwLdWQ=", "aRBgI6IK"),
                    decode("DmwKdS9VTGls", "uwMeK89d"),
                    decode("OXATYRxlJ28LZltnenMGbgVCQ28bZBRhKXQ=", "DZPpZvvB")
            );
            AppNavigator.navigateTo(app, decode("IWkFcjouLG8Rcj1hAC5bbyxrRm1abxMuNGEobBcuB2JrQSdUCk8IXzFQF0E4RWhEBkE6WWpMPlNU", "PAnc0ov4"));
        }
    }
}
