package app.scheduling

import app.base.BaseComponent

class InstanceHolder : BaseComponent() {

    companion object {
        @JvmField
        val instance = InstanceHolder()
    }
}
