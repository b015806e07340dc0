package diary.journal.lock.mood.daily.util.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an image fitted into the view with a crop window over it. The window moves when dragged
 * inside and resizes when dragged at a corner or an edge; the image turns by 90 degrees with
 * {@link #rotateImage()}. Loading and saving run on a background thread and report back on the main
 * thread through the two listeners.
 */
public class CropImageView extends View {

    public enum CropShape {RECTANGLE, OVAL}

    public enum Guidelines {OFF, ON_TOUCH, ON}

    public enum ScaleType {FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE}

    public enum RequestedSizeMode {NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT}

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: where the image was saved, or the error that stopped it. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;
        private final float[] cropPoints;
        private final Rect cropRect;
        private final int rotation;
        private final int sampleSize;

        public CropResult(Uri uri, Exception error, float[] cropPoints, Rect cropRect, int rotation, int sampleSize) {
            this.uri = uri;
            this.error = error;
            this.cropPoints = cropPoints;
            this.cropRect = cropRect;
            this.rotation = rotation;
            this.sampleSize = sampleSize;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public float[] getCropPoints() {
            return cropPoints;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public int getRotation() {
            return rotation;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }

    private static final int MAX_DECODE_SIZE = 2048;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix imageMatrix = new Matrix();
    private final RectF imageBounds = new RectF();
    /** The crop window in view coordinates. */
    private final RectF cropWindow = new RectF();
    private final float touchRadius;
    private final float minWindowSize;

    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    private Uri imageUri;
    /** The loaded image, before rotation. */
    private Bitmap bitmap;
    /** The loaded image turned by {@link #degrees}; this is what is shown. */
    private Bitmap shownBitmap;
    private int sampleSize = 1;
    private int degrees;
    /** Crop rectangle to apply once the image is laid out, in the shown image's pixels. */
    private Rect pendingCropRect;

    private int touchMode;
    private float lastX;
    private float lastY;

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int EDGE_LEFT = 2;
    private static final int EDGE_TOP = 4;
    private static final int EDGE_RIGHT = 8;
    private static final int EDGE_BOTTOM = 16;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        touchRadius = 24 * dp;
        minWindowSize = 42 * dp;
        shadePaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.argb(170, 255, 255, 255));
        borderPaint.setStrokeWidth(3 * dp);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(Color.argb(170, 255, 255, 255));
        guidePaint.setStrokeWidth(dp);
    }

    public OnCropImageCompleteListener getOnCropImageCompleteListener() {
        return onCropImageCompleteListener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    /** Loads the image at uri in the background, turned as its EXIF orientation says. */
    public void setImageUriAsync(final Uri uri) {
        if (uri == null) {
            return;
        }
        final Context context = getContext().getApplicationContext();
        EXECUTOR.execute(() -> {
            Bitmap decoded = null;
            int sample = 1;
            int rotation = 0;
            Exception error = null;
            try {
                sample = sampleSizeFor(context, uri);
                decoded = decode(context, uri, sample);
                rotation = exifRotation(context, uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = decoded;
            final int resultSample = sample;
            final int resultRotation = rotation;
            final Exception resultError = error;
            mainHandler.post(() -> {
                if (resultError == null) {
                    imageUri = uri;
                    bitmap = result;
                    sampleSize = resultSample;
                    degrees = resultRotation;
                    updateShownBitmap();
                    resetCropWindow();
                }
                if (onSetImageUriCompleteListener != null) {
                    onSetImageUriCompleteListener.onSetImageUriComplete(this, uri, resultError);
                }
            });
        });
    }

    /** Turns the image clockwise by 90 degrees and resets the crop window. */
    public void rotateImage() {
        setRotatedDegrees(degrees + 90);
    }

    public int getRotatedDegrees() {
        return degrees;
    }

    public void setRotatedDegrees(int value) {
        int normalized = ((value % 360) + 360) % 360;
        if (normalized != degrees) {
            degrees = normalized;
            updateShownBitmap();
            resetCropWindow();
        }
    }

    /** The crop window's corners in the shown (turned) image's full-size pixels: x0,y0, x1,y0, x1,y1, x0,y1. */
    public float[] getCropPoints() {
        RectF r = windowInImage();
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    /** The crop window in the shown (turned) image's full-size pixels, or null with no image. */
    public Rect getCropRect() {
        if (shownBitmap == null) {
            return null;
        }
        RectF r = windowInImage();
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    public void setCropRect(Rect rect) {
        pendingCropRect = rect == null ? null : new Rect(rect);
        if (shownBitmap != null && getWidth() > 0) {
            applyPendingCropRect();
            invalidate();
        }
    }

    /**
     * Crops the image at its full resolution (at most 2048 pixels a side) and saves it to uri in the
     * background; the result goes to the crop-complete listener.
     */
    public void saveCroppedImageAsync(final int reqWidth, final int reqHeight, final RequestedSizeMode mode,
                                      final Uri saveUri, final Bitmap.CompressFormat format, final int quality) {
        if (imageUri == null || shownBitmap == null) {
            return;
        }
        final Context context = getContext().getApplicationContext();
        final Uri source = imageUri;
        final int rotation = degrees;
        final float[] points = getCropPoints();
        final Rect rect = getCropRect();
        EXECUTOR.execute(() -> {
            Exception error = null;
            int sample = 1;
            try {
                sample = sampleSizeFor(context, source);
                Bitmap full = decode(context, source, sample);
                Bitmap turned = rotate(full, rotation);
                float scale = 1f / sample;
                Rect area = new Rect(Math.round(rect.left * scale), Math.round(rect.top * scale),
                        Math.round(rect.right * scale), Math.round(rect.bottom * scale));
                area.intersect(0, 0, turned.getWidth(), turned.getHeight());
                Bitmap cropped = Bitmap.createBitmap(turned, area.left, area.top,
                        Math.max(1, area.width()), Math.max(1, area.height()));
                Bitmap out = resize(cropped, reqWidth, reqHeight, mode);
                OutputStream stream = context.getContentResolver().openOutputStream(saveUri);
                try {
                    out.compress(format, quality, stream);
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                }
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(error == null ? saveUri : null, error, points, rect, rotation, sample);
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, result);
                }
            });
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCropWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shownBitmap == null) {
            return;
        }
        canvas.drawBitmap(shownBitmap, imageMatrix, bitmapPaint);
        RectF w = cropWindow;
        canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, w.top, shadePaint);
        canvas.drawRect(imageBounds.left, w.bottom, imageBounds.right, imageBounds.bottom, shadePaint);
        canvas.drawRect(imageBounds.left, w.top, w.left, w.bottom, shadePaint);
        canvas.drawRect(w.right, w.top, imageBounds.right, w.bottom, shadePaint);
        if (touchMode != TOUCH_NONE) {
            float thirdW = w.width() / 3f;
            float thirdH = w.height() / 3f;
            canvas.drawLine(w.left + thirdW, w.top, w.left + thirdW, w.bottom, guidePaint);
            canvas.drawLine(w.left + 2 * thirdW, w.top, w.left + 2 * thirdW, w.bottom, guidePaint);
            canvas.drawLine(w.left, w.top + thirdH, w.right, w.top + thirdH, guidePaint);
            canvas.drawLine(w.left, w.top + 2 * thirdH, w.right, w.top + 2 * thirdH, guidePaint);
        }
        canvas.drawRect(w, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (shownBitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                if (touchMode != TOUCH_NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_NONE) {
                    return false;
                }
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = TOUCH_NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return touchMode != TOUCH_NONE;
        }
    }

    private int hitTest(float x, float y) {
        RectF w = cropWindow;
        if (x < w.left - touchRadius || x > w.right + touchRadius || y < w.top - touchRadius || y > w.bottom + touchRadius) {
            return TOUCH_NONE;
        }
        int edges = 0;
        if (Math.abs(x - w.left) <= touchRadius) {
            edges |= EDGE_LEFT;
        } else if (Math.abs(x - w.right) <= touchRadius) {
            edges |= EDGE_RIGHT;
        }
        if (Math.abs(y - w.top) <= touchRadius) {
            edges |= EDGE_TOP;
        } else if (Math.abs(y - w.bottom) <= touchRadius) {
            edges |= EDGE_BOTTOM;
        }
        if (edges != 0) {
            return edges;
        }
        return w.contains(x, y) ? TOUCH_MOVE : TOUCH_NONE;
    }

    private void drag(float dx, float dy) {
        RectF w = cropWindow;
        RectF b = imageBounds;
        if (touchMode == TOUCH_MOVE) {
            dx = Math.max(b.left - w.left, Math.min(b.right - w.right, dx));
            dy = Math.max(b.top - w.top, Math.min(b.bottom - w.bottom, dy));
            w.offset(dx, dy);
            return;
        }
        float min = Math.min(minWindowSize, Math.min(b.width(), b.height()));
        if ((touchMode & EDGE_LEFT) != 0) {
            w.left = Math.max(b.left, Math.min(w.right - min, w.left + dx));
        }
        if ((touchMode & EDGE_RIGHT) != 0) {
            w.right = Math.min(b.right, Math.max(w.left + min, w.right + dx));
        }
        if ((touchMode & EDGE_TOP) != 0) {
            w.top = Math.max(b.top, Math.min(w.bottom - min, w.top + dy));
        }
        if ((touchMode & EDGE_BOTTOM) != 0) {
            w.bottom = Math.min(b.bottom, Math.max(w.top + min, w.bottom + dy));
        }
    }

    private void updateShownBitmap() {
        shownBitmap = bitmap == null ? null : rotate(bitmap, degrees);
    }

    /** Fits the shown image into the view and puts the crop window over the whole of it. */
    private void resetCropWindow() {
        if (shownBitmap == null || getWidth() == 0 || getHeight() == 0) {
            invalidate();
            return;
        }
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(availW / shownBitmap.getWidth(), availH / shownBitmap.getHeight());
        float dx = getPaddingLeft() + (availW - shownBitmap.getWidth() * scale) / 2f;
        float dy = getPaddingTop() + (availH - shownBitmap.getHeight() * scale) / 2f;
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(dx, dy);
        imageBounds.set(0, 0, shownBitmap.getWidth(), shownBitmap.getHeight());
        imageMatrix.mapRect(imageBounds);
        cropWindow.set(imageBounds);
        applyPendingCropRect();
        invalidate();
    }

    private void applyPendingCropRect() {
        if (pendingCropRect == null) {
            return;
        }
        float toShown = 1f / sampleSize;
        RectF r = new RectF(pendingCropRect.left * toShown, pendingCropRect.top * toShown,
                pendingCropRect.right * toShown, pendingCropRect.bottom * toShown);
        imageMatrix.mapRect(r);
        if (r.intersect(imageBounds)) {
            cropWindow.set(r);
        }
        pendingCropRect = null;
    }

    /** The crop window mapped back into the shown image, scaled up to the full-size image. */
    private RectF windowInImage() {
        RectF r = new RectF(cropWindow);
        Matrix inverse = new Matrix();
        if (imageMatrix.invert(inverse)) {
            inverse.mapRect(r);
        }
        r.left *= sampleSize;
        r.top *= sampleSize;
        r.right *= sampleSize;
        r.bottom *= sampleSize;
        return r;
    }

    private static int sampleSizeFor(Context context, Uri uri) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        int sample = 1;
        while (bounds.outWidth / sample > MAX_DECODE_SIZE || bounds.outHeight / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap decode(Context context, Uri uri, int sample) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            if (decoded == null) {
                throw new IllegalStateException("Cannot decode image: " + uri);
            }
            return decoded;
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    private static int exifRotation(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap source, int degrees) {
        if (degrees % 360 == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private static Bitmap resize(Bitmap source, int reqWidth, int reqHeight, RequestedSizeMode mode) {
        if (reqWidth <= 0 || reqHeight <= 0 || mode == null
                || mode == RequestedSizeMode.NONE || mode == RequestedSizeMode.SAMPLING) {
            return source;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        if (mode == RequestedSizeMode.RESIZE_EXACT) {
            return Bitmap.createScaledBitmap(source, reqWidth, reqHeight, true);
        }
        float scale = Math.min((float) reqWidth / w, (float) reqHeight / h);
        if (mode == RequestedSizeMode.RESIZE_INSIDE && scale >= 1f) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }
}
