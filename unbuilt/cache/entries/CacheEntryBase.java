package cache.entries;

public abstract class CacheEntryBase extends CacheNode {
	public CacheEntryBase(String key) {
		super(key);
	}
}
