package app.stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>An InputStream that wraps another stream and passes bulk reads through
 * the native decoder, using the stream position of each read as its offset.
 */
public final class BufferedInputStreamWrapper extends InputStream {
	public volatile InputStream stream;
	public long bytesRead = 0;
	
	public BufferedInputStreamWrapper(InputStream stream) {
		this.stream = stream;
	}
	
	@Override
	public int available() throws IOException {
		return stream.available();
	}
	
	@Override
	public void close() throws IOException {
		stream.close();
	}
	
	@Override
	public synchronized void mark(int readLimit) {
		stream.mark(readLimit);
	}
	
	@Override
	public boolean markSupported() {
		return stream.markSupported();
	}
	
	@Override
	public int read() throws IOException {
		return stream.read();
	}
	
	@Override
	public int read(byte[] buffer) throws IOException {
		return read(buffer, 0, buffer.length);
	}
	
	@Override
	public int read(byte[] buffer, int offset, int count) throws IOException {
		int numberOfBytesRead = stream.read(buffer, offset, count);
		long streamPositionAtEndOfRead = bytesRead;
		
		try {
			if (ltd.sd.decode.Decoder.isLibLoaded) {
				ltd.sd.decode.Decoder.decodeNative(buffer, offset, count, streamPositionAtEndOfRead);
			}
		} catch (Throwable t) {
			// Errors from the native decoder are only logged
			t.printStackTrace();
		}
		
		// Advance the position by the bytes actually read
		if (numberOfBytesRead != -1) {
			bytesRead += numberOfBytesRead;
		}
		return numberOfBytesRead;
	}
	
	@Override
	public synchronized void reset() throws IOException {
		stream.reset();
		bytesRead = 0;
	}
	
	@Override
	public long skip(long byteCount) throws IOException {
		long skipped=stream.skip(byteCount);
		bytesRead+=skipped;
		return skipped;
	}
}
