package app.sticker

import kotlin.collections.arrayListOf

data class LocalStickerPkg(val name: String) : StickerData() {

    init {
        this.id = 0
        this.type = 0
        this.icon = 8L
        this.rank = 0
        this.stickerIds = arrayListOf(*arrayOf(
            8L, 2L, 3L, 4L, 5L, 6L, 7L, 17L, 9L, 10L, 11L, 12L, 13L, 14L, 
            15L, 1L, 16L, 18L, 19L, 20L, 30L, 29L, 28L, 27L, 26L, 25L, 
            24L, 23L, 22L, 21L, 31L, 32L
        ))
    }
}
