package app.util5;

import android.content.Context;
import android.text.TextUtils;
import app.backdrop.model.ColorItem;
import app.config.LocaleConfig;
import app.config.PromptConfig;
import config.PromptOrderComparator;
import config.PromptOrderKey;
import java.util.ArrayList;
import lazy.LazyHolder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import sorting.ListSorter;
import sticker.OrderComparator;
import sticker.OrderKey;
import strings.StringDecoder;

public final class BackdropLoader {
    /**
     * Collects the configured entries whose name matches the given category.
     *
     * @return [localeMatches..., promptMatches...] 합집합 리스트
     */
    public static ArrayList collectMatches(Context ctx, String category) {
        ArrayList result = new ArrayList();
        // locale
        LocaleConfig localeConfig = (LocaleConfig) ((LazyHolder) LocaleConfig.instanceHolder).getValue();
        String localeJson = localeConfig.getServerConfig(ctx);
        if (TextUtils.isEmpty(localeJson)) {
            localeJson = StringDecoder.decode("",
                    "");
        }
        ArrayList localeMatches = new ArrayList();
        if (!TextUtils.isEmpty(localeJson)) {
            ArrayList localeList = localeConfig.getActiveCodes(ctx);
            if (!localeList.isEmpty()) {
                try {
                    JSONObject configObj = new JSONObject(localeJson);
                    JSONArray categories = configObj.optJSONArray(StringDecoder.decode("", ""));
                    if (categories != null) {
                        int catLen = categories.length();
                        for (int i = 0; i < catLen; i++) {
                            JSONObject catObj = categories.getJSONObject(i);
                            int localeCode = catObj.optInt(StringDecoder.decode("", ""));
                            if (localeList.contains(localeCode)) {
                                String catName = catObj.optString(StringDecoder.decode("", ""));
                                // an alternative name key, when present, takes precedence
                                if (catObj.has(StringDecoder.decode("", ""))) {
                                    catName = catObj.optString(StringDecoder.decode("", ""));
                                }
                                if (category.equals(catName)) {
                                    ColorItem item = new ColorItem();
                                    item.loadFromJson(catObj);
                                    localeMatches.add(item);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ListSorter.sort(localeMatches, new OrderComparator(new OrderKey(1), 1));
            }
        }
        result.addAll(localeMatches);
        // prompt
        PromptConfig promptConfig = PromptConfig.Companion.getInstance();
        String promptJson = promptConfig.getServerConfig(ctx);
        if (TextUtils.isEmpty(promptJson)) {
            promptJson = StringDecoder.decode("",
                    "");
        }
        ArrayList promptMatches = new ArrayList();
        if (!TextUtils.isEmpty(promptJson)) {
            ArrayList promptList = promptConfig.getActiveCodes(ctx);
            if (!promptList.isEmpty()) {
                try {
                    JSONObject configObj = new JSONObject(promptJson);
                    JSONArray categories = configObj.optJSONArray(StringDecoder.decode("", ""));
                    if (categories != null) {
                        int catLen = categories.length();
                        for (int i = 0; i < catLen; i++) {
                            JSONObject catObj = categories.getJSONObject(i);
                            int promptCode = catObj.optInt(StringDecoder.decode("", ""));
                            if (promptList.contains(promptCode)) {
                                String catName = catObj.optString(StringDecoder.decode("", ""));
                                if (catObj.has(StringDecoder.decode("", ""))) {
                                    catName = catObj.optString(StringDecoder.decode("", ""));
                                }
                                if (category.equals(catName)) {
                                    ColorItem item = new ColorItem();
                                    item.loadFromJson(catObj);
                                    promptMatches.add(item);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ListSorter.sort(promptMatches, new PromptOrderComparator(new PromptOrderKey(0), 0));
            }
        }
        result.addAll(promptMatches);
        return result;
    }

}
