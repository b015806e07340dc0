// Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform.ObjectParser (shrunk names), which is
// package-private in the served firebase-crashlytics.
package json;

import android.util.JsonReader;

import java.io.IOException;

/** Readers of JSON objects. */
public class JsonParsers {
    /** Reads one object. */
    public interface ObjectParser {
        Object readFromJson(JsonReader reader) throws IOException;
    }
}
