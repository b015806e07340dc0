package app.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.backdrop.model.BaseItem;
import app.backdrop.model.ColorItem;
import app.backdrop.model.ImageItem;
import app.backdrop.model.PlainItem;
import app.cloud.CloudUtil;
import collection.ListSorter;
import app.config.ColorSpanStartComparator;
import app.config.ElementFunction;
import app.config.EntryDateOrderFunction;
import app.config.LocaleConfig;
import app.config.PromptConfig;
import app.config.SpanStartComparator;
import lazy.LazyHolder;
import app.stream.BufferedInputStreamWrapper;
import text.StringDecoder;

import config.PromptOrderComparator;
import config.PromptOrderKey;
import sticker.OrderComparator;
import sticker.OrderKey;
import android.widget.ImageView;
import java.util.Collections;
import app.cloud.AppConstants;
import app.util5.PrefsHelper;
import app.backdrop.model.GradientItem;
import app.dialog.MoodComparator;
import app.reminder.ExtendedJsonSource;
import common.Concat;
import image.ImageLoader;
import app.remote.RemoteConfig;

public final class BackdropLoader {

    public static ArrayList<BaseItem> loadBackdrops(Context c) {
        ArrayList<BaseItem> ret = new ArrayList<>();
        ret.add(new PlainItem(0));
        LocaleConfig localeConfig = (LocaleConfig) ((LazyHolder) LocaleConfig.instanceHolder).getValue();
        String realAdViewCfg = localeConfig.getConfig(c);
        if (TextUtils.isEmpty(realAdViewCfg)) {
            realAdViewCfg = StringDecoder.decode("",
                    "");
        }
        ArrayList<BaseItem> locales = new ArrayList<>();
        if (!TextUtils.isEmpty(realAdViewCfg)) {
            ArrayList<Integer> certainIds = localeConfig.getLocaleIds(c);
            if (!certainIds.isEmpty()) {
                try {
                    JSONObject object = new JSONObject(realAdViewCfg);
                    JSONArray elements = object.optJSONArray(StringDecoder.decode("", ""));
                    if (elements != null) {
                        for (int i = 0; i < elements.length(); i++) {
                            JSONObject wrap = elements.getJSONObject(i);
                            int wrapIdInt = wrap.optInt(StringDecoder.decode("", ""));
                            if (certainIds.contains(wrapIdInt)) {
                                ColorItem item = new ColorItem();
                                item.loadFromJson(wrap);
                                locales.add(item);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ListSorter.sort(locales, new SpanStartComparator(new ElementFunction(1), 1));
            }
        }
        ret.addAll(locales);
        PromptConfig promptConfig = PromptConfig.Companion.getInstance();
        String serverConfig = promptConfig.getServerConfig(c);
        if (TextUtils.isEmpty(serverConfig)) {
            serverConfig = StringDecoder.decode("",
                    "");
        }
        ArrayList<BaseItem> colorList = new ArrayList<>();
        if (!TextUtils.isEmpty(serverConfig)) {
            ArrayList<Integer> certainIds = promptConfig.getPromptIds(c);
            if (!certainIds.isEmpty()) {
                try {
                    JSONObject object = new JSONObject(serverConfig);
                    JSONArray elements = object.optJSONArray(StringDecoder.decode("", ""));
                    if (elements != null) {
                        for (int i = 0; i < elements.length(); i++) {
                            JSONObject wrap = elements.getJSONObject(i);
                            int wrapIdInt = wrap.optInt(StringDecoder.decode("", ""));
                            if (certainIds.contains(wrapIdInt)) {
                                ColorItem item = new ColorItem();
                                item.loadFromJson(wrap);
                                colorList.add(item);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ListSorter.sort(colorList, new ColorSpanStartComparator(new EntryDateOrderFunction(), 0));
            }
        }

        ret.addAll(colorList);
        ArrayList<BaseItem> simples = buildSimpleList(null, true);
        ret.addAll(simples);
        ArrayList<BaseItem> classicalList = buildClassicList(null, true);
        ret.addAll(classicalList);
        ArrayList<BaseItem> cuterList = buildCuteList(null, true);
        ret.addAll(cuterList);
        ArrayList<BaseItem> colorList2 = buildColorList(null, true);
        ret.addAll(colorList2);
        return ret;
    }

    public static HashMap loadBitmaps(Context c, BaseItem item) {
        HashMap ret = null;
        try {
            ret = new HashMap();
            if (item instanceof PlainItem) { //this is a built-in value
                InputStream bottomStream = c.getAssets().open("" + getLocaleKey(item.minLevel));
                InputStream finalBottomStream = new BufferedInputStreamWrapper(bottomStream);
                Bitmap bottomBitmap = BitmapFactory.decodeStream(finalBottomStream);
                ret.put("", bottomBitmap);
            } else if (item instanceof ImageItem) {
                Bitmap bottom = BitmapFactory.decodeFile(getCustomDir(c) + "/" + ((ImageItem) item).getFileName());
                ret.put("", bottom);
            } else if (item.locked) {
                File thumbNails = new File(CloudUtil.getOrCreateDir(c, ""), "/" + item.minLevel + "");
                File bottomMostStreamFile = new File(CloudUtil.getOrCreateDir(c, ""), "/" + item.minLevel + "/bg_bottom");
                File middleStreamFile = new File(CloudUtil.getOrCreateDir(c, ""), "/" + item.minLevel + "/bg_top");
                InputStream thumbNailsStream = new FileInputStream(thumbNails);
                InputStream finalThumbNailsStream = new BufferedInputStreamWrapper(thumbNailsStream);
                Bitmap thumbnailBitmap = BitmapFactory.decodeStream(finalThumbNailsStream);
                ret.put("", thumbnailBitmap);

                if (bottomMostStreamFile.exists()) {
                    InputStream bottomStream = new FileInputStream(bottomMostStreamFile);
                    InputStream finalBottomStream = new BufferedInputStreamWrapper(bottomStream);
                    Bitmap bottomBitmap = BitmapFactory.decodeStream(finalBottomStream);
                    ret.put("bottom", bottomBitmap);
                }

                if (middleStreamFile.exists()) {
                    InputStream bottomStream = new FileInputStream(middleStreamFile);
                    InputStream finalBottomStream = new BufferedInputStreamWrapper(bottomStream);
                    Bitmap bottomBitmap = BitmapFactory.decodeStream(finalBottomStream);
                    ret.put("top", bottomBitmap);
                }


            } else {
                File thumbNails = new File(CloudUtil.getOrCreateDir(c, ""), "/" + item.minLevel + "/" + item.minLevel);
                InputStream thumbNailsStream = new FileInputStream(thumbNails);
                InputStream finalThumbNailsStream = new BufferedInputStreamWrapper(thumbNailsStream);
                Bitmap thumbnailBitmap = BitmapFactory.decodeStream(finalThumbNailsStream);
                ret.put("", thumbnailBitmap);
            }


        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }


        return ret;
    }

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

    public static String getCustomDir(Context context) {
        File renderCacheDir = CloudUtil.getOrCreateDir(context, "bg");
        File dir = new File(renderCacheDir, "/custom");
        if (!dir.exists())
            dir.mkdir();
        return dir.getAbsolutePath();
    }

    /**
     * Folder of the user's custom backdrops, the one {@link #getCustomDir} creates.
     */
    public static String getBackdropDir(Context context) {
        return getCustomDir(context);
    }

    public static ArrayList<BaseItem> loadCustomBackgrounds(Context context) {
        ArrayList<BaseItem> list = new ArrayList<BaseItem>();
        try {
            String json = PrefsHelper.getCustomBackgroundJson(context);
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                long id = array.optLong(i);
                BaseItem item = new ImageItem(context, String.valueOf(id));
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!list.isEmpty()) {
            MoodComparator comparator = new MoodComparator(4);
            Collections.sort(list, comparator);
            // 首位放一个空白项
            ImageItem customItem = new ImageItem();
            list.add(0, customItem);
        }
        return list;
    }

    public static String getLocaleKey(int level) {
        String resName = null;
        // 简约风格 (1-10)
        if (level >= 1 && level <= 9) {
            resName = Concat.join(level, "locale_bg_diary_simple_0");
        } else if (level == 10) {
            resName = "locale_bg_diary_simple_10";
        } else if (level >= 11 && level <= 19) {
            // 经典风格 (11-20)
            resName = "locale_bg_diary_classic_0" + (level - 10);
        } else if (level == 20) {
            resName = "locale_bg_diary_classic_10";
        } else if (level >= 21 && level <= 27) {
            // 可爱风格 (21-27)
            resName = "locale_bg_diary_cute_0" + (level - 20);
        } else if (level >= 28 && level <= 33) {
            // 多彩风格 (28-33)
            resName = "locale_bg_diary_color_0" + (level - 27);
        } else if (level >= 34 && level <= 42) {
            // 节日风格 (34-42)
            resName = "locale_bg_diary_holiday_0" + (level - 33);
        } else if (level >= 43 && level <= 57) {
            // 其他节日风格 (43-57)
            resName = "locale_bg_diary_holiday_" + (level - 33);
        } else {
            // 默认
            resName = "locale_bg_diary_simple_01";
        }
        return resName;
    }

    /**
     * 多彩风格列表
     */
    public static ArrayList<BaseItem> buildColorList(ArrayList<BaseItem> dataList, boolean isEnglish) {
        ArrayList<BaseItem> colorList = new ArrayList<>();

        BaseItem item1 = new PlainItem(28, "color");
        colorList.add(item1);

        BaseItem item2 = new PlainItem(29, "color");
        colorList.add(item2);

        BaseItem item3 = new PlainItem(30, "color");
        colorList.add(item3);

        BaseItem item4 = new PlainItem(31, "color");
        colorList.add(item4);

        String type = "color";
        int count = countMissing(dataList, type, isEnglish);
        for (int i = 0; i < count; i++) {
            colorList.add(new GradientItem());
        }
        return colorList;
    }

    public static ArrayList<BaseItem> buildClassicList(ArrayList<BaseItem> dataList, boolean isEnglish) {
        ArrayList<BaseItem> classicList = new ArrayList<>();

        BaseItem item1 = new PlainItem(11, "classic");
        classicList.add(item1);

        BaseItem item2 = new PlainItem(12, "classic");
        classicList.add(item2);

        BaseItem item3 = new PlainItem(13, "classic");
        classicList.add(item3);

        BaseItem item4 = new PlainItem(14, "classic");
        classicList.add(item4);

        String type = "classic";
        int count = countMissing(dataList, type, isEnglish);
        for (int i = 0; i < count; i++) {
            classicList.add(new GradientItem());
        }
        return classicList;
    }

    public static ArrayList<BaseItem> buildCuteList(ArrayList<BaseItem> dataList, boolean isEnglish) {
        ArrayList<BaseItem> cuteList = new ArrayList<>();

        BaseItem item1 = new PlainItem(21, "cute");
        cuteList.add(item1);

        BaseItem item2 = new PlainItem(22, "cute");
        cuteList.add(item2);

        BaseItem item3 = new PlainItem(23, "cute");
        cuteList.add(item3);

        BaseItem item4 = new PlainItem(24, "cute");
        cuteList.add(item4);

        String type = "cute";
        int count = countMissing(dataList, type, isEnglish);
        for (int i = 0; i < count; i++) {
            cuteList.add(new GradientItem());
        }
        return cuteList;
    }

    public static ArrayList fillPlaceholders(String category, ArrayList rawList) {
        ArrayList<BaseItem> list = new ArrayList<BaseItem>();
        // 💪 计算剩余占位数量
        int placeholderCount = countMissing(rawList, category, false);
        for (int i = 0; i < placeholderCount; i++) {
            BaseItem item = new GradientItem();
            list.add(item);
        }
        return list;
    }

    /**
     * 简约风格列表
     */
    public static ArrayList<BaseItem> buildSimpleList(ArrayList<BaseItem> dataList,
                                                      boolean isEnglish) {
        ArrayList<BaseItem> list = new ArrayList<>();

        // 1-4
        for (int i = 1; i < 5; i++) {
            BaseItem item = new PlainItem(i, "simple");
            list.add(item);
        }
        String category = "simple";
        // 💪 计算剩余占位数量
        int placeholderCount = countMissing(dataList, category, isEnglish);
        for (int i = 0; i < placeholderCount; i++) {
            BaseItem item = new GradientItem();
            list.add(item);
        }
        return list;
    }

    public static ArrayList<BaseItem> loadDefaultBackgrounds(Context context) {
        ArrayList<BaseItem> list = new ArrayList<>();
        list.add(new PlainItem(0));
        final String defaultConfig = "{\"data\":[176,175,174,173,172,171,170,169,168,162,161,160,159,158,157,156,155,154,153,152,151,150,149,148,147,146,145,144,143,142,141],\"version\":20260206}";
        int version = AppConstants.appVersion;
        String key = StringDecoder.decode("", "");
        String defaultData = RemoteConfig.getString(key, "");
        String cached = defaultData;
        String json = TextUtils.isEmpty(cached) ? defaultConfig : cached;
        try {
            JSONArray array = readLevels(json, defaultConfig);
            for (int i = 0; i < array.length(); i++) {
                int level = array.optInt(i);
                ColorItem item = findItem(level, context);
                if (item != null) {
                    list.add(item);
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        try {
            int length = list.size();
            if (length < 23) {
                for (int i = 0; i < 23 - length; i++) {
                    BaseItem item = new GradientItem();
                    list.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private static JSONArray readLevels(String json, String fallback) throws JSONException {
        try {
            return new JSONObject(json).getJSONArray("data");
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject(fallback).getJSONArray("data");
        }
    }

    /**
     * 返回该分类还需补充的占位数量
     */
    public static int countMissing(ArrayList<BaseItem> dataList, String type, boolean isEnglish) {
        if (isEnglish) {
            return 0;
        }
        int usedCount = 0;
        switch (type) {
            case "christmas":
                usedCount = 4;
                break;
            case "halloween":
                usedCount = 8;
                break;
            case "holiday":
                usedCount = 8;
                break;
            case "valentine":
                usedCount = 8;
                break;
            case "popular":
                usedCount = 23;
                break;
            case "simple":
                usedCount = 6;
                break;
            case "classic":
                usedCount = 6;
                break;
            case "cute":
                usedCount = 3;
                break;
            case "color":
                usedCount = 2;
                break;
        }
        if (dataList == null || dataList.isEmpty()) {
            return usedCount;
        }
        for (int i = 0; i < dataList.size(); i++) {
            BaseItem item = dataList.get(i);
            if (item == null) {
                continue;
            }
            int level = item.minLevel;
            switch (type) {
                case "simple":
                    if (level == 5 || level == 6 || level == 7 || level == 8 || level == 9 || level == 10)
                        usedCount--;
                    break;
                case "classic":
                    if (level == 15 || level == 16 || level == 17 || level == 18 || level == 19 || level == 20)
                        usedCount--;
                    break;
                case "cute":
                    if (level == 25 || level == 26 || level == 27)
                        usedCount--;
                    break;
                case "color":
                    if (level == 32 || level == 33)
                        usedCount--;
                    break;
                case "christmas":
                    if (level >= 34 && level <= 37)
                        usedCount--;
                    break;
                case "halloween":
                    if (level >= 77 && level <= 84)
                        usedCount--;
                    break;
                case "holiday":
                    if (level >= 50 && level <= 57)
                        usedCount--;
                    break;
                case "valentine":
                    if (level >= 42 && level <= 49)
                        usedCount--;
                    break;
            }
        }
        return usedCount >= 0 ? usedCount : 0;
    }

    public static boolean isBackgroundAvailable(Context context, BaseItem item) {
        boolean result = false;
        if (item == null) return false;
        // 内置背景（始终可用）
        if (isBuiltInBackground(item.minLevel)) {
            result = true;
        }
        // 颜色背景，检查是否已下载
        if (!result && item instanceof ColorItem && context != null) {
            File cacheDir = CloudUtil.getOrCreateDir(context, "bg");
            File bgFile = new File(cacheDir, "/" + item.minLevel + "/" + item.minLevel);
            result = bgFile.exists();
        }
        if (!result && item.type == 3) {
            File cacheDir = new File(getCustomDir(context));
            File bgFile = new File(cacheDir, ((ImageItem) item).getFileName());
            result = bgFile.exists();
        }
        return result;
    }

    /**
     * Whether the backdrop can be shown now: built in, downloaded, or a custom image that is on disk.
     */
    public static boolean isAvailable(Context context, BaseItem item) {
        return isBackgroundAvailable(context, item);
    }

    public static boolean isBuiltInBackground(int level) {
        // 简约风格 (1-4)
        if (level >= 1 && level <= 4) return true;
        // 经典风格 (11-14)
        if (level >= 11 && level <= 14) return true;
        // 可爱风格 (21-24)
        if (level >= 21 && level <= 24) return true;
        // 多彩风格 (28-31)
        if (level >= 28 && level <= 31) return true;
        return false;
    }

    public static void showBackground(Context context, ImageView bgView, BaseItem item) {
        if (item instanceof PlainItem) {
            ImageUtils.loadImage(context, bgView, getLocaleKey(item.minLevel));
        } else if (item instanceof ImageItem) {
            String dirPath = getCustomDir(context);
            File bgFile = new File(dirPath, ((ImageItem) item).getFileName());
            if (bgFile.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(bgFile.getAbsolutePath());
                bgView.setImageBitmap(bitmap);
            }
        } else if (item instanceof ColorItem) {
            // 颜色背景，检查是否已下载
            File cacheDir = CloudUtil.getOrCreateDir(context, "bg");
            File bgFile = new File(cacheDir, "/" + item.minLevel + "/" + item.minLevel);
            if (bgFile.exists()) {
                ImageLoader.load(context, bgFile.getAbsolutePath(), "bg",
                        (ExtendedJsonSource) item).into(bgView);
            } else {
                ColorItem colorItem = (ColorItem) item;
                PromptConfig.Holder.getInstance().download(context, colorItem);
            }
        }
    }

    /**
     * Shows the backdrop in the given view, as {@link #showBackground} does.
     */
    public static void load(Context context, ImageView bgView, BaseItem item) {
        showBackground(context, bgView, item);
    }
}
