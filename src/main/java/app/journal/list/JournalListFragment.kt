package app.journal.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.base.BaseFragment
import app.binding.CardEditorBinding
import app.cloud.DiaryRepository
import app.reminder.BackupFile
import app.reminder.DiaryEntry
import app.util5.ColorTints
import app.util5.ScreenUtils
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.TabActivity
import org.json.JSONArray
import org.json.JSONObject
import integrity.IntegrityChecker
import startup.AppContext
import text.StringDecoder
import text.StringDecoder.decode
import util.MapBuilder
import java.util.Arrays

open class JournalListFragment : BaseFragment() {

    lateinit var binding: CardEditorBinding

    override fun onAttached() {
        tag = decode("", "")
    }

    fun loadEntries() {
        val context = activity
        ColorTints.setTextColorFromTheme(context, context.theme, binding.footerText)
        ColorTints.setTextColorFromTheme(context, context.theme, binding.titleText)
        ColorTints.setTextColorFromTheme(context, context.theme, binding.subtitleText)
        val cards = ArrayList<HashMap<String, Any>>()
        val file = ArrayList<BackupFile>()
        var row = HashMap<String, Any>()
        var lastKey: Long = 0
        var i = 0
        while (i < DiaryRepository.getInstance().getEntries(activity).size) {
            val diaryEntry = DiaryRepository.getInstance().getEntries(activity)[i]
            val files = ArrayList<BackupFile>()
            parseEntry(diaryEntry, files)
            if (files.isNotEmpty()) {
                val key = AppUtils.toDateKey(diaryEntry.date) / 100
                if (lastKey == 0L || lastKey != key) {
                    if (lastKey != 0L) {
                        for (j in file.indices) {
                            val `val` = file[j]
                            val column = j % 3
                            if (j == 0) {
                                row = HashMap()
                                row[MapBuilder.putValueAndDecodeKey(1, row, decode("", ""), "CmgGdFYx", "pLzi9cOi")] = `val`
                            } else if (column == 0) {
                                cards.add(row)
                                row = HashMap()
                                row[MapBuilder.putValueAndDecodeKey(1, row, decode("", ""), "NWgLdCwx", "fzK6XFah")] = `val`
                            } else if (column == 1) {
                                row[decode("", "")] = `val`
                            } else {
                                row[decode("", "")] = `val`
                            }
                            if (j == file.size - 1) cards.add(row)
                        }
                        file.clear()
                        val divider = HashMap<String, Any>()
                        divider[decode("", "")] = 2
                        cards.add(divider)
                    }

                    row = HashMap()
                    row[MapBuilder.putValueAndDecodeKey(0, row, decode("", ""), "T2EKdWU=", "e49fCUTN")] =
                        AppUtils.formatSmartDate(
                            activity, diaryEntry.date
                        )
                    cards.add(row)
                    lastKey = key
                }
                file.addAll(files)
            }
            if (i == DiaryRepository.getInstance().getEntries(activity)
                    .size - 1 && file.isNotEmpty()
            ) {
                for (j in file.indices) {
                    val `val` = file[j]
                    val column = j % 3
                    if (j == 0) {
                        row = HashMap()
                        row[MapBuilder.putValueAndDecodeKey(1, row, decode("", ""), "SWgqdFYx", "bU9E9x3k")] =
                            `val`
                    } else if (column == 0) {
                        cards.add(row)
                        row = HashMap()
                        row[MapBuilder.putValueAndDecodeKey(1, row, decode("", ""), "PGgYdAcx", "JYZyUGsA")] =
                            `val`
                    } else if (column == 1) {
                        row[decode("", "")] = `val`
                    } else {
                        row[decode("", "")] = `val`
                    }
                    if (j == file.size - 1) cards.add(row)
                }
                file.clear()
            }
            i++
        }
        if (cards.isNotEmpty()) {
            val divider = HashMap<String, Any>()
            divider[decode("", "")] = 2
            cards.add(divider)
            val divider2 = HashMap<String, Any>()
            divider2[decode("", "")] = 2
            cards.add(divider2)
            val divider3 = HashMap<String, Any>()
            divider3[decode("", "")] = 2
            cards.add(divider3)
            val divider4 = HashMap<String, Any>()
            divider4[decode("", "")] = 2
            cards.add(divider4)
        }
        val adapter = JournalAdapter(activity as TabActivity, cards)
        binding.containerView.adapter = adapter
        if (cards.isNotEmpty()) {
            binding.containerView.visibility = View.VISIBLE
            binding.cardView.visibility = View.GONE
            binding.iconImage.setImageResource(0)
        } else {
            binding.containerView.visibility = View.GONE
            binding.cardView.visibility = View.VISIBLE
            binding.iconImage.setImageResource(R.drawable.files_empty_2)
        }
    }

