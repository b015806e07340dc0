// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.tasks;

public class FutureRunner {
    public void setResult(Object result) {
    }

    public void setError(Throwable error) {
    }

    public static class Handle {
        public FutureRunner outer = new FutureRunner();
    }
}
