package app.reminder;

import android.content.Context;
import android.text.TextUtils;

import app.backdrop.model.BaseItem;
import app.backdrop.model.ColorItem;
import app.backdrop.model.ImageItem;
import app.backdrop.model.PlainItem;
import app.base.BaseActivity;
import app.cloud.AppPrefs;
import app.diary.timeline.PhotoInfo;
import app.settings.ThemeStyle;
import app.util5.BackdropLoader;
import app.util5.FontHelper;
import billing2.BillingHelper;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DiaryEntry implements Serializable {
    public long entryId;
    public long uid;
    public long date;
    public String title;
    public String content;
    public String status;
    public long createDate;
    public long updateDate;
    public int mood;
    public BaseItem background;
    public int gravity;
    public int fontSize;
    public int colorId, fontStyleId;
    public ArrayList<String> tags;
    public ArrayList<PhotoInfo> stickers;
    /** The sticker layer's place among the editor's content views (its child index). */
    public int layerOrder;
    /** The picture the editor is measuring (not stored). */
    public transient MediaFileInfo mediaInfo;

    public DiaryEntry(long entryId, int uid, long dateVal, String titleVal, String contentVal, String dataJson, String status) {
        this.entryId = -1;
        title = "";
        content = "";
        this.status = "";
        gravity = 0;
        fontSize = 0;
        colorId = -1;
        fontStyleId = 1;
        stickers = new ArrayList<>();
        mood = 0;
        this.entryId = entryId;
        this.uid = uid;
        this.date = dateVal;
        title = titleVal;
        content = contentVal;
        applyJson(dataJson);
        if (status == null) status = "";
        this.status = status;
    }

    public DiaryEntry(DiaryEntry entry) {
        entryId = -1;
        title = "";
        content = "";
        status = "";
        gravity = 0;
        fontSize = 0;
        colorId = -1;
        fontStyleId = 1;
        stickers = new ArrayList<>();
        mood = 0;
        entryId = entry.entryId;
        uid = entry.uid;
        date = entry.date;
        title = entry.getTitle();
        content = entry.getContent();
        applyJson(entry.toJson());
        if (entry.status == null) status = "";
        else this.status = entry.status;
    }

    public DiaryEntry(Context context, long date) {
        entryId = -1;
        title = "";
        content = "";
        status = "";
        gravity = 0;
        fontSize = 0;
        colorId = -1;
        fontStyleId = 1;
        stickers = new ArrayList<>();
        mood = 0;
        this.entryId = -1;
        this.uid = 0;
        this.date = date;
        this.colorId = AppPrefs.getPrefs(context).getInt("diary_last_font_color_id", -1);
        this.fontSize = AppPrefs.getPrefs(context).getInt("diary_last_font_size", 0);
        int fontStyleId = AppPrefs.getPrefs(context).getInt("diary_last_font_style_id", 1);
        // a locked font style is only kept for users who may use it
        if (FontHelper.loadTitleFont(fontStyleId, context).lockType != 0 && !BillingHelper.hasMissingSkus()) {
            fontStyleId = 1;
        }
        this.fontStyleId = fontStyleId;
        this.gravity = AppPrefs.getPrefs(context).getInt("diary_last_gravity", 0);
    }

    public static int dotSizeToPixels(int fontSize, Context context) {
        switch (fontSize) {
            case 1:
                return context.getResources().getDimensionPixelSize(2131166674);
            case 2:
                return context.getResources().getDimensionPixelSize(2131166680);
            case 0:
            default:
                return context.getResources().getDimensionPixelSize(2131166668);
        }
    }

    public static int fontSizeToPixels(int fontSize, Context context) {
        switch (fontSize) {
            case 1:
                return context.getResources().getDimensionPixelSize(2131166680);
            case 2:
                return context.getResources().getDimensionPixelSize(2131166686);
            case 0:
            default:
                return context.getResources().getDimensionPixelSize(2131166674);
        }
    }

    public static int iconSizeToPixels(int fontSize, Context context) {
        switch (fontSize) {
            case 1:
                return context.getResources().getDimensionPixelSize(2131166733);
            case 2:
                return context.getResources().getDimensionPixelSize(2131166659);
            case 0:
            default:
                return context.getResources().getDimensionPixelSize(2131166711);
        }
    }

    public static int markerSizeToPixels(int fontSize, Context context) {
        switch (fontSize) {
            case 1:
                return context.getResources().getDimensionPixelSize(2131166662);
            case 2:
                return context.getResources().getDimensionPixelSize(2131166664);
            case 0:
            default:
                return context.getResources().getDimensionPixelSize(2131166659);
        }
    }

    public static int pixelsToDotSize(int pixels, Context context) {
        if (pixels == context.getResources().getDimensionPixelSize(2131166680)) {
            return 2;
        } else if (pixels == context.getResources().getDimensionPixelSize(2131166674)) {
            return 1;
        } else {
            return 0;
        }
    }

    public static int pixelsToFontSize(int pixels, Context context) {
        if (pixels == context.getResources().getDimensionPixelSize(2131166686)) {
            return 2;
        } else if (pixels == context.getResources().getDimensionPixelSize(2131166680)) {
            return 1;
        } else {
            return 0;
        }
    }

    public final int countImageBlocks() {
        int count = 0;
        try {
            JSONArray contentJson = new JSONArray(getContent());
            for (int i = 0; i < contentJson.length(); i++) {
                if (contentJson.getJSONObject(i).optInt("type") == 5) {
                    count++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public final long getCreateDate() {
        return createDate;
    }

    public final long getDate() {
        return date;
    }

    /** Other names the tab screen gives the id, the status (e.g. a draft) and the creation time. */
    public final long getId() {
        return entryId;
    }

    public final String getType() {
        return status;
    }

    public final long getCreatedTime() {
        return createDate;
    }

    /** Names the entry lists use: the text colour, font, title JSON, body blocks JSON, background and the time shown. */
    public final int getTextColorIndex() {
        return colorId;
    }

    public final int fontIndex() {
        return fontStyleId;
    }

    public final String headerJson() {
        return getTitle();
    }

    public final String blocksJson() {
        return getContent();
    }

    public final BaseItem getBackdrop() {
        return background;
    }

    public final long displayTime() {
        return date;
    }

    public final ArrayList<String> tags() {
        return getTags();
    }

    public final int getFontSizePixels(BaseActivity context) {
        switch (fontSize) {
            case 1:
                return context.getResources().getDimensionPixelSize(2131166665);
            case 2:
                return context.getResources().getDimensionPixelSize(2131166668);
            case 0:
            default:
                return context.getResources().getDimensionPixelSize(2131166662);
        }
    }

    public final int getFontStyleId() {
        return fontStyleId;
    }

    public final String getTitle() {
        if (TextUtils.isEmpty(title)) {
            title = "{\"text\":\"\",\"style\":{}}";
        }
        return title;
    }

    public final String getContent() {
        if (TextUtils.isEmpty(content)) {
            content = "[{\"type\":0,\"value\":\"\",\"style\":{}}]";
        }
        return content;
    }

    public final ArrayList<String> getTags() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        return tags;
    }

    public final boolean isVisibleFor(Context context, ThemeStyle style) {
        return !BackdropLoader.isBackgroundAvailable(context, background) ? style.dark : background.dark;
    }

    public final void applyJson(String json) {
        if (json != null && !json.isEmpty()) {
            try {
                JSONObject jsonObj = new JSONObject(json);
                if (jsonObj.has("updateDate")) {
                    updateDate = jsonObj.optLong("updateDate");
                }
                if (jsonObj.has("createDate")) {
                    createDate = jsonObj.optLong("createDate");
                }
                if (jsonObj.has("mood")) {
                    mood = jsonObj.optInt("mood");
                }
                if (jsonObj.has("bg")) {
                    try {
                        String bgStr = jsonObj.optString("bg");
                        if (!TextUtils.isEmpty(bgStr)) {
                            JSONObject bgObj = new JSONObject(bgStr);
                            if (!bgObj.optString("name", "").isEmpty()) {
                                ImageItem imageItem = new ImageItem();
                                imageItem.parseJson(bgObj);
                                background = imageItem;
                            } else if (BackdropLoader.isBuiltInBackground(bgObj.optInt("id"))) {
                                PlainItem plainItem = new PlainItem();
                                plainItem.loadFromJson(bgObj);
                                background = plainItem;
                            } else {
                                ColorItem colorItem = new ColorItem();
                                colorItem.readFromJson(bgObj);
                                background = colorItem;
                            }
                        } else {
                            background = null;
                        }
                    } catch (Exception | Error e) {
                        background = null;
                    }
                }
                if (jsonObj.has("gravity")) {
                    gravity = jsonObj.optInt("gravity");
                }
                if (jsonObj.has("size")) {
                    fontSize = jsonObj.optInt("size");
                }
                if (jsonObj.has("colorId")) {
                    colorId = jsonObj.optInt("colorId");
                }
                if (jsonObj.has("fontStyleId")) {
                    fontStyleId = jsonObj.optInt("fontStyleId");
                }
                if (jsonObj.has("tags")) {
                    String tagsStr = jsonObj.optString("tags");
                    try {
                        tags = new ArrayList<>();
                        JSONArray tagsJson = new JSONArray(tagsStr);
                        for (int i = 0; i < tagsJson.length(); i++) {
                            tags.add(tagsJson.optString(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (jsonObj.has("stickers")) {
                    parseStickers(jsonObj.optString("stickers"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void parseStickers(String stickersStr) {
        try {
            stickers = new ArrayList<>();
            JSONArray stickersJson = new JSONArray(stickersStr);
            for (int i = 0; i < stickersJson.length(); i++) {
                JSONObject stickerJson = stickersJson.getJSONObject(i);
                PhotoInfo sticker = new PhotoInfo();
                sticker.id = stickerJson.optLong("id");
                sticker.flipped = stickerJson.optBoolean("isFliped");
                sticker.rotation = stickerJson.optDouble("rotation");
                sticker.horRatio = stickerJson.optDouble("horRatio");
                String sizeStr = stickerJson.optString("stickerSize");
                String[] sizes = sizeStr.substring(1, sizeStr.length() - 1).split(", ");
                ArrayList<Double> sizeList = new ArrayList<>();
                for (String sizeVal : sizes) {
                    sizeList.add(Double.parseDouble(sizeVal));
                }
                sticker.size = sizeList;
                String centerStr = stickerJson.optString("stickerCenter");
                String[] centers = centerStr.substring(1, centerStr.length() - 1).split(", ");
                ArrayList<Double> centerList = new ArrayList<>();
                for (String centerVal : centers) {
                    centerList.add(Double.parseDouble(centerVal));
                }
                sticker.center = centerList;
                stickers.add(sticker);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String stickersToJson() {
        JSONArray stickersJson = new JSONArray();
        try {
            for (int i = 0; i < stickers.size(); i++) {
                PhotoInfo sticker = stickers.get(i);
                JSONObject stickerJson = new JSONObject();
                stickerJson.put("id", sticker.id);
                stickerJson.put("isFliped", sticker.flipped);
                stickerJson.put("rotation", sticker.rotation);
                stickerJson.put("horRatio", sticker.horRatio);
                stickerJson.put("stickerSize", sticker.getStickerSize());
                stickerJson.put("stickerCenter", sticker.getStickerCenter());
                stickersJson.put(stickerJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stickersJson.toString();
    }

    public final String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("createDate", createDate);
            json.put("updateDate", updateDate);
            json.put("mood", mood);
            JSONObject bgObj;
            String bgJson = "";
            if (!(background == null || (bgObj = background.toJson()) == null)) {
                bgJson = bgObj.toString();
            }
            json.put("bg", bgJson);
            json.put("gravity", gravity);
            json.put("size", fontSize);
            json.put("colorId", colorId);
            json.put("fontStyleId", fontStyleId);
            JSONArray tagsJson = new JSONArray();
            if (tags != null) {
                for (int i = 0; i < tags.size(); i++) {
                    tagsJson.put(tags.get(i));
                }
            }
            json.put("tags", tagsJson.toString());
            json.put("stickers", stickersToJson());
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final JSONObject toJsonObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
            obj.put("date", date);
            obj.put("title", getTitle());
            obj.put("content", getContent());
            obj.put("data", toJson());
            obj.put("status", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public DiaryEntry() {
    }
}
