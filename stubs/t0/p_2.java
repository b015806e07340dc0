// Stands in for a shrunk internal of a library merged into the app (name t0.p_2): a counter; nothing here posts it.
package t0;

public class p_2 {
    public int c() {
        return 0;
    }
}
