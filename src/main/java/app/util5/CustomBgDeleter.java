/*
 * As a Runnable, it deletes one custom background file on whatever thread runs it. The file is
 * named by its id with a .bg suffix, inside the directory BackdropLoader returns.
 */
package app.util5;

import android.content.Context;
import android.util.Log;

import java.io.File;

public final class CustomBgDeleter implements Runnable {
    public final Context context;
    public final long fileId;

    public CustomBgDeleter(Context context, long fileId) {
        this.context = context;
        this.fileId = fileId;
    }

    @Override
    public void run() {
        File file = new File(BackdropLoader.getCustomDir(context) + "/" + fileId + ".bg");
        if (file.exists()) {
            // The result of delete is logged at error level; when the file does not exist nothing
            // is logged or deleted.
            Log.e("deleteCustomBg", fileId + ": " + file.delete());
        }
    }
}
