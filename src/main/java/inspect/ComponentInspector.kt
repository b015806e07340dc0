package inspect

/**
 * Describes for the start-up log whether a class is present in the app.
 */
object ComponentInspector {

    @JvmStatic
    fun describe(className: String): String {
        return try {
            Class.forName(className)
            "$className: present"
        } catch (e: Throwable) {
            "$className: absent"
        }
    }
}
