// Stands in for shrunk internals of a media library merged into the app (package G0); no player runs here.
package G0;

public class m_2 {
}
