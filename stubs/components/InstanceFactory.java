// Stand-in for Firebase's component internals (shrunk names), which can't be had here.
package components;

/** Builds a component from its scope. */
public interface InstanceFactory {
    Object create(ComponentScope container);
}
