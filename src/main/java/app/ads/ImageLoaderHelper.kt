package app.ads

import app.tracking.AppContextHolder

/** Screen facts computed once (kind 2: the smallest screen width in dp). */
class ImageLoaderHelper(private val kind: Int) : () -> Any {
    override fun invoke(): Any = AppContextHolder.appContext.resources.configuration.smallestScreenWidthDp
}
