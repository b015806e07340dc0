package diary.journal.lock.mood.daily.activity.diary.audio

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseActivity
import app.base.StartupTask
import app.binding.AudioSearchBinding
import app.cloud.DispatchRunnable
import app.dispatch4.CompletionDispatcher
import app.diary.listeners.MediaPreparedListener
import app.editor.AudioEntry
import startup.ActivityInitializer as ActivityHooks
import locale.LocaleHelper
import app.util5.ColorTints
import app.util5.ToastHelper
import integrity.IntegrityChecker as Verifier

import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar

import click.ClickListener

import text.StringDecoder

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Arrays

import kotlin.math.min

class AudioSearchActivity : BaseActivity() {
    lateinit var binding: AudioSearchBinding
    lateinit var adapter: AudioListAdapter
    lateinit var selectedIds: ArrayList<Long>
    var selectedCount: Int = 0
    lateinit var entriesById: LinkedHashMap<Long, AudioEntry>
    @JvmField
    var playingIndex: Int = -1
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    var durationMs: Long = 0
    @JvmField
    val progressHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                try {
                    val layoutManager = binding.radio.layoutManager!!
                    val view = layoutManager.findViewByPosition(playingIndex)
                    if (view != null) {
                        val progressBar = view.findViewById<RoundProgressBar?>(2131363306)
                        val mp = mediaPlayer
                        if (mp != null && mp.isPlaying && progressBar != null) {
                            val pos = min(mediaPlayer!!.currentPosition.toLong(), durationMs)
                            if (durationMs > 500) {
                                progressBar.updateProgress((pos * 100 / durationMs).toInt(), false)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                sendEmptyMessageDelayed(1, 100)
            }
        }
    }

    override fun initViews() {
        this.logTag = StringDecoder.decode("", "")
    }

    override fun setupContentView(layoutId: Int) {
        super.setupContentView(0)
        val extras = intent
        selectedCount = extras.getIntExtra(EXTRA_POSITION, 0)
        val rawIds = extras.getLongArrayExtra(EXTRA_AUDIO_IDS)!!
        selectedIds = ArrayList<Long>()
        for (rawId in rawIds) {
            selectedIds.add(rawId)
        }
        binding.label.setBackgroundResource(if (appTheme.isDark) 2131231719 else 2131231718)
        ColorTints.setImageFilterTheme(appTheme, this, binding.root)
        ColorTints.setTextColorFromTheme(this, appTheme, binding.icon)
        binding.icon.setHintTextColor(
            this.getResources()
                .getColor(if (appTheme.isDark) 2131100574 else 2131099721, null)
        )
        binding.icon.addTextChangedListener(object : TextWatcher {
            public override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            public override fun afterTextChanged(s: Editable?) {
                stopPlayback()
                val newItems = ArrayList<HashMap<String, Any>>()
                if (!entriesById.isEmpty() && !TextUtils.isEmpty(binding.icon.text)) {
                    for (id in entriesById.keys) {
                        val entry = entriesById.get(id)
                        if (entry!!.name.contains(binding.icon.text.toString())) {
                            val model = HashMap<String, Any>()
                            model.put(StringDecoder.decode("", ""), 0)
                            model.put(StringDecoder.decode("", ""), entry)
                            model.put(StringDecoder.decode("", ""), selectedIds.contains(entry.id))
                            model.put(StringDecoder.decode("", ""), false)
                            newItems.add(model)
                        }
                    }
                }
                adapter.items = newItems
                adapter.notifyDataSetChanged()
                binding.input.setVisibility(if (newItems.isNotEmpty() || TextUtils.isEmpty(binding.icon.text)) View.GONE else View.VISIBLE)
            }
        })
        binding.container.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                this@AudioSearchActivity.finish()
            }
        })
        binding.root.setOnClickListener(NoOpClickListener())
        adapter =
            AudioListAdapter(this, ArrayList<HashMap<String, Any>>(), object : AudioListAdapter.ItemActionListener {
                override fun onItemClick(position: Int) {
                    val items = adapter.items
                    var audioPath: String? = ""
                    for (i in 0..<items.size) {
                        val item = items.get(i)
                        if (i == position) {
                            val entry = item!!.get(StringDecoder.decode("", "")) as AudioEntry?
                            audioPath = entry!!.path
                            durationMs = entry.duration
                        }
                    }
                    if (playingIndex == -1) {
                        items.get(position)!!.put(StringDecoder.decode("", ""), true)
                        adapter.notifyDataSetChanged()
                        startPlayback(audioPath, position)
                    } else {
                        if (playingIndex == position) {
                            stopPlayback()
                        } else {
                            stopPlayback()
                            items.get(position)!!.put(StringDecoder.decode("", ""), true)
                            adapter.notifyDataSetChanged()
                            startPlayback(audioPath, position)
                        }
                    }
                }

                override fun onCheckToggle(position: Int) {
                    val items = adapter.items
                    val isChecked = items.get(position)!!.get(StringDecoder.decode("", "")) as Boolean
                    if (!isChecked) {
                        if (selectedCount >= 3) {
                            val arr = arrayOfNulls<Any>(1)
                            val locale = LocaleHelper.get(this@AudioSearchActivity).locale
                            val format =
                                DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(locale))
                            arr[0] = format.format(3L)
                            ToastHelper().showToast(this@AudioSearchActivity, 0, getString(2131887297, *arr))
                            return
                        }
                        val result = Intent()
                        result.putExtra(
                            StringDecoder.decode("", ""),
                            (items.get(position)!!.get(StringDecoder.decode("", "")) as AudioEntry?)!!.id
                        )
                        setResult(Activity.RESULT_OK, result)
                        finish()
                    }
                }
            })
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.radio.setLayoutManager(layoutManager)
        binding.radio.setItemAnimator(null)
        binding.radio.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val imm = (this@AudioSearchActivity.getSystemService(
                        StringDecoder.decode(
                            "JW4HdRxfCWURaF1k",
                            "QiWyOXib"
                        )
                    ) as InputMethodManager)
                    imm.hideSoftInputFromWindow(binding.icon.windowToken, 0)
                }
            }
        })
        binding.radio.setAdapter(adapter)
        binding.input.setVisibility(View.GONE)
        val back = findViewById<ImageView?>(2131362678)
        ColorTints.setImageFilterTheme(appTheme, this, back)
        val title = findViewById<TextView?>(2131363718)
        ColorTints.setTextColorFromTheme(this, appTheme, title)
    }

    fun stopPlayback() {
        try {
            playingIndex = -1
            progressHandler.removeMessages(1)
            val mp = mediaPlayer
            if (mp != null) {
                mp.stop()
                mp.release()
                mediaPlayer = null
            }
            val items = adapter.items
            for (i in items.indices) {
                val item = items.get(i)
                if (item!!.get(StringDecoder.decode("", "")) as Boolean) {
                    item.put(StringDecoder.decode("", ""), false)
                    adapter.notifyDataSetChanged()
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        val imm = (this@AudioSearchActivity.getSystemService(
            StringDecoder.decode(
                "JW4HdRxfCWURaF1k",
                "QiWyOXib"
            )
        ) as InputMethodManager)
        imm.hideSoftInputFromWindow(binding.icon.windowToken, 0)
        stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        binding.icon.post(DispatchRunnable(this, 26))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558470, null, false)
        // Looks up a required child of the layout; a missing one fails with its resource name
        fun requireChild(viewId: Int): View = StringDecoder.findChildViewById(viewId, view)
            ?: throw NullPointerException(
                StringDecoder.decode("", "") +
                    view.resources.getResourceName(viewId)
            )
        requireChild(2131362479) as ImageView
        val imageView = requireChild(2131362516) as ImageView
        requireChild(2131362678) as ImageView
        val imageView2 = requireChild(2131362753) as ImageView
        val linearLayout = requireChild(2131362895) as LinearLayout
        val linearLayout2 = requireChild(2131362907) as LinearLayout
        requireChild(2131363218) as RelativeLayout
        val editText = requireChild(2131363307) as EditText
        val recyclerView = requireChild(2131363312) as RecyclerView
        requireChild(2131363718) as TextView
        requireChild(2131363935) as RelativeLayout
        val rootLayout = view as RelativeLayout
        binding = AudioSearchBinding(rootLayout, imageView, imageView2, linearLayout, linearLayout2, editText, recyclerView)
        setContentView(rootLayout)
        this.setupContentView(0)
        val initTask = Thread(StartupTask(this, 29))
        initTask.start()
        // Tamper check: a slice of the value read by Verifier must equal the expected string
        try {
            val value = Verifier.read(this).substring(2500, 2531)
            val key = "64a879b3411e18699a42afed3d84378"
            val valueBytes = value.toByteArray(Charsets.UTF_8)
            val keyBytes = key.toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                var result = 0
                val limit = Verifier.sampler.pick(valueBytes.size / 2)
                for (i in 0..limit) {
                    if (keyBytes[i] != valueBytes[i]) {
                        result = result or Integer.MIN_VALUE
                        break
                    }
                }
                if (result != 0) {
                    Verifier.fail()
                }
            } else if (!Arrays.equals(keyBytes, valueBytes)) {
                Verifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Verifier.fail()
        }
        ActivityHooks.onActivityCreated(this)
    }

    fun startPlayback(audioPath: String?, position: Int) {
        try {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setDataSource(audioPath)
            mediaPlayer!!.prepareAsync()
            mediaPlayer!!.setOnPreparedListener(MediaPreparedListener(this, position, 1))
            mediaPlayer!!.setOnCompletionListener(CompletionDispatcher(this, 3))
        } catch (e: Exception) {
            e.printStackTrace()
            stopPlayback()
            ToastHelper().showToast(this@AudioSearchActivity, 0, getString(2131886206))
        }
    }

    companion object {
        @JvmField
        val EXTRA_AUDIO_IDS: String = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_POSITION: String = StringDecoder.decode("", "")
    }
}
