/*
 * Turns numeric font ids into FontInfo values for body and title text, and maps ids to display
 * names, to special-font flags, and to and from parsed colors. Ids 0 and 1, and -1 for titles,
 * come from the system sans-serif face or from FontLoader resources. Any other id is looked up in
 * the JSON array that ProgressConfig reads, which supplies its type and an optional
 * line_spacing_mult. Its typeface is then read from a .ttf file in the "font" directory that
 * CloudUtil returns. getSavedFontIds lists ids from the same JSON, and fontFor and prefs only
 * delegate. getColor and findIdByColor both search the table that getColorEntries rebuilds on each
 * call.
 */
package app.util5;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.cloud.CloudUtil;
import app.config.ProgressConfig;
import app.dialog.MoodComparator;
import app.reminder.FontInfo;
import app.reminder.IdLabel;
import app.font.FontLoader;

public final class FontHelper {
    /**
     * Builds the FontInfo used for body text. Any failure in the default branch, such as
     * unparsable JSON or an unreadable font file, is caught. It then yields Typeface.DEFAULT with
     * spacing 1 but keeps any type already read. Example: id 104 with the entry
     * {"id":104,"type":2,"line_spacing_mult":1.2} gives the typeface from font/104.ttf, type 2 and
     * spacing 1.2.
     */
    public static FontInfo loadFont(int fontId, Context context) {
        switch (fontId) {
            case 0:
                // Style 0 is Typeface.NORMAL; built-in fonts use type 0 and spacing 1.
                return new FontInfo(fontId, Typeface.create("sans-serif", 0), 0, 1F);
            case 1:
                return new FontInfo(fontId, FontLoader.getFont(2131296258, context), 0, 1F);
            default:
                int fontType = 0;
                try {
                    // The whole array is parsed again on every call, and a malformed string throws
                    // here into the catch.
                    JSONArray fonts = new JSONArray(ProgressConfig.Companion.getInstance().readJson(context));
                    float sp = 1F;
                    for (int i = 0; i < fonts.length(); i++) {
                        JSONObject fontObj = fonts.optJSONObject(i);
                        // optInt gives 0 when "id" is missing, so such an entry could only match
                        // fontId 0, which never reaches this branch. An element that is not an
                        // object comes back null from optJSONObject and throws here.
                        if (fontId == fontObj.optInt("id")) {
                            fontType = fontObj.optInt("type");
                            if (fontObj.has("line_spacing_mult")) {
                                // If the key holds a value that is not a number, optDouble returns
                                // NaN and that becomes the spacing.
                                sp = (float) fontObj.optDouble("line_spacing_mult");
                            }
                            // Only the first matching entry counts. With no match, the type stays
                            // 0 and the spacing stays 1, yet the file below is still loaded.
                            break;
                        }
                    }
                    // The file name is the bare id, for example 104.ttf for fontId 104.
                    File file = new File(CloudUtil.getOrCreateDir(context, "font"), fontId + ".ttf");
                    Typeface typeface = Typeface.createFromFile(file);
                    return new FontInfo(fontId, typeface, fontType,sp);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new FontInfo(fontId, Typeface.DEFAULT, fontType,1F);
                }
        }
    }

    /**
     * Works like loadFont, with the same JSON lookup and the same fallback on failure, and adds
     * two things: id -1 maps to another bundled resource, and a per-font title file is preferred
     * over the body file.
     */
    public static FontInfo loadTitleFont(int fontId, Context context){

        switch (fontId){
            case -1:
                FontInfo fontInfo = new FontInfo(fontId, FontLoader.getFont(2131296262, context), 0,1F);
                return fontInfo;
            case 0:
                return new FontInfo(fontId, Typeface.create("sans-serif", 0), 0,1F);
            case 1:
                return new FontInfo(fontId, FontLoader.getFont(2131296261, context), 0,1F);
            default:
                int fontType  = 0;
                try {
                    JSONArray fonts = new JSONArray(ProgressConfig.Companion.getInstance().readJson(context));
                    float sp = 1.0F;
                    for (int i = 0; i < fonts.length(); i++) {
                        JSONObject fontObj = fonts.optJSONObject(i);
                        if (fontId == fontObj.optInt("id")) {
                            fontType = fontObj.optInt("type");
                            if (fontObj.has("line_spacing_mult")){
                                sp = (float) fontObj.optDouble("line_spacing_mult");
                            }
                            break;
                        }
                    }
                    File file = new File(CloudUtil.getOrCreateDir(context, "font"), fontId + "_title.ttf");
                    // Example: id 104 loads font/104_title.ttf when it exists and otherwise
                    // font/104.ttf. If the chosen file cannot be read, the catch returns
                    // Typeface.DEFAULT.
                    if (!file.exists()){
                        file = new File(CloudUtil.getOrCreateDir(context, "font"), fontId + ".ttf");
                    }
                    Typeface typeface = Typeface.createFromFile(file);
                    return new FontInfo(fontId,typeface, fontType,sp);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new FontInfo(fontId, Typeface.DEFAULT, fontType,1F);
                }
        }
    }

