// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package model;

/** A record handed to a player output. */
public class Record {
}
