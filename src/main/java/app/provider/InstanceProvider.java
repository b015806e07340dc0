package app.provider;

/** Hands out the instance a factory builds from. */
public interface InstanceProvider {
    Object get();
}
