package Aa

import achievement.Achievement

/**
 * Orders achievements for the achievement screen: newly unlocked ones first, then the completed ones (latest
 * unlock first), then the rest by how far along they are; ties keep the id order.
 */
class AchievementComparator(private val kind: Int) : Comparator<Achievement> {

    override fun compare(a: Achievement, b: Achievement): Int {
        val aDone = a.percentOf(a.progress) == 100
        val bDone = b.percentOf(b.progress) == 100
        if (a.isNew != b.isNew) return if (a.isNew) -1 else 1
        if (aDone != bDone) return if (aDone) -1 else 1
        if (aDone) {
            val byTime = b.timeAt(b.currentLevel()).compareTo(a.timeAt(a.currentLevel()))
            if (byTime != 0) return byTime
        } else {
            val byPercent = b.percentOf(b.progress).compareTo(a.percentOf(a.progress))
            if (byPercent != 0) return byPercent
        }
        return a.id.compareTo(b.id)
    }
}
