// Stands in for a shrunk internal of a library merged into the app (name K0.e_2): a count listener.
package K0;

public interface e_2 {
    void a(int count);
}
