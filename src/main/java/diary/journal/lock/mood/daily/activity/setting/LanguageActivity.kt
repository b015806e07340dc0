package diary.journal.lock.mood.daily.activity.setting

import adapter.LanguageAdapter
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import diary.journal.lock.mood.daily.R
import listener.LanguageSelectListener
import locale.LocaleHelper
import text.StringDecoder
import java.util.Locale

// Lists the languages the app ships (assets/app_languages.properties, loaded by App); picking one
// applies it through LocaleHelper and returns RESULT_OK (LanguageClickListener).
class LanguageActivity : BaseActivity() {
    lateinit var adapter: LanguageAdapter

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView(R.layout.activity_language)
    }

    override fun setupContentView(layoutResId: Int) {
        super.setupContentView(R.layout.activity_language)
        findViewById<ImageView>(R.id.language_back).setOnClickListener { finish() }
        val names = ArrayList<String>()
        for (item in LocaleHelper.state().items) {
            // Each language is named in its own language, e.g. "Deutsch", "Français"
            val locale = Locale.forLanguageTag(item.code)
            val name = locale.getDisplayName(locale)
            names.add(if (name.isEmpty()) item.code else name.substring(0, 1).uppercase(locale) + name.substring(1))
        }
        val currentIndex = LocaleHelper.getLocaleIndex()
        val languageAdapter = LanguageAdapter()
        languageAdapter.items = names
        languageAdapter.activity = this
        languageAdapter.selectedPosition = currentIndex
        languageAdapter.selectionCallback = LanguageSelectListener(this, currentIndex)
        adapter = languageAdapter
        val list = findViewById<RecyclerView>(R.id.language_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = languageAdapter
    }
}
