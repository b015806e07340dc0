// Stands in for a shrunk internal of a library merged into the app (name Z5.g_2$a): a job whose failure goes to its
// owner; nothing here posts one.
package Z5;

public class g_2$a {
    public Owner this$0;

    public interface Owner {
        void k(Exception error);
    }
}
