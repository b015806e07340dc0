/*
 * Starts with a copy of the given extras' entries, and is empty by default.
 */
package viewmodel

class MutableExtras(initialExtras: Extras = Extras.Empty) : Extras() {
    init {
        map.putAll(initialExtras.map)
    }
}
