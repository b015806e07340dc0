// Stands in for shrunk internals of a media library merged into the app (package x0); no player runs here.
package x0;

public class f_2 {
}
