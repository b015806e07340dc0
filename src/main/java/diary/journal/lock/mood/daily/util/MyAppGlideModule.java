package diary.journal.lock.mood.daily.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        try {
            long size = 200*1024*1024;

            builder.setMemoryCache(new LruResourceCache(size));

            builder.setBitmapPool(new LruBitmapPool(size));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
