// Stand-in for Firebase's component internals (shrunk names), which can't be had here.
package components;

/** A registered component and the factory that builds it. */
public class Registration {
    public InstanceFactory creator;
}
