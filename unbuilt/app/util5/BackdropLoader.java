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

}
