package diary.journal.lock.mood.daily.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.BaseActivity
import app.cloud.AppPrefs
import app.cloud.DiaryRepository
import app.dialog.ActionClickListener
import diary.journal.lock.mood.daily.R
import app.dispatch.DelayedTask
import app.home.DiaryAdapter
import integrity.IntegrityChecker
import app.data.DiaryLoader
import integrity.IntegrityChecker as SignatureChecker
import text.StringDecoder
import app.util5.ColorTints
import util.MapBuilder
import app.analytics.AppUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.regex.Pattern

class SearchActivity : BaseActivity() {
    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }
    var currentTheme = 0
    lateinit var emptyView: View
    lateinit var resultList: RecyclerView
    lateinit var searchField: EditText
    var spanCount = 0
    override fun dismiss() {
        hideKeyboard()
        finish()
    }

    override fun setupContentView(contentViewId: Int) {
        super.setupContentView(R.layout.activity_search)
        spanCount = intent.getIntExtra(EXTRA_MODE, 1)
        currentTheme = AppPrefs.getMoodStyleId(this)
        findViewById<View>(R.id.searchContainer).setBackgroundResource(if (appTheme.isLight) R.drawable.bg_search_card_focus else R.drawable.bg_search_card)
        ColorTints.setImageFilterTheme(appTheme, this, findViewById(R.id.searchIcon))
        searchField = findViewById(R.id.searchField)
        ColorTints.setTextColorFromTheme(this, appTheme, searchField)
        searchField.setHintTextColor(
            resources.getColor(
                if (appTheme.isLight) R.color.text_secondary_day else R.color.text_secondary,
                null
            )
        )
        searchField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) = performSearch()
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        findViewById<View>(R.id.back).setOnClickListener(ActionClickListener(this, 9))
        resultList = findViewById(R.id.resultList)
        resultList.layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        resultList.itemAnimator = null
        resultList.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == 1) {
                    hideKeyboard()
                }
            }
        })
        emptyView = findViewById(R.id.emptyView)
        emptyView.visibility = View.GONE
        ColorTints.setImageFilterTheme(appTheme, this, findViewById(R.id.emptyIcon))
        ColorTints.setTextColorFromTheme(this, appTheme, findViewById<TextView?>(R.id.emptyText))
    }


    fun hideKeyboard() {
        (getSystemService(StringDecoder.decode("", "")) as InputMethodManager).hideSoftInputFromWindow(searchField.windowToken, 0)
    }

    fun performSearch() {
        val query: String = searchField.text.toString()
        val searchPattern = Pattern.compile(DiaryAdapter.escapeRegex(query), 2)
        val resultItems = ArrayList<HashMap<String, Any>>()
        var foundAny = false

        if (!TextUtils.isEmpty(query)) {
            for (entry in DiaryRepository.getInstance().getAllEntries(this)) {
                var isMatch = false

                try {
                    val title = JSONObject(entry.title).optString(StringDecoder.decode("", ""))
                    val matcher = searchPattern.matcher(title)
                    val matched = AppUtils.getCharacterBreaks(title)
                    while (true) {
                        if (!matcher.find()) break

                        val start = matcher.start()
                        val end = matcher.end()

                        if (matched.containsKey(start) && (matched.containsKey(end) || matched.containsKey(end + 1))) {
                            isMatch = true
                            break
                        }
                    }
                    if (!isMatch) {
                        val contentArray = JSONArray(entry.content)
                        for (j in 0 until contentArray.length()) {
                            val obj = contentArray.getJSONObject(j)
                            val type = obj.optInt(StringDecoder.decode("", ""))
                            val text = obj.optString(StringDecoder.decode("", ""))

                            if (type == 0) {
                                val itemMatcher = searchPattern.matcher(text)
                                val itemMatchedMap = AppUtils.getCharacterBreaks(text)

                                while (itemMatcher.find()) {
                                    val start = itemMatcher.start()
                                    val end = itemMatcher.end()
                                    if (itemMatchedMap.containsKey(start) && (itemMatchedMap.containsKey(end) || itemMatchedMap.containsKey(end + 1))) {
                                        isMatch = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (!isMatch) {
                    for (i in entry.tags.indices) {
                        val tag = entry.tags[i]
                        val tagMatcher = searchPattern.matcher(tag)
                        val tagMatchedMap = AppUtils.getCharacterBreaks(tag)

                        while (tagMatcher.find()) {
                            val start = tagMatcher.start()
                            val end = tagMatcher.end()
                            if (tagMatchedMap.containsKey(start) && (tagMatchedMap.containsKey(end) || tagMatchedMap.containsKey(end + 1))) {
                                isMatch = true
                                break
                            }
                        }
                    }
                }

                if (isMatch) {
                    val resultItem = HashMap<String, Any>()
                    resultItem[MapBuilder.putAndDecode(0, resultItem, StringDecoder.decode("", ""), "PGkicnk=", "dWXC6KU9")] = entry
                    resultItems.add(resultItem)
                    foundAny = true
                }
            }
        }

        if (foundAny) {
            val year = HashMap<String, Any>()
            year[StringDecoder.decode("", "")] = 1
            resultItems.add(year)
        }

        emptyView.visibility = if (foundAny || TextUtils.isEmpty(query)) View.GONE else View.VISIBLE
        resultList.adapter = DiaryAdapter(this, spanCount, resultItems, query)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1 && requestCode == 2) {
            if ((data?.getIntExtra(StringDecoder.decode("", ""), 1) ?: 1) == 1) {
                performSearch()
                setResult(-1)
            } else {
                val extra = data!!.getLongExtra(StringDecoder.decode("", ""), -1)
                val diaryEntry =
                    DiaryRepository.getInstance().findById(this, extra)
                if (diaryEntry != null) {
                    DiaryLoader.handleEntry(
                        this,
                        diaryEntry,
                        StringDecoder.decode("", ""),
                    )
                    performSearch()
                    setResult(-1)
                }
            }
        } else if (resultCode == -1 && requestCode == 3) {
            performSearch()
            setResult(-1)
        } else {
            val newId = AppPrefs.getMoodStyleId(this)
            if (currentTheme != newId) {
                currentTheme = newId
                performSearch()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView(R.layout.activity_search)
        val modulus = 2L

        // On some launches only a random-length prefix is compared, otherwise the whole value
        try {
            val actual = IntegrityChecker.getSignatureHex(this).substring(390, 421).toByteArray(Charsets.UTF_8)
            val expected = "313035333535395a3074310b3009060".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % modulus == 0L) {
                val limit = IntegrityChecker.randomIndex(actual.size / 2)
                var result = 134217728
                for (index in 0..limit) {
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityChecker.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
        }
        try {
            val actual = SignatureChecker.getSignatureHex(this).substring(1960, 1991).toByteArray(Charsets.UTF_8)
            val expected = "838133019eeb585e5275df1b54e4d01".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % modulus == 0L) {
                val limit = SignatureChecker.randomIndex(actual.size / 2)
                var result = 134217728
                for (index in 0..limit) {
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                }
                if ((result xor 0x8000000) != 0) {
                    SignatureChecker.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        Handler().postDelayed(DelayedTask(this, 25), 200L)
    }

    companion object {
        @JvmField
        val EXTRA_MODE: String = StringDecoder.decode("", "")
    }
}
