package model

import app.reminder.DiaryEntry

/**
 * Copy of the entry list as the home tab last showed it.
 */
class DiaryEntryCache {

    val entries: ArrayList<DiaryEntry> = ArrayList()

    companion object {
        @JvmStatic
        val instance: DiaryEntryCache by lazy { DiaryEntryCache() }
    }
}
