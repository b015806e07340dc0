// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.service;

import app.player.Analytics;

public class ServiceHolder {
    public Analytics.Link callbacks = new Analytics.Link();
}
