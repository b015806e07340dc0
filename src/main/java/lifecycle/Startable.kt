package lifecycle

interface Startable {
    fun notifyStart(g2: StartCallback)
}
