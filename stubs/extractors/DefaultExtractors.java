// Stand-in for the media player library's internals (shrunk names), which can't be had here.
package extractors;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** The default set of media container readers. */
public class DefaultExtractors {
    /** Loads an optional reader by name. */
    public static class ExtensionLoader {
        /** Supplies the optional reader's constructor. */
        public interface ConstructorSupplier {
            Constructor getFlacExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
        }
    }
}
