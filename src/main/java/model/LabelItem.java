package model;

/** The special mood pack that the habit challenge unlocks, shown by its name. */
public final class LabelItem extends ListItem {
    public final String name;

    public LabelItem(String name) {
        this.name = name == null ? "" : name;
    }
}
