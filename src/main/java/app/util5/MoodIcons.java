package app.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import app.ads2.MultiTypeHelper;
import app.cloud.AppPrefs;
import app.cloud.CloudUtil;
import app.common.ChartComparator;
import app.config.MoodConfig;
import app.stream.BufferedInputStreamWrapper;
import model.JsonItem;
import model.ListItem;
import app.reminder.ExtendedJsonSource;
import app.analytics.AppUtils;

import java.io.File;
import java.io.FileInputStream;

public final class MoodIcons {
    public static final int[] levelIconIds = {
            2131231391, 2131231392, 2131231393, 2131231394, 2131231395,
            2131231396, 2131231397, 2131231398, 2131231399
    };
    public static final int[] altLevelIconIds = {
            2131231400, 2131231401, 2131231402, 2131231403, 2131231404,
            2131231405, 2131231406, 2131231407, 2131231408
    };

    public static void sendCallback(Context context, JsonItem item) {
        if (context == null) return;
        MoodConfig.Companion.getInstance().upsertItem(context, item);
    }

    public static Bitmap loadBitmap(Context context, int styleId, int darkRes, int altDarkRes, String fileName) {
        if (styleId == 0) {
            return BitmapFactory.decodeResource(context.getResources(), darkRes);
        } else if (styleId == 9) {
            return BitmapFactory.decodeResource(context.getResources(), altDarkRes);
        } else {
            File variantFile = new File(CloudUtil.getOrCreateDir(context, "mood"), "/" + styleId + "/" + fileName);
            if (!variantFile.exists() && fileName.endsWith("_dark")) {
                // Fall back to the light variant when no dark file was downloaded
                variantFile = new File(CloudUtil.getOrCreateDir(context, "mood"),
                        ChartComparator.buildPath(styleId, "/", "/").append(fileName.replace("_dark", "")).toString());
            }
            MoodConfig comp = MoodConfig.Companion.getInstance();
            ListItem item = comp.getItemById(styleId, context);
            if (variantFile.exists()) {
                try {
                    return BitmapFactory.decodeStream(
                            new BufferedInputStreamWrapper(new FileInputStream(variantFile)));
                } catch (Exception e) {
                    return BitmapFactory.decodeResource(context.getResources(), darkRes);
                }
            }
            if (item instanceof JsonItem) {
                sendCallback(context, (JsonItem) item);
            }
            return BitmapFactory.decodeResource(context.getResources(), darkRes);
        }
    }

    public static Bitmap loadCalendarIcon(Context context, int styleId, boolean isDarkLandTheme, int level) {
        switch (level) {
            case 0:
                return loadBitmap(context, styleId,
                        isDarkLandTheme ? 2131231292 : 2131231290,
                        isDarkLandTheme ? 2131231293 : 2131231291,
                        isDarkLandTheme ? "calendar_no_mood_dark" : "calendar_no_mood");
            case 1:
                return loadBitmap(context, styleId,
                        isDarkLandTheme ? 2131231265 : 2131231263,
                        2131231264,
                        isDarkLandTheme ? "calendar_1_dark" : "calendar_1");
            case 2:
                return loadBitmap(context, styleId,
                        isDarkLandTheme ? 2131231268 : 2131231266,
                        2131231267,
                        isDarkLandTheme ? "calendar_2_dark" : "calendar_2");
            case 3:
                return loadBitmap(context, styleId,
                        isDarkLandTheme ? 2131231271 : 2131231269,
                        2131231270,
                        isDarkLandTheme ? "calendar_3_dark" : "calendar_3");
            case 4:
                return loadBitmap(context, styleId,
                        isDarkLandTheme ? 2131231274 : 2131231272,
                        2131231273,
                        isDarkLandTheme ? "calendar_4_dark" : "calendar_4");
            case 5:
                return loadBitmap(context, styleId,
                        isDarkLandTheme ? 2131231277 : 2131231275,
                        2131231276,
                        isDarkLandTheme ? "calendar_5_dark" : "calendar_5");
            case 6:
                return loadBitmap(context, styleId,
                        isDarkLandTheme ? 2131231280 : 2131231278,
                        2131231279,
                        isDarkLandTheme ? "calendar_6_dark" : "calendar_6");
            case 7:
                return loadBitmap(context, styleId,
                        isDarkLandTheme ? 2131231283 : 2131231281,
                        2131231282,
                        isDarkLandTheme ? "calendar_7_dark" : "calendar_7");
            case 8:
                return loadBitmap(context, styleId,
                        isDarkLandTheme ? 2131231286 : 2131231284,
                        2131231285,
                        isDarkLandTheme ? "calendar_8_dark" : "calendar_8");
            default:
                return loadBitmap(context, styleId,
                        isDarkLandTheme ? 2131231289 : 2131231287,
                        2131231288,
                        isDarkLandTheme ? "calendar_no_diary_dark" : "calendar_no_diary");
        }
    }

