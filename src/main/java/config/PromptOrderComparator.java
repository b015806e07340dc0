package config;

import java.util.Comparator;

/** Orders the prompt configuration's backgrounds by their key, highest first (as EntryDateOrderFunction). */
public final class PromptOrderComparator implements Comparator<Object> {
    public final PromptOrderKey key;
    public final int kind;

    public PromptOrderComparator(PromptOrderKey key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(key.keyOf(second), key.keyOf(first));
    }
}
