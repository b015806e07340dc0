// Stand-in for the served firebase-encoders-json's JsonDataEncoderBuilder (shrunk names), which keeps these settings in
// private fields.
package json;

import java.util.HashMap;
import java.util.Map;

/** The JSON encoder's settings: its encoders and whether null values are left out. */
public class JsonEncoderConfig {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
