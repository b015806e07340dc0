package diary.journal.lock.mood.daily.util.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * Task to crop bitmap asynchronously from the UI thread.
 */
public final class BitmapCropTask extends AsyncTask<Void, Void, BitmapCropTask.BitmapCropResult> {

    public final WeakReference<CropImageView> viewRef;

    public final Context context;

    public final Bitmap bitmap;

    public final float[] cropPoints;

    public final Uri sourceUri;

    public final int rotation;

    public final int reqWidth;

    public final int reqHeight;

    public final boolean fixAspectRatio;

    public final int aspectX;

    public final int aspectY;

    public final int outWidth;

    public final int outHeight;

    public final CropImageView.RequestedSizeMode options;

    public final Uri outputUri;

    public final Bitmap.CompressFormat compressFormat;

    public final int compressQuality;

    public BitmapCropTask(
            CropImageView cropImageView,
            Bitmap bitmap,
            float[] cropPoints,
            int rotation,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int outWidth,
            int outHeight,
            CropImageView.RequestedSizeMode options,
            Uri saveUri,
            Bitmap.CompressFormat saveCompressFormat,
            int saveCompressQuality) {

        this.viewRef = new WeakReference<>(cropImageView);
        this.context = cropImageView.getContext();
        this.bitmap = bitmap;
        this.cropPoints = cropPoints;
        this.sourceUri = null;
        this.rotation = rotation;
        this.reqWidth = 0;
        this.reqHeight = 0;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectX = aspectRatioX;
        this.aspectY = aspectRatioY;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.options = options;
        this.outputUri = saveUri;
        this.compressFormat = saveCompressFormat;
        this.compressQuality = saveCompressQuality;
    }

    public BitmapCropTask(
            CropImageView cropImageView,
            Uri sourceUri,
            float[] cropPoints,
            int rotation,
            int reqWidth,
            int reqHeight,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int outWidth,
            int outHeight,
            CropImageView.RequestedSizeMode options,
            Uri saveUri,
            Bitmap.CompressFormat saveCompressFormat,
            int saveCompressQuality) {

        this.viewRef = new WeakReference<>(cropImageView);
        this.context = cropImageView.getContext();
        this.sourceUri = sourceUri;
        this.cropPoints = cropPoints;
        this.rotation = rotation;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectX = aspectRatioX;
        this.aspectY = aspectRatioY;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.options = options;
        this.outputUri = saveUri;
        this.compressFormat = saveCompressFormat;
        this.compressQuality = saveCompressQuality;
        this.bitmap = null;
    }

    @Override
    public final BitmapCropResult doInBackground(Void... params) {
        try {
            if (!isCancelled()) {
                int sampleSize = 1;
                Bitmap croppedBitmap = null;
                if (sourceUri != null) {
                    // Decode only the cropped region of the source image
                    BitmapUtils.DecodedBitmap decodeResult = BitmapUtils.decodeRegion(
                            context,
                            sourceUri,
                            cropPoints,
                            rotation,
                            reqWidth,
                            reqHeight,
                            fixAspectRatio,
                            aspectX,
                            aspectY,
                            outWidth,
                            outHeight);
                    croppedBitmap = decodeResult.bitmap;
                    sampleSize = decodeResult.sampleSize;
                } else if (bitmap != null) {
                    // Rotate and crop the already loaded bitmap
                    croppedBitmap = BitmapUtils.cropBitmap(bitmap,
                            cropPoints,
                            rotation,
                            fixAspectRatio,
                            aspectX,
                            aspectY);
                }

                // Scale to requested size
                croppedBitmap = BitmapUtils.applyOutputSize(croppedBitmap, outWidth, outHeight, options);

                if (outputUri == null) {
                    // No output requested, so return bitmap result
                    return new BitmapCropResult(croppedBitmap, sampleSize);
                } else {
                    // Output requested, save result bitmap to URI
                    OutputStream stream = null;
                    try {
                        stream = context.getContentResolver().openOutputStream(outputUri);
                        croppedBitmap.compress(compressFormat, compressQuality, stream);
                    } finally {
                        BitmapUtils.closeSafe(stream);
                    }

                    croppedBitmap.recycle();
                    return new BitmapCropResult(outputUri, sampleSize);
                }
            }
        } catch (Exception e) {
            return new BitmapCropResult(e, outputUri != null);
        }
        return null;
    }

    @Override
    public final void onPostExecute(BitmapCropResult result) {
        if (result != null) {
            boolean completeCalled = false;
            if (!isCancelled()) {
                CropImageView cropImageView = viewRef.get();
                if (cropImageView != null) {
                    completeCalled = true;
                    cropImageView.cropTask = null;
                    cropImageView.updateProgressVisibility();
                    CropImageView.CropCompleteListener listener = cropImageView.cropCompleteListener;
                    if (listener != null) {
                        cropImageView.getCropPoints();
                        cropImageView.getCropRect();
                        cropImageView.getRotatedDegrees();
                        CropImageActivity activity = (CropImageActivity) listener;
                        activity.deliverResult(result.uri, result.error, result.sampleSize);
                    }
                }
            }

            // Recycle the bitmap when no view received the result
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }

    public static final class BitmapCropResult {

        /**
         * The cropped image bitmap (null - if saving to Uri or failure)
         */
        public final Bitmap bitmap;

        /**
         * The Android uri that the cropped image was saved to (null - if bitmap or failure)
         */
        public final Uri uri;

        /**
         * The error that failed the async cropping (null - if successful)
         */
        public final Exception error;

        /**
         * Sample size used creating the crop bitmap to lower its size
         */
        public final int sampleSize;

        public BitmapCropResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.uri = null;
            this.error = null;
            this.sampleSize = sampleSize;
        }

        public BitmapCropResult(Uri uri, int sampleSize) {
            this.bitmap = null;
            this.uri = uri;
            this.error = null;
            this.sampleSize = sampleSize;
        }

        public BitmapCropResult(Exception error, boolean hasOutput) {
            this.bitmap = null;
            this.uri = null;
            this.error = error;
            this.sampleSize = 1;
        }
    }
}
