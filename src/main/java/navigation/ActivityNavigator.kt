package navigation

import app.base.BaseActivity

/** Leaves a screen the way its own back action does (a guide step also leaves the screen stack). */
object ActivityNavigator {
    @JvmStatic
    fun close(activity: BaseActivity) {
        activity.close()
    }
}
