// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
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
