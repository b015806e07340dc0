// Stand-in for the Firebase data transport's internals (shrunk names), which can't be had here.
package json;

/** Where the JSON encoder writes. */
public class JsonSink {
}
