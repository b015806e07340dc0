package achievement

import app.analytics.AppUtils
import app.cloud.AppPrefs
import app.cloud.DiaryRepository
import app.util5.PrefsHelper
import app.reminder.DiaryEntry
import android.content.Context
import billing2.BillingHelper
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.TabActivity
import org.json.JSONArray
import org.json.JSONObject
import text.StringDecoder.decode
import java.util.Calendar
import kotlin.math.min

object AchievementUtils {
    /** The achievements with their progress, as the Mine tab lists them. */
    @JvmStatic
    fun buildAchievementList(context: Context): ArrayList<Achievement> = getAchievementList(context)

    fun getAchievementList(context: Context): ArrayList<Achievement> {
        val entries = ArrayList<DiaryEntry>()
        for (index in 0 until DiaryRepository.getInstance().getDiaryList(context).size) {
            val entry = DiaryRepository.getInstance().getDiaryList(context).get(index) as DiaryEntry
            if (entry.status == decode("", "")) {
                entries.add(entry)
            }
        }
        val stats = computeStats(entries)
        val achievements = ArrayList<Achievement>()
        for (id in 1..15) {
            var name = ""
            val iconRes = ArrayList<Int?>()
            val titles = ArrayList<String?>()
            val descriptions = ArrayList<String?>()
            val details = ArrayList<String?>()
            var progress = 0
            val goals = ArrayList<Int?>()
            var level = 0
            when (id) {
                1 -> {
                    name = context.getString(R.string.achievement_name_first)
                    iconRes.add(R.drawable.achievement_icon_one)
                    titles.add(context.getString(R.string.achievement_title_first))
                    descriptions.add(context.getString(R.string.achievement_desc_first))
                    details.add(context.getString(R.string.achievement_criteria_first))
                    progress = min(entries.size, 1)
                    goals.add(1)
                }

                2 -> {
                    name = context.getString(R.string.achievement_name_twenty)
                    iconRes.add(R.drawable.achievement_icon_twenty)
                    titles.add(context.getString(R.string.achievement_title_twenty))
                    descriptions.add(context.getString(R.string.achievement_desc_twenty))
                    details.add(context.getString(R.string.achievement_criteria_twenty))
                    progress = min(
                        stats[decode(
                            "",
                            ""
                        )]!!, 20
                    )
                    goals.add(20)
                }

                3 -> {
                    name = context.getString(R.string.achievement_name_three_days)
                    iconRes.add(R.drawable.achievement_icon_three)
                    titles.add(context.getString(R.string.achievement_title_three_days))
                    descriptions.add(context.getString(R.string.achievement_desc_three_days))
                    details.add(context.getString(R.string.achievement_criteria_three_days))
                    progress = min(stats[decode("", "")]!!, 3)
                    goals.add(3)
                }

                4 -> {
                    name = context.getString(R.string.achievement_name_two_days)
                    iconRes.add(R.drawable.achievement_icon_two)
                    titles.add(context.getString(R.string.achievement_title_two_days))
                    descriptions.add(context.getString(R.string.achievement_desc_two_days))
                    details.add(context.getString(R.string.achievement_criteria_two_days))
                    progress = min(stats[decode("", "")]!!, 2)
                    goals.add(2)
                }

                5 -> {
                    name = context.getString(R.string.achievement_name_gem)
                    iconRes.add(R.drawable.achievement_icon_gem_bronze)
                    iconRes.add(R.drawable.achievement_icon_gem_silver)
                    iconRes.add(R.drawable.achievement_icon_gem_gold)
                    titles.add(
                        context.getString(
                            R.string.achievement_title_gem,
                            decode("", "")
                        )
                    )
                    titles.add(
                        context.getString(
                            R.string.achievement_title_gem,
                            decode("", "")
                        )
                    )
                    titles.add(
                        context.getString(
                            R.string.achievement_title_gem,
                            decode("", "")
                        )
                    )
                    descriptions.add(
                        context.getString(
                            R.string.achievement_desc_gem,
                            decode("", "")
                        )
                    )
                    descriptions.add(
                        context.getString(
                            R.string.achievement_desc_gem,
                            decode("", "")
                        )
                    )
                    descriptions.add(
                        context.getString(
                            R.string.achievement_desc_gem,
                            decode("", "")
                        )
                    )
                    details.add(context.getString(R.string.achievement_criteria_gem, decode("", "")))
                    details.add(context.getString(R.string.achievement_criteria_gem, decode("", "")))
                    details.add(context.getString(R.string.achievement_criteria_gem, decode("", "")))
                    progress = min(entries.size, 30)
                    goals.add(10)
                    goals.add(20)
                    goals.add(30)
                    level = if (entries.size > 20) {
                        2
                    } else if (entries.size > 10) {
                        1
                    } else {
                        0
                    }
                }

                6 -> {
                    name = context.getString(R.string.achievement_name_enhance)
                    iconRes.add(R.drawable.achievement_icon_enhance)
                    titles.add(context.getString(R.string.achievement_title_enhance))
                    descriptions.add(context.getString(R.string.achievement_desc_enhance))
                    details.add(context.getString(R.string.achievement_criteria_enhance))
                    progress = 0
                    goals.add(1)
                }

                7 -> {
                    name = context.getString(R.string.achievement_name_password)
                    iconRes.add(R.drawable.achievement_icon_password)
                    titles.add(context.getString(R.string.achievement_title_password))
                    descriptions.add(context.getString(R.string.achievement_desc_password))
                    details.add(context.getString(R.string.achievement_criteria_password))
                    progress = 0
                    goals.add(1)
                }

                8 -> {
                    name = context.getString(R.string.achievement_name_weekly_report)
                    iconRes.add(R.drawable.achievement_icon_weekly_report)
                    titles.add(context.getString(R.string.achievement_title_weekly_report))
                    descriptions.add(context.getString(R.string.achievement_desc_weekly_report))
                    details.add(context.getString(R.string.achievement_criteria_weekly_report))
                    progress = min(
                        stats[decode("", "")]!!, 4
                    )
                    goals.add(4)
                }

                9 -> {
                    name = context.getString(R.string.achievement_name_white_dark)
                    iconRes.add(R.drawable.achievement_icon_white_to_dark)
                    titles.add(context.getString(R.string.achievement_title_white_dark))
                    descriptions.add(context.getString(R.string.achievement_desc_white_dark))
                    details.add(context.getString(R.string.achievement_criteria_white_dark))
                    progress = min(
                        PrefsHelper.getPreferences(context).getInt(
                            "change_theme_times",
                            0
                        ), 3
                    )
                    goals.add(3)
                }

                10 -> {
                    name = context.getString(R.string.achievement_name_text_style)
                    iconRes.add(R.drawable.achievement_icon_text_style)
                    titles.add(context.getString(R.string.achievement_title_text_style))
                    descriptions.add(context.getString(R.string.achievement_desc_text_style))
                    details.add(context.getString(R.string.achievement_criteria_text_style))
                    progress = 0
                    goals.add(1)
                }

                11 -> {
                    name = context.getString(R.string.achievement_name_voice_to_text)
                    iconRes.add(R.drawable.achievement_icon_voice_text)
                    titles.add(context.getString(R.string.achievement_title_voice_to_text))
                    descriptions.add(context.getString(R.string.achievement_desc_voice_to_text))
                    details.add(context.getString(R.string.achievement_criteria_voice_to_text))
                    progress = 0
                    goals.add(1)
                }

                12 -> {
                    name = context.getString(R.string.achievement_name_backup)
                    iconRes.add(R.drawable.achievement_icon_backup)
                    titles.add(context.getString(R.string.achievement_title_backup))
                    descriptions.add(context.getString(R.string.achievement_desc_backup))
                    details.add(context.getString(R.string.achievement_criteria_backup))
                    progress = min(stats[decode("", "")]!!, 5)
                    goals.add(5)
                }

                13 -> {
                    name = context.getString(R.string.achievement_name_backup_startup)
                    iconRes.add(R.drawable.achievement_icon_backup_startup)
                    titles.add(context.getString(R.string.achievement_title_backup_startup))
                    descriptions.add(context.getString(R.string.achievement_desc_backup_startup))
                    details.add(context.getString(R.string.achievement_criteria_backup_startup))
                    progress = 0
                    goals.add(1)
                }

                14 -> {
                    name = context.getString(R.string.achievement_name_week_collector)
                    iconRes.add(R.drawable.achievement_icon_week_collector)
                    titles.add(context.getString(R.string.achievement_title_week_collector))
                    descriptions.add(context.getString(R.string.achievement_desc_week_collector))
                    details.add(context.getString(R.string.achievement_criteria_week_collector))
                    progress = min(stats[decode("", "")]!!, 7)
                    goals.add(7)
                }

                15 -> {
                    name = context.getString(R.string.achievement_name_three_day_diary)
                    iconRes.add(R.drawable.achievement_icon_three_day_diary)
                    titles.add(context.getString(R.string.achievement_title_three_day_diary))
                    descriptions.add(context.getString(R.string.achievement_desc_three_day_diary))
                    details.add(context.getString(R.string.achievement_criteria_three_day_diary))
                    progress = min(
                        stats[decode(
                            "",
                            ""
                        )]!!, 3
                    )
                    goals.add(3)
                }
            }
            val ach = Achievement(
                id, name, iconRes, titles, descriptions, details,
                progress, goals, ArrayList<Long?>(), false, 0
            )
            ach.showLevel = level
            val configed = loadAchievementConfig(context)
            if (configed.containsKey(id)) {
                val cached = configed.get(id)
                if (cached != null) {
                    ach.level = cached.level
                    ach.times = cached.times
                    ach.isNew = cached.isNew
                    if (ach.level == 0) {
                        ach.progress = ach.progressOf(0)
                    }
                }
            }
            achievements.add(ach)
        }
        return achievements
    }

