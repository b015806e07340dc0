package app.zoom.geometry

data class AbsolutePoint(
    var x: Float = 0f,
    var y: Float = 0f
) {
    fun set(newX: Float, newY: Float) {
        x = newX
        y = newY
    }

    operator fun plus(absolutePoint: AbsolutePoint): AbsolutePoint =
        AbsolutePoint(x + absolutePoint.x, y + absolutePoint.y)

    fun copyFrom(other: AbsolutePoint) {
        set(other.x, other.y)
    }
}
