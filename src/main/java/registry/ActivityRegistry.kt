package registry

import android.app.Activity

/**
 * The tab screens that are alive; a tab screen adds itself when created and leaves when destroyed.
 */
class ActivityRegistry {

    val activities: ArrayList<Activity> = ArrayList()

    companion object {
        @JvmStatic
        val instance: ActivityRegistry by lazy { ActivityRegistry() }
    }
}