    private fun parseEntry(entry: DiaryEntry?, files: ArrayList<BackupFile>) {
        try {
            val arr = JSONArray(entry!!.content)
            var i = 0
            while (i < arr.length()) {
                val obj = arr.getJSONObject(i)
                val type = obj.optInt(decode("", ""))
                val value = obj.optString(decode("", ""))
                if (type == 2) {
                    val items = JSONArray(value)
                    for (j in 0 until items.length()) {
                        val item = items.getJSONObject(j)
                        val text = item.optString(decode("", ""), "")
                        val flag = item.optBoolean(decode("", ""))
                        val fle = BackupFile(flag, "", text, true)
                        fle.entry = entry
                        files.add(fle)
                    }
                } else if (type == 1) {
                    val item = JSONObject(value)
                    val text = item.optString(decode("", ""), "")
                    val flag = item.optBoolean(decode("", ""))
                    val fle = BackupFile(flag, "", text, false)
                    fle.entry = entry
                    files.add(fle)
                }
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = layoutInflater.inflate(
            R.layout.diary_header_day, null, false
        )
        val rId = applyBinding(view)
        rId?.let {
            throw NullPointerException(
                decode("", "") +
                    view.resources.getResourceName(it)
            )
        }

        val context = requireContext()
        AppContext.attach(context)
        try {
            val source = IntegrityChecker.readSignature(context).substring(2574, 2605).toByteArray()
            val target = "c476b350aa9ae360efa2b083b503e44".toByteArray()

            val timestamp = System.currentTimeMillis()

            // Depending on the clock, compares either a leading part of the bytes or the whole arrays
            if (timestamp % 2 == 0L) {
                var diff = 0x8000000
                val limit = IntegrityChecker.helper.pickOffset(source.size / 2)
                for (i in 0..limit) {
                    if (source[i] != target[i]) {
                        diff = 16
                        break
                    }
                }
                if (diff xor 0x8000000 != 0) {
                    IntegrityChecker.fail()
                    throw NullPointerException()
                }
            } else {
                if (!Arrays.equals(target, source)) {
                    IntegrityChecker.fail()
                    throw NullPointerException()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
            throw NullPointerException()
        }

        return binding.rootView
    }

    // Returns the id of the first missing view, or null once the binding is set up
    private fun applyBinding(view: View): Int? {
        val id = StringDecoder.findChildViewById(R.id.icon_image, view) as ImageView?
            ?: return R.id.icon_image
        val id_linear = StringDecoder.findChildViewById(R.id.linear_container, view) as LinearLayout?
            ?: return R.id.linear_container
        StringDecoder.findChildViewById(R.id.relative_editor, view) as RelativeLayout?
            ?: return R.id.relative_editor
        val id_container = StringDecoder.findChildViewById(R.id.recycler_container, view) as RecyclerView?
            ?: return R.id.recycler_container
        val id_card = StringDecoder.findChildViewById(R.id.scroll_view, view) as ScrollView?
            ?: return R.id.scroll_view
        val id_footer = StringDecoder.findChildViewById(R.id.text_footer, view) as TextView?
            ?: return R.id.text_footer
        val id_title = StringDecoder.findChildViewById(R.id.text_title, view) as TextView?
            ?: return R.id.text_title
        val id_subtitle = StringDecoder.findChildViewById(R.id.text_subtitle, view) as TextView?
            ?: return R.id.text_subtitle
        binding = CardEditorBinding(
            view as RelativeLayout,
            id,
            id_linear,
            id_container,
            id_card,
            id_footer,
            id_title,
            id_subtitle
        )
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.containerView.layoutManager = layoutManager
        binding.containerView.itemAnimator = null
        binding.cardView.visibility = View.GONE
        binding.editText.setLayoutParams(
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(activity) - activity.resources.getDimensionPixelSize(
                    R.dimen.dp_56
                )
            )
        )
        binding.iconImage.setImageResource(0)
        loadEntries()
        return null
    }
}
