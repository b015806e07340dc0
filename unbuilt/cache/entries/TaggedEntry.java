package cache.entries;

public final class TaggedEntry extends CacheNode {
	public TaggedEntry(String key) {
		super(key);
	}
}
