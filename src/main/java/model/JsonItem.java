package model;

import org.json.JSONObject;

import app.reminder.ExtendedJsonSource;

/**
 * A downloadable mood pack from the mood config: id, version, list position, its names per
 * language code, the mood level its list icon shows, and the product key that unlocks it.
 */
public final class JsonItem extends ListItem implements ExtendedJsonSource {
    public int version;
    public int index;
    public int icon = 1;
    public JSONObject names = new JSONObject();

    public void fromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        id = json.optInt("id");
        version = json.optInt("version");
        index = json.optInt("index");
        icon = json.optInt("icon", 1);
        type = json.optInt("type");
        priority = json.optInt("priority");
        key = json.optString("key", "");
        path = json.optString("path", "");
        JSONObject readNames = json.optJSONObject("names");
        names = readNames == null ? new JSONObject() : readNames;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("version", version);
            json.put("index", index);
            json.put("icon", icon);
            json.put("type", type);
            json.put("priority", priority);
            json.put("key", key);
            json.put("path", path);
            json.put("names", names);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public JSONObject toExtraJson() {
        return toJson();
    }

    /** The pack's version, as the image cache keys files by it. */
    @Override
    public int getDuration() {
        return version;
    }

    @Override
    public int getPosition() {
        return id;
    }
}
