package text

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The helpers that the code reaches through one shared class: its hidden strings, child-view look-ups and
 * coroutine starts. [decode] hands back its first argument as it is: it decodes nothing.
 */
object StringDecoder {

    /** Cleared by the developer start-up mode; read by nothing that changes [decode]'s result. */
    @JvmField
    var enabled = true

    /** Whether the splash screen's start-up is still running. */
    @JvmField
    var isActive = true

    @JvmStatic
    fun decode(text: String, key: String): String = text

    @JvmStatic
    fun n(text: String, key: String): String = decode(text, key)

    @JvmStatic
    fun h(text: String, key: String): String = decode(text, key)

    @JvmStatic
    fun resolve(text: String, key: String): String = decode(text, key)

    @JvmStatic
    fun combine(first: String, second: String): String = first + second

    @JvmStatic
    fun joinStrings(first: String, second: String): String = first + second

    /** The view with [id] among [root]'s descendants, not [root] itself; null when absent. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val found = root.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }

    @JvmStatic
    fun findView(id: Int, root: View): View? = findChildViewById(id, root)

    @JvmStatic
    fun findChildView(id: Int, root: View): View? = findChildViewById(id, root)

    @JvmStatic
    fun findViewOrNull(id: Int, root: View): View? = findChildViewById(id, root)

    @JvmStatic
    fun findChild(id: Int, root: View): View? = findChildViewById(id, root)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : View> findViewById(id: Int, root: View): T? = findChildViewById(id, root) as T?

    @JvmStatic
    fun <T> getLast(list: List<T>): T = list[list.size - 1]

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** `scope.launch(context) { block }`; bit 1 of [defaults] leaves the context out, as Kotlin's default call does. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): Job = scope.launch(
        if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
        block = block
    )

    @JvmStatic
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)
}
