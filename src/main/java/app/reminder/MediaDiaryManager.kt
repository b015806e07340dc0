package app.reminder

import android.util.Log
import java.util.ArrayList
import java.util.HashMap
import text.StringDecoder.decode

class MediaDiaryManager {

    companion object {
        @JvmField
        val instance = MediaDiaryManager()

        @JvmStatic
        fun getInstance(): MediaDiaryManager = instance
    }

    @JvmField
    val items = ArrayList<DiaryEntry>()
    @JvmField
    val extraItems = ArrayList<DiaryEntry>()

    @JvmField
    val diaryKeys = ArrayList<DiaryEntry>()

    @JvmField
    val previewItems = ArrayList<DiaryEntry>()

    /** The home list's entries (a copy the media screens page through). */
    val entries: ArrayList<DiaryEntry>
        get() = extraItems

    val previewEntries: ArrayList<DiaryEntry>
        get() = previewItems

    fun setItems(list: ArrayList<HashMap<String, Any>>) {
        this.items.clear()
        list.forEach {
            if (it.containsKey(decode("", "")) && it[decode("", "")] is DiaryEntry) {
                items.add(it[decode("", "")] as DiaryEntry)
            }
        }
    }

    fun setDiaryList(list: ArrayList<HashMap<String, Any>>?) {
        if (list == null) {
            return
        }
        diaryKeys.clear()
        list.forEach {
            val i = it[decode("", "")]
            val j = it[decode("", "")]
            val k = it[decode("", "")]
            Log.e(decode("", ""), "setMediaDiaryList: $i, $j, $k")
            if (i is BackupFile && !diaryKeys.contains(i.entry)) {
                diaryKeys.add(i.entry)
            }
            if (j is BackupFile && !diaryKeys.contains(j.entry)) {
                diaryKeys.add(j.entry)
            }
            if (k is BackupFile && !diaryKeys.contains(k.entry)) {
                diaryKeys.add(k.entry)
            }
        }
        Log.e(decode("", ""), "setMediaDiaryList: ${diaryKeys.size}")
    }

}
