package app.diary.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.cloud.CloudUtil;
import app.stream.BufferedInputStreamWrapper;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.io.FileInputStream;

public final class StickerBitmapLoader implements Function0<Object> {
    public final Context context;
    public final long stickerId;

    public StickerBitmapLoader(Context context, long j) {
        this.context = context;
        this.stickerId = j;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmap = null;
        File file = new File(CloudUtil.getOrCreateDir(context, "sticker"), String.valueOf(this.stickerId));
        if (file.exists()) {
            try {
                bitmap = BitmapFactory.decodeStream(new BufferedInputStreamWrapper(new FileInputStream(file)));
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

}
