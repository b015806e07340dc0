// Stands in for a shrunk one-argument function type (a Boolean callback) of a library merged into the app.
package app.callbacks;

public interface BooleanCallback {
    void invoke(Boolean value);
}
