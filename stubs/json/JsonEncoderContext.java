// Stand-in for firebase-encoders-json's package-private object encoder context (shrunk names): hands on to the served
// firebase-encoders-json.
package json;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes values as JSON through the SDK's JsonDataEncoderBuilder; a type with no encoder fails with the SDK's EncodingException. */
public class JsonEncoderContext {
    public final Writer writer;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        new JsonDataEncoderBuilder().ignoreNullValues(ignoreNullValues).build().encode(value, writer);
        return this;
    }

    public void close() throws IOException {
        writer.flush();
    }
}
