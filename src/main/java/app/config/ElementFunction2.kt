package app.config

import app.settings.ThemeStyle
import kotlin.coroutines.CoroutineContext

class ElementFunction2(val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> return (p2 as ThemeStyle).order - (p1 as ThemeStyle).order
            else -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                return if (acc.length == 0) element.toString() else acc + ", " + element
            }
        }
    }
}
