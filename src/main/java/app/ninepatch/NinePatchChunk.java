package app.ninepatch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.io.Externalizable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import text.StringDecoder;

/**
 * <p>
 * A NinePatch chunk divides an Android Bitmap into stretchable and fixed
 * sections. It holds the horizontal and vertical stretch spans, the inner
 * content padding and one color entry per patch.
 * </p>
 *
 * <p>
 * A chunk can be read from the black markers in the one-pixel border of a
 * bitmap or from the binary chunk format, and can be written back to that
 * format.
 * </p>
 */
public final class NinePatchChunk implements Externalizable {
    /** The horizontal stretch section positions. */
    public ArrayList<PixelSpan> xDivs;

    /** The vertical stretch section positions. */
    public ArrayList<PixelSpan> yDivs;

    /**
     * One entry per patch, row by row: the patch's color, 0 where it is
     * transparent, or 1 where the patch is not a single color.
     */
    public int[] colors;

    /**
     * The inner content padding. This is effectively 4-ints indicating
     * distance from the [left, right, top, bottom] edges.
     */
    public Rect padding;

    public NinePatchChunk() {
        padding = new Rect();
    }

    /**
     * Returns true if the pixel may appear in a nine-patch border: fully
     * transparent or opaque black 0xFF000000.
     *
     * @param pixel ARGB value.
     * @return True if the pixel is transparent or opaque black.
     */
    public static boolean isBorderPixel(final int pixel) {
        return isTransparent(pixel) || pixel == 0xFF000000;
    }

    /**
     * Returns true if the pixel has zero alpha
     *
     * @param pixel The pixel to check
     * @return True if the pixel has zero alpha
     */
    public static boolean isTransparent(final int pixel) {
        // Zero alpha means a transparent pixel.
        return Color.alpha(pixel) == 0;
    }

    /**
     * Loads all spans in a single row
     *
     * @return The black spans along row {@code y}, with positions counted from the first pixel after the corner
     */
    public static ArrayList<PixelSpan> getRowSpans(final Bitmap bitmap, final int y) {
        final ArrayList<PixelSpan> spans = new ArrayList<>();
        PixelSpan span = null;
        for (int x = 1; x < bitmap.getWidth(); x++) {
            span = NinePatchChunk.updateSpan(bitmap.getPixel(x, y), span, x - 1, spans);
        }
        return spans;
    }

    /**
     * Loads all spans in a single column
     *
     * @return The black spans along column {@code c}, with positions counted from the first pixel after the corner
     */
    public static ArrayList<PixelSpan> getColumnSpans(final Bitmap bitmap, final int c) {
        final ArrayList<PixelSpan> spans = new ArrayList<>();
        PixelSpan span = null;
        for (int y = 1; y < bitmap.getHeight(); y++) {
            span = NinePatchChunk.updateSpan(bitmap.getPixel(c, y), span, y - 1, spans);
        }
        return spans;
    }

