/*
 * Implements a two-mode decoder chosen by kind. For kind 0, b accepts every File and a wraps it in
 * a FileResource. Any other kind requires the DECODE_ENABLED option to be true, and it decodes
 * through the shared decoder held by GifDecoderHolder.
 */
package gif;

import android.util.Log;

import app.gif.GifDecoderHolder;
import app.gif.GifOptions;
import app.stream.BufferedInputStreamWrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import r2.h_2;
import r2.j_2;

import t2.s_2;

/**
 * Wraps a {@link File} as a resource when {@code kind} is 0, otherwise decodes an image from an {@link InputStream}.
 */
public final class GifDecoder implements j_2 {
    public final int kind;

    public GifDecoder(int i) {
        this.kind = i;
    }

    @Override
    public s_2 a(Object obj, int width, int height, h_2 options) throws IOException {
        switch (kind) {
            case 0:
                File file = (File) obj;
                return new FileResource(file);
            default:
                InputStream inputStream = (InputStream) obj;
                try {
                    Log.i("ZOE_IMG_LOG", "ZoeGlideGifDecoder decode start");
                    BufferedInputStreamWrapper wrapped = new BufferedInputStreamWrapper(inputStream);
                    // The stream is wrapped before being handed to the singleton's decoder, cast
                    // to E2.j_2.
                    return ((E2.j_2) GifDecoderHolder.getInstance().decoder).a(wrapped, width, height, options);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new IOException("ZoeGlideGifDecoder Decoder InputStream Exception", e);
                }
        }
    }

    @Override
    public boolean b(Object obj, h_2 options) {
        switch (kind) {
            case 0:
                File file = (File) obj;
                return true;
            default:
                InputStream inputStream = (InputStream) obj;
                // An unset option gives null, which counts as disabled.
                Boolean bool = options.c(GifOptions.DECODE_ENABLED);
                return bool != null && bool.booleanValue();
        }
    }
}
