package cache.entries;

public final class NamedEntry extends CacheNode {
	public NamedEntry(String key) {
		super(key);
	}
}
