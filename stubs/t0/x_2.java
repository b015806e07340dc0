// Stands in for a shrunk internal of a library merged into the app (name t0.x_2): a constant holder.
package t0;

public class x_2 {
    public static int a_5;
}
