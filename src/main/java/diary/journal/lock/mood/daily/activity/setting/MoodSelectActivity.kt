package diary.journal.lock.mood.daily.activity.setting

import adapter.MoodSelectAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.cloud.AppPrefs
import app.config.MoodConfig
import app.util5.ChallengeManager
import app.util5.ColorTints
import app.util5.MoodIcons
import billing2.BillingHelper
import click.ClickListener
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.iap.IapActivity
import diary.journal.lock.mood.daily.activity.setting.habit.HabitChallengeActivity
import listener.ItemClickCallback
import model.JsonItem
import model.LabelItem
import model.ListItem
import model.MoodHeaderItem
import pro.ProStatus
import text.StringDecoder

/**
 * The mood packs: the built-in faces, the pack the three-day habit challenge unlocks and the packs
 * from the mood config. Picking an unlocked pack makes it the mood style of the app; a locked one
 * leads to the subscription page or to the habit challenge.
 */
class MoodSelectActivity : BaseActivity() {

    lateinit var adapter: MoodSelectAdapter
    @JvmField var source = ""

    override fun getLayoutId(): Int = R.layout.activity_mood_select

    override fun setupContentView(layoutResId: Int) {
        super.setupContentView(R.layout.activity_mood_select)
        source = intent?.getStringExtra(EXTRA_SOURCE) ?: ""
        val title = findViewById<TextView>(R.id.toolbarTitle)
        title.setText(R.string.mood_select_title)
        val backButton = findViewById<ImageView>(R.id.back)
        backButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })
        ColorTints.setImageFilterTheme(theme, this, backButton)
        ColorTints.setTextColorFromTheme(this, theme, title)

        adapter = MoodSelectAdapter(this)
        adapter.clickListener = object : ItemClickCallback {
            override fun invoke(position: Int, item: Any?) {
                if (item is ListItem) onPackClicked(item)
            }
        }
        val list = findViewById<RecyclerView>(R.id.mood_select_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        loadPacks()
    }

    override fun onResume() {
        super.onResume()
        if (::adapter.isInitialized) loadPacks()
    }

    /** Header, the built-in faces and the habit pack, then a header and the config's packs. */
    fun loadPacks() {
        val items = adapter.items
        items.clear()
        items.add(header())
        val classic = MoodHeaderItem(getString(R.string.mood_select_classic))
        classic.id = STYLE_CLASSIC
        items.add(classic)
        val habitPack = LabelItem(getString(R.string.mood_select_habit_pack))
        habitPack.id = STYLE_HABIT
        items.add(habitPack)
        val packs = try {
            MoodConfig.getInstance().getItemList(this)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        val downloaded = packs.filterIsInstance<JsonItem>()
        if (downloaded.isNotEmpty()) {
            items.add(header())
            items.addAll(downloaded)
        }
        adapter.selectedPosition = AppPrefs.getMoodStyleId(this)
        adapter.notifyDataSetChanged()
    }

    private fun header(): ListItem {
        val header = MoodHeaderItem("")
        header.id = -1
        header.viewType = 2
        return header
    }

    fun onPackClicked(item: ListItem) {
        when (item) {
            is LabelItem -> {
                val manager = ChallengeManager.factory.get(this)
                if (BillingHelper.hasMissingSkus() || manager.isMoodHabitFinished()) {
                    choose(item.id)
                } else {
                    HabitChallengeActivity.start(this, arrayListOf(0), HabitChallengeActivity.PAGE_TAG)
                }
            }
            is JsonItem -> {
                if (!BillingHelper.hasMissingSkus() && !TextUtils.isEmpty(item.key) && !ProStatus.contains(item.key)) {
                    IapActivity.start(this, 0, StringDecoder.decode("", ""))
                } else {
                    // the pack's pictures are fetched when they are not here yet
                    MoodIcons.sendCallback(this, item)
                    choose(item.id)
                }
            }
            else -> if (item.viewType != 2) choose(item.id)
        }
    }

    private fun choose(styleId: Int) {
        AppPrefs.saveInt(this, styleId, "mood_style_id")
        AppPrefs.saveInt(this, -1, "mood_iap_style_id")
        adapter.selectItem(styleId)
        setResult(Activity.RESULT_OK)
    }

    companion object {
        const val EXTRA_SOURCE = "source"
        /** The built-in faces. */
        const val STYLE_CLASSIC = 0
        /** The bundled pack the mood habit challenge unlocks (MoodIcons' second built-in set). */
        const val STYLE_HABIT = 9

        @JvmStatic
        fun start(context: Context, source: String) {
            val intent = Intent(context, MoodSelectActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context, source: String) {
            start(context, source)
        }
    }
}
