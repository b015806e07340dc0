package cache.entries;

public final class LabeledEntry extends CacheNode {
	public LabeledEntry(String key) {
		super(key);
	}
}
