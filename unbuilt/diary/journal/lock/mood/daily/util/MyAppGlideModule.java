package diary.journal.lock.mood.daily.util;

import glide.BaseGlideModule;

import android.content.Context;

import com.bumptech.glide.d_2;

import cache.SizedMemoryCache;
import pool.SizedBitmapPool;

public class MyAppGlideModule extends BaseGlideModule {

    @Override
    public final void applyOptions(Context context, d_2 builder) {
        try {
            long size = 200*1024*1024;

            builder.f = new SizedMemoryCache(size);

            builder.d = new SizedBitmapPool(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
