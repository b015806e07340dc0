package cache.entries;

public final class TextEntry extends CacheNode {
	public TextEntry(String key) {
		super(key);
	}
}
