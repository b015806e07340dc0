package app.diary.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.reminder.DiaryEntry;
import app.reminder.MediaFileInfo;
import app.analytics.AppUtils;
import androidx.exifinterface.media.ExifInterface;
import locale.LocaleHelper;
import strings.StringBuilders;

public final class FileUtils {

    public static final String TAG = text.StringDecoder.decode("", "");

    public static final String attachmentSuffix = text.StringDecoder.decode("", "");

    public static final String thumbSuffix = text.StringDecoder.decode("", "");

    public static final String frameSuffix = text.StringDecoder.decode("", "");


    public static final File getItemDirectory(Context context, DiaryEntry diaryEntry) {
        File file = new File(context.getFilesDir() + text.StringDecoder.decode("", "") + diaryEntry.entryId);
        if (!file.exists()) {
            file.mkdirs();
            if (!file.isDirectory()) {
                file.mkdirs();
            }
        }
        return file;
    }

    public static final File getItemFile(Context context, DiaryEntry diaryEntry, String fileName) {
        return new File(getItemDirectory(context, diaryEntry), fileName);
    }

    public static final void copyFileToItemDir(Context context, String sourcePath, DiaryEntry diaryEntry, String fileName) {
        AppUtils.logCommon(TAG, text.StringDecoder.decode("", "") + sourcePath + " " + fileName);
        File file = new File(sourcePath);
        if (file.exists()) {
            File itemFile = getItemFile(context, diaryEntry, fileName);
            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                itemFile.createNewFile();
                fileOutputStream = new FileOutputStream(itemFile);
                fileInputStream = new FileInputStream(file);
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            AppUtils.logCommon(TAG, text.StringDecoder.decode("", "") + sourcePath + text.StringDecoder.decode("", ""));
        }
    }

