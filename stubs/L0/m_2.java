// Stands in for a shrunk internal of a library merged into the app (name L0.m_2): a holder whose connection reports a
// failure to its owner; nothing here posts one.
package L0;

public class m_2 {
    public Connection b;

    public static class Connection {
        public Owner this$0;
    }

    public static class Owner {
        public Sink r;
    }

    public interface Sink {
        void Q(Exception error);
    }
}
