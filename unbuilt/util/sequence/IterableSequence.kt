/*
 * Makes an IterationSource iterable, wrapping it in a new SourceIterator on each iterator() call.
 */
package util.sequence

import source.IterationSource

class IterableSequence(val functional: IterationSource) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return IterationSource.SourceIterator(functional)
    }
}
