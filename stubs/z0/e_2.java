// Stands in for shrunk internals of a media library merged into the app (package z0); no player runs here.
package z0;

public class e_2 implements Runnable {
    public e_2(r_2.Task task, i.a_2 callback, int kind) {
    }

    @Override
    public void run() {
    }
}
