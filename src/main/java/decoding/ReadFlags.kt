package decoding

/** The result flags a read fills in. */
class ReadFlags {
    @JvmField
    var status = 0
}
