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

    /** The pack's sticker ids (the name the sticker lists use). */
    var ids: ArrayList<Long>
        get() = stickerIds
        set(value) {
            stickerIds = value
        }

    /** The recent stickers' ids. */
    val entries: ArrayList<Long>
        get() = stickerIds

    /** The pack's sort order (the name the pack lists use). */
    var priority: Int
        get() = rank
        set(value) {
            rank = value
        }

    /** The pack's cover sticker, or for a built-in pack its placeholder key. */
    var key: Long
        get() = icon
        set(value) {
            icon = value
        }
}
