// Stand-in for the Firebase data transport's internals (shrunk names): hands on to the served firebase-encoders-json.
package json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import encoders.EncodeException;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes values as JSON through the SDK's JsonDataEncoderBuilder; a type with no encoder fails with EncodeException. */
public class JsonEncoderContext {
    public final Writer writer;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        try {
            new JsonDataEncoderBuilder().ignoreNullValues(ignoreNullValues).build().encode(value, writer);
        } catch (EncodingException e) {
            throw new EncodeException(e.getMessage());
        }
        return this;
    }

    public void close() throws IOException {
        writer.flush();
    }
}
