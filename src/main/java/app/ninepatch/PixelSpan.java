package app.ninepatch;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A start/end pair marking a run of pixels along one edge of a nine-patch
 * bitmap.
 */
public final class PixelSpan implements Externalizable {
    public int start;

    public int end;

    public PixelSpan() {
    }

    public PixelSpan(int start, int stop) {
        this.start = start;
        this.end = stop;
    }


    @Override
    public void readExternal(ObjectInput in) throws IOException {
        start = in.readByte();
        end = in.readByte();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeByte(start);
        out.writeByte(end);
    }
}
