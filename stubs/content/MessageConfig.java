// Stands in for internals of an analytics/messaging library that the shrinker merged into the app (renamed);
// nothing publishes through them here.
package content;

public class MessageConfig {
    public static class Item {
        private final String message;

        public Item(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
