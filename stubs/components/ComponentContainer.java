// Stand-in for Firebase's internals (shrunk names), which can't be had here.
package components;

/** Where a component's dependencies are looked up. */
public interface ComponentContainer {
}
