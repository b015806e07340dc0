package utils

import android.view.View
import text.StringDecoder

/** Looks up a view among the children of root (root first, then the id). */
object ViewFinder {

    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = StringDecoder.findChildViewById(id, root)

    @JvmStatic
    fun find(root: View, id: Int): View? = findChildViewById(root, id)
}
