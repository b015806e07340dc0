// Stands in for a shrunk internal of a library merged into the app (name Z5.f_2): the owner of an executor.
package Z5;

import java.util.concurrent.Executor;

public class f_2 {
    public Executor a;
}
