/*
 * Collects small static helpers for shaped drawables, string joining, counting from the end of a
 * list, image loading and view tinting, plus one callback class that implements many single-method
 * interfaces at once. Several helpers only forward to another: concat and combine go to concat2,
 * createShapeDrawable and createDrawable to createShape, fromEnd to getFromEnd, loadPlaceholder to
 * loadInto, tintImage to applyTintColor and applyTextStyle to applyTextColor. The only instance
 * state is the final type code set in the constructor, and only fromBundle reads it, to pick what
 * to rebuild from a Bundle. getCodecPriority supplies the scores that MatchComparator's kind 0
 * compares, and readFromJson builds BinaryImage records from JSON.
 */
package callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.JsonReader;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.bytedance.sdk.openadsdk.lgt.fFV.rk;

import diary.journal.lock.mood.daily.activity.TabActivity;

import app.rollout.encoders.BinaryImage;
import app.rollout.encoders.ReportEncoding;

import app.settings.ThemeStyle;
import app.util.CommonHelper;
import app.util5.GlideRequests;
import app.analytics.AppUtils;
import common.BundleUtil;
import common.Constants;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import entries.Entry;
import extractors.DefaultExtractors;
import extractors.Extractor;
import functional.Function;
import json.JsonParsers;
import metadata.FrameDecoder;
import primitives.IntArrays;
import rendering.Renderer;
import text.StringDecoder;
import tracks.TrackList;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import media.AudioFlagKeys;
import media.AudioFlags;
import media.Bundleable;
import media.CueGroup;
import media.DrmInitData;
import media.ExtraData;
import media.Format;
import media.ImageSpec;
import media.TrackConstraints;
import media.TrackTag;

