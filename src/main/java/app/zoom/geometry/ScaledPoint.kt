package app.zoom.geometry

data class ScaledPoint(
    var x: Float = 0f,
    var y: Float = 0f
) {
    fun toAbsolutePoint(scale: Float): AbsolutePoint =
        AbsolutePoint().apply {
            set(this@ScaledPoint.x / scale, this@ScaledPoint.y / scale)
        }
}
