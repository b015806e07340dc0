package cache.entries;

public final class ChildLabeledEntry extends CacheEntryBase {
	public ChildLabeledEntry(String key) {
		super(key);
	}
}
