package diary.journal.lock.mood.daily.activity.diary.audio

import android.content.Intent
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.StartupTask
import app.binding.CardEditorBinding
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar
import app.editor.AudioEntry
import app.editor.CompletionListener
import app.editor.PreparedListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import kotlin.math.min
import click.ClickListener
import locale.LocaleHelper
import startup.ActivityInitializer as SdkInitializer
import integrity.IntegrityChecker as SignatureChecker
import style.ViewStyler
import text.StringDecoder
import app.util5.ColorTints
import app.util5.ToastHelper
import util.MapBuilder

open class AudioFileListActivity : BaseActivity() {
    lateinit var binding: CardEditorBinding
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    @JvmField
    var duration = 0L
    lateinit var adapter: AudioListAdapter
    @JvmField
    var audioItems: LinkedHashMap<Long, AudioEntry>? = null
    @JvmField
    var selectedIds: ArrayList<String>? = null
    @JvmField
    var playingPosition: Int = -1
    @JvmField
    var offset = 0
    @JvmField
    val handler = UiHandler()

    companion object {
        /** The editor opens the library for a result: the chosen recordings' ids. */
        const val REQUEST_CODE = 2008
        @JvmField
        val EXTRA_POSITION: String =
            StringDecoder.decode("", "")
        @JvmField
        val SAVED_SELECTION: String =
            StringDecoder.decode("", "")

        @JvmStatic
        fun startPlayback(activity: AudioFileListActivity, filePath: String?, position: Int) {
            try {
                activity.mediaPlayer?.release()
                activity.mediaPlayer = MediaPlayer()
                activity.mediaPlayer!!.setDataSource(filePath)
                activity.mediaPlayer!!.prepareAsync()
                activity.mediaPlayer!!.setOnPreparedListener(PreparedListener(activity, position))
                activity.mediaPlayer!!.setOnCompletionListener(CompletionListener(activity, 0))
            } catch (e: Exception) {
                e.printStackTrace()
                activity.stopPlayback()
                ToastHelper().showToast(activity, 0, activity.getString(R.string.wrong))
            }
        }
    }

