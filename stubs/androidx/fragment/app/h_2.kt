// Stands in for a shrunk internal of AndroidX Fragment (name h_2) that hands a pending value to a sink and clears
// it; the library keeps the real one private, and nothing here posts it.
package androidx.fragment.app

class h_2(@JvmField val R: Holder) {
    @JvmField var d: Any? = null

    class Holder(@JvmField val e: Sink)

    fun interface Sink {
        fun b(value: Any?)
    }
}
