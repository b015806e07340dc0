package app.consent2

import B5.l_2
import S.U_2
import S.Z_2
import S.a0_2
import S.x_2
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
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
        U_2.a(window, false)

        // 设置状态栏和导航栏颜色
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // Tint is cleared after the colours are set, so neither bar draws an extra tint over the
        // transparent colour.
        StatusBarTintHelper.clearTint(window)
        NavBarTintHelper.clearTint(window)

        // 适配不同 Android 版本的系统栏控制器
        val insetsController = x_2(view)
        val barController: l_2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 使用API 30+ 的新版本WindowInsetsController
            barController = a0_2(window.insetsController, insetsController)
            barController.c = window
        } else {
            // 使用旧版本控制器
            barController = Z_2(window, insetsController)
        }

        // Inverted as in the base styler: a dark result turns light appearance off.
        barController.O(!statusDark)
        barController.N(!navDark)
    }
}
