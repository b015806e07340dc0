package billing2

interface ChangeListener {
    fun onChanged(value: Boolean)
}
