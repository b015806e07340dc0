package model;

import java.io.Serializable;

/**
 * A row of the mood-pack lists: its id (the mood style id), its view type (2 is a section header),
 * the product key that unlocks it (empty when free), its sort priority, and for a downloaded pack
 * its type and file path.
 */
public abstract class ListItem implements Serializable {
    public int id;
    public int viewType = 1;
    public String key = "";
    public int priority;
    public int type;
    public String path = "";
}
