package timing

interface Clock {
    fun getCurrentTimeMillis(): Long
}
