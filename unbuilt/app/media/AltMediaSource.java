package app.media;

import java.util.Collections;
import java.util.Map;

public final class AltMediaSource extends MediaSource {
    @Override // app.media.MediaSource
    public final Map<String, String> getParams() {
        return Collections.singletonMap("alt", "media");
    }
}
