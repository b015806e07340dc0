package diary.journal.lock.mood.daily.util.cropper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import text.StringDecoder;

/**
 * Options for crop image view UI.
 */
public final class CropImageOptions implements Parcelable {

    /**
     * The shape of the cropping window
     */
    public CropImageView.CropShape cropShape;
    public float borderStrokeWidth;
    public float cornerLength;


    /**
     * The initial scale type of the image in the crop image view
     */
    public CropImageView.ScaleType scaleType;

    public boolean showBorder;
    public boolean showGuidelines;

    public boolean showHandles;
    /**
     * if fixed aspect ratio for crop rectangle
     */
    public boolean fixAspectRatio;

    /**
     * the max zoom level to allow user to zoom in the image
     */
    public int maxZoom;
    public float minCropRatio;
    public boolean flipX;

    public int aspectRatioX;

    public int aspectRatioY;
    public float lineThickness;
    public int overlayColor;
    public float cornerThickness;
    public float handleRadius;
    public float labelTextSize;
    public int labelColor;
    public float guidelineThickness;
    public int handleColor;
    public int shadeAlpha;
    public int shadeColor;
    public int minCropWidthPx ;
    public int minCropHeightPx;
    public int minFrameWidth;

    public int minFrameHeight;

    public int maxFrameWidth;
    public int maxFrameHeight;
    public Uri outputUri;
    public Bitmap.CompressFormat outputFormat;

    public int outputQuality;

    public int outputRequestWidth;

    public int outputRequestHeight;
    public CropImageView.RequestedSizeMode requestedSizeMode;
    public boolean fixRotation;
    public Rect initialCropRect;
    public int maxOutputSize;
    public int rotationDegrees;
    /** Set when the caller wants only the crop rectangle back, with no image saved. */
    public boolean noOutputImage;

