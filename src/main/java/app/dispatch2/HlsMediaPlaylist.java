package app.dispatch2;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import media.StreamDescriptor;
import text.StringDecoder;

public final class HlsMediaPlaylist extends HlsPlaylist {
    public final int mediaSequence;
    public final long partTargetDurationUs;
    public final boolean hasIndependentSegments;
    public final boolean hasEndList;
    public final int discontinuitySequence;
    public final long startOffsetUs;
    public final int version;
    public final long targetDurationUs;
    public final long holdBackUs;
    public final boolean hasPreloadHint;
    public final boolean canSkipUntil;
    public final StreamDescriptor drmInitData;
    public final ImmutableList<Segment> segments;
    public final ImmutableList<Part> parts;
    public final ImmutableMap<Uri, RenditionReport> renditionReports;
    public final long durationUs;
    public final long startTimeUs;
    public final boolean hasProgramDateTime;
    public final ServerControl serverControl;

    /** Creates an instance with the given parameters. */
    public HlsMediaPlaylist(
            int mediaSequence,
            String baseUri,
            List<String> tags,
            long startTimeUs,
            boolean hasIndependentSegments,
            long partTargetDurationUs,
            boolean hasEndTag,
            int discontinuitySequence,
            long startOffsetUs,
            int version,
            long targetDurationUs,
            long partHoldBackUs,
            boolean hasGapTag,
            boolean hasPreloadHint,
            boolean canSkipDateRanges,
            StreamDescriptor drmInitData,
            List<Segment> segments,
            List<Part> parts,
            ServerControl serverControl,
            Map<Uri, RenditionReport> renditionReports) {
        super(baseUri, tags, hasGapTag);
        this.mediaSequence = mediaSequence;
        this.partTargetDurationUs = partTargetDurationUs;
        this.hasIndependentSegments = hasIndependentSegments;
        this.hasEndList = hasEndTag;
        this.discontinuitySequence = discontinuitySequence;
        this.startOffsetUs = startOffsetUs;
        this.version = version;
        this.targetDurationUs = targetDurationUs;
        this.holdBackUs = partHoldBackUs;
        this.hasPreloadHint = hasPreloadHint;
        this.canSkipUntil = canSkipDateRanges;
        this.drmInitData = drmInitData;
        this.segments = ImmutableList.copyOf(segments);
        this.parts = ImmutableList.copyOf(parts);
        this.renditionReports = ImmutableMap.copyOf(renditionReports);
        if (!parts.isEmpty()) {
            Part part = (Part) StringDecoder.getLast(parts);
            this.durationUs = part.relativeStartTimeUs + part.durationUs;
        } else if (!segments.isEmpty()) {
            Segment segment = (Segment) StringDecoder.getLast(segments);
            this.durationUs = segment.relativeStartTimeUs + segment.durationUs;
        } else {
            this.durationUs = 0;
        }
        this.startTimeUs =
                startTimeUs == -9223372036854775807L
                        ? -9223372036854775807L
                        : startTimeUs >= 0
                                ? Math.min(this.durationUs, startTimeUs)
                                : Math.max(0, this.durationUs + startTimeUs);
        this.hasProgramDateTime = startTimeUs >= 0;
        this.serverControl = serverControl;
    }

    @Override
    public final HlsMediaPlaylist copyWithStreamKeys(List streamKeys) {
        return this;
    }

    /** Media segment reference. */
    public static final class Segment extends SegmentBase {

        /** Segment title. */
        public final String title;

        /** The parts belonging to this segment. */
        public final ImmutableList<Part> parts;

        /** Constructs a new instance. */
        public Segment(
                String url,
                @Nullable Segment initializationSegment,
                String title,
                long durationUs,
                int relativeDiscontinuitySequence,
                long relativeStartTimeUs,
                @Nullable StreamDescriptor drmInitData,
                @Nullable String encryptionKeyUri,
                @Nullable String encryptionIV,
                long byteRangeOffset,
                long byteRangeLength,
                boolean hasGapTag,
                List<Part> parts) {
            super(
                    url,
                    initializationSegment,
                    durationUs,
                    relativeDiscontinuitySequence,
                    relativeStartTimeUs,
                    drmInitData,
                    encryptionKeyUri,
                    encryptionIV,
                    byteRangeOffset,
                    byteRangeLength,
                    hasGapTag);
            this.title = title;
            this.parts = ImmutableList.copyOf(parts);
        }

