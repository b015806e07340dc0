package loader

import mediation.BaseAdAdapter

/** Makes the adapter that a request list entry names by class; null when that adapter isn't in the app. */
object AdapterFactory {
    @JvmStatic
    fun create(className: String?): BaseAdAdapter? {
        if (className.isNullOrEmpty()) return null
        return try {
            Class.forName(className).getDeclaredConstructor().newInstance() as? BaseAdAdapter
        } catch (e: Exception) {
            null
        } catch (e: LinkageError) {
            null
        }
    }
}
