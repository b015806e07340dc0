/*
 * Holds the two default byte sources in a fixed order, with PRIMARY first.
 */
package app.playservices;

public final class DefaultSources {
  public static final ByteSource[] SOURCES = {SourceDefaults.PRIMARY, SourceDefaults.SECONDARY};
}
