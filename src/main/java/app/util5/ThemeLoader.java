package app.util5;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.view.View;

import app.cloud.CloudUtil;
import app.dispatch2.TaskRunnable;
import app.ninepatch.NinePatchChunk;
import app.settings.ThemeStyle;
import app.tasks.ImageResourceTask;
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleActivity;

import java.io.File;
import java.io.FileInputStream;

public final class ThemeLoader implements Runnable {
    public final RecycleActivity activity;
    public final ThemeStyle theme;
    public final String fileName;
    public final View view;
    public final int index;

    public ThemeLoader(RecycleActivity activity, ThemeStyle theme, String fileName, View view, int index) {
        this.activity = activity;
        this.theme = theme;
        this.fileName = fileName;
        this.view = view;
        this.index = index;
    }

    @Override
    public final void run() {
        FileInputStream inputStream = null;
        try {
            try {
                File moodDir = CloudUtil.getOrCreateDir(activity, "theme");
                File imgFile = new File(moodDir, "/" + theme.id + "/" + fileName);
                if (imgFile.exists()) {
                    inputStream = new FileInputStream(imgFile);
                    NinePatchDrawable patch = NinePatchChunk.loadNinePatch(activity, inputStream);
                    Handler handler = new Handler(activity.getMainLooper());
                    handler.post(new TaskRunnable(18, view, patch));
                } else {
                    activity.runOnUiThread(new ImageResourceTask(view, index, 3));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