    public static Bitmap loadMoodBitmap(Context context, int styleId, int level) {
        if (level < 1 || level > 8) return null;
        int darkRes = levelIconIds[level];
        int altDarkRes = altLevelIconIds[level];
        Bitmap bitmap;
        try {
            if (styleId == 0) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), darkRes);
            } else if (styleId == 9) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), altDarkRes);
            } else {
                File moodDir = CloudUtil.getOrCreateDir(context, "mood");
                File variantFile = new File(moodDir, "/" + styleId + "/" + level);
                MoodConfig comp = MoodConfig.Companion.getInstance();
                ListItem item = comp.getItemById(styleId, context);
                if (item instanceof ExtendedJsonSource && variantFile.exists()) {
                    bitmap = BitmapFactory.decodeStream(
                            new BufferedInputStreamWrapper(new FileInputStream(variantFile)));
                } else {
                    if (item instanceof JsonItem) {
                        sendCallback(context, (JsonItem) item);
                    }
                    bitmap = BitmapFactory.decodeResource(context.getResources(), darkRes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = BitmapFactory.decodeResource(context.getResources(), darkRes);
        }
        return bitmap;
    }

    public static void setMoodImage(int level, Context context, ImageView imageView) {
        int styleId = AppPrefs.getMoodStyleId(context);
        setMoodImageWithFallback(context, imageView, styleId, level);
    }

    public static void setMoodImageWithFallback(Context context, ImageView imageView, int styleId, int level) {
        int darkRes;
        int altDarkRes;
        if (level < 1 || level > 8) {
            darkRes = 2131231391;
            altDarkRes = 2131231400;
            setImageWithResources(context, imageView, styleId, level, darkRes, altDarkRes);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        darkRes = levelIconIds[level];
        altDarkRes = altLevelIconIds[level];
        setImageWithResources(context, imageView, styleId, level, darkRes, altDarkRes);
    }

    public static void setImageWithResources(Context context, ImageView imageView, int styleId, int level, int darkRes, int altDarkRes) {
        try {
            if (styleId == 0) {
                imageView.setImageResource(darkRes);
            } else if (styleId == 9) {
                imageView.setImageResource(altDarkRes);
            } else {
                File moodDir = CloudUtil.getOrCreateDir(context, "mood");
                File variantFile = new File(moodDir, "/" + styleId + "/" + level);
                MoodConfig comp = MoodConfig.Companion.getInstance();
                ListItem item = comp.getItemById(styleId, context);
                if (item instanceof ExtendedJsonSource && variantFile.exists()) {
                    AppUtils.loadImageWithSuffix(context,
                            variantFile.getAbsolutePath(),
                            "mood",
                            (ExtendedJsonSource) item,
                            String.valueOf(level)).into(imageView);
                } else {
                    imageView.setImageResource(darkRes);
                    if (item instanceof JsonItem) {
                        sendCallback(context, (JsonItem) item);
                    }
                }
            }
        } catch (Exception e) {
            imageView.setImageResource(darkRes);
        }
    }

    public static void setBackgroundImage(Context context, ImageView imageView, int styleId, int backgroundRes) {
        if (styleId == 0) {
            imageView.setImageResource(backgroundRes);
        } else {
            File moodDir = CloudUtil.getOrCreateDir(context, "mood");
            File variantFile = new File(moodDir, MultiTypeHelper.concatWithInt(styleId, "/", "/bg"));
            MoodConfig comp = MoodConfig.Companion.getInstance();
            ListItem item = comp.getItemById(styleId, context);
            if (item instanceof ExtendedJsonSource && variantFile.exists()) {
                AppUtils.loadImageWithSuffix(context,
                        variantFile.getAbsolutePath(),
                        "mood",
                        (ExtendedJsonSource) item,
                        "bg").into(imageView);
            } else {
                imageView.setImageResource(backgroundRes);
                if (item instanceof JsonItem) {
                    sendCallback(context, (JsonItem) item);
                }
            }
        }
    }
}