    fun checkAchievements(activity: TabActivity): ArrayList<Int?> {
        val achievedIndex = ArrayList<Int?>()
        val achieveTime = System.currentTimeMillis()
        try {
            var unlockedAchievements = loadAchievementConfig(activity)
            val entries = ArrayList<DiaryEntry>()
            for (index in 0 until DiaryRepository.getInstance().getDiaryList(activity).size) {
                val entry = DiaryRepository.getInstance().getDiaryList(activity).get(index) as DiaryEntry
                if (entry.status == decode("", "")) {
                    entries.add(entry)
                }
            }
            val stats = computeStats(entries)

            if (!unlockedAchievements.containsKey(1) && entries.size > 0) {
                val timesLong1 = ArrayList<Long?>()
                timesLong1.add(achieveTime)
                val achieveItem = Achievement(
                    1, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong1, true, 0
                )
                unlockedAchievements[1] = achieveItem
                achievedIndex.add(1)
            }
            if (!unlockedAchievements.containsKey(2) && stats[decode(
                    "",
                    ""
                )]!! >= 20
            ) {
                val timesLong2 = ArrayList<Long?>()
                timesLong2.add(achieveTime)
                val achieveItem = Achievement(
                    2, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong2, true, 0
                )
                unlockedAchievements[2] = achieveItem
                achievedIndex.add(2)
            }

            if (!unlockedAchievements.containsKey(3) && stats[decode(
                    "",
                    ""
                )]!! >= 3
            ) {
                val timesLong3 = ArrayList<Long?>()
                timesLong3.add(achieveTime)
                val achieveItem = Achievement(
                    3, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong3, true, 0
                )
                unlockedAchievements[3] = achieveItem
                achievedIndex.add(3)
            }
            if (!unlockedAchievements.containsKey(4) && stats[decode(
                    "",
                    ""
                )]!! >= 2
            ) {
                val timesLong4 = ArrayList<Long?>()
                timesLong4.add(achieveTime)
                val achieveItem = Achievement(
                    4, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong4, true, 0
                )
                unlockedAchievements[4] = achieveItem
                achievedIndex.add(4)
            }
            // Achievement 5 has three tiers: upgrade a stored one, or create it at the tier reached
            if (unlockedAchievements.containsKey(5)) {
                if (unlockedAchievements.get(5)!!.level < 3) {
                    val item = unlockedAchievements.get(5)
                    var count = item!!.level
                    val originTime = item.timeList()
                    val newTime = ArrayList<Long?>()
                    var newAdd = false
                    if (count == 1) {
                        if (entries.size >= 30) {
                            newTime.add(originTime[0])
                            newTime.add(achieveTime)
                            newTime.add(achieveTime)
                            newAdd = true
                            count = 3
                        } else if (entries.size >= 20) {
                            newTime.add(originTime[0])
                            newTime.add(achieveTime)
                            newTime.add(0L)
                            newAdd = true
                            count = 2
                        }
                    } else if (count == 2 && entries.size >= 30) {
                        newTime.add(originTime[0])
                        newTime.add(originTime[1])
                        newTime.add(achieveTime)
                        newAdd = true
                        count = 3
                    }
                    if (newAdd) {
                        item.times = newTime
                        item.markNew()
                        item.updateLevel(count)
                        unlockedAchievements[5] = item
                        achievedIndex.add(5)
                    }
                }
            } else {
                val times5 = ArrayList<Long?>()
                var count = 0
                if (entries.size >= 30) {
                    times5.add(achieveTime)
                    times5.add(achieveTime)
                    times5.add(achieveTime)
                    count = 3
                } else if (entries.size >= 20) {
                    times5.add(achieveTime)
                    times5.add(achieveTime)
                    times5.add(0L)
                    count = 2
                } else if (entries.size >= 10) {
                    times5.add(achieveTime)
                    times5.add(0L)
                    times5.add(0L)
                    count = 1
                }
                if (count > 0) {
                    val achieveItem = Achievement(
                        5, "", ArrayList<Int?>(),
                        ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                        ArrayList<Int?>(), times5, true, count
                    )
                    unlockedAchievements[5] = achieveItem
                    achievedIndex.add(5)
                }
            }
            if (!unlockedAchievements.containsKey(6) && BillingHelper.hasMissingSkus()) {
                val timesLong6 = ArrayList<Long?>()
                timesLong6.add(achieveTime)
                val achieveItem = Achievement(
                    6, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong6, true, 0
                )
                unlockedAchievements[6] = achieveItem
                achievedIndex.add(6)
            }
            if (!unlockedAchievements.containsKey(7) && PrefsHelper.isPasswordSet(activity)) {
                val timesLong7 = ArrayList<Long?>()
                timesLong7.add(achieveTime)
                val achieveItem = Achievement(
                    7, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong7, true, 0
                )
                unlockedAchievements[7] = achieveItem
                achievedIndex.add(7)
            }
            if (!unlockedAchievements.containsKey(8) && stats[decode(
                    "",
                    ""
                )]!! >= 4
            ) {
                val timesLong8 = ArrayList<Long?>()
                timesLong8.add(achieveTime)
                val achieveItem = Achievement(
                    8, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong8, true, 0
                )
                unlockedAchievements[8] = achieveItem
                achievedIndex.add(8)
            }

            if (!unlockedAchievements.containsKey(9) && PrefsHelper.getPreferences(activity).getInt(
                    "change_theme_times",
                    0
                ) >= 3
            ) {
                val timesLong9 = ArrayList<Long?>()
                timesLong9.add(achieveTime)
                val achieveItem = Achievement(
                    9, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong9, true, 0
                )
                unlockedAchievements[9] = achieveItem
                achievedIndex.add(9)
            }

            if (!unlockedAchievements.containsKey(10) && PrefsHelper.hasUsedTextStyle(activity)) {
                val timesLong10 = ArrayList<Long?>()
                timesLong10.add(achieveTime)
                val achieveItem = Achievement(
                    10, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong10, true, 0
                )
                unlockedAchievements[10] = achieveItem
                achievedIndex.add(10)
            }
            if (!unlockedAchievements.containsKey(11) && PrefsHelper.hasUsedVoiceToText(activity)) {
                val timesLong11 = ArrayList<Long?>()
                timesLong11.add(achieveTime)
                val achieveItem = Achievement(
                    11, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong11, true, 0
                )
                unlockedAchievements[11] = achieveItem
                achievedIndex.add(11)
            }
            if (!unlockedAchievements.containsKey(12) && stats[decode(
                    "",
                    ""
                )]!! >= 5
            ) {
                val timesLong12 = ArrayList<Long?>()
                timesLong12.add(achieveTime)
                val achieveItem = Achievement(
                    12, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong12, true, 0
                )
                unlockedAchievements[12] = achieveItem
                achievedIndex.add(12)
            }
            if (!unlockedAchievements.containsKey(13) && PrefsHelper.hasBackupStartup(activity)) {
                val timesLong13 = ArrayList<Long?>()
                timesLong13.add(achieveTime)
                val achieveItem = Achievement(
                    13, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong13, true, 0
                )
                unlockedAchievements[13] = achieveItem
                achievedIndex.add(13)
            }
            if (!unlockedAchievements.containsKey(14) && stats[decode(
                    "",
                    ""
                )]!! >= 7
            ) {
                val timesLong14 = ArrayList<Long?>()
                timesLong14.add(achieveTime)
                val achieveItem = Achievement(
                    14, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong14, true, 0
                )
                unlockedAchievements[14] = achieveItem
                achievedIndex.add(14)
            }
            if (!unlockedAchievements.containsKey(15) && stats[decode(
                    "",
                    ""
                )]!! >= 3
            ) {
                val timesLong15 = ArrayList<Long?>()
                timesLong15.add(achieveTime)
                val achieveItem = Achievement(
                    15, "", ArrayList<Int?>(),
                    ArrayList<String?>(), ArrayList<String?>(), ArrayList<String?>(), 0,
                    ArrayList<Int?>(), timesLong15, true, 0
                )
                unlockedAchievements[15] = achieveItem
                achievedIndex.add(15)
            }

            if (!achievedIndex.isEmpty()) {
                PrefsHelper.getPreferences(activity).edit()
                    .putBoolean("is_mine_achievement_show_new", true).apply()
                val achievementArray = JSONArray()
                for (id in unlockedAchievements.keys) {
                    achievementArray.put(unlockedAchievements.get(id)!!.toJson())
                }
                AppPrefs.saveString(
                    activity, "achievement_config", achievementArray
                        .toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        for (i in achievedIndex.indices) {
            app.util5.PrefsHelper.storeValue(
                activity,
                decode("", ""),
                decode(
                    "",
                    ""
                ) + achievedIndex.get(i)
            )
        }
        return achievedIndex
    }

    fun computeStats(entryList: ArrayList<DiaryEntry>): HashMap<String?, Int?> {
        val stats = HashMap<String?, Int?>()
        var nightCount = 0
        val dateMap = HashMap<Long?, Int?>()
        val tagList = ArrayList<String?>()
        var uncheckedTodoCount = 0
        var backgroundCount = 0
        var happyCount = 0
        var tempEntry: DiaryEntry?
        var calendar: Calendar
        var hour: Int
        var timeKey: Long?
        var jsonArray: JSONArray
        var block: JSONObject
        var type: Int
        var jsonItemList: JSONArray
        var inMap: String
        var mood: Int
        for (index in entryList.indices) {
            tempEntry = entryList.get(index)
            calendar = Calendar.getInstance()
            calendar.setTimeInMillis(tempEntry.date)
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            if (hour > 21 || hour < 2) {
                nightCount++
            }
            timeKey = AppUtils.toDateKey(tempEntry.date)
            if (dateMap.containsKey(timeKey)) {
                dateMap.put(timeKey, dateMap.get(timeKey)!! + 1)
            } else {
                dateMap.put(timeKey, 1)
            }
            try {
                jsonArray = JSONArray(tempEntry.content)
                for (i in 0..<jsonArray.length()) {
                    block = jsonArray.getJSONObject(i)
                    type = block.optInt(decode("", ""))
                    inMap = block.optString(decode("", ""))
                    if (type == 1) {
                        if (!JSONObject(inMap).optBoolean(decode("", ""))) {
                            uncheckedTodoCount++
                        }
                    } else if (type == 2) {
                        jsonItemList = JSONArray(inMap)
                        for (j in 0..<jsonItemList.length()) {
                            if (!jsonItemList.getJSONObject(j)
                                    .optBoolean(decode("", ""))
                            ) {
                                uncheckedTodoCount++
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (tempEntry.background != null) {
                backgroundCount++
            }
            for (j in 0..<tempEntry.tags.size) {
                inMap = tempEntry.tags.get(j) as String
                if (!tagList.contains(inMap)) {
                    tagList.add(inMap)
                }
            }
            mood = tempEntry.mood
            if (mood == 1 || mood == 2 || mood == 6) {
                happyCount++
            }
        }
        stats.put(
            decode("", ""),
            uncheckedTodoCount
        )
        stats
            .put(decode("", ""), backgroundCount)
        stats
            .put(decode("", ""), dateMap.size)
        stats
            .put(decode("", ""), nightCount)

        stats.put(decode("", ""), tagList.size)
        stats.put(decode("", ""), happyCount)
        var repeatedDay = 0
        for (key in dateMap.keys) {
            if (dateMap.get(key)!! > 1) {
                repeatedDay++
            }
        }
        stats.put(decode("", ""), repeatedDay)
        return stats
    }

    fun loadAchievementConfig(context: Context): HashMap<Int, Achievement> {
        val sharedPreferences = AppPrefs.getPrefs(context)
        val savedObject =
            sharedPreferences.getString("achievement_config", "[]")

        val achievementMap = HashMap<Int, Achievement>()
        try {
            val arr = JSONArray(savedObject)
            for (i in 0..<arr.length()) {
                val obj = arr.getJSONObject(i)
                val oneTimeList = ArrayList<Long?>()
                oneTimeList.add(obj.optLong(decode("", ""), 0))
                oneTimeList.add(obj.optLong(decode("", ""), 0))
                oneTimeList.add(obj.optLong(decode("", ""), 0))

                val willAdd =
                    Achievement(
                        obj.optInt(decode("", "")), "",
                        ArrayList<Int?>(), ArrayList<String?>(), ArrayList<String?>(),
                        ArrayList<String?>(), 0, ArrayList<Int?>(), oneTimeList,
                        obj.optBoolean(decode("", "")),
                        obj.optInt(decode("", ""))
                    )
                achievementMap.put(willAdd.id, willAdd)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return achievementMap
    }
}
