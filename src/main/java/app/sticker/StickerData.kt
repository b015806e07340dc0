package app.sticker

import java.io.Serializable

/**
 * Base data shared by sticker packages.
 */
open class StickerData : Serializable {
    var id: Int = 0
    var icon: Long = 0
    var rank: Int = 0
    var type: Int = 0
    var stickerIds: ArrayList<Long> = arrayListOf()
    var flagged: Boolean = false
}
