package app.reminder

import diary.journal.lock.mood.daily.R

// Finds the app's text style resources by the style names a downloaded theme gives (e.g. "TextAppearance_Light13").
object ResourceLookup {
    private val resourceCache = HashMap<String, Int>()

    @JvmStatic
    fun getResourceCache(): HashMap<String, Int> = resourceCache

    // Style for a theme's detail (body) text, or -1
    @JvmStatic
    fun findDetailRes(key: String?): Int = findStyle(key)

    // Style for a theme's label (main) text, or -1
    @JvmStatic
    fun findLabelRes(key: String?): Int = findStyle(key)

    // Style for a theme's subtitle (title) text, or -1
    @JvmStatic
    fun findSubtitleRes(key: String?): Int = findStyle(key)

    private fun findStyle(key: String?): Int {
        if (key.isNullOrEmpty()) return -1
        val name = key.replace('.', '_')
        synchronized(resourceCache) {
            resourceCache[name]?.let { return it }
            val res = try {
                R.style::class.java.getField(name).getInt(null)
            } catch (e: Exception) {
                -1
            }
            resourceCache[name] = res
            return res
        }
    }
}
