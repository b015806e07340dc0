package app.cloud;

import android.content.Context;
import android.os.Build;

import app.tracking.EventLogger;
import dalvik.system.ZipPathValidator;
import text.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    public static boolean zipFolder(String srcDirPath, String zipDirPath) {
        File[] srcFiles = new File(srcDirPath).listFiles();
        File zipFile = new File(zipDirPath);
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        ZipOutputStream zipOutputStream = null;
        boolean result = false;
        try {
            if (!zipFile.exists()) {
                zipFile.createNewFile();
            }
            fileOutputStream = new FileOutputStream(zipFile);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            zipOutputStream = new ZipOutputStream(bufferedOutputStream);
            if (srcFiles != null) {
                for (File srcFile : srcFiles) {
                    if (srcFile.length() > 0L) {
                        zipOutputStream.putNextEntry(new ZipEntry(srcFile.getName()));
                        FileInputStream inputStream = new FileInputStream(srcFile);
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = inputStream.read(buf)) != -1) {
                            zipOutputStream.write(buf, 0, len);
                        }
                        inputStream.close();
                        zipOutputStream.closeEntry();
                    }
                }
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipOutputStream != null) {
                    zipOutputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean unzipFile(Context context, String zipPath, String destPath) {
        FileInputStream inputStream = null;
        ZipInputStream zipInputStream = null;
        FileOutputStream outputStream;
        ZipEntry zipEntry;
        File file;
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                ZipPathValidator.clearCallback();
            }
            file = new File(zipPath);
            inputStream = new FileInputStream(file);
            zipInputStream = new ZipInputStream(inputStream);
            if (zipInputStream.available() <= 0) {
                try {
                    zipInputStream.close();
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
            String destCanonicalPath = new File(destPath).getCanonicalPath();
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                if (!zipEntry.isDirectory() && !zipEntry.getName().startsWith(StringDecoder.decode("", ""))) {
                    file = new File(destPath, zipEntry.getName());
                    String inPath = file.getCanonicalPath();
                    // 条目必须位于目标目录之内
                    if (!inPath.startsWith(destCanonicalPath + File.separator)) {
                        EventLogger.log(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        EventLogger.log(context, StringDecoder.decode("", ""), inPath);
                        return false;
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    outputStream = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = zipInputStream.read(buf)) != -1 && len != 0) {
                        outputStream.write(buf, 0, len);
                    }
                    outputStream.flush();
                    outputStream.close();
                    zipInputStream.closeEntry();
                }
            }
            return true;
        } catch (Exception e) {
            EventLogger.log(context, StringDecoder.decode("", ""), zipPath + StringDecoder.decode("", "") + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