        /** Creates a segment without title, initialization segment or parts. */
        public Segment(
                String url,
                long byteRangeOffset,
                long byteRangeLength,
                @Nullable String encryptionKeyUri,
                @Nullable String encryptionIV) {
            this(
                    url,
                    /* initializationSegment= */ null,
                    /* title= */ "",
                    /* durationUs= */ 0,
                    /* relativeDiscontinuitySequence= */ -1,
                    /* relativeStartTimeUs= */ -9223372036854775807L,
                    /* drmInitData= */ null,
                    encryptionKeyUri,
                    encryptionIV,
                    byteRangeOffset,
                    byteRangeLength,
                    /* hasGapTag= */ false,
                    ImmutableList.of());
        }
    }

    /** Media part reference. */
    public static final class Part extends SegmentBase {

        /** Whether the part is independent. */
        public final boolean isIndependent;

        /** Whether the part is a preload hint. */
        public final boolean isPreload;

        /** Constructs a new instance. */
        public Part(
                String url,
                @Nullable Segment initializationSegment,
                long durationUs,
                int relativeDiscontinuitySequence,
                long relativeStartTimeUs,
                @Nullable StreamDescriptor drmInitData,
                @Nullable String encryptionKeyUri,
                @Nullable String encryptionIv,
                long byteRangeOffset,
                long byteRangeLength,
                boolean hasGapTag,
                boolean isIndependent,
                boolean isPreload) {
            super(
                    url,
                    initializationSegment,
                    durationUs,
                    relativeDiscontinuitySequence,
                    relativeStartTimeUs,
                    drmInitData,
                    encryptionKeyUri,
                    encryptionIv,
                    byteRangeOffset,
                    byteRangeLength,
                    hasGapTag);
            this.isIndependent = isIndependent;
            this.isPreload = isPreload;
        }
    }

    /**
     * Common base of {@link Segment} and {@link Part}, ordered by relative start time.
     */
    public static class SegmentBase implements Comparable<Long> {

        /** The url of the segment. */
        public final String url;

        @Nullable public final Segment initializationSegment;

        /** The duration of the segment. */
        public final long durationUs;

        public final int relativeDiscontinuitySequence;

        public final long relativeStartTimeUs;

        @Nullable public final StreamDescriptor drmInitData;

        @Nullable public final String encryptionKeyUri;

        @Nullable public final String encryptionIV;

        public final long byteRangeOffset;

        public final long byteRangeLength;

        public final boolean hasGapTag;

        /** Constructs a new instance. */
        public SegmentBase(
                String url,
                @Nullable Segment initializationSegment,
                long durationUs,
                int relativeDiscontinuitySequence,
                long relativeStartTimeUs,
                @Nullable StreamDescriptor drmInitData,
                @Nullable String encryptionKeyUri,
                @Nullable String encryptionIv,
                long byteRangeOffset,
                long byteRangeLength,
                boolean hasGapTag) {
            this.url = url;
            this.initializationSegment = initializationSegment;
            this.durationUs = durationUs;
            this.relativeDiscontinuitySequence = relativeDiscontinuitySequence;
            this.relativeStartTimeUs = relativeStartTimeUs;
            this.drmInitData = drmInitData;
            this.encryptionKeyUri = encryptionKeyUri;
            this.encryptionIV = encryptionIv;
            this.byteRangeOffset = byteRangeOffset;
            this.byteRangeLength = byteRangeLength;
            this.hasGapTag = hasGapTag;
        }

        @Override
        public final int compareTo(Long relativeStartTimeUs) {
            return this.relativeStartTimeUs > relativeStartTimeUs
                    ? 1
                    : (this.relativeStartTimeUs < relativeStartTimeUs ? -1 : 0);
        }
    }

    /** A rendition report. */
    public static final class RenditionReport {
        /** The uri of the rendition. */
        public final Uri uri;
        /** The playlist's last media sequence. */
        public final long lastMediaSequence;
        /** The playlist's last part index. */
        public final int lastPartIndex;

        /** Creates an instance. */
        public RenditionReport(Uri uri, long lastMediaSequence, int lastPartIndex) {
            this.uri = uri;
            this.lastMediaSequence = lastMediaSequence;
            this.lastPartIndex = lastPartIndex;
        }
    }

    public static final class ServerControl {
        public final long skipUntilUs;
        public final boolean canSkipDateRanges;
        public final long holdBackUs;
        public final long partHoldBackUs;
        public final boolean canBlockReload;

        public ServerControl(
                long skipUntilUs,
                long holdBackUs,
                long partHoldBackUs,
                boolean canSkipDateRanges,
                boolean canBlockReload) {
            this.skipUntilUs = skipUntilUs;
            this.canSkipDateRanges = canSkipDateRanges;
            this.holdBackUs = holdBackUs;
            this.partHoldBackUs = partHoldBackUs;
            this.canBlockReload = canBlockReload;
        }
    }
}
