// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.player;

public class ListBinding {
    public static class Forwarder extends Analytics.Link {
    }
}
