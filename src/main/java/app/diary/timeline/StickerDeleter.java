package app.diary.timeline;

import android.content.Context;
import android.util.Log;

import java.io.File;

public final class StickerDeleter implements Runnable {
    public final Context context;
    public final long stickerId;

    public StickerDeleter(Context context, long j) {
        this.context = context;
        this.stickerId = j;
    }

    @Override
    public final void run() {
        File file = new File(StickerUtils.getCustomStickerDir(this.context) + "/" + this.stickerId + ".sticker");
        if (file.exists()) {
            boolean delete = file.delete();
            Log.e("deleteCustomSticker", this.stickerId + ": " + delete);
        }
    }

}
