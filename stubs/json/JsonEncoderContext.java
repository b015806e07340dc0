// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package json;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes objects as JSON; here an object is written as an empty JSON object. */
public class JsonEncoderContext {
    public final Writer writer;

    public JsonEncoderContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        writer.write("{}");
        return this;
    }

    public void close() throws IOException {
        writer.flush();
    }
}
