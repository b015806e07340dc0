package media

import app.analytics.ItemQueue
import decoding.ReadFlags

/** A source of samples: whether it can be read, reading at the end of the stream, skipping. */
interface SampleReader {
    fun isEnabled(): Boolean

    fun readEndOfStream(e0: ItemQueue?, f: ReadFlags, it: Int): Int

    fun skipCount(time: Long): Int
}
