package control

interface Resettable {
    fun onReset()
}
