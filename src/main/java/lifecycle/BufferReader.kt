package lifecycle

interface BufferReader {
    fun onListenerAttached(g2: StartCallback?)
}
