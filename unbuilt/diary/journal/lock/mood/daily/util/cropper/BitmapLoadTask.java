package diary.journal.lock.mood.daily.util.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import java.io.File;
import java.lang.ref.WeakReference;

import text.StringDecoder;

/**
 * Task to load bitmap asynchronously from the UI thread.
 */
public final class BitmapLoadTask extends AsyncTask<Void, Void, BitmapLoadTask.LoadResult> {

    public final WeakReference<CropImageView> viewRef;

    public final Context context;

    public final Uri uri;


    public final int reqWidth;


    public final int reqHeight;


    public BitmapLoadTask(CropImageView imageView, Uri uri) {
        this.uri = uri;
        viewRef = new WeakReference<>(imageView);
        context = imageView.getContext();

        // Scale the target size down by the screen density
        DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
        double densityAdj = metrics.density > 1 ? 1 / metrics.density : 1;
        reqWidth = (int) (metrics.widthPixels * densityAdj);
        reqHeight = (int) (metrics.heightPixels * densityAdj);
    }


    @Override
    public final LoadResult doInBackground(Void... params) {
        try {
            if (!isCancelled()) {

                BitmapUtils.DecodedBitmap decodeResult = BitmapUtils.decodeSampled(context, uri, reqWidth, reqHeight);

                if (!isCancelled()) {

                    // Read the EXIF orientation of the file to get the image rotation
                    BitmapUtils.OrientedBitmap orientedBitmap = null;
                    try {
                        File file = BitmapUtils.getFileFromUri(context, uri);
                        if (file.exists()) {
                            int orientation = new ExifInterface(file.getAbsolutePath())
                                    .getAttributeInt(StringDecoder.decode("", ""), 1);
                            int rotation = orientation != 3 ? orientation != 6 ? orientation != 8 ? 0 : 270 : 90 : 180;
                            orientedBitmap = new BitmapUtils.OrientedBitmap(decodeResult.bitmap, rotation);
                        }
                    } catch (Exception ignored) {
                    }
                    if (orientedBitmap == null) {
                        orientedBitmap = new BitmapUtils.OrientedBitmap(decodeResult.bitmap, 0);
                    }

                    return new LoadResult(uri, orientedBitmap.bitmap, decodeResult.sampleSize, orientedBitmap.rotation);
                }
            }

            return null;
        } catch (Exception e) {
            return new LoadResult(uri, e);
        }
    }

    @Override
    public final void onPostExecute(LoadResult result) {
        if (result != null) {
            boolean completeCalled = false;

            if (!isCancelled()) {
                CropImageView cropImageView = viewRef.get();

                if (cropImageView != null) {
                    completeCalled = true;
                    cropImageView.loadTask = null;
                    cropImageView.updateProgressVisibility();

                    if (result.error == null) {
                        cropImageView.setBitmap(result.bitmap, 0, result.uri, result.sampleSize, result.rotation);
                    }

                    CropImageView.LoadCompleteListener listener = cropImageView.loadCompleteListener;

                    if (listener != null) {
                        CropImageActivity activity = (CropImageActivity) listener;
                        if (result.error == null) {
                            Rect rect = activity.options.initialCropRect;
                            if (rect != null) {
                                ((CropImageView) activity.binding.cropImageView).setCropRect(rect);
                            }
                            int rotation = activity.options.initialRotation;
                            if (rotation > -1) {
                                ((CropImageView) activity.binding.cropImageView).setRotatedDegrees(rotation);
                            }
                            ((CropImageView) activity.binding.cropImageView).updateCropWindow();
                        } else {
                            activity.deliverResult(null, result.error, 1);
                        }
                    }
                }
            }

            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }

    public static final class LoadResult {

        public final Uri uri;

        public final Bitmap bitmap;

        public final int sampleSize;

        public final int rotation;

        public final Exception error;

        public LoadResult(Uri uri, Bitmap bitmap, int sampleSize, int rotation) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
            this.rotation = rotation;
            this.error = null;
        }

        public LoadResult(Uri uri, Exception error) {
            this.uri = uri;
            this.bitmap = null;
            this.sampleSize = 0;
            this.rotation = 0;
            this.error = error;
        }
    }
}
