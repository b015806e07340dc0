// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.seek;

public abstract class SeekMap {
    public abstract long getDurationUs();

    public abstract boolean isSeekable();

    public static class Unseekable extends SeekMap {
        private final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }
}
