package app.dialog

import app.base.BaseActivity

/**
 * The cloud carousel dialog under the name its pause callback (ValueCallback kind 1), close
 * button (ClickDispatcher kind 2) and page listener (PageChangeListener) give it; its pages are
 * BannerDialog's images.
 */
class EditTextHolder(activity: BaseActivity) : BannerDialog(activity) {
    val items: List<String>
        get() = images
}
