/*
 * Resource decoder that turns an InputStream into a BitmapDrawable. It hands the stream to the
 * bitmap decoder held by the shared DecoderRegistry and wraps the bitmap with the registry's
 * Resources. handles accepts data only when the ZOE_ENABLED option is true. decode returns a
 * SimpleResource holding either the drawable or null.
 */
package app.image.decode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import bitmap.BitmapResource;
import bitmap.BitmapResourceDecoder;

import imagestream.BufferedInputStreamWrapper;

import imageload.DecodeOptions;
import imageload.DecoderRegistry;

import java.io.IOException;
import java.io.InputStream;

import load.ResourceDecoder;
import load.TransformParams;

import engine.Transformable;

import resource.SimpleResource;

public final class ZoeDrawableDecoder implements ResourceDecoder {

    @Override
    public final Transformable decode(Object data,
                                          int width, int height,
                                          TransformParams options) throws IOException {
        // The cast is outside the try, so non-stream data throws ClassCastException directly
        // rather than an IOException.
        InputStream inputStream = (InputStream) data;

        try {
            Log.i("ZOE_IMG_LOG", "ZoeGlideDrawableDecoder decode start");
            DecoderRegistry decoderRegistry = DecoderRegistry.getInstance();
            BufferedInputStreamWrapper wrappedStream = new BufferedInputStreamWrapper(inputStream);
            BitmapDrawable drawable2 = null;
            BitmapResourceDecoder bitmapResourceDecoder = (BitmapResourceDecoder) decoderRegistry.bitmapDecoder;
            // With no bitmap decoder registered, the result wraps a null drawable instead of
            // failing.
            if (bitmapResourceDecoder != null) {
                try {
                    // A null result from the bitmap decoder also leads to a null drawable.
                    Transformable<Bitmap> resource = bitmapResourceDecoder.decode(wrappedStream, width, height, options);
                    if (resource != null) {
                        Bitmap bitmap = ((BitmapResource) resource).bitmap;
                        drawable2 = new BitmapDrawable((Resources) decoderRegistry.resources, bitmap);
                    } else {
                        drawable2 = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    drawable2 = null;
                }
            }
            return new SimpleResource<>(drawable2);
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception is rethrown as an IOException, with the original exception as
            // its cause.
            throw new IOException("ZoeGlideDrawableDecoder decode Exception", e);
        }
    }

    @Override
    public final boolean handles(Object data, final TransformParams options) {
        InputStream inputStream = (InputStream) data;
        final Boolean bl = options.get(DecodeOptions.ZOE_ENABLED);
        // A missing option (null) counts as false, so only an explicit TRUE enables this decoder.
        return bl != null && bl.booleanValue();

    }


}