    /**
     * Returns a display name for known ids and the id itself as text for the rest. So 2, 6, 29 to
     * 100, 105 and above, and negative ids come back as digits, for example 6 gives "6". The
     * nested switches only split up the ranges: each case either returns at once or sets fontName
     * for the return at the end.
     */
    public static String getFontName(int id) {
        String fontName;
        switch (id) {
            case 0:
                return "System";
            case 1:
                return "Nunito";
            case 3:
                return "Merriweather";
            case 4:
                return "Lobster";
            case 5:
                fontName = "Yomogi";
                break;
            default:
                switch (id) {
                    case 7:
                        fontName = "ZCOOLXiaoWei";
                        break;
                    case 8:
                        fontName = "PatrickHand";
                        break;
                    case 9:
                        fontName = "Kalam";
                        break;
                    case 10:
                        fontName = "Dancing Script";
                        break;
                    case 11:
                        fontName = "Satisfy";
                        break;
                    case 12:
                        fontName = "Pacifico";
                        break;
                    case 13:
                        fontName = "Playwrite AT";
                        break;
                    case 14:
                        fontName = "Arizonia";
                        break;
                    case 15:
                        fontName = "Cloister Black";
                        break;
                    case 16:
                        fontName = "Cutive Mono";
                        break;
                    case 17:
                        fontName = "Sacramento";
                        break;
                    case 18:
                        fontName = "Mansalva";
                        break;
                    case 19:
                        fontName = "Miniver";
                        break;
                    case 20:
                        fontName = "New Rocker";
                        break;
                    case 21:
                        fontName = "Sancreek";
                        break;
                    case 22:
                        fontName = "Tillana";
                        break;
                    case 23:
                        fontName = "Turret Road";
                        break;
                    case 24:
                        fontName = "GFS Didot";
                        break;
                    case 25:
                        fontName = "Reem Kufi";
                        break;
                    case 26:
                        fontName = "Coming Soon";
                        break;
                    case 27:
                        fontName = "Comic Neue";
                        break;
                    case 28:
                        fontName = "Poly";
                        break;
                    default:
                        switch (id) {
                            case 101:
                                fontName = "HiMelody";
                                break;
                            case 102:
                                fontName = "Damion";
                                break;
                            case 103:
                                fontName = "SeoulHangang";
                                break;
                            case 104:
                                fontName = "Paytone One";
                                break;
                            default:
                                return String.valueOf(id);
                        }
                }
        }
        return fontName;
    }

    /**
     * Linear search of a freshly built table. An id not in the table, negatives included, gets the
     * same color as id 0. Example: id 42 returns Color.parseColor("#4299E1"), whose alpha is 0xFF.
     */
    public static int getColor(int i) {
        Iterator<IdLabel> it = getColorEntries().iterator();
        while (it.hasNext()) {
            IdLabel next = it.next();
            if (next.id == i) {
                return Color.parseColor(next.label);
            }
        }
        return Color.parseColor("#403B36");
    }

    /**
     * Reverses getColor by comparing exact ARGB ints. Table colors parse with full alpha, so a
     * color with any other alpha, or one not in the table, gives -1. getColor(-1) then falls back
     * to the id-0 color.
     */
    public static int findIdByColor(int color) {
        Iterator<IdLabel> it = getColorEntries().iterator();
        while (it.hasNext()) {
            IdLabel next = it.next();
            if (Color.parseColor(next.label) == color) {
                return next.id;
            }
        }
        return -1;
    }


