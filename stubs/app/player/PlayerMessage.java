// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.player;

public class PlayerMessage {
    public Target target;
    public int type;
    public Object payload;

    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }

    public void markAsProcessed(boolean isDelivered) {
    }
}
