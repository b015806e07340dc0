package app.playservices;

import java.lang.ref.WeakReference;

/**
 * Base byte source that provides concurrency-safe lazy caching of bytes. Bytes are initially loaded
 * on the first call to {@link #getBytes()} and the resulting byte array is then cached (via a
 * {@link WeakReference}) for future calls to {@link #getBytes()}.
 *
 * <p>Subclasses should implement {@link #createBytes()} instead of {@link #getBytes()}.
 */
public abstract class CachedBytes extends ByteSource {

    public static final WeakReference<byte[]> EMPTY = new WeakReference<byte[]>(null);

    public WeakReference<byte[]> cachedBytes = EMPTY;
    public CachedBytes(byte[] bytes) {
        super(bytes);
    }

    @Override
    public final byte[] getBytes() {
        synchronized (this) {
            byte[] bytes = cachedBytes.get();
            if (bytes == null) {
                bytes = createBytes();
                cachedBytes = new WeakReference<byte[]>(bytes);
            }
            return bytes;
        }
    }

    /**
     * Creates and returns the bytes.
     */
    public abstract byte[] createBytes();

}
