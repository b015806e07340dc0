package app.consent2

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import callbacks.NavBarTintHelper
import callbacks.StatusBarTintHelper

open class StatusBarStylerApi29 : StatusBarStylerApi28() {
    /**
     * Unlike the base styler, both bars are always transparent here, whatever the dark checks
     * return.
     */
    override fun applyBarStyles(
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
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Tint is cleared after the colours are set, so neither bar draws an extra tint over the
        // transparent colour.
        StatusBarTintHelper.clearTint(window)
        NavBarTintHelper.clearTint(window)

        // 适配不同 Android 版本的系统栏控制器
        // WindowInsetsControllerCompat picks the API 30+ controller or the older flags itself.
        val barController = WindowInsetsControllerCompat(window, view)
        // Inverted: a dark bar gets light appearance off, a light bar gets it on.
        barController.isAppearanceLightStatusBars = !statusDark
        barController.isAppearanceLightNavigationBars = !navDark
    }
}