    public CropImageOptions() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        cropShape = CropImageView.CropShape.RECTANGLE;
        borderStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        cornerLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, dm);
        guidelines = CropImageView.Guidelines.ON_TOUCH;
        scaleType = CropImageView.ScaleType.FIT_CENTER;
        showBorder = true;
        showGuidelines = true;
        showHandles = true;
        fixAspectRatio = false;
        maxZoom = 2;
        minCropRatio = 0.1f;
        flipX = false;
        aspectRatioX = 1;
        aspectRatioY = 1;
        lineThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        overlayColor = Color.argb(170, 255, 255, 255);
        cornerThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        handleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, dm);
        labelColor = Color.WHITE;
        guidelineThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        handleColor = Color.argb(170, 255, 255, 255);
        shadeAlpha = 119;
        shadeColor = Color.argb(shadeAlpha, 0, 0, 0);
        minCropWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, dm);
        minCropHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, dm);
        minFrameWidth = 40;
        minFrameHeight = 40;
        maxFrameWidth = 99999;
        maxFrameHeight = 99999;
        outputUri = Uri.EMPTY;
        outputFormat = Bitmap.CompressFormat.JPEG;
        outputQuality = 90;
        outputRequestWidth = 0;
        outputRequestHeight = 0;
        requestedSizeMode = CropImageView.RequestedSizeMode.RESIZE_INSIDE;
        fixRotation = false;
        initialCropRect = null;
        maxOutputSize = -1;
        rotationDegrees = 90;
    }

    public CropImageView.Guidelines guidelines;

    /** Checks that the options are within their allowed ranges. */
    public final void validate() {
        if (maxZoom < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (cornerLength < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (minCropRatio < 0 || minCropRatio >= 0.5) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (aspectRatioX <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (aspectRatioY <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (lineThickness < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (cornerThickness < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (guidelineThickness < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (minCropHeightPx < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (minFrameWidth < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (minFrameHeight < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (maxFrameWidth < minFrameWidth) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (maxFrameHeight < minFrameHeight) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (outputRequestWidth < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (outputRequestHeight < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        if (rotationDegrees < 0 || rotationDegrees > 360) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
    }

    // region: Parcelable methods

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cropShape.ordinal());
        dest.writeFloat(this.borderStrokeWidth);
        dest.writeFloat(this.cornerLength);
        dest.writeInt(this.guidelines.ordinal());
        dest.writeInt(this.scaleType.ordinal());
        dest.writeByte((byte) (this.showBorder ? 1 : 0));
        dest.writeByte((byte) (this.showGuidelines ? 1 : 0));
        dest.writeByte((byte) (this.showHandles ? 1 : 0));
        dest.writeByte((byte) (this.fixAspectRatio ? 1 : 0));
        dest.writeInt(this.maxZoom);
        dest.writeFloat(this.minCropRatio);
        dest.writeByte((byte) (this.flipX ? 1 : 0));
        dest.writeInt(this.aspectRatioX);
        dest.writeInt(this.aspectRatioY);
        dest.writeFloat(this.lineThickness);
        dest.writeInt(this.overlayColor);
        dest.writeFloat(this.cornerThickness);
        dest.writeFloat(this.handleRadius);
        dest.writeFloat(this.labelTextSize);
        dest.writeInt(this.labelColor);
        dest.writeFloat(this.guidelineThickness);
        dest.writeInt(this.handleColor);
        dest.writeInt(this.shadeAlpha);
        dest.writeInt(this.shadeColor);
        dest.writeInt(this.minCropWidthPx);
        dest.writeInt(this.minCropHeightPx);
        dest.writeInt(this.minFrameWidth);
        dest.writeInt(this.minFrameHeight);
        dest.writeInt(this.maxFrameWidth);
        dest.writeInt(this.maxFrameHeight);
        dest.writeParcelable(this.outputUri, flags);
        dest.writeString(this.outputFormat.name());
        dest.writeInt(this.outputQuality);
        dest.writeInt(this.outputRequestWidth);
        dest.writeInt(this.outputRequestHeight);
        dest.writeInt(this.requestedSizeMode.ordinal());
        dest.writeInt(this.fixRotation ? 1 : 0);
        dest.writeParcelable(this.initialCropRect, flags);
        dest.writeInt(this.maxOutputSize);
        dest.writeInt(this.rotationDegrees);
        dest.writeByte((byte) (this.noOutputImage ? 1 : 0));
    }

    public static final Parcelable.Creator<CropImageOptions> CREATOR =
            new Parcelable.Creator<CropImageOptions>() {
                @Override
                public CropImageOptions createFromParcel(Parcel in) {
                    CropImageOptions options = new CropImageOptions(0);
                    options.cropShape = CropImageView.CropShape.values()[in.readInt()];
                    options.borderStrokeWidth = in.readFloat();
                    options.cornerLength = in.readFloat();
                    options.guidelines = CropImageView.Guidelines.values()[in.readInt()];
                    options.scaleType = CropImageView.ScaleType.values()[in.readInt()];
                    options.showBorder = in.readByte() != 0;
                    options.showGuidelines = in.readByte() != 0;
                    options.showHandles = in.readByte() != 0;
                    options.fixAspectRatio = in.readByte() != 0;
                    options.maxZoom = in.readInt();
                    options.minCropRatio = in.readFloat();
                    options.flipX = in.readByte() != 0;
                    options.aspectRatioX = in.readInt();
                    options.aspectRatioY = in.readInt();
                    options.lineThickness = in.readFloat();
                    options.overlayColor = in.readInt();
                    options.cornerThickness = in.readFloat();
                    options.handleRadius = in.readFloat();
                    options.labelTextSize = in.readFloat();
                    options.labelColor = in.readInt();
                    options.guidelineThickness = in.readFloat();
                    options.handleColor = in.readInt();
                    options.shadeAlpha = in.readInt();
                    options.shadeColor = in.readInt();
                    options.minCropWidthPx = in.readInt();
                    options.minCropHeightPx = in.readInt();
                    options.minFrameWidth = in.readInt();
                    options.minFrameHeight = in.readInt();
                    options.maxFrameWidth = in.readInt();
                    options.maxFrameHeight = in.readInt();
                    options.outputUri = (Uri) in.readParcelable(Uri.class.getClassLoader());
                    options.outputFormat = Bitmap.CompressFormat.valueOf(in.readString());
                    options.outputQuality = in.readInt();
                    options.outputRequestWidth = in.readInt();
                    options.outputRequestHeight = in.readInt();
                    options.requestedSizeMode = CropImageView.RequestedSizeMode.values()[in.readInt()];
                    options.fixRotation = in.readByte() != 0;
                    options.initialCropRect = (Rect) in.readParcelable(Rect.class.getClassLoader());
                    options.maxOutputSize = in.readInt();
                    options.rotationDegrees = in.readInt();
                    options.noOutputImage = in.readByte() != 0;
                    return options;
                }

                @Override
                public CropImageOptions[] newArray(int size) {
                    return new CropImageOptions[size];
                }
            };

    /** Creates an instance without defaults; its fields are filled from a Parcel. */
    public CropImageOptions(int unused) {}
}
