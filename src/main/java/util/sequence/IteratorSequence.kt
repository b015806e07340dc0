/*
 * Wraps one iterator as a Sequence and hands back that same iterator on every call.
 */
package util.sequence

class IteratorSequence(val iterator: Iterator<Any?>) : Sequence<Any?> {
    override operator fun iterator(): Iterator<Any?> {
        return iterator
    }
}
