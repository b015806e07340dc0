package app.config

import android.content.Context

/** The other downloadable backgrounds (all ids BackdropLoader.findItem does not give LocaleConfig). */
class PromptConfig : BackdropConfig("bg_prompt_config", "bg_prompt") {

    fun getPromptIds(context: Context): ArrayList<Int> = getIds(context)

    fun getActiveCodes(context: Context): ArrayList<Int> = getIds(context)

    fun getGroupIds(context: Context): ArrayList<Int> = getIds(context)

    companion object {
        @get:JvmName("lazyInstance")
        private val instance: PromptConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PromptConfig() }

        fun getInstance(): PromptConfig = instance
    }

    object Provider {
        @JvmStatic
        fun getInstance(): PromptConfig = instance
    }

    object Holder {
        @JvmStatic
        fun getInstance(): PromptConfig = instance
    }
}
