// Stands in for a shrunk internal of a library merged into the app (name A0.l_2): a listener that hears of a pending
// item and its result or failure; nothing here posts one.
package A0;

public class l_2 {
    public void g(Object key, Object value) {
    }

    public void L(Object key, Object value, Exception error) {
    }

    public void B(Object key, Object value, int code) {
    }

    /** A pending item: its key and value. */
    public static class a_2 {
        public Object a;
        public Object b;
    }
}
