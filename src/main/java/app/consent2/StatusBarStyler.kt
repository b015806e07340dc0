package app.consent2

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

open class StatusBarStyler {

    /**
     * 按系统版本对窗口做额外处理，默认不做任何事
     *
     */
    open fun configureWindow(window: Window) {}

    /**
     * 应用系统工具控制栏
     * 主要是状态文字颜色的应用
     * @param statusBarStyle SystemBarStyle
     * @param navigationBarStyle SystemBarStyle
     * @param window Window
     * @param view View
     * @param statusDark Boolean
     * @param navDark Boolean
     */
    open fun applyBarStyles(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusDark: Boolean,
        navDark: Boolean,
    ) {
        // 启用 edge-to-edge 模式
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 设置状态栏和导航栏颜色
        window.statusBarColor = if (statusDark) statusBarStyle.color else Color.TRANSPARENT
        // A bar keeps its colour only when its dark check is true; otherwise it is transparent so
        // content shows behind it.
        window.navigationBarColor =
            if (navDark) navigationBarStyle.color else Color.TRANSPARENT

        // 适配不同 Android 版本的系统栏控制器
        // WindowInsetsControllerCompat picks the API 30+ controller or the older flags itself.
        val barController = WindowInsetsControllerCompat(window, view)
        // Inverted: a dark bar gets light appearance off, a light bar gets it on.
        barController.isAppearanceLightStatusBars = !statusDark
        barController.isAppearanceLightNavigationBars = !navDark
    }
}
