// Stand-in for Firebase's JSON decoding internals (shrunk names), which can't be had here.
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
