package app.cloud

import app.backdrop.model.BaseItem
import app.reminder.DiaryEntry
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import text.StringDecoder

object DiaryState {
    @JvmField
    var diary: DiaryEntry? = null
    var selectedItem: BaseItem? = null
    var isLocked = false
    var isEditing = false
    var isSaving = false
    var isPreviewing = false
    var isDirty = false
    val pendingItems = ArrayList<Any>()
    var searchQuery = ""
    var sortOrder = ""
    var viewMode: DiaryActivity.ViewMode = DiaryActivity.ViewMode.DEFAULT
    var selectedIndex = -1
    var counters: HashMap<String, Int> = hashMapOf(
        StringDecoder.decode("", "") to -1,
        StringDecoder.decode("", "") to -1
    )
    var count = 0

    var lastPath = ""

    /** The media block the editor opens with (its viewMap key) and what to do with it (5: open it). */
    var pendingMediaKey = ""
    var pendingMediaMode = 0

    fun reset() {
        diary = null
        selectedItem = null
        isLocked = false
        pendingItems.clear()
        searchQuery = ""
        sortOrder = ""
        isEditing = false
        viewMode = DiaryActivity.ViewMode.DEFAULT
        isSaving = false
        isPreviewing = false
        isDirty = false
        selectedIndex = -1
        counters[StringDecoder.decode("", "")] = -1
        counters[StringDecoder.decode("", "")] = -1
        count = 0
        lastPath = ""
    }
}
