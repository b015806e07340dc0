// Stands in for a shrunk internal of a library merged into the app (name A0.k_2): a task picked by kind that
// runs its captured runnable.
package A0;

public class k_2 implements Runnable {
    public final int kind;
    public final Object runnable;
    public final Object identity;

    public k_2(int kind, Object runnable, Object identity) {
        this.kind = kind;
        this.runnable = runnable;
        this.identity = identity;
    }

    @Override
    public void run() {
        ((Runnable) runnable).run();
    }
}
