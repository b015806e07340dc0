package component

/** The registry the app's start-up reads its shared helper from. */
object ComponentRegistry {
    @JvmStatic
    val helper: ComponentRegistry
        get() = this
}
