/*
 * Looks up a string by key, with a default value supplied by the caller.
 */
package app.analytics;

public interface StringResolver {
    String resolve(String key, String defaultValue);
}
