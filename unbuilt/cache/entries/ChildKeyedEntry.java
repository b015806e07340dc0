package cache.entries;

public final class ChildKeyedEntry extends CacheEntryBase {
	public ChildKeyedEntry(String key) {
		super(key);
	}
}
