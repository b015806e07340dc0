// Stand-in for Firebase's internals (shrunk names), which can't be had here.
package components;

/** Builds a component from its container. */
public interface ComponentFactory {
    Object getSessionComponents(ComponentContainer container);
}
