/*
 * Single-method callback that hands one string to its implementer.
 */
package app.callback4;

public interface StringConsumer {
    void deliver(String text);
}
