package app.reminder;

import java.io.Serializable;

public final class IdLabel implements Serializable {
    public final String label;
    public final int id;

    public IdLabel(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