    public static NinePatchChunk createFromBitmap(Bitmap orig) {

        final NinePatchChunk np = new NinePatchChunk();
        np.xDivs = NinePatchChunk.getRowSpans(orig, 0);
        if (np.xDivs.size() == 0) {
            throw new NinePatchChunkException(StringDecoder.decode("", ""));
        }

        np.yDivs = NinePatchChunk.getColumnSpans(orig, 0);
        if (np.yDivs.size() == 0) {
            throw new NinePatchChunkException(StringDecoder.decode("", ""));
        }

        final int right = orig.getWidth() - 2;
        final int bottom = orig.getHeight() - 2;
        ArrayList<PixelSpan> xDivs = NinePatchChunk.getRowSpans(orig, orig.getHeight() - 1);
        if (xDivs.size() > 1) {
            throw new NinePatchFormatException(StringDecoder.decode("",
                    ""));
        }
        ArrayList<PixelSpan> yDivs = NinePatchChunk.getColumnSpans(orig, orig.getWidth() - 1);
        if (yDivs.size() > 1) {
            throw new NinePatchFormatException(StringDecoder.decode("",
                    ""));
        }

        // Without a bottom padding marker, the horizontal padding follows
        // the first top stretch span.
        if (xDivs.size() == 0) {
            xDivs.add(np.xDivs.get(0));
        }

        // Without a right padding marker, the vertical padding follows
        // the first left stretch span.
        if (yDivs.size() == 0) {
            yDivs.add(np.yDivs.get(0));
        }

        np.padding = new Rect();
        np.padding.left = xDivs.get(0).start;
        np.padding.right = right - xDivs.get(0).end;

        np.padding.top = yDivs.get(0).start;
        np.padding.bottom = bottom - yDivs.get(0).end;

        final int width = orig.getWidth() - 2;
        final int height = orig.getHeight() - 2;

        // Create stretch/segment division lists
        xDivs = NinePatchChunk.invertSpans(np.xDivs, width);
        yDivs = NinePatchChunk.invertSpans(np.yDivs, height);
        // Allocate the output segments
        np.colors = new int[xDivs.size() * yDivs.size()];
        int ndx = 0;
        // Sample each patch, row by row
        for (PixelSpan ySpan : yDivs) {
            // Load the column segments
            for (PixelSpan span : xDivs) {
                // Bitmap coordinates are offset by the one-pixel border
                final int startX = span.start + 1;
                final int endX = span.end + 1;
                final int startY = ySpan.start + 1;
                final int endY = ySpan.end + 1;
                int color;
                // True if at least one pixel within the patch differs from the first
                boolean isDynamic = false;
                // Grab the initial color
                color = orig.getPixel(startX, startY);
                for (int xPos = startX; xPos <= endX && !isDynamic; xPos++) {
                    for (int yPos = startY; yPos <= endY; yPos++) {
                        if (color != orig.getPixel(xPos, yPos)) {
                            // The patch is not a single color, mark it dynamic
                            isDynamic = true;
                            break;
                        }
                    }
                }
                color = orig.getPixel(startX, startY);
                // The color is considered transparent if the alpha is 0
                color = NinePatchChunk.isTransparent(color) ? 0 : color;
                // Place the generated color
                np.colors[ndx++] = isDynamic ? 1 : color;
            }
        }
        // Return the result patch
        return np;
    }

    public static NinePatchChunk createEmpty() {
        // A chunk with no divisions, no colors and no padding
        final NinePatchChunk np = new NinePatchChunk();
        np.colors = new int[0];
        np.padding = new Rect();
        np.yDivs = new ArrayList<>();
        np.xDivs = new ArrayList<>();
        return np;
    }

    public static ArrayList<PixelSpan> invertSpans(final ArrayList<PixelSpan> orig,
                                                   final int length) {
        // Create list to store inverted spans
        final ArrayList<PixelSpan> segments = new ArrayList<>();
        // Without stretch areas there are no segments
        if (orig == null || orig.size() == 0) {
            return segments;
        }
        // Create stretch or static areas
        for (int ndx = 0; ndx < orig.size(); ndx++) {
            final PixelSpan span = orig.get(ndx);
            // If the span starts past 0 for the first element, create fixed segment until there
            if (ndx == 0 && span.start != 0) {
                segments.add(new PixelSpan(0, span.start - 1));
            }
            // If not the first element, create fixed segment from the previous areas end until
            // this ones start.
            if (ndx > 0) {
                segments.add(new PixelSpan(orig.get(ndx - 1).end, span.start - 1));
            }
            // Create the stretch section of this span (decrement end as this value is exclusive)
            segments.add(new PixelSpan(span.start, span.end - 1));
            // If the span is the last element and it's end is before the length of the drawable,
            // create a fixed segment from the end of this span till the length of the drawable.
            if (ndx == orig.size() - 1 && span.end < length) {
                segments.add(new PixelSpan(span.end, length - 1));
            }
        }
        // Return inverted segments
        return segments;
    }

