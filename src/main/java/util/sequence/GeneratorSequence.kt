/*
 * Produces values lazily. The first value comes from getInitialValue, and each later value comes
 * from passing the previous one to nextFunction. The sequence ends at the first null result.
 */
package util.sequence

import supplier.ValueSupplier

class GeneratorSequence<T>(
    val getInitialValue: ValueSupplier, val nextFunction: LambdaAdapter
) : Sequence<T> {
    override operator fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            // -2: initial value not yet computed, -1: next value not yet computed, 0: finished, 1: value ready
            var nextState = -2

            var nextValue: T? = null

            /**
             * Uses the supplier only while the state is -2, and otherwise feeds the last value to
             * nextFunction. A null result sets the state to 0, and a non-null one sets it to 1.
             */
            fun calcNext() {
                val invoke = if (nextState == -2) getInitialValue.invoke() else nextFunction.invoke(
                    (nextValue as Any?)!!
                )
                nextValue = invoke as T?
                nextState = if (invoke == null) 0 else 1
            }

            override fun hasNext(): Boolean {
                if (nextState < 0) {
                    calcNext()
                }
                return nextState == 1
            }

            /**
             * Returns the ready value and sets the state to -1, so the next call computes a
             * successor. Once the state is 0, this throws NoSuchElementException.
             */
            override fun next(): T {
                if (nextState < 0) {
                    calcNext()
                }
                if (nextState != 0) {
                    val t = nextValue
                    nextState = -1
                    return t as T
                }
                throw NoSuchElementException()
            }
        }
    }
}
