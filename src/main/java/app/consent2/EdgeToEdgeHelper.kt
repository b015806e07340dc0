/*
 * Chooses a bar styler by Android version and applies the given status and navigation bar styles
 * to a window, then lets the styler adjust the window.
 */
package app.consent2

import android.graphics.Color
import android.os.Build
import android.view.Window

object EdgeToEdgeHelper {

    private val LIGHT_BAR_COLOR = Color.argb(0xFF, 0xFF, 0xFF, 0xFF) // 白色
    private val DARK_BAR_COLOR = Color.argb(0xFF, 0x1B, 0x1B, 0x1B) // 深灰色

    /**
     * 编辑窗口的状态样式
     * 诸如设置样式为edge-to-edge模式和绘制系统栏背景颜色等等
     */
    fun applySystemBarStyles(
        window: Window,
        lightStatusStyle: SystemBarStyle,
        lightNavStyle: SystemBarStyle,
    ) {
        // 根据当前主题动态调整状态栏样式
        val rootView = window.decorView
        // Each style's darkCheck runs against the decor view's resources, and its result becomes
        // the dark flag the styler uses.
        val statusBarAPI = rootView.resources.run { lightStatusStyle.darkCheck(this) }
        val navBarAPI = rootView.resources.run { lightNavStyle.darkCheck(this) }
        // 根据Android版本创建对应的StatusBarStyler实例
        // Android 11+ 使用新的API
        val statusBarStyler = when {
            // Checked from the highest level down, since an R device also passes the Q and P
            // checks.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> StatusBarStylerApi30()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> StatusBarStylerApi29()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> StatusBarStylerApi28()
            else -> StatusBarStyler()
        }
        // 应用系统栏样式
        statusBarStyler.applyBarStyles(
            lightStatusStyle,
            lightNavStyle,
            window,
            rootView,
            statusBarAPI,
            navBarAPI
        )
        // 对不同版本的特定处理
        statusBarStyler.configureWindow(window)
    }
}
