/*
 * Creates a DelegateLastClassLoader over the given dex paths, which looks up classes in the boot
 * class path first, then in its own paths, and only then in the parent.
 */
package app.loader;

import dalvik.system.DelegateLastClassLoader;

public final class DelegateLoaderFactory {
    public static DelegateLastClassLoader create(ClassLoader parent, String dexPaths) {
        DelegateLastClassLoader delegateLastClassLoader = new DelegateLastClassLoader(dexPaths, parent);
        return delegateLastClassLoader;
    }
}
