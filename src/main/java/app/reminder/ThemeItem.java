package app.reminder;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public final class ThemeItem implements Serializable {
    public String description;
    public int id;
    public String iconUrl;
    public String link;
    public int sortOrder;
    public String title;

    public ThemeItem(JSONObject json) {
        this.title = "";
        this.description = "";
        this.iconUrl = "";
        this.link = "";
        this.sortOrder = -1;
        this.id = json.optInt(StringDecoder.decode("", ""));
        this.title = json.optString(StringDecoder.decode("", ""));
        this.description = json.optString(StringDecoder.decode("", ""));
        this.iconUrl = json.optString(StringDecoder.decode("", ""));
        this.link = json.optString(StringDecoder.decode("", ""));
        this.sortOrder = json.optInt(StringDecoder.decode("", ""));
    }

    public ThemeItem() {
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode("", ""), this.id);
            json.put(StringDecoder.decode("", ""), this.title);
            json.put(StringDecoder.decode("", ""), this.description);
            json.put(StringDecoder.decode("", ""), this.iconUrl);
            json.put(StringDecoder.decode("", ""), this.link);
            json.put(StringDecoder.decode("", ""), this.sortOrder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
