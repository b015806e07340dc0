package model;

/** A built-in mood pack (style 0 or 9) or a message row, shown by its name. */
public final class MoodHeaderItem extends ListItem {
    public final String name;

    public MoodHeaderItem(String name) {
        this.name = name == null ? "" : name;
    }
}
