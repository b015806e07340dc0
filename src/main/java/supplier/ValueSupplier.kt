package supplier

/** A lambda without arguments that hands out a value. */
fun interface ValueSupplier {
    fun invoke(): Any?
}
