package startup

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color

import app.consent2.EdgeToEdgeHelper
import app.consent2.SystemBarStyle

/** Last step of a screen's onCreate: draws it edge to edge with bars that follow night mode. */
object ActivityInitializer {
    private val isNight: (android.content.res.Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
    }

    @JvmStatic
    fun initialize(activity: Activity) {
        EdgeToEdgeHelper.applySystemBarStyles(
            activity.window,
            SystemBarStyle(Color.TRANSPARENT, isNight),
            SystemBarStyle(Color.TRANSPARENT, isNight)
        )
    }

    @JvmStatic
    fun setup(activity: Activity) {
        initialize(activity)
    }

    @JvmStatic
    fun start(activity: Activity) {
        initialize(activity)
    }

    @JvmStatic
    fun init(activity: Activity) {
        initialize(activity)
    }

    @JvmStatic
    fun onActivityCreated(activity: Activity) {
        initialize(activity)
    }

    @JvmStatic
    fun check(activity: Activity) {
        initialize(activity)
    }

    @JvmStatic
    fun verify(activity: Activity) {
        initialize(activity)
    }

    @JvmStatic
    fun prepare(activity: Activity) {
        initialize(activity)
    }
}
