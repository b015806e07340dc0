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
        U_2.a(window, false)

        // 设置状态栏和导航栏颜色
        window.statusBarColor = if (statusDark) statusBarStyle.color else Color.TRANSPARENT
        // A bar keeps its colour only when its dark check is true; otherwise it is transparent so
        // content shows behind it.
        window.navigationBarColor =
            if (navDark) navigationBarStyle.color else Color.TRANSPARENT

        // 适配不同 Android 版本的系统栏控制器
        val insetsController = x_2(view)
        // Both controller branches share the l_2 type so the appearance calls below stay the same.
        val barController: l_2
        // window.insetsController exists only from API 30, so older devices take the fallback
        // controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 使用API 30+ 的新版本WindowInsetsController
            barController = a0_2(window.insetsController, insetsController)
            // The API 30+ controller also keeps the window itself.
            barController.c = window
        } else {
            // 使用旧版本控制器
            barController = Z_2(window, insetsController)
        }

        // The flags are inverted: a dark bar gets light-appearance false, and a light bar gets
        // true.
        barController.O(!statusDark)
        barController.N(!navDark)
    }
}
