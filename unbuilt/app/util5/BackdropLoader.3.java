package app.util5;

import android.content.Context;
import android.text.TextUtils;
import app.config.LocaleConfig;
import app.config.PromptConfig;
import java.util.ArrayList;
import lazy.LazyHolder;
import app.backdrop.model.ColorItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import text.StringDecoder;

public final class BackdropLoader {

    public static ColorItem findItem(int itemId, Context context) {
        ColorItem result = null;
        // Ids in these ranges are read from the locale config, all others from the prompt config
        if (itemId >= 5 && itemId <= 10 || itemId >= 15 && itemId <= 20
                || itemId >= 25 && itemId <= 27 || itemId >= 32 && itemId <= 57) {
            LocaleConfig.Companion.getClass();
            LocaleConfig localeConfig = (LocaleConfig) ((LazyHolder) LocaleConfig.instanceHolder).getValue();

            String rawJson = localeConfig.getServerConfig(context);
            if (TextUtils.isEmpty(rawJson)) {
                rawJson = StringDecoder.decode("",
                        "");
            }

            if (!TextUtils.isEmpty(rawJson)) {
                ArrayList<Integer> groups = localeConfig.getGroupIds(context);
                if (!groups.isEmpty()) {
                    try {
                        JSONObject root = new JSONObject(rawJson);
                        JSONArray backdropArray = root.optJSONArray(StringDecoder.decode("", ""));
                        if (backdropArray != null) {
                            for (int i = 0, n = backdropArray.length(); i < n; i++) {
                                JSONObject obj = backdropArray.getJSONObject(i);
                                int groupId = obj.optInt(StringDecoder.decode("", ""));
                                if (groups.contains(groupId) && groupId == itemId) {
                                    result = new ColorItem();
                                    result.loadFromJson(obj);
                                    break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }

        PromptConfig.Companion.getClass();
        PromptConfig promptConfig = PromptConfig.Provider.getInstance();

        String rawJson = promptConfig.getServerConfig(context);
        if (TextUtils.isEmpty(rawJson)) {
            rawJson = StringDecoder.decode("",
                    "");
        }

        if (!TextUtils.isEmpty(rawJson)) {
            ArrayList<Integer> groups = promptConfig.getGroupIds(context);
            if (!groups.isEmpty()) {
                try {
                    JSONObject root = new JSONObject(rawJson);
                    JSONArray backdropArray = root.optJSONArray(StringDecoder.decode("", ""));
                    if (backdropArray != null) {
                        for (int i = 0, n = backdropArray.length(); i < n; i++) {
                            JSONObject obj = backdropArray.getJSONObject(i);
                            int groupId = obj.optInt(StringDecoder.decode("", ""));
                            if (groups.contains(groupId) && groupId == itemId) {
                                result = new ColorItem();
                                result.loadFromJson(obj);
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