    /**
     * Opens a span at an opaque black pixel and closes it at the next
     * transparent pixel, adding closed spans to {@code result}.
     *
     * @param current The last span if one was present, or null
     * @param pixel   The current pixel value
     * @return The updated {@link PixelSpan} current value
     */
    public static PixelSpan updateSpan(final int pixel, PixelSpan current, final int end,
                                        final ArrayList<PixelSpan> result) {
        // If there is no current span and the pixel is opaque black, open a new span
        if (pixel == 0xFF000000 && current == null) {
            current = new PixelSpan();
            // The span starts at the current position
            current.start = end;
        }
        // If there is a span and the pixel is transparent, close the span
        if (NinePatchChunk.isTransparent(pixel) && current != null) {
            // Set the span ending
            current.end = end;
            // Add the span to the list of spans
            result.add(current);
            // Unset the current span value
            current = null;
        }
        // Return the updated span
        return current;
    }

    public static NinePatchChunk decode(final byte[] bytes) {
        // The chunk is stored in native byte order
        final ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.nativeOrder());
        // Create the chunk we will be reading into
        final NinePatchChunk chunk = new NinePatchChunk();
        // A zero first byte marks an unusable chunk
        if (buffer.get() == 0) {
            throw new NinePatchHeaderException();
        }
        // Read metadata
        final byte xDivsCount = buffer.get();
        checkChunkSize(xDivsCount);
        final byte yDivsCount = buffer.get();
        checkChunkSize(yDivsCount);
        // Create appropriately sized color segment array
        final int colorsCount = buffer.get();
        chunk.colors = new int[colorsCount];
        // Skip two unused header values
        buffer.getInt();
        buffer.getInt();
        // Read the padding data
        chunk.padding.left = (buffer.getInt());
        chunk.padding.right = (buffer.getInt());
        chunk.padding.top = (buffer.getInt());
        chunk.padding.bottom = (buffer.getInt());
        // Skip one unused header value
        buffer.getInt();

        // Read the original xDivs
        chunk.xDivs = new ArrayList<>(xDivsCount >> 1);
        for (int ndx = 0; ndx < xDivsCount >> 1; ndx++) {
            final PixelSpan span = new PixelSpan();
            // Read start and end for each span
            span.start = buffer.getInt();
            span.end = buffer.getInt();
            chunk.xDivs.add(span);
        }

        // Read the original yDivs
        chunk.yDivs = new ArrayList<>(yDivsCount >> 1);
        for (int ndx = 0; ndx < yDivsCount >> 1; ndx++) {
            final PixelSpan span = new PixelSpan();
            // Read start and end for each span
            span.start = buffer.getInt();
            span.end = buffer.getInt();
            chunk.yDivs.add(span);
        }

        // Load all extra struct contents
        for (int ndx = 0; ndx < chunk.colors.length; ndx++) {
            // Read the color at this index
            chunk.colors[ndx] = buffer.getInt();
        }

