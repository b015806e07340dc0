// Stands in for shrunk internals of a media library merged into the app (package q0); no player runs here.
package q0;

public class l_2 {
}
