package cache.entries;

public final class ChildNamedEntry extends CacheEntryBase {
	public ChildNamedEntry(String key) {
		super(key);
	}
}
