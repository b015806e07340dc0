package app.dispatch2;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import media.SampleMapping;
import media.StreamDescriptor;
import media.TrackDescriptor;

public final class HlsMultivariantPlaylist extends HlsPlaylist {

    public static final HlsMultivariantPlaylist EMPTY =
            new HlsMultivariantPlaylist(
                    "",
                    Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    Collections.emptyList(),
                    null,
                    Collections.emptyList(),
                    false,
                    Collections.emptyMap(),
                    Collections.emptyList());

    public static final class Rendition {

        /** The rendition's url. */
        public final Uri uri;

        public final TrackDescriptor drmInitData;

        /** The name of the rendition. */
        public final String name;

        /** Creates an instance. */
        public Rendition(Uri uri, TrackDescriptor drmInitData, String name) {
            this.uri = uri;
            this.drmInitData = drmInitData;
            this.name = name;
        }
    }

    public static final class Variant {

        /** The variant's url. */
        public final Uri uri;

        @Nullable public final TrackDescriptor drmInitData;

        public final String videoGroupId;

        public final String audioGroupId;

        public final String subtitleGroupId;

        public final String closedCaptionGroupId;

        /** Creates an instance. */
        public Variant(
                Uri uri,
                @Nullable TrackDescriptor drmInitData,
                String videoGroupId,
                String audioGroupId,
                String subtitleGroupId,
                String closedCaptionGroupId) {
            this.uri = uri;
            this.drmInitData = drmInitData;
            this.videoGroupId = videoGroupId;
            this.audioGroupId = audioGroupId;
            this.subtitleGroupId = subtitleGroupId;
            this.closedCaptionGroupId = closedCaptionGroupId;
        }
    }

    public final List<Uri> uris;

    /** The variants declared by the playlist. */
    public final List<Variant> variants;

    /** The video renditions declared by the playlist. */
    public final List<Rendition> videoRenditions;

    /** The audio renditions declared by the playlist. */
    public final List<Rendition> audioRenditions;

    /** The subtitle renditions declared by the playlist. */
    public final List<Rendition> subtitleRenditions;

    /** The closed caption renditions declared by the playlist. */
    public final List<Rendition> closedCaptionRenditions;

    public final List<StreamDescriptor> muxedCaptionFormats;

    @Nullable public final TrackDescriptor drmInitData;
    @Nullable public final List<TrackDescriptor> drmInitDataList;
    public final Map<String, String> variables;

    /** Creates an instance. */
    public HlsMultivariantPlaylist(
            String baseUri,
            List<String> tags,
            List<Variant> variants,
            List<Rendition> videoRenditions,
            List<Rendition> audioRenditions,
            List<Rendition> subtitleRenditions,
            List<Rendition> closedCaptionRenditions,
            @Nullable TrackDescriptor drmInitData,
            @Nullable List<TrackDescriptor> drmInitDataList,
            boolean hasDeltaUpdates,
            Map<String, String> variables,
            List<StreamDescriptor> muxedCaptionFormats) {
        super(baseUri, tags, hasDeltaUpdates);
        ArrayList<Uri> urisList = new ArrayList<>();
        for (int i = 0; i < variants.size(); i++) {
            Uri uri = variants.get(i).uri;
            if (!urisList.contains(uri)) {
                urisList.add(uri);
            }
        }
        addUniqueUris(videoRenditions, urisList);
        addUniqueUris(audioRenditions, urisList);
        addUniqueUris(subtitleRenditions, urisList);
        addUniqueUris(closedCaptionRenditions, urisList);
        this.uris = Collections.unmodifiableList(urisList);
        this.variants = Collections.unmodifiableList(variants);
        this.videoRenditions = Collections.unmodifiableList(videoRenditions);
        this.audioRenditions = Collections.unmodifiableList(audioRenditions);
        this.subtitleRenditions = Collections.unmodifiableList(subtitleRenditions);
        this.closedCaptionRenditions = Collections.unmodifiableList(closedCaptionRenditions);
        this.drmInitData = drmInitData;
        this.drmInitDataList = drmInitDataList != null ? Collections.unmodifiableList(drmInitDataList) : null;
        this.variables = Collections.unmodifiableMap(variables);
        this.muxedCaptionFormats = Collections.unmodifiableList(muxedCaptionFormats);
    }

    public static void addUniqueUris(List<Rendition> renditions, ArrayList<Uri> out) {
        for (int i = 0; i < renditions.size(); i++) {
            Uri uri = renditions.get(i).uri;
            if (!out.contains(uri)) {
                out.add(uri);
            }
        }
    }

    @Override
    public final HlsMultivariantPlaylist copyWithStreamKeys(List streamKeys) {
        return new HlsMultivariantPlaylist(
                baseUri,
                tags,
                filterByMapping(variants, 0, streamKeys),
                Collections.emptyList(),
                filterByMapping(audioRenditions, 1, streamKeys),
                filterByMapping(subtitleRenditions, 2, streamKeys),
                Collections.emptyList(),
                drmInitData,
                drmInitDataList,
                hasDeltaUpdates,
                variables,
                muxedCaptionFormats);
    }

    public static ArrayList filterByMapping(List values, int trackType, List mappings) {
        ArrayList newValues = new ArrayList<>(mappings.size());
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            for (int j = 0; j < mappings.size(); j++) {
                SampleMapping mapping = (SampleMapping) mappings.get(j);
                if (mapping.trackType == trackType && mapping.sampleIndex == i) {
                    newValues.add(value);
                    break;
                }
            }
        }
        return newValues;
    }
}
