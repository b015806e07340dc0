// Stands in for EmojiCompat's private FontRequestEmojiCompatConfig.FontRequestMetadataLoader (the loader that
// fetches the emoji font); the library keeps it private, and the app loads no downloadable emoji font.
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

public class FontRequestMetadataLoader {
    public final Object mLock = new Object();
    public final Context mContext;
    public EmojiCompat.MetadataRepoLoaderCallback mCallback;

    public FontRequestMetadataLoader(Context context) {
        mContext = context;
    }

    public FontsContractCompat.FontInfo retrieveFontInfo() {
        throw new RuntimeException("No font provider here.");
    }

    public void cleanUp() {
        synchronized (mLock) {
            mCallback = null;
        }
    }
}
