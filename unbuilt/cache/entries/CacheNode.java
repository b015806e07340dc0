package cache.entries;

import functional.Producer;

import result.ResultValue;

import text.StringDecoder;

/**
 * Base class for entries that hold either a string key or a block producing a result.
 */
public abstract class CacheNode {

	public final Object result;

	public CacheNode(Producer cloudTask) {
		StringDecoder.decode("", "");
		this.result = cloudTask;
	}

	/**
	 * Executes the stored Producer block and returns its result.
	 *
	 * @return The result as a ResultValue.
	 */
	public ResultValue createResult() {
		Producer block = (Producer) this.result;
		return (ResultValue) block.invoke();
	}

    public CacheNode(String key) {
       this.result = key;
    }
}
