// Stands in for AndroidX Fragment's SpecialEffectsController (shrunk name J_2) as the merged dispatchers use it:
// the library keeps its operation lists private, so this one holds no operations and no branch finds one.
package androidx.fragment.app

import android.view.View

open class J_2 {
    /** Pending operations. */
    @JvmField val b: MutableList<b_2> = ArrayList()

    /** Running operations. */
    @JvmField val c: MutableList<b_2> = ArrayList()

    /** An operation's final state, applied to the fragment's view. */
    open class State {
        open fun a(view: View?) {
        }
    }

    /** The fragment of an operation, with its view. */
    class Target(@JvmField val H: View?)

    open class b_2(@JvmField val a: State, @JvmField val c: Target)

    class a_2(a: State, c: Target) : b_2(a, c)
}
