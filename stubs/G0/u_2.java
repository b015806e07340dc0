// Stands in for shrunk internals of a media library merged into the app (package G0); no player runs here.
package G0;

public class u_2 {
    public void Y(int index, Object value, m_2 source) {
    }

    /** A pending entry: its index and value. */
    public static class a_2 {
        public int a;
        public Object b;
    }
}
