// Stands in for shrunk internals of an animation library merged into the app (package anim); nothing posts these.
package anim;

/** A value that takes animation events. */
public class ResultValue {
    public void post(AnimationEvent event) {
    }
}
