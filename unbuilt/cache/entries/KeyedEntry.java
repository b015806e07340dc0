package cache.entries;

public final class KeyedEntry extends CacheNode {
	public KeyedEntry(String key) {
		super(key);
	}
}
