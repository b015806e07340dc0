// Stand-in for Firebase Crashlytics' internals (shrunk names), which can't be had here.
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
