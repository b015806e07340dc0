// Stands in for Material's SideSheetBehavior.StateSettlingTracker (shrunk name SideSheetBehavior.d_2), the
// runnable that settles a side sheet; the library keeps it private, and no side sheet here posts one.
package com.google.android.material.sidesheet

class StateSettlingTracker(@JvmField val `this$0`: Owner) {
    /** Whether the settling runnable is posted. */
    @JvmField var b = false

    /** The state to settle to. */
    @JvmField var a = 0

    /** Settles again towards [state]. */
    fun a(state: Int) {
        a = state
    }

    /** The behaviour that settles: its drag helper, its state and its state setter. */
    class Owner {
        @JvmField var i_2: DragHelper? = null
        @JvmField var h = 0

        fun x(state: Int) {
            h = state
        }
    }

    class DragHelper {
        fun continueSettling(): Boolean = false
    }
}
