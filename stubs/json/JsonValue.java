// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package json;

/** A value for the JSON encoder. */
public class JsonValue {
}
