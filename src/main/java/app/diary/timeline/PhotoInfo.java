package app.diary.timeline;

import java.io.Serializable;
import java.util.ArrayList;

// A sticker placed on an entry: which sticker, whether mirrored, its rotation, the width ratio it was
// placed at, and its size and centre as [x, y] lists (stored as "[a, b]" text in the entry's JSON).
public final class PhotoInfo implements Serializable {
    public long id;
    public boolean flipped;
    public double rotation;
    public double horRatio;
    public ArrayList<Double> size = new ArrayList<>();
    public ArrayList<Double> center = new ArrayList<>();

    public PhotoInfo() {
    }

    /** A sticker as placed on screen: size as width and height, centre as x and y. */
    public PhotoInfo(long id, boolean flipped, double rotation, double horRatio, double width, double height,
                     double centerX, double centerY) {
        this.id = id;
        this.flipped = flipped;
        this.rotation = rotation;
        this.horRatio = horRatio;
        size.add(width);
        size.add(height);
        center.add(centerX);
        center.add(centerY);
    }

    public final String getStickerSize() {
        return size.toString();
    }

    public final String getStickerCenter() {
        return center.toString();
    }
}
