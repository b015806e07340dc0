package app.reminder

interface ExtendedJsonSource : JsonSource {
    fun getPosition(): Int
    fun getDuration(): Int
}
