/*
 * Carries a mood value and two objects for one of two callbacks, chosen by constructor. As a zip
 * callback, onSuccess loads the MoodConfig's stored JSON for the app, sets the mood under one key
 * and writes the result back under the config's dataKey. As a function, invoke passes the value
 * and two x_2.c_2 objects on to G of the x_2.b_2 it is given.
 */
package app.config;

import static text.StringDecoder.decode;

import android.text.TextUtils;

import app.cloud.CloudUtil;

import diary.journal.lock.mood.daily.base.App;

import org.json.JSONObject;

import q0.x_2;

public final class JsonSaveTask implements CloudUtil.ZipCallback, t0.l_2.a_2 {
    @Override
    public void onSuccess() {
        App app = (App) target;
        int mood = moodValue;
        MoodConfig mutableProfile = (MoodConfig) source;

        try {
            String jsonStr = mutableProfile.readJson(app);
            JSONObject json = new JSONObject();
            // Stored text keeps its other keys; null or empty text starts from an empty object.
            if (!TextUtils.isEmpty(jsonStr)) {
                json = new JSONObject(jsonStr);
            }
            json.put(decode("LW43cllfAmU7c1pvbg==", "9EDC6tVt"), mood);
            String configJson = json.toString();
            mutableProfile.writeString(app, mutableProfile.dataKey, configJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void invoke(Object callback) {
        x_2.b_2 context = (x_2.b_2) callback;

        int moodValue = this.moodValue;
        x_2.c_2 currentProfile = (x_2.c_2) source;
        x_2.c_2 otherProfile = (x_2.c_2) target;

        context.G(moodValue, currentProfile, otherProfile);
    }


    public JsonSaveTask(int moodValue, x_2.c_2 source, x_2.c_2 target) {
        this.moodValue = moodValue;
        this.source = source;
        this.target = target;
    }

    public JsonSaveTask(MoodConfig source, App target, int moodValue) {
        this.source = source;
        this.target = target;
        this.moodValue = moodValue;
    }

    public final Object source;
    public final Object target;
    public final int moodValue;
}
