// Stands in for shrunk internals of a media library merged into the app (package z0); no player runs here.
package z0;

public class i {
    public interface a_2 {
    }
}