    /**
     * Returns a new list on each call, so a caller may change it without affecting others. It
     * holds ids 0 to 44 exactly once each, and no two entries share a color, so entry order does
     * not change getColor or findIdByColor.
     */
    public static ArrayList<IdLabel> getColorEntries() {
        ArrayList<IdLabel> list = new ArrayList<>();
        list.add(new IdLabel(0, "#403B36"));
        list.add(new IdLabel(4, "#F7FAFC"));
        list.add(new IdLabel(22, "#F56565"));
        list.add(new IdLabel(12, "#9F7AEA"));
        list.add(new IdLabel(42, "#4299E1"));
        list.add(new IdLabel(38, "#9AE6B4"));
        list.add(new IdLabel(33, "#FAF089"));
        list.add(new IdLabel(29, "#FEEBC8"));
        list.add(new IdLabel(1, "#4A5568"));
        list.add(new IdLabel(2, "#A0AEC0"));
        list.add(new IdLabel(3, "#E2E8F0"));
        list.add(new IdLabel(5, "#434190"));
        list.add(new IdLabel(6, "#4C51BF"));
        list.add(new IdLabel(7, "#667EEA"));
        list.add(new IdLabel(8, "#7F9CF5"));
        list.add(new IdLabel(9, "#C1DDFF"));
        list.add(new IdLabel(10, "#553C9A"));
        list.add(new IdLabel(11, "#805AD5"));
        list.add(new IdLabel(13, "#D6BCFA"));
        list.add(new IdLabel(14, "#E9D8FD"));
        list.add(new IdLabel(15, "#97266D"));
        list.add(new IdLabel(16, "#D53F8C"));
        list.add(new IdLabel(17, "#ED64A6"));
        list.add(new IdLabel(18, "#FBB6CE"));
        list.add(new IdLabel(19, "#FFDDE7"));
        list.add(new IdLabel(20, "#742A2A"));
        list.add(new IdLabel(21, "#C53030"));
        list.add(new IdLabel(23, "#FEB2B2"));
        list.add(new IdLabel(24, "#FFEDED"));
        list.add(new IdLabel(25, "#9C4221"));
        list.add(new IdLabel(26, "#DD6B20"));
        list.add(new IdLabel(27, "#F6AD55"));
        list.add(new IdLabel(28, "#FBD38D"));
        list.add(new IdLabel(30, "#975A16"));
        list.add(new IdLabel(31, "#B7791F"));
        list.add(new IdLabel(32, "#ECC94B"));
        list.add(new IdLabel(34, "#FFFFD4"));
        list.add(new IdLabel(35, "#276749"));
        list.add(new IdLabel(36, "#2F855A"));
        list.add(new IdLabel(37, "#48BB78"));
        list.add(new IdLabel(39, "#D6FFE1"));
        list.add(new IdLabel(40, "#2C5282"));
        list.add(new IdLabel(41, "#2B6CB0"));
        list.add(new IdLabel(43, "#90CDF4"));
        list.add(new IdLabel(44, "#CCEDFF"));
        return list;
    }

    /**
     * The list always starts with 1 then 0, followed by the id of each JSON entry in the order
     * MoodComparator(5) gives. An id 0 or 1 stored in the JSON therefore appears twice. An empty
     * string leaves just [1, 0]. On an exception, the ids added before it remain.
     */
    public static ArrayList getSavedFontIds(BaseActivity context) {
        ArrayList<Integer> savedFontIds = new ArrayList<>();
        savedFontIds.add(1);
        savedFontIds.add(0);
        try {
            String f = ProgressConfig.Companion.getInstance().readJson(context);
            // String.concat throws on a null string, and the catch absorbs that before any JSON id
            // is added, leaving [1, 0].
            Log.e("FontTest", "localeSavedFont".concat(f));
            if (!TextUtils.isEmpty(f)) {
                JSONArray arr = new JSONArray(f);

                ArrayList<JSONObject> jsonArrayList = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    jsonArrayList.add(arr.optJSONObject(i));
                }
                // The ids follow the comparator's order, not the order stored in the JSON.
                jsonArrayList.sort(new MoodComparator(5));
                for (int i = 0; i < jsonArrayList.size(); i++) {
                    savedFontIds.add(jsonArrayList.get(i).optInt("id"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return savedFontIds;
    }


    /** The ids of the fonts the user has, as getSavedFontIds lists them. */
    public static ArrayList prefs(BaseActivity context) {
        return getSavedFontIds(context);
    }

    /**
     * Goes through loadTitleFont, so it accepts id -1 and prefers an <id>_title.ttf file.
     */
    public static FontInfo fontFor(int fontId, Context context) {
        return loadTitleFont(fontId, context);
    }

    public static boolean isLocaleSpecialFont(int id,Locale locale) {
        boolean isHi = locale.getLanguage().equalsIgnoreCase("hi");
        // && binds tighter than ||, so this reads as (language hi and id 7) or id 101 or id 104 to
        // 200. Only id 7 depends on the locale. Example: 150 is true under any locale, 7 only for
        // language "hi", and 102 and 103 never.
        return isHi && id == 7 || id == 101 || (id > 103 && id < 201);
    }

    public static boolean isSpecialFont(int i) {
        // True only for ids 12 and 25.
        return i == 12 || i == 25;
    }
}