        return chunk;
    }

    public static void checkChunkSize(final byte value) {
        if (value == 0 || (value & 0x1) != 0) {
            throw new NinePatchChunkException(StringDecoder.decode("",
                    "") + (int) value);
        }
    }

    public static NinePatchDrawable loadNinePatch(final Context context,
                                                  final FileInputStream stream) {

        // Decode at a fixed density of 320 so the bitmap is not scaled
        final BitmapFactory.Options widthOptions = new BitmapFactory.Options();
        widthOptions.inDensity = 320;
        widthOptions.inTargetDensity = 320;
        // Determine whether file is a ninepatch
        final PatchType type;
        final Bitmap original = BitmapFactory.decodeStream(stream, new Rect(), widthOptions);
        if (original == null) {
            type = PatchType.EMPTY;
        } else {
            final byte[] chunkBytes = original.getNinePatchChunk();
            if (chunkBytes != null && NinePatch.isNinePatchChunk(chunkBytes)) {
                type = PatchType.PREBUILT;
            } else {
                // Check the border markers of the bitmap
                boolean xStretch = false;
                if (original != null && original.getWidth() >= 3 && original.getHeight() >= 3) {
                    final int bottom = original.getHeight() - 1;
                    final int right = original.getWidth() - 1;
                    if (isTransparent(original.getPixel(0, 0)) && isTransparent(original.getPixel(0, bottom))
                            && isTransparent(original.getPixel(right, 0)) && isTransparent(original.getPixel(right, bottom))) {
                        boolean bordersValid = true;
                        // Top and bottom must be black/transparent
                        for (int x = 1; x < original.getWidth() - 1; x++) {
                            if (!isBorderPixel(original.getPixel(x, 0))
                                    || !isBorderPixel(original.getPixel(x, original.getHeight() - 1))) {
                                bordersValid = false;
                                break;
                            }
                        }
                        // Left and right must be black/transparent
                        if (bordersValid) {
                            for (int y = 1; y < original.getHeight() - 1; y++) {
                                if (!isBorderPixel(original.getPixel(0, y))
                                        || !isBorderPixel(original.getPixel(original.getWidth() - 1, y))) {
                                    bordersValid = false;
                                    break;
                                }
                            }
                        }
                        if (bordersValid) {
                            // Must be at least one segment on the top for horizontal stretch
                            if (getRowSpans(original, 0).size() == 0) {
                                xStretch = false;
                            } else {
                                // There should be at most 1 segment for horizontal padding
                                if (getRowSpans(original, original.getHeight() - 1).size() > 1) {
                                    xStretch = false;
                                } else {
                                    // Must be at least one segment on the left for vertical stretch
                                    if (getColumnSpans(original, 0).size() == 0) {
                                        xStretch = false;
                                    } else {
                                        // There should be at most 1 segment for vertical padding
                                        xStretch = getColumnSpans(original, original.getWidth() - 1).size() <= 1;
                                    }
                                }
                            }
                        }
                    }
                }
                if (xStretch) {
                    type = PatchType.STRETCH;
                } else {
                    type = PatchType.FIXED;
                }
            }
        }
        final NinePatchChunk chunk = type.createChunk(original);
        final Bitmap out = type.toBitmap(context.getResources(), original, chunk);
        final Resources res = context.getResources();

        return out == null ? null : new NinePatchDrawable(res, out, chunk.encode(), chunk.padding, null);
    }

    /**
     * Serializes this chunk into the binary nine-patch chunk format.
     *
     * @return The encoded chunk bytes
     */
    public byte[] encode() {
        // 32 header bytes, 8 bytes per span and 4 bytes per color
        final int calculatedCapacity =
                32,
                calculatedCapacity2 =
                        calculatedCapacity + (xDivs.size() * 8)
                                + (yDivs.size() * 8)
                                + (colors.length * 4);

        final ByteBuffer bb = ByteBuffer.allocate(calculatedCapacity2).order(ByteOrder.nativeOrder());
        bb.put(Integer.valueOf(1).byteValue());
        bb.put(Integer.valueOf(xDivs.size() * 2).byteValue());
        bb.put(Integer.valueOf(yDivs.size() * 2).byteValue());
        bb.put(Integer.valueOf(colors.length).byteValue());
        // Two unused header values
        bb.putInt(0);
        bb.putInt(0);

        if (padding == null) {
            padding = new Rect();
        }

        bb.putInt(padding.left);
        bb.putInt(padding.right);
        bb.putInt(padding.top);
        bb.putInt(padding.bottom);
        // One unused header value
        bb.putInt(0);

        // Store stretchy index, Horizontal stretch indices
        for (PixelSpan span : xDivs) {
            bb.putInt(span.start);
            bb.putInt(span.end);
        }

        // Store stretchy index, Vertical stretch Indices
        for (PixelSpan span : yDivs) {
            bb.putInt(span.start);
            bb.putInt(span.end);
        }

        for (final int color : colors) {
            bb.putInt(color);
        }

        return bb.array();


    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        int blocksize = in.readInt();
        byte[] p9 = new byte[blocksize];
        in.read(p9);
        try {
            NinePatchChunk newChunk = NinePatchChunk.decode(p9);
            this.xDivs = newChunk.xDivs;
            this.yDivs = newChunk.yDivs;
            this.padding = newChunk.padding;
            this.colors = newChunk.colors;
        } catch (NinePatchChunkException npce) {
            // A malformed chunk leaves this one unchanged
        } catch (NinePatchHeaderException nphe) {
            // A malformed chunk leaves this one unchanged
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        byte[] p9 = encode();
        out.writeInt(p9.length);
        out.write(p9);
    }
}
