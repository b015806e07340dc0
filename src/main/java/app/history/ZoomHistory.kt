/*
 * Holds a zoom controller together with an untyped list of records.
 */
package app.history

import diary.journal.lock.mood.daily.activity.diary.paint.zoom.ZoomController

class ZoomHistory(val zoomState: ZoomController) {

    val records: ArrayList<Any> = ArrayList()
}
