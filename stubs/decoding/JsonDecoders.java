// Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform.ObjectParser (shrunk names), which is
// package-private in the served firebase-crashlytics.
package decoding;

import android.util.JsonReader;
import java.io.IOException;

/** Decoders of JSON values. */
public final class JsonDecoders {
    /** Reads one object. */
    public interface ObjectDecoder {
        Object decode(JsonReader reader) throws IOException;
    }
}
