// Stands in for an internal of Google's data-transport runtime (renamed by the shrinker): a guarded section whose
// entry is closed when its work ends; the runtime keeps it private, and nothing here enters one.
package guard;

public class Guard {
    public static class Entry {
        public void finish() {
        }
    }
}
