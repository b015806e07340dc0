// Stand-in for a shrunk library internal (a work-scheduler callback) that can't be had here.
package P3;

public final class b_2 {
    public interface a_2 {
        Object n();
    }
}
