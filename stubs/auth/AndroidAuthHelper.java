// Stand-in for the Drive client's Android JSON factory, which can't be had here: one shared instance.
package auth;

public class AndroidAuthHelper {
    public static final class Holder {
        public static final AndroidAuthHelper DEFAULT = new AndroidAuthHelper();
    }
}
