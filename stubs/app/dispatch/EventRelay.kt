// Stands in for internals of a media-player library that the shrinker merged into the app (renamed); no player
// runs here, so nothing reaches these.
package app.dispatch

class EventRelay {
    fun dispatch(index: Int, payload: Any?) {
    }

    class Event(@JvmField val index: Int, @JvmField val payload: Any?)
}
