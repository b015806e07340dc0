// Stand-in for the myTarget ads SDK, which can't be had here.
package ads;

/** What an ad controller calls back (shrunk myTarget internal); the callers give it no members. */
public interface CallbackListener {
}
