// Stands in for internals of an analytics/messaging library that the shrinker merged into the app (renamed);
// nothing publishes through them here.
package config;

public final class Constants {
    public static final String version = "";
}
