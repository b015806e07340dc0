package app.util5

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.cloud.AppPrefs
import app.analytics.AppUtils
import text.StringDecoder

class ChallengeManager(context: Context) {

    class ChallengeManagerFactory {
        fun getInstance(context: Context): ChallengeManager = get(context)

        fun get(context: Context): ChallengeManager {
            // Double-checked locking on the volatile sInstance, so only one instance is created
            // per process.
            var i = sInstance
            if (i == null) {
                synchronized(this) {
                    i = sInstance
                    if (i == null) {
                        // Only the first caller's context is kept; later contexts are ignored.
                        i = ChallengeManager(context)
                        sInstance = i
                    }
                }
            }
            return i!!
        }
    }

    private val appContext: Context
    private val changeList: ArrayList<Int?>
    @JvmField val logTag: String?
    private var lastUpdate: Long
    @JvmField var rewardType: Int
    @JvmField
    var reserved: Boolean
    @JvmField
    var flagged: Boolean
    @JvmField
    var rewarded: Boolean
    private var finishDays: Int

    init {
        logTag = StringDecoder.decode("DWEGaTdVMmls", "oEShp8d8")
        rewarded = false
        reserved = false
        flagged = false
        appContext = context
        rewardType = AppPrefs.getPrefs(context).getInt("3_day_challenge_reward_type", 0)
        finishDays = AppPrefs.getPrefs(context).getInt("habit_challenge_finish_days", 0)
        lastUpdate = AppPrefs.getTodayFirstDiaryTime(context)
        // changeList holds the habit ids still unfinished: 0 for mood and 1 for theme.
        changeList = arrayListOf(0, 1)
        syncRewardType()
    }

    /** The habit ids still unfinished (0 mood, 1 theme), as the challenge screen is started with them. */
    val challengeIds: ArrayList<Int?>
        get() = changeList

    fun getFinishDays(): Int {
        AppUtils.logCommon(this.logTag!!, "finishDays: $finishDays")
        return finishDays
    }

    fun getRewarded(): Boolean {
        // True only while the reward type is 0, which is the value set when the theme habit is
        // finished.
        return rewardType == 0
    }

    /** A purchase unlocks what the challenge unlocks. */
    fun refresh() = markHabitsFinished()

    fun markHabitsFinished() {
        if (!isMoodHabitFinished()) {
            AppPrefs.saveBoolean(appContext, "3_day_habit_finish_mood", true)
        }
        if (!isThemeHabitFinished()) {
            AppPrefs.saveBoolean(appContext, "3_day_habit_finish_theme", true)
        }
        // Sets the in-memory flag only; it is not saved to preferences.
        this.rewarded = true
    }

    fun syncRewardType() {
        changeList.clear()
        changeList.add(0)
        changeList.add(1)
        val moodFinished = isMoodHabitFinished()
        val themeFinished = isThemeHabitFinished()
        if (moodFinished) {
            // remove(0) here removes the Int value 0, not the element at index 0, because the list
            // holds Int? elements.
            changeList.remove(0)
            rewardType = 1
            if (!themeFinished) {
                AppPrefs.saveInt(appContext, 1, "3_day_challenge_reward_type")
            }
        }
        // Runs after the mood check, so when both habits are done, rewardType ends as 0 and
        // neither value is saved.
        if (themeFinished) {
            changeList.remove(1)
            rewardType = 0
            if (!moodFinished) {
                AppPrefs.saveInt(appContext, 0, "3_day_challenge_reward_type")
            }
        }
        Log.e(this.logTag, "changeList: $changeList")
    }

    fun isChallengeComplete(): Boolean {
        // Complete only at exactly three days; any count above 3 returns false.
        return finishDays == 3
    }

    fun isMoodHabitFinished(): Boolean {
        return AppPrefs.getPrefs(this.appContext).getBoolean("3_day_habit_finish_mood", false)
    }

    fun isThemeHabitFinished(): Boolean {
        return AppPrefs.getPrefs(this.appContext).getBoolean("3_day_habit_finish_theme", false)
    }

    fun resetFinishDays() {
        finishDays = 0
        AppPrefs.saveInt(appContext, 0, "habit_challenge_finish_days")
    }

    fun setRewardType(type: Int) {
        rewardType = type
        // The sync can replace the type with a value derived from the finished habits, but the
        // saved value is always the argument passed in.
        syncRewardType()
        AppPrefs.saveInt(appContext, type, "3_day_challenge_reward_type")
    }

    // The names the tab screen and the home list give the challenge state.
    val context: Context
        get() = appContext

    /** Days written in the challenge (saved by the caller). */
    var days: Int
        get() = finishDays
        set(value) {
            finishDays = value
        }

    /** The launcher screen's name for [lastRecordTime]. */
    var challengeStartTime: Long
        get() = lastUpdate
        set(value) {
            lastUpdate = value
        }

    /** Keeps the reward type and the days written, as the launcher screen reloaded them. */
    fun save() {
        AppPrefs.saveInt(appContext, rewardType, "3_day_challenge_reward_type")
        AppPrefs.saveInt(appContext, finishDays, "habit_challenge_finish_days")
    }

    /** When the last counted entry was written. */
    var lastRecordTime: Long
        get() = lastUpdate
        set(value) {
            lastUpdate = value
        }

    /** Set when the third day was just written, until the reward shows. */
    var justCompleted: Boolean
        get() = reserved
        set(value) {
            reserved = value
        }

    /** The habits were just finished, so the tabs redraw once. */
    val pendingRefresh: Boolean
        get() = rewarded

    var refreshHandled: Boolean
        get() = flagged
        set(value) {
            flagged = value
        }

    /** The habit rewards still to win (0 mood, 1 theme). */
    val rewards: ArrayList<Int?>
        get() = changeList

    /** The next reward is the mood habit's (the theme's comes after it). */
    fun isMoodReward(): Boolean = rewardType == 0

    fun isActive(): Boolean = isMoodHabitFinished()

    fun isJoined(): Boolean = isThemeHabitFinished()

    fun hasNewReward(): Boolean = isChallengeComplete()

    fun isUnlocked(): Boolean = isChallengeComplete()

    /** How many of the card's two days are ticked. */
    fun currentStep(): Int = minOf(finishDays, 2)

    companion object {
        @JvmField val factory = ChallengeManagerFactory()
        @JvmField val shared = factory
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var sInstance: ChallengeManager? = null
        @JvmStatic
        fun getInstance(context: Context): ChallengeManager {
            return factory.get(context)
        }

        @JvmStatic
        fun get(context: Context): ChallengeManager = factory.get(context)

        @JvmStatic
        fun from(context: Context): ChallengeManager = factory.get(context)
    }
}
