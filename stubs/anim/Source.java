// Stands in for shrunk internals of an animation library merged into the app (package anim); nothing posts these.
package anim;

/** What an animation event comes from. */
public class Source {
}
