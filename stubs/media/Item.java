// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package media;

import android.net.Uri;
import java.util.List;

/** A media item. */
public final class Item implements Bundled {
    public static final String KEY_ID = Integer.toString(0, 36);
    public static final String KEY_LIVE = Integer.toString(1, 36);
    public static final String KEY_METADATA = Integer.toString(2, 36);
    public static final String KEY_CLIPPING = Integer.toString(3, 36);
    public static final String KEY_REQUEST = Integer.toString(4, 36);
    public static final String KEY_LOCAL = Integer.toString(5, 36);

    public final String id;
    public final Clipping clipping;
    public final Local local;
    public final Live live;
    public final ItemMetadata metadata;
    public final Request request;

    public Item(String id, Clipping clipping, Local local, Live live, ItemMetadata metadata, Request request) {
        this.id = id;
        this.clipping = clipping;
        this.local = local;
        this.live = live;
        this.metadata = metadata;
        this.request = request;
    }

    /** Live playback settings. */
    public static final class Live implements Bundled {
        public static final Live UNSET = new Live();
        public static final Bundled.Factory FACTORY = bundle -> new Live();
    }

    /** Clipping settings. */
    public static class Clipping implements Bundled {
        public static final Clipping UNSET = new Clipping();
    }

    /** Builds clipping settings. */
    public static final class ClippingConfig extends Clipping {
        public static final Bundled.Factory FACTORY = bundle -> new ClippingConfig();
    }

    /** The request the item came from. */
    public static final class Request implements Bundled {
        public static final Request EMPTY = new Request();
        public static final Bundled.Factory FACTORY = bundle -> new Request();
    }

    /** DRM settings. */
    public static final class Drm implements Bundled {
        public static final Bundled.Factory FACTORY = bundle -> new Drm();
    }

    /** Ad settings. */
    public static final class Ads implements Bundled {
        public static final Bundled.Factory FACTORY = bundle -> new Ads();
    }

    /** A side-loaded subtitle. */
    public static final class Subtitle implements Bundled {
        public static final Bundled.Factory FACTORY = bundle -> new Subtitle();
    }

    /** Where the item is played from. */
    public static final class Local implements Bundled {
        public static final String KEY_URI = Integer.toString(0, 36);
        public static final String KEY_MIME_TYPE = Integer.toString(1, 36);
        public static final String KEY_DRM = Integer.toString(2, 36);
        public static final String KEY_ADS = Integer.toString(3, 36);
        public static final String KEY_STREAM_KEYS = Integer.toString(4, 36);
        public static final String KEY_CACHE_KEY = Integer.toString(5, 36);
        public static final String KEY_SUBTITLES = Integer.toString(6, 36);
        public static final String KEY_IMAGE_DURATION = Integer.toString(8, 36);
        public static final Bundled.Factory FACTORY = new app.ads2.MultiTypeHelper(23);

        public final Uri uri;
        public final String mimeType;
        public final Drm drm;
        public final Ads ads;
        public final List<?> streamKeys;
        public final String cacheKey;
        public final List<?> subtitles;
        public final long imageDurationMs;

        public Local(Uri uri, String mimeType, Drm drm, Ads ads, List<?> streamKeys, String cacheKey,
                List<?> subtitles, long imageDurationMs) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drm = drm;
            this.ads = ads;
            this.streamKeys = streamKeys;
            this.cacheKey = cacheKey;
            this.subtitles = subtitles;
            this.imageDurationMs = imageDurationMs;
        }
    }
}
