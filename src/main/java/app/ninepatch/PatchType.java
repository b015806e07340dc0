package app.ninepatch;

import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * What a loaded bitmap holds: nothing, a compiled nine-patch chunk, a bitmap
 * with the one-pixel nine-patch border, or a plain image.
 */
public enum PatchType {
    EMPTY {
        @Override
        public NinePatchChunk createChunk(Bitmap bitmap) {
            return NinePatchChunk.createEmpty();
        }

        @Override
        public Bitmap toBitmap(Resources resources, Bitmap bitmap, NinePatchChunk chunk) {
            return null;
        }
    },
    PREBUILT {
        @Override
        public NinePatchChunk createChunk(Bitmap bitmap) {
            return NinePatchChunk.decode(bitmap.getNinePatchChunk());
        }
    },
    STRETCH {
        @Override
        public NinePatchChunk createChunk(Bitmap bitmap) {
            return NinePatchChunk.createFromBitmap(bitmap);
        }

        @Override
        public Bitmap toBitmap(Resources resources, Bitmap bitmap, NinePatchChunk chunk) {
            final Bitmap content = Bitmap.createBitmap(bitmap, 1, 1, bitmap.getWidth() - 2, bitmap.getHeight() - 2);
            content.setDensity(resources.getDisplayMetrics().densityDpi);
            return content;
        }
    },
    FIXED {
        @Override
        public NinePatchChunk createChunk(Bitmap bitmap) {
            final NinePatchChunk chunk = NinePatchChunk.createEmpty();
            chunk.xDivs = new ArrayList<>();
            chunk.xDivs.add(new PixelSpan(0, bitmap.getWidth()));
            chunk.yDivs = new ArrayList<>();
            chunk.yDivs.add(new PixelSpan(0, bitmap.getHeight()));
            chunk.colors = new int[]{1};
            return chunk;
        }
    };

    public abstract NinePatchChunk createChunk(Bitmap bitmap);

    public Bitmap toBitmap(Resources resources, Bitmap bitmap, NinePatchChunk chunk) {
        bitmap.setDensity(resources.getDisplayMetrics().densityDpi);
        return bitmap;
    }
}
