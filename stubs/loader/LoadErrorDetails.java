// Stands in for a media-player library's load error details (renamed by the shrinker), which the playlist types
// merged into the app name; no player loads anything here.
package loader;

public class LoadErrorDetails {
}
