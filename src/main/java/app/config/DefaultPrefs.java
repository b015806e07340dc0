package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tracking.AppContextHolder;
import diary.journal.lock.mood.daily.base.App;

/**
 * A configuration fetched from the server (themes, stickers, moods) whose item files are
 * downloaded one by one. It keeps, in the "Cloud" preferences, the version that was fully applied,
 * the configuration of that version and the ids (with versions) of the items already on disk.
 */
public abstract class DefaultPrefs {
    /** An item file that finished downloading: its id and version. */
    public static final class PendingResult {
        public final int id;
        public final int value;

        public PendingResult(int id, int value) {
            this.id = id;
            this.value = value;
        }
    }

    /** Name of the configuration, also the folder its item files are downloaded into. */
    public final String configName;
    public final String versionKey;
    public final String jsonKey;
    public final String idsKey;
    /** The preference key the local configuration is kept under. */
    public final String dataKey;

    protected DefaultPrefs(String configName, String versionKey, String jsonKey, String idsKey) {
        this.configName = configName;
        this.versionKey = versionKey;
        this.jsonKey = jsonKey;
        this.idsKey = idsKey;
        this.dataKey = configName + jsonKey;
    }

    /** The configuration the server now offers (JSON text, "" when there is none). */
    public abstract String getServerConfig(Context context);

    /** Downloads what a new configuration needs; calls setVersion once all of it is on disk. */
    public abstract void applyServerConfig(App app, JSONObject config, int version) throws JSONException;

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("Cloud", Context.MODE_PRIVATE);
    }

    public int getVersion(Context context) {
        return getPrefs(context).getInt(configName + versionKey, 0);
    }

    /** Marks a version as fully applied and keeps its configuration as the local one. */
    public void setVersion(int version, Context context) {
        getPrefs(context).edit()
                .putInt(configName + versionKey, version)
                .putString(dataKey, getServerConfig(context))
                .apply();
    }

    /** The configuration of the last fully applied version ("" before the first). */
    public String readJson(Context context) {
        if (context == null) {
            return "";
        }
        return getPrefs(context).getString(dataKey, "");
    }

    public void writeString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    /** Ids of the items whose files are on disk. */
    public ArrayList<Integer> getIds(Context context) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (context == null) {
            return ids;
        }
        String json = getPrefs(context).getString(configName + idsKey, "");
        if (TextUtils.isEmpty(json)) {
            return ids;
        }
        try {
            JSONObject saved = new JSONObject(json);
            JSONArray names = saved.names();
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    ids.add(Integer.parseInt(names.getString(i)));
                }
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        return ids;
    }

    public ArrayList<Integer> getAllowedIds(Context context) {
        return getIds(context);
    }

    /** Records that the file of item [id] in [version] is on disk. */
    public synchronized void persist(int id, int version) {
        SharedPreferences prefs = getPrefs(AppContextHolder.appContext);
        try {
            String json = prefs.getString(configName + idsKey, "");
            JSONObject saved = TextUtils.isEmpty(json) ? new JSONObject() : new JSONObject(json);
            saved.put(String.valueOf(id), version);
            prefs.edit().putString(configName + idsKey, saved.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