    public static final File copyFileToDirectory(String sourcePath, String targetDir, String fileName) {
        String name;
        File file = new File(sourcePath);
        if (!file.exists()) {
            StringBuilder builder = StringBuilders.startWith(sourcePath);
            builder.append(text.StringDecoder.decode("", ""));
            String message = builder.toString();
            AppUtils.logCommon(TAG, message);
            return null;
        }
        if (TextUtils.isEmpty(fileName)) {
            name = file.getName();
        } else {
            name = fileName;
        }
        StringBuilder pathBuilder = StringBuilders.startWith(targetDir);
        pathBuilder.append(text.StringDecoder.decode("", ""));
        pathBuilder.append(name);
        File targetFile = new File(pathBuilder.toString());
        FileOutputStream fileOutputStream = null;
        FileInputStream fileInputStream = null;
        try {
            targetFile.createNewFile();
            fileOutputStream = new FileOutputStream(targetFile);
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return targetFile;
    }

    public static final void saveBitmapAsPng(Bitmap bitmap, File file) {
        AppUtils.logCommon(TAG, text.StringDecoder.decode("", "") + file.getAbsolutePath());
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void deleteUnusedFiles(Context context, DiaryEntry diaryEntry) {
        if (context == null || diaryEntry == null) {
            return;
        }
        try {
            File file = new File(context.getFilesDir() + text.StringDecoder.decode("", "") + diaryEntry.entryId);
            if (!file.exists()) {
                return;
            }
            File[] listFiles = file.listFiles();
            if (listFiles == null || listFiles.length == 0) {
                return;
            }
            ArrayList usedNames = new ArrayList();
            // A failing item stops the scan; no files are deleted then
            try {
                JSONArray contentArray = new JSONArray(diaryEntry.getContent());
                int length = contentArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject item = contentArray.getJSONObject(i);
                    int itemType = item.optInt(text.StringDecoder.decode("", ""));
                    String value = item.optString(text.StringDecoder.decode("", ""));
                    if (itemType == 1) {
                        JSONObject valueObject = new JSONObject(value);
                        String mediaName = valueObject.optString(text.StringDecoder.decode("", ""));
                        if (!mediaName.isEmpty()) {
                            if (valueObject.optBoolean(text.StringDecoder.decode("", ""))) {
                                usedNames.add(mediaName + thumbSuffix);
                            }
                            usedNames.add(mediaName);
                        }
                    } else if (itemType == 2) {
                        JSONArray valueArray = new JSONArray(value);
                        int valueCount = valueArray.length();
                        for (int j = 0; j < valueCount; j++) {
                            JSONObject valueObject = valueArray.getJSONObject(j);
                            String mediaName = valueObject.optString(text.StringDecoder.decode("", ""));
                            if (!mediaName.isEmpty()) {
                                if (valueObject.optBoolean(text.StringDecoder.decode("", ""))) {
                                    usedNames.add(mediaName + thumbSuffix);
                                }
                                usedNames.add(mediaName);
                            }
                        }
                    } else if (itemType == 5) {
                        String mediaName = new JSONObject(value).optString(text.StringDecoder.decode("", ""));
                        if (!mediaName.isEmpty()) {
                            usedNames.add(mediaName + attachmentSuffix);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            for (File child : listFiles) {
                if (child.exists() && !usedNames.contains(child.getName())) {
                    child.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String tag = TAG;
            AppUtils.logCommon(tag, text.StringDecoder.decode("", "") + e.getMessage());
        }
    }

    public static final void deleteItemDirectory(Context context, DiaryEntry diaryEntry) {
        try {
            File file = new File(context.getFilesDir() + text.StringDecoder.decode("", "") + diaryEntry.entryId);
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    child.delete();
                }
            }
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void clearTempDirectories(Context context) {
        File file = new File(context.getFilesDir() + text.StringDecoder.decode("", ""));
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return;
        }
        int length = listFiles.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                return;
            }
            File directory = listFiles[i];
            if (directory.isDirectory()) {
                File[] children = directory.listFiles();
                if (children != null) {
                    for (File child : children) {
                        child.delete();
                    }
                }
                directory.delete();
            }
            i++;
        }
    }

    public static File createTimestampedFile(Context context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(text.StringDecoder.decode("", ""), Locale.ENGLISH);
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        File file = new File(getCacheDirectoryPath(context), simpleDateFormat.format(date) + text.StringDecoder.decode("", ""));
        AppUtils.logCommon(TAG, text.StringDecoder.decode("", "") + file.getAbsolutePath());
        return file;
    }

    public static MediaFileInfo loadMediaInfo(Context context, Uri uri) {
        MediaFileInfo mediaFileInfo = null;
        AppUtils.logWithCategory(text.StringDecoder.decode("", ""), TAG, text.StringDecoder.decode("", "") + uri);
        try {
            String type = context.getContentResolver().getType(uri);
            if (type != null) {
                String sourcePath = com.bumptech.glide.Glide.with(context).downloadOnly().load(uri).submit().get().getAbsolutePath();
                File copiedFile = copyFileToDirectory(sourcePath, getCacheDirectoryPath(context), String.valueOf(System.currentTimeMillis()));
                if (copiedFile != null) {
                    AppUtils.logWithCategory(text.StringDecoder.decode("", ""), TAG, text.StringDecoder.decode("", "") + type + text.StringDecoder.decode("", "") + formatFileSize(context, copiedFile.length()) + text.StringDecoder.decode("", "") + copiedFile.getAbsolutePath());
                    if (type.startsWith(text.StringDecoder.decode("", ""))) {
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        mediaMetadataRetriever.setDataSource(copiedFile.getAbsolutePath());
                        int width = Integer.parseInt(mediaMetadataRetriever.extractMetadata(18));
                        int height = Integer.parseInt(mediaMetadataRetriever.extractMetadata(19));
                        int rotation = Integer.parseInt(mediaMetadataRetriever.extractMetadata(24));
                        Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(0L);
                        mediaMetadataRetriever.release();
                        saveBitmapAsPng(frameAtTime, new File(copiedFile.getAbsolutePath() + frameSuffix));
                        mediaFileInfo = new MediaFileInfo(true, copiedFile.getAbsolutePath(), width, height, rotation == 90 || rotation == 270, copiedFile.length());
                        AppUtils.logWithCategory(text.StringDecoder.decode("", ""), TAG, text.StringDecoder.decode("", "") + width + text.StringDecoder.decode("", "") + height + text.StringDecoder.decode("", "") + rotation);
                    } else if (type.startsWith(text.StringDecoder.decode("", ""))) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(copiedFile.getAbsolutePath(), options);
                        boolean flag = false;
                        try {
                            int orientation = new ExifInterface(copiedFile.getAbsolutePath()).getAttributeInt(text.StringDecoder.decode("", ""), 0);
                            AppUtils.logWithCategory(text.StringDecoder.decode("", ""), TAG, text.StringDecoder.decode("", "") + orientation);
                            if (orientation != 6 && orientation != 8) {
                                flag = options.outWidth > options.outHeight;
                            } else {
                                flag = options.outHeight > options.outWidth;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mediaFileInfo = new MediaFileInfo(false, copiedFile.getAbsolutePath(), options.outWidth, options.outHeight, flag, copiedFile.length());
                        AppUtils.logWithCategory(text.StringDecoder.decode("", ""), TAG, text.StringDecoder.decode("", "") + options.outWidth + text.StringDecoder.decode("", "") + options.outHeight + text.StringDecoder.decode("", "") + flag);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaFileInfo;
    }

    public static String getCacheDirectoryPath(Context context) {
        File file = new File(context.getFilesDir() + text.StringDecoder.decode("", ""));
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    public static String formatFileSize(Context context, long size) {
        StringBuilder sb = new StringBuilder();
        Locale locale = LocaleHelper.get(context).locale;
        if (size > 1000000.0f) {
            Object[] args = {BigDecimal.valueOf(size / 1000000.0f).setScale(2, RoundingMode.HALF_UP)};
            sb.append(String.format(locale, text.StringDecoder.decode("", ""), args));
            sb.append(text.StringDecoder.decode("", ""));
        } else {
            Object[] args = {BigDecimal.valueOf(size / 1000.0f).setScale(2, RoundingMode.HALF_UP)};
            sb.append(String.format(locale, text.StringDecoder.decode("", ""), args));
            sb.append(text.StringDecoder.decode("", ""));
        }
        return sb.toString();
    }
}
