// Stands in for a shrunk internal of the InMobi SDK (name U6.A0_2), which can't be had here: the owner of a pending
// URL resolution.
package U6;

public class A0_2 {
    public Pending b;

    public static class Pending {
        public Object b;
        public Object c;
        public Object d;
    }
}
