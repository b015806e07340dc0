// Stands in for a shrunk internal of the InMobi SDK (name U6.l_2), which can't be had here: a request and its
// error reporter.
package U6;

public class l_2 {
    public final Reporter K = new Reporter();

    public static class Reporter {
        public void b(int kind, int level, int code, String message) {
        }
    }
}