    final override fun setupContentView(resId: Int) {
        super.setupContentView(0)
        offset = intent.getIntExtra(EXTRA_POSITION, 0)

        binding.iconImage.setOnClickListener(object : ClickListener() {
            public override fun onViewClicked(imageView: View) {
                finish()
            }
        })

        binding.cardView.visibility = View.GONE

        binding.cardView.setOnClickListener(object : ClickListener() {
            public override fun onViewClicked(imageView: View) {
                val checkedIds: ArrayList<Long?> = ArrayList<Long?>()
                val dataList: ArrayList<HashMap<String?, Any?>?> = adapter.items
                for (i in dataList.indices) {
                    val data: HashMap<String?, Any?> = dataList.get(i)!!

                    val isChecked: Boolean = data.get(StringDecoder.decode("", "")) as Boolean
                    if (isChecked) {
                        val entry: AudioEntry = data.get(StringDecoder.decode("", "")) as AudioEntry
                        checkedIds.add(entry.id)
                    }
                }

                val ids = LongArray(checkedIds.size)
                for (j in checkedIds.indices) {
                    ids[j] = checkedIds.get(j)!!
                }

                val addCount = selectedCount
                val intent = Intent(this@AudioFileListActivity, AudioSearchActivity::class.java)
                intent.putExtra(AudioSearchActivity.EXTRA_POSITION, offset + addCount)
                intent.putExtra(AudioSearchActivity.EXTRA_AUDIO_IDS, ids)
                startActivityForResult(intent, 0)
            }
        })

        ColorTints.setImageFilterTheme(theme, this, binding.iconImage)
        ColorTints.setImageFilterTheme(theme, this, binding.cardView as ImageView)
        ColorTints.setImageFilterTheme(theme, this, binding.editText as ImageView)
        ColorTints.setTextColorFromTheme(this, theme, binding.footerText)
        ColorTints.setTextColorFromTheme(this, theme, binding.subtitleText)

        (binding.rootView as ImageView).setImageResource(if (theme.isDark) R.drawable.img_bg_dark else R.drawable.img_bg_gray)

        if (theme.isDark) binding.titleText.backgroundTintList =
            ColorStateList.valueOf(0x4dffffff) else binding.titleText.backgroundTintList =
            ColorStateList.valueOf(0x33000000)
        ViewStyler.applyTheme(theme, binding.titleText)

        binding.titleText.visibility = View.GONE
        binding.titleText.setOnClickListener(object : ClickListener() {
            public override fun onViewClicked(imageView: View) {
                val ids: ArrayList<Long?> = ArrayList<Long?>()
                val dataList: ArrayList<HashMap<String?, Any?>?> = adapter.items
                for (i in dataList.indices) {
                    val data: HashMap<String?, Any?> = dataList.get(i)!!

                    val isChecked: Boolean = data.get(StringDecoder.decode("", "")) as Boolean
                    if (isChecked) {
                        val entry: AudioEntry = data.get(StringDecoder.decode("", "")) as AudioEntry
                        ids.add(entry.id)
                    }
                }

                if (!ids.isEmpty()) {
                    val resultIntent = Intent()
                    val idArray = LongArray(ids.size)
                    for (i in ids.indices) {
                        idArray[i] = ids.get(i)!!
                    }
                    resultIntent.putExtra(StringDecoder.decode("", ""), idArray)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            }
        })

        adapter = AudioListAdapter(
            this,
            ArrayList<HashMap<String?, Any?>?>(),
            object : AudioListAdapter.ItemActionListener {
                override fun onItemClick(position: Int) {
                    val dataList: ArrayList<HashMap<String?, Any?>?> = adapter.items
                    var filePath: String = ""
                    for (i in dataList.indices) {
                        val data: HashMap<String?, Any?> = dataList.get(i)!!

                        if (i == position) {
                            val entry: AudioEntry =
                                data.get(StringDecoder.decode("", "")) as AudioEntry
                            filePath = entry.path
                            duration = entry.duration
                        }
                    }

                    if (playingPosition == -1) {
                        dataList.get(position)!!.put(StringDecoder.decode("", ""), true)
                        adapter.notifyDataSetChanged()
                        startPlayback(this@AudioFileListActivity, filePath, position)
                    } else if (playingPosition == position) {
                        stopPlayback()
                    } else {
                        stopPlayback()
                        dataList.get(position)!!.put(StringDecoder.decode("", ""), true)
                        adapter.notifyDataSetChanged()
                        startPlayback(this@AudioFileListActivity, filePath, position)
                    }
                }

                override fun onCheckToggle(position: Int) {
                    val dataList: ArrayList<HashMap<String?, Any?>?> = adapter.items
                    val info: HashMap<String?, Any?> = dataList.get(position)!!

                    val isSelected: Boolean = info.get(StringDecoder.decode("", "")) as Boolean
                    val totalCount = selectedCount + offset
                    if (totalCount >= 3 && !isSelected) {
                        val formatter: NumberFormat = DecimalFormat(
                            StringDecoder.decode("", ""), DecimalFormatSymbols(
                                LocaleHelper.getInstance(this@AudioFileListActivity).locale
                            )
                        )
                        ToastHelper()
                            .showToast(
                                this@AudioFileListActivity,
                                0,
                                getString(R.string.max_sel, *arrayOf<Any?>(formatter.format(3L)))
                            )
                        return
                    }

                    var alreadyPlaying = false
                    var needsReset = false

                    for (i in dataList.indices) {
                        val data: HashMap<String?, Any?> = dataList.get(i)!!

                        val isPlaying: Boolean = data.get(StringDecoder.decode("", "")) as Boolean

                        if (i == position) {
                            val entry: AudioEntry =
                                data.get(StringDecoder.decode("", "")) as AudioEntry
                            data.put(StringDecoder.decode("", ""), !isSelected)

                            if (isSelected) {
                                selectedIds!!.remove(entry.id.toString())
                                data.put(StringDecoder.decode("", ""), false)
                            } else {
                                selectedIds!!.add(entry.id.toString())
                            }
                            alreadyPlaying = isPlaying
                        } else {
                            if (isPlaying) {
                                needsReset = true
                            }
                            data.put(StringDecoder.decode("", ""), false)
                        }
                    }

                    adapter.notifyDataSetChanged()

                    if (needsReset || (alreadyPlaying && isSelected)) {
                        stopPlayback()
                    }

                    updateHeader()
                }
            })

        val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        binding.containerView.setLayoutManager(layoutManager)
        binding.containerView.setItemAnimator(null)
        binding.containerView.setAdapter(adapter)
    }

    @Deprecated("Deprecated in Java")
    public final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 0 && resultCode == RESULT_OK) {
            val newId = data!!.getLongExtra(StringDecoder.decode("", ""), 0)
            selectedIds!!.add(newId.toString())
            handler.sendEmptyMessage(0)
        }
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutInflater: LayoutInflater = getLayoutInflater()
        var index = 0
        val view = layoutInflater.inflate(2131558433, null, false)
        var missingId = 2131362475
        val firstImage = StringDecoder.findChildViewById(2131362475, view) as ImageView?
        if (firstImage != null) {
            missingId = 2131362479
            if ((StringDecoder.findChildViewById(2131362479, view) as ImageView?) != null) {
                missingId = 2131362496
                val secondImage = StringDecoder.findChildViewById(2131362496, view) as ImageView?
                if (secondImage != null) {
                    missingId = 2131362676
                    val thirdImage = StringDecoder.findChildViewById(2131362676, view) as ImageView?
                    if (thirdImage != null) {
                        missingId = 2131362753
                        val fourthImage = StringDecoder.findChildViewById(2131362753, view) as ImageView?
                        if (fourthImage != null) {
                            missingId = 2131363312
                            val recyclerView = StringDecoder.findChildViewById(2131363312, view) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = 2131363643
                                val textView = StringDecoder.findChildViewById(2131363643, view) as TextView?
                                if (textView != null) {
                                    missingId = 2131363714
                                    val firstLabel = StringDecoder.findChildViewById(2131363714, view) as AppCompatTextView?
                                    if (firstLabel != null) {
                                        missingId = 2131363844
                                        val secondLabel = StringDecoder.findChildViewById(2131363844, view) as AppCompatTextView?
                                        if (secondLabel != null) {
                                            missingId = 2131363935
                                            if ((StringDecoder.findChildViewById(2131363935, view) as ConstraintLayout?) != null) {
                                                val layout = view as RelativeLayout
                                                binding = CardEditorBinding(
                                                    layout, firstImage, secondImage, thirdImage, fourthImage,
                                                    recyclerView, textView, firstLabel, secondLabel
                                                )
                                                setContentView(layout)

                                                if (savedInstanceState != null) {
                                                    selectedIds = savedInstanceState.getStringArrayList(SAVED_SELECTION)
                                                }
                                                if (selectedIds == null) {
                                                    selectedIds = ArrayList<String>()
                                                }

                                                setupContentView(0)
                                                Thread(StartupTask(this, 28)).start()
                                                SdkInitializer.init(this)

                                                // Integrity check: aborts when the value does not match the expected one
                                                try {
                                                    val signature = SignatureChecker.getSignature(this).substring(2740, 2771)
                                                    val bytes = signature.toByteArray(Charsets.UTF_8)
                                                    val expected = "a05cf5d02ebf63feddb1a6fec7d9220".toByteArray(Charsets.UTF_8)
                                                    if (System.currentTimeMillis() % 2 == 0L) {
                                                        val limit = SignatureChecker.random.nextInt(bytes.size / 2)
                                                        var result = 0
                                                        while (true) {
                                                            if (index > limit) {
                                                                result = 134217728
                                                                break
                                                            }
                                                            if (bytes[index] != expected[index]) {
                                                                result = 16
                                                                break
                                                            }
                                                            index++
                                                        }
                                                        if ((result xor 0x8000000) != 0) {
                                                            SignatureChecker.fail()
                                                            throw NullPointerException()
                                                        }
                                                        return
                                                    }
                                                    if (!expected.contentEquals(bytes)) {
                                                        SignatureChecker.fail()
                                                        throw NullPointerException()
                                                    }
                                                    return
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    SignatureChecker.fail()
                                                    throw NullPointerException()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            StringDecoder.decode("", "") + resourceName
        )
    }

    public final override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    public final override fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArrayList(SAVED_SELECTION, selectedIds)
        super.onSaveInstanceState(outState)
    }

    final override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    val selectedCount: Int
        get() {
            val dataList: ArrayList<HashMap<String?, Any?>?> = adapter.items
            var count = 0
            for (i in dataList.indices) {
                if (dataList.get(i)!!.get(StringDecoder.decode("", "")) as Boolean) {
                    count++
                }
            }
            return count
        }

    fun stopPlayback() {
        try {
            playingPosition = -1
            handler.removeMessages(1)
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
            }

            val dataList: ArrayList<HashMap<String?, Any?>?> = adapter.items
            for (i in dataList.indices) {
                val data: HashMap<String?, Any?> = dataList.get(i)!!

                if (data.get(StringDecoder.decode("", "")) as Boolean) {
                    data.put(StringDecoder.decode("", ""), false)
                    adapter.notifyDataSetChanged()
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateHeader() {
        val count = selectedCount
        if (count == 0) {
            binding.titleText.text = getString(R.string.select)
            if (theme.isDark) binding.titleText.backgroundTintList =
                ColorStateList.valueOf(0x4dffffff) else binding.titleText.backgroundTintList =
                ColorStateList.valueOf(0x33000000)
        } else {
            binding.titleText.text = getString(R.string.select) + StringDecoder.decode("", "") + count + StringDecoder.decode("", "")
            ColorTints.tintAccent(theme, binding.titleText)
        }
    }

    inner class UiHandler : Handler(Looper.getMainLooper()) {
        final override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    if (audioItems != null && !audioItems!!.isEmpty()) {
                        binding.cardView.visibility = View.VISIBLE
                        binding.titleText.visibility = View.VISIBLE

                        binding.editText.visibility = View.GONE
                        binding.subtitleText.visibility = View.GONE

                        val dataList: ArrayList<HashMap<String?, Any?>?> =
                            ArrayList<HashMap<String?, Any?>?>()
                        val keys: MutableSet<Long> = audioItems!!.keys
                        for (key in keys) {
                            val entry: AudioEntry = audioItems!!.get(key)!!

                            val item: HashMap<String?, Any?> = HashMap<String?, Any?>()
                            item.put(
                                MapBuilder.putAndGetKey(
                                    0,
                                    item,
                                    StringDecoder.decode("", ""),
                                    "KmkbZQ==",
                                    "lYcwZbKw"
                                ),
                                entry
                            )
                            item.put(
                                StringDecoder.decode("", ""),
                                selectedIds!!.contains(entry.id.toString())
                            )
                            item.put(StringDecoder.decode("", ""), false)
                            dataList.add(item)
                        }

                        adapter.items = dataList
                        adapter.notifyDataSetChanged()
                    }

                    updateHeader()
                }

                1 -> {
                    try {
                        val itemView: View? =
                            binding.containerView.getLayoutManager()!!
                                .findViewByPosition(playingPosition)
                        if (itemView != null) {
                            val progressBar: RoundProgressBar? =
                                itemView.findViewById<RoundProgressBar?>(
                                    R.id.pbProgress
                                )
                            if (mediaPlayer != null && mediaPlayer!!.isPlaying() && progressBar != null) {
                                val current = min(mediaPlayer!!.currentPosition.toLong(), duration)
                                if (this@AudioFileListActivity.duration > 500) {
                                    val percent = (current * 100 / this@AudioFileListActivity.duration).toInt()
                                    progressBar.updateProgress(percent, false)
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
    }
}
