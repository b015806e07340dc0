// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

import java.util.List;

/** A media format's description, with the Bundle keys of its fields. */
public class DrmInitData implements Bundleable {
    public static final String FIELD_ID = "0";
    public static final String FIELD_LABEL = "1";
    public static final String FIELD_LANGUAGE = "2";
    public static final String FIELD_SELECTION_FLAGS = "3";
    public static final String FIELD_ROLE_FLAGS = "4";
    public static final String FIELD_AVERAGE_BITRATE = "5";
    public static final String FIELD_PEAK_BITRATE = "6";
    public static final String FIELD_CODECS = "7";
    public static final String FIELD_IMAGE_SPEC = "8";
    public static final String FIELD_CONTAINER_MIME_TYPE = "9";
    public static final String FIELD_SAMPLE_MIME_TYPE = "10";
    public static final String FIELD_MAX_INPUT_SIZE = "11";
    public static final String FIELD_INITIALIZATION_DATA = "12";
    public static final String FIELD_FORMAT = "13";
    public static final String FIELD_SUBSAMPLE_OFFSET_US = "14";
    public static final String FIELD_WIDTH = "15";
    public static final String FIELD_HEIGHT = "16";
    public static final String FIELD_FRAME_RATE = "17";
    public static final String FIELD_ROTATION_DEGREES = "18";
    public static final String FIELD_PIXEL_WIDTH_HEIGHT_RATIO = "19";
    public static final String FIELD_PROJECTION_DATA = "20";
    public static final String FIELD_STEREO_MODE = "21";
    public static final String FIELD_EXTRA_DATA = "22";
    public static final String FIELD_CHANNEL_COUNT = "23";
    public static final String FIELD_SAMPLE_RATE = "24";
    public static final String FIELD_PCM_ENCODING = "25";
    public static final String FIELD_ENCODER_DELAY = "26";
    public static final String FIELD_ENCODER_PADDING = "27";
    public static final String FIELD_ACCESSIBILITY_CHANNEL = "28";
    public static final String FIELD_TILE_COUNT_HORIZONTAL = "29";
    public static final String FIELD_TILE_COUNT_VERTICAL = "30";
    public static final String FIELD_CRYPTO_TYPE = "31";

    public static final DrmInitData DEFAULT = new DrmInitData(new Builder());

    public String id;
    public String label;
    public String language;
    public String codecs;
    public String containerMimeType;
    public String sampleMimeType;
    public int selectionFlags;
    public int roleFlags;
    public int averageBitrate;
    public int peakBitrate;
    public int maxInputSize;
    public int width;
    public int height;
    public int rotationDegrees;
    public int stereoMode;
    public int channelCount;
    public int sampleRate;
    public int pcmEncoding;
    public int encoderDelay;
    public int encoderPadding;
    public int accessibilityChannel;
    public int tileCountHorizontal;
    public int tileCountVertical;
    public int cryptoType;
    public float frameRate;
    public float pixelWidthHeightRatio;
    public long subsampleOffsetUs;
    public ImageSpec imageSpec;

    public DrmInitData(Builder builder) {
        this.id = builder.id;
        this.label = builder.label;
        this.language = builder.language;
        this.codecs = builder.codecs;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        this.averageBitrate = builder.averageBitrate;
        this.peakBitrate = builder.peakBitrate;
        this.maxInputSize = builder.maxInputSize;
        this.width = builder.width;
        this.height = builder.height;
        this.rotationDegrees = builder.rotationDegrees;
        this.stereoMode = builder.stereoMode;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.pcmEncoding = builder.pcmEncoding;
        this.encoderDelay = builder.encoderDelay;
        this.encoderPadding = builder.encoderPadding;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.tileCountHorizontal = builder.tileCountHorizontal;
        this.tileCountVertical = builder.tileCountVertical;
        this.cryptoType = builder.cryptoType;
        this.frameRate = builder.frameRate;
        this.pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
        this.imageSpec = builder.imageSpec;
    }

    /** Its builder. */
    public static class Builder {
        public String id;
        public String label;
        public String language;
        public String codecs;
        public String containerMimeType;
        public String sampleMimeType;
        public int selectionFlags;
        public int roleFlags;
        public int averageBitrate;
        public int peakBitrate;
        public int maxInputSize;
        public int width;
        public int height;
        public int rotationDegrees;
        public int stereoMode;
        public int channelCount;
        public int sampleRate;
        public int pcmEncoding;
        public int encoderDelay;
        public int encoderPadding;
        public int accessibilityChannel;
        public int tileCountHorizontal;
        public int tileCountVertical;
        public int cryptoType;
        public float frameRate;
        public float pixelWidthHeightRatio;
        public long subsampleOffsetUs;
        public ImageSpec imageSpec;
        public List<byte[]> initializationData;
        public Format format;
        public byte[] projectionData;
        public ExtraData extraData;
    }

    public int pixelCount() {
        return width == -1 || height == -1 ? -1 : width * height;
    }
}
