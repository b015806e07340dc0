package achievement

import org.json.JSONObject
import java.io.Serializable

/**
 * One achievement: its texts and badge per tier (one tier, or three for the graded ones), the count reached,
 * the goal of each tier and the time each tier was unlocked (0 while locked). [level] is the number of
 * graded tiers unlocked, [showLevel] the tier the screens show.
 */
class Achievement(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val icons: ArrayList<Int?>,
    @JvmField val titles: ArrayList<String?>,
    @JvmField val descriptions: ArrayList<String?>,
    @JvmField val details: ArrayList<String?>,
    var progress: Int,
    @JvmField val goals: ArrayList<Int?>,
    @JvmField var times: ArrayList<Long?>,
    @JvmField var isNew: Boolean,
    @JvmField var level: Int
) : Serializable {

    @JvmField
    var showLevel = 0

    fun currentLevel(): Int = showLevel

    /** The title of the shown tier (the name when it has none). */
    val title: String
        get() = titles.getOrNull(showLevel) ?: name

    fun goalAt(tier: Int): Int = goals.getOrNull(tier) ?: 0

    fun timeAt(tier: Int): Long = times.getOrNull(tier) ?: 0L

    fun iconAt(tier: Int): Int = icons.getOrNull(tier) ?: 0

    fun detailAt(tier: Int): String = details.getOrNull(tier) ?: ""

    /** The count towards [tier]: its goal once the tier is unlocked, else the count reached, at most the goal. */
    fun progressOf(tier: Int): Int {
        val goal = goalAt(tier)
        return if (timeAt(tier) > 0L) goal else minOf(progress, goal)
    }

    /** Percent (0-100) of [tier] reached; 100 once it is unlocked. */
    fun percentAt(tier: Int): Int {
        val goal = goalAt(tier)
        if (timeAt(tier) > 0L) return 100
        if (goal <= 0) return 0
        return minOf(progressOf(tier) * 100 / goal, 100)
    }

    /** Percent (0-100) that [count] makes of the shown tier's goal; 100 once that tier is unlocked. */
    fun percentOf(count: Int): Int {
        val goal = goalAt(showLevel)
        if (timeAt(showLevel) > 0L) return 100
        if (goal <= 0) return 0
        return minOf(maxOf(count, 0) * 100 / goal, 100)
    }

    /** As [percentOf]: the percent the Mine tab shows. */
    fun getPercent(count: Int): Int = percentOf(count)

    fun timeList(): ArrayList<Long?> = times

    fun getGoal(tier: Int): Int = goalAt(tier)

    fun getProgressPercent(tier: Int): Int = percentAt(tier)

    fun getProgress(tier: Int): Int = percentAt(tier)

    /** The badge of [tier]. */
    fun getBadgeRes(tier: Int): Int = iconAt(tier)

    /** The badge of [tier], as the detail screen's progress badge reads it. */
    fun getLevel(tier: Int): Int = iconAt(tier)

    fun getLevel(): Int = showLevel

    fun markNew() {
        isNew = true
    }

    fun updateLevel(level: Int) {
        this.level = level
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("id", id)
        json.put("time1", timeAt(0))
        json.put("time2", timeAt(1))
        json.put("time3", timeAt(2))
        json.put("new", isNew)
        json.put("level", level)
        return json
    }
}