import subtitles.TextStyleSpec;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class ListUtils implements CodecUtil.ScoreProvider, Bundleable.Creator, Function, ComponentFactory,
        LibraryVersionComponent.VersionExtractor<Context>, Renderer.SessionListener, DefaultExtractors.ExtensionLoader.ConstructorSupplier,
        SimpleLottieValueCallback, FrameDecoder.FramePredicate, JsonParsers.ObjectParser {
    /**
     * Chooses the branch of fromBundle; no other method reads it, so every other interface method
     * gives the same result on every instance.
     */
    public final int type;

    public ListUtils(int i) {
        this.type = i;
    }

    /**
     * Maps a 1-based value to a code with a gap: 1 to 4 give 0 to 3, then 5 to 11 give 7 to 13, so
     * codes 4, 5 and 6 are never produced; for example 6 gives 8. Any value outside 1 to 11
     * reaches the default and throws NullPointerException.
     */
    public static int toTypeCode(int value) {
        switch (value) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 7;
            case 6:
                return 8;
            case 7:
                return 9;
            case 8:
                return 10;
            case 9:
                return 11;
            case 10:
                return 12;
            case 11:
                return 13;
            default:
                throw null;
        }
    }

    /**
     * The argument goes straight to GradientDrawable.setShape, so it must be one of that class's
     * shape constants such as RECTANGLE or OVAL; everything else on the drawable keeps its
     * defaults.
     */
    public static GradientDrawable createShape(int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(i);
        return gradientDrawable;
    }

    public static rk createRequest(String url) {
        rk request = new rk();
        request.fFV(url);
        return request;
    }

    /**
     * Counts from the end, with 1 meaning the last element: in a list of size 5, i = 1 reads index
     * 4 and i = 5 reads index 0. If i is 0 or greater than the size, the index falls outside the
     * list and get throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList arrayList, int i) {
        return arrayList.get(arrayList.size() - i);
    }

    /**
     * Uses the runtime class of number, so an Integer gives "java.lang.Integer" followed by str; a
     * null number or a null str throws NullPointerException.
     */
    public static String classNameWith(Number number, String str) {
        return number.getClass().getName().concat(str);
    }

    /**
     * Plain + concatenation turns a null argument into the text "null" instead of throwing, unlike
     * the String.concat calls used elsewhere in this class.
     */
    public static String concat2(String s1, String s2) {
        return s1 + s2;
    }

    public static String concat(String s1, String s2) {
        return concat2(s1, s2);
    }

    public static String combine(String s1, String s2) {
        return concat2(s1, s2);
    }

    public static GradientDrawable createShapeDrawable(int i) {
        return createShape(i);
    }

    public static GradientDrawable createDrawable(int i) {
        return createShape(i);
    }

    public static Object fromEnd(ArrayList arrayList, int i) {
        return getFromEnd(arrayList, i);
    }

    public static void loadPlaceholder(int resId, GlideRequests requestManager, ImageView target) {
        loadInto(resId, requestManager, target);
    }

    public static void tintImage(ThemeStyle themeStyle, ImageView imageView) {
        applyTintColor(themeStyle, imageView);
    }

    public static void applyTextStyle(String string1, String string2, TextView textView) {
        applyTextColor(string1, string2, textView);
    }

    public static void loadInto(int resId, GlideRequests requestManager, ImageView target) {
        requestManager.loadResourceId(resId).into(target);
    }

    /**
     * Writes two entries and boxes both ints. If string1 equals string2, the second put replaces
     * the first, so only i2 stays under that key.
     */
    public static void putPair(int i1, HashMap hashMap, String string1, int i2, String string2) {
        hashMap.put(string1, i1);
        hashMap.put(string2, i2);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on anything it cannot parse, so the theme's link colour must be a
     * valid colour string.
     */
    public static void applyTintColor(ThemeStyle themeStyle, ImageView imageView) {
        imageView.setColorFilter(Color.parseColor(themeStyle.getLinkColor()));
    }

    /** Tints an icon with the theme's icon colour. */
    public static void applyIconTint(ThemeStyle themeStyle, ImageView imageView) {
        imageView.setColorFilter(themeStyle.iconColor());
    }

    public static void setEncodedText(String string1, String string2, TextView textView) {
        textView.setText(StringDecoder.decode(string1, string2));
    }

    /**
     * The decoded text must be a colour string that Color.parseColor accepts; otherwise
     * IllegalArgumentException is thrown before the view is touched.
     */
    public static void applyTextColor(String string1, String string2, TextView textView) {
        textView.setTextColor(Color.parseColor(StringDecoder.decode(string1, string2)));
    }

    /**
     * Appends both strings to the caller's builder, which stays modified afterwards, and logs the
     * builder's whole content, including anything that was already in it. The append happens
     * before the getClass null check, so the builder changes even when a null helper then causes a
     * NullPointerException and nothing is logged.
     */
    public static void appendAndLog(StringBuilder stringBuilder, String string1, String string2, CommonHelper commonHelper) {
        stringBuilder.append(string1);
        stringBuilder.append(string2);
        String analyticsEvent = stringBuilder.toString();
        commonHelper.getClass();
        CommonHelper.logAnalyticsEvent(analyticsEvent);
    }

    @Override
    public Constructor getFlacExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (!Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", (Class[]) null).invoke(null, (Object[]) null))) {
            return null;
        }
        return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
    }

    @Override
    public Object apply(Object entry) {
        return ((Entry) entry).value;
    }

    @Override
    public boolean supportsConfig(int i1, int i2, int i3, int i4, int i5) {
        return false;
    }

    @Override
    public Object readFromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String uuid = null;
        Long size = null;
        String name = null;
        Long baseAddress = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            switch (nextName) {
                case "name":
                    String nextString = jsonReader.nextString();
                    if (nextString == null) {
                        throw new NullPointerException("Null name");
                    }
                    name = nextString;
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    break;
                case "uuid":
                    // Flag 2 is Base64.NO_WRAP. The decoded bytes become the uuid string using
                    // ReportEncoding.CHARSET, and malformed Base64 makes decode throw
                    // IllegalArgumentException.
                    byte[] decoded = Base64.decode(jsonReader.nextString(), 2);
                    uuid = new String(decoded, ReportEncoding.CHARSET);
                    break;
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Collects the names of absent required keys in a fixed order, each with a leading space.
        // For example, if only size and name are missing, the message is "Missing required
        // properties: size name".
        String missing = baseAddress == null ? " baseAddress" : "";
        if (size == null) {
            missing = missing.concat(" size");
        }
        if (name == null) {
            missing = concat2(missing, " name");
        }
        if (missing.isEmpty()) {
            return new BinaryImage(name, uuid, baseAddress, size);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public String extract(Context context) {
        // getInstallerPackageName returns null when no installer is recorded, and that case
        // becomes an empty string.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Replaces spaces and slashes with underscores, so "a b/c" becomes "a_b_c".
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    @Override
    public Object getValue(LottieFrameInfo lottieFrameInfo) {
        String currentTab = TabActivity.TAG;
        return -1;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        boolean valid = true;
        int index = 0;
        switch (this.type) {
            case 2: {
                // A missing group list yields an empty TrackList rather than null.
                ArrayList trackBundles = bundle.getParcelableArrayList(TrackList.FIELD_GROUPS);
                return trackBundles == null ? new TrackList()
                        : new TrackList((TrackTag[]) BundleUtil.fromBundleList(TrackTag.CREATOR, trackBundles).toArray(new TrackTag[0]));
            }
            case 21: {
                DrmInitData.Builder builder = new DrmInitData.Builder();
                // The class loader is set before any getParcelable call, so that parcelable
                // classes of this app can be resolved while unparcelling.
                if (bundle != null) {
                    ClassLoader classLoader = BundleUtil.class.getClassLoader();
                    int sdkInt = Constants.SDK_INT;
                    bundle.setClassLoader(classLoader);
                }
                String id = bundle.getString(DrmInitData.FIELD_ID);
                // Each field falls back to the matching value of DrmInitData.DEFAULT when its key
                // is absent; format and projectionData have no fallback and stay null.
                DrmInitData defaults = DrmInitData.DEFAULT;
                String defaultId = defaults.id;
                if (id == null) {
                    id = defaultId;
                }
                builder.id = id;
                String label = bundle.getString(DrmInitData.FIELD_LABEL);
                String defaultLabel = defaults.label;
                if (label == null) {
                    label = defaultLabel;
                }
                builder.label = label;
                String language = bundle.getString(DrmInitData.FIELD_LANGUAGE);
                String defaultLanguage = defaults.language;
                if (language == null) {
                    language = defaultLanguage;
                }
                builder.language = language;
                int defaultSelectionFlags = defaults.selectionFlags;
                builder.selectionFlags = bundle.getInt(DrmInitData.FIELD_SELECTION_FLAGS, defaultSelectionFlags);
                int defaultRoleFlags = defaults.roleFlags;
                builder.roleFlags = bundle.getInt(DrmInitData.FIELD_ROLE_FLAGS, defaultRoleFlags);
                int defaultAverageBitrate = defaults.averageBitrate;
                builder.averageBitrate = bundle.getInt(DrmInitData.FIELD_AVERAGE_BITRATE, defaultAverageBitrate);
                int defaultPeakBitrate = defaults.peakBitrate;
                builder.peakBitrate = bundle.getInt(DrmInitData.FIELD_PEAK_BITRATE, defaultPeakBitrate);
                String codecs = bundle.getString(DrmInitData.FIELD_CODECS);
                String defaultCodecs = defaults.codecs;
                if (codecs == null) {
                    codecs = defaultCodecs;
                }
                builder.codecs = codecs;
                ImageSpec imageSpec = (ImageSpec) bundle.getParcelable(DrmInitData.FIELD_IMAGE_SPEC);
                ImageSpec defaultImageSpec = defaults.imageSpec;
                if (imageSpec == null) {
                    imageSpec = defaultImageSpec;
                }
                builder.imageSpec = imageSpec;
                String containerMimeType = bundle.getString(DrmInitData.FIELD_CONTAINER_MIME_TYPE);
                String defaultContainerMimeType = defaults.containerMimeType;
                if (containerMimeType == null) {
                    containerMimeType = defaultContainerMimeType;
                }
                builder.containerMimeType = containerMimeType;
                String sampleMimeType = bundle.getString(DrmInitData.FIELD_SAMPLE_MIME_TYPE);
                String resolvedSampleMimeType = defaults.sampleMimeType;
                if (sampleMimeType != null) {
                    resolvedSampleMimeType = sampleMimeType;
                }
                builder.sampleMimeType = resolvedSampleMimeType;
                builder.maxInputSize = bundle.getInt(DrmInitData.FIELD_MAX_INPUT_SIZE, defaults.maxInputSize);
                ArrayList initializationData = new ArrayList();
                while (true) {
                    // Initialization data is stored as one byte array per key, suffixed with the
                    // index in base 36: _0 to _9, then _a to _z, then _10 at index 36. The loop
                    // stops at the first missing index, so with _0 and _1 present and _2 absent it
                    // collects two arrays, and anything after a gap is ignored.
                    byte[] byteArray = bundle.getByteArray(DrmInitData.FIELD_INITIALIZATION_DATA + "_" + Integer.toString(index, 36));
                    if (byteArray != null) {
                        initializationData.add(byteArray);
                    } else {
                        builder.initializationData = initializationData;
                        builder.format = (Format) bundle.getParcelable(DrmInitData.FIELD_FORMAT);
                        builder.subsampleOffsetUs = bundle.getLong(DrmInitData.FIELD_SUBSAMPLE_OFFSET_US, defaults.subsampleOffsetUs);
                        builder.width = bundle.getInt(DrmInitData.FIELD_WIDTH, defaults.width);
                        builder.height = bundle.getInt(DrmInitData.FIELD_HEIGHT, defaults.height);
                        builder.frameRate = bundle.getFloat(DrmInitData.FIELD_FRAME_RATE, defaults.frameRate);
                        builder.rotationDegrees = bundle.getInt(DrmInitData.FIELD_ROTATION_DEGREES, defaults.rotationDegrees);
                        builder.pixelWidthHeightRatio = bundle.getFloat(DrmInitData.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, defaults.pixelWidthHeightRatio);
                        builder.projectionData = bundle.getByteArray(DrmInitData.FIELD_PROJECTION_DATA);
                        builder.stereoMode = bundle.getInt(DrmInitData.FIELD_STEREO_MODE, defaults.stereoMode);
                        Bundle extraBundle = bundle.getBundle(DrmInitData.FIELD_EXTRA_DATA);
                        // Extra data is rebuilt only when its nested bundle exists; otherwise the
                        // builder keeps its own value.
                        if (extraBundle != null) {
                            builder.extraData = (ExtraData) ExtraData.CREATOR.fromBundle(extraBundle);
                        }
                        builder.channelCount = bundle.getInt(DrmInitData.FIELD_CHANNEL_COUNT, defaults.channelCount);
                        builder.sampleRate = bundle.getInt(DrmInitData.FIELD_SAMPLE_RATE, defaults.sampleRate);
                        builder.pcmEncoding = bundle.getInt(DrmInitData.FIELD_PCM_ENCODING, defaults.pcmEncoding);
                        builder.encoderDelay = bundle.getInt(DrmInitData.FIELD_ENCODER_DELAY, defaults.encoderDelay);
                        builder.encoderPadding = bundle.getInt(DrmInitData.FIELD_ENCODER_PADDING, defaults.encoderPadding);
                        builder.accessibilityChannel = bundle.getInt(DrmInitData.FIELD_ACCESSIBILITY_CHANNEL, defaults.accessibilityChannel);
                        builder.tileCountHorizontal = bundle.getInt(DrmInitData.FIELD_TILE_COUNT_HORIZONTAL, defaults.tileCountHorizontal);
                        builder.tileCountVertical = bundle.getInt(DrmInitData.FIELD_TILE_COUNT_VERTICAL, defaults.tileCountVertical);
                        builder.cryptoType = bundle.getInt(DrmInitData.FIELD_CRYPTO_TYPE, defaults.cryptoType);
                        return new DrmInitData(builder);
                    }
                    index++;
                }
            }
            case 22: {
                TrackConstraints.Clipping.Builder builder = new TrackConstraints.Clipping.Builder();
                TrackConstraints.Clipping defaults = TrackConstraints.Clipping.DEFAULT;
                long defaultStartPositionMs = defaults.startPositionMs;
                // The start must be zero or more; a negative start is passed to checkArgument as
                // false.
                long startPositionMs = bundle.getLong(TrackConstraints.Clipping.FIELD_START_POSITION_MS, defaultStartPositionMs);
                AppUtils.checkArgument(startPositionMs >= 0L);
                builder.startPositionMs = startPositionMs;
                long defaultEndPositionMs = defaults.endPositionMs;
                long endPositionMs = bundle.getLong(TrackConstraints.Clipping.FIELD_END_POSITION_MS, defaultEndPositionMs);
                // valid is always true here, so the check fails only for an end that is negative
                // but not Long.MIN_VALUE: -5 fails, while 0 and Long.MIN_VALUE pass.
                AppUtils.checkArgument(endPositionMs != Long.MIN_VALUE && endPositionMs < 0L ? false : valid);
                builder.endPositionMs = endPositionMs;
                boolean defaultRelativeToLiveWindow = defaults.relativeToLiveWindow;
                builder.relativeToLiveWindow = bundle.getBoolean(TrackConstraints.Clipping.FIELD_RELATIVE_TO_LIVE_WINDOW, defaultRelativeToLiveWindow);
                boolean defaultRelativeToDefaultPosition = defaults.relativeToDefaultPosition;
                builder.relativeToDefaultPosition = bundle.getBoolean(TrackConstraints.Clipping.FIELD_RELATIVE_TO_DEFAULT_POSITION, defaultRelativeToDefaultPosition);
                boolean defaultStartsAtKeyFrame = defaults.startsAtKeyFrame;
                builder.startsAtKeyFrame = bundle.getBoolean(TrackConstraints.Clipping.FIELD_STARTS_AT_KEY_FRAME, defaultStartsAtKeyFrame);
                return new TrackConstraints.ClippingProperties(builder);
            }
            case 23: {
                Uri uri = (Uri) bundle.getParcelable(TrackConstraints.TrackItem.FIELD_URI);
                // Throws NullPointerException when the URI is missing. Every other key is
                // optional: strings default to null and both flag sets to 0.
                uri.getClass();
                String mimeType = bundle.getString(TrackConstraints.TrackItem.FIELD_MIME_TYPE);
                String language = bundle.getString(TrackConstraints.TrackItem.FIELD_LANGUAGE);
                int selectionFlags = bundle.getInt(TrackConstraints.TrackItem.FIELD_SELECTION_FLAGS, 0);
                int roleFlags = bundle.getInt(TrackConstraints.TrackItem.FIELD_ROLE_FLAGS, 0);
                String label = bundle.getString(TrackConstraints.TrackItem.FIELD_LABEL);
                String id = bundle.getString(TrackConstraints.TrackItem.FIELD_ID);
                TrackConstraints.TrackItem.Builder builder = new TrackConstraints.TrackItem.Builder();
                builder.uri = uri;
                builder.mimeType = mimeType;
                builder.language = language;
                builder.selectionFlags = selectionFlags;
                builder.roleFlags = roleFlags;
                builder.label = label;
                builder.id = id;
                return new TrackConstraints.TrackItem(builder);
            }
            case 24:
                // The stored type must be 3, and a missing type reads as -1 and fails the check.
                // The has-value flag then chooses between a set value and the no-value
                // constructor.
                AppUtils.checkArgument(bundle.getInt(AudioFlagKeys.FIELD_TYPE, -1) != 3 ? false : valid);
                return bundle.getBoolean(AudioFlags.FIELD_HAS_VALUE, false) ? new AudioFlags(bundle.getBoolean(AudioFlags.FIELD_VALUE, false)) : new AudioFlags();
            case 25: {
                Bundle trackBundle = bundle.getBundle(CueGroup.FIELD_TRACK);
                // The track bundle and the index array are both required; the getClass calls throw
                // NullPointerException when either is absent.
                trackBundle.getClass();
                TrackTag track = (TrackTag) TrackTag.CREATOR.fromBundle(trackBundle);
                int[] intArray = bundle.getIntArray(CueGroup.FIELD_INDICES);
                intArray.getClass();
                // An empty index array gives Collections.emptyList. Otherwise the list spans every
                // entry, so {4, 7} gives a two-element list from offset 0 to 2.
                return new CueGroup(track, intArray.length == 0 ? Collections.emptyList() : new IntArrays.ListView(intArray, 0, intArray.length));
            }
            default: {
                // Each field is copied only when its key is present; otherwise the builder keeps
                // its own default.
                TextStyleSpec.Builder builder = new TextStyleSpec.Builder();
                CharSequence charSequence = bundle.getCharSequence(TextStyleSpec.FIELD_TEXT);
                if (charSequence != null) {
                    builder.text = charSequence;
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(TextStyleSpec.FIELD_TEXT_ALIGNMENT);
                if (alignment != null) {
                    builder.textAlignment = alignment;
                }
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(TextStyleSpec.FIELD_MULTI_ROW_ALIGNMENT);
                if (multiRowAlignment != null) {
                    builder.multiRowAlignment = multiRowAlignment;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(TextStyleSpec.FIELD_BITMAP);
                if (bitmap != null) {
                    builder.bitmap = bitmap;
                }
                String lineKey = TextStyleSpec.FIELD_LINE;
                // line and lineType are applied only as a pair, so if either key is missing both
                // keep their defaults. Text size and its type below follow the same rule.
                if (bundle.containsKey(lineKey) && bundle.containsKey(TextStyleSpec.FIELD_LINE_TYPE)) {
                    float line = bundle.getFloat(lineKey);
                    int lineType = bundle.getInt(TextStyleSpec.FIELD_LINE_TYPE);
                    builder.line = line;
                    builder.lineType = lineType;
                }
                String lineAnchorKey = TextStyleSpec.FIELD_LINE_ANCHOR;
                if (bundle.containsKey(lineAnchorKey)) {
                    builder.lineAnchor = bundle.getInt(lineAnchorKey);
                }
                String positionKey = TextStyleSpec.FIELD_POSITION;
                if (bundle.containsKey(positionKey)) {
                    builder.position = bundle.getFloat(positionKey);
                }
                String positionAnchorKey = TextStyleSpec.FIELD_POSITION_ANCHOR;
                if (bundle.containsKey(positionAnchorKey)) {
                    builder.positionAnchor = bundle.getInt(positionAnchorKey);
                }
                String textSizeKey = TextStyleSpec.FIELD_TEXT_SIZE;
                if (bundle.containsKey(textSizeKey) && bundle.containsKey(TextStyleSpec.FIELD_TEXT_SIZE_TYPE)) {
                    float textSize = bundle.getFloat(textSizeKey);
                    int textSizeType = bundle.getInt(TextStyleSpec.FIELD_TEXT_SIZE_TYPE);
                    builder.textSize = textSize;
                    builder.textSizeType = textSizeType;
                }
                String sizeKey = TextStyleSpec.FIELD_SIZE;
                if (bundle.containsKey(sizeKey)) {
                    builder.size = bundle.getFloat(sizeKey);
                }
                String bitmapHeightKey = TextStyleSpec.FIELD_BITMAP_HEIGHT;
                if (bundle.containsKey(bitmapHeightKey)) {
                    builder.bitmapHeight = bundle.getFloat(bitmapHeightKey);
                }
                String windowColorKey = TextStyleSpec.FIELD_WINDOW_COLOR;
                if (bundle.containsKey(windowColorKey)) {
                    builder.windowColor = bundle.getInt(windowColorKey);
                    builder.windowColorSet = true;
                }
                // The explicit flag overrides the step above. A bundle that holds a window colour
                // but has no true FIELD_WINDOW_COLOR_SET keeps the colour value yet ends with
                // windowColorSet false.
                if (!bundle.getBoolean(TextStyleSpec.FIELD_WINDOW_COLOR_SET, false)) {
                    builder.windowColorSet = false;
                }
                String verticalTypeKey = TextStyleSpec.FIELD_VERTICAL_TYPE;
                if (bundle.containsKey(verticalTypeKey)) {
                    builder.verticalType = bundle.getInt(verticalTypeKey);
                }
                String shearDegreesKey = TextStyleSpec.FIELD_SHEAR_DEGREES;
                if (bundle.containsKey(shearDegreesKey)) {
                    builder.shearDegrees = bundle.getFloat(shearDegreesKey);
                }
                return builder.build();
            }
        }
    }

    @Override
    public int getCodecPriority(Object info) {
        // Casts info to ImageLoaderHelper, so any other type throws ClassCastException. Names
        // starting with "OMX.google" (case-sensitive) score 1 and all others 0.
        String name = ((ImageLoaderHelper) info).name;
        return name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public void stopRendering(Renderer.Session session, Renderer renderer) {
        // Stops the session; the renderer argument is not used.
        session.stop();
    }

    @Override
    public Object create(ComponentContainer container) {
        return null;
    }

    /**
     * Throws NullPointerException on every call; neither argument is read.
     */
    public void fail(String database, String ext) {
        throw null;
    }
}
