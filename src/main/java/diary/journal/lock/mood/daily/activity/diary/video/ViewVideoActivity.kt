package diary.journal.lock.mood.daily.activity.diary.video

import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.diary.audio.AudioSeekbar
import java.util.Locale

/**
 * Plays one video of an entry full screen: play/pause, seek with the bar, sound on/off. The
 * controls hide 5 seconds after the last touch while playing; a tap on the video shows them again.
 * Intent extras: [EXTRA_PATH] the video file, [EXTRA_NAME] its display name.
 */
class ViewVideoActivity : BaseActivity() {

    enum class PlayState { IDLE, PLAYING, PAUSED, COMPLETED }

    /** The screen's views (layout activity_view_video). */
    class Binding(
        @JvmField val root: View,
        @JvmField val videoView: CropVideoView,
        @JvmField val coverImage: ImageView,
        @JvmField val playButton: View,
        @JvmField val volumeButton: View,
        @JvmField val backButton: View,
        @JvmField val timeText: TextView,
        @JvmField val durationText: TextView,
        @JvmField val titleText: TextView,
        @JvmField val seekbar: AudioSeekbar,
        @JvmField val controls: View
    )

    lateinit var binding: Binding
    lateinit var audioManager: AudioManager
    var mediaPlayer: MediaPlayer? = null
    var videoView: CropVideoView? = null
    var videoPath: String = ""
    var playState = PlayState.IDLE
    var isSoundOn = true
    var volume = 1.0f
    /** The first frame, shown before playing. */
    var coverBitmap: Bitmap? = null
    /** The last frame, shown once playing completes. */
    var lastFrame: Bitmap? = null

    /** Message 1 refreshes the time and the bar while playing, every 200 ms. */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                updateProgress()
                if (playState == PlayState.PLAYING) {
                    sendEmptyMessageDelayed(1, 200L)
                }
            }
        }
    }

    val hideControlsTask = Runnable { hideControls() }

    val hideRunnable: Runnable
        get() = hideControlsTask

    override fun initViews() {
        logTag = TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_view_video, null, false)
        binding = Binding(
            root,
            root.findViewById(R.id.video_view),
            root.findViewById(R.id.video_cover_image),
            root.findViewById(R.id.video_play_button),
            root.findViewById(R.id.video_volume_button),
            root.findViewById(R.id.video_back_button),
            root.findViewById(R.id.video_time_text),
            root.findViewById(R.id.video_duration_text),
            root.findViewById(R.id.video_title_text),
            root.findViewById(R.id.video_seekbar),
            root.findViewById(R.id.video_controls)
        )
        setContentView(root)
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        videoPath = intent.getStringExtra(EXTRA_PATH) ?: ""
        binding.titleText.text = intent.getStringExtra(EXTRA_NAME) ?: ""
        videoView = binding.videoView
        loadCover()
        preparePlayer()

        binding.backButton.setOnClickListener { finish() }
        binding.playButton.setOnClickListener {
            if (playState == PlayState.PLAYING) pause() else play()
        }
        binding.volumeButton.setOnClickListener { toggleSound() }
        binding.videoView.setOnClickListener {
            if (binding.controls.visibility == View.VISIBLE) hideControls() else showControls()
        }
        binding.seekbar.listener = AudioSeekbar.ProgressListener { progress, dragging -> onSeek(progress, dragging) }
    }

    private fun loadCover() {
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoPath)
            coverBitmap = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            retriever.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (coverBitmap != null) {
            binding.coverImage.setImageBitmap(coverBitmap)
            binding.coverImage.visibility = View.VISIBLE
        }
    }

    private fun preparePlayer() {
        val player = MediaPlayer()
        try {
            player.setDataSource(videoPath)
            player.setOnPreparedListener { prepared ->
                val view = binding.videoView
                view.prepared = true
                view.videoWidth = prepared.videoWidth
                view.videoHeight = prepared.videoHeight
                view.updateTransform()
                binding.durationText.text = formatTime(prepared.duration)
                updateProgress()
            }
            player.setOnCompletionListener {
                playState = PlayState.COMPLETED
                handler.removeMessages(1)
                handler.removeCallbacks(hideControlsTask)
                val frame = lastFrame ?: coverBitmap
                if (frame != null) {
                    binding.coverImage.setImageBitmap(frame)
                    binding.coverImage.visibility = View.VISIBLE
                }
                (binding.playButton as ImageView).setImageResource(R.drawable.video_ic_play)
                binding.seekbar.updateProgress(100.0f)
                showControls()
            }
            val view = binding.videoView
            view.mediaPlayer = player
            if (view.surface != null) {
                player.setSurface(view.surface)
            }
            player.prepareAsync()
            mediaPlayer = player
        } catch (e: Exception) {
            e.printStackTrace()
            player.release()
        }
    }

    /** Starts or resumes playing; from the end it starts again at the beginning. */
    fun play() {
        val player = mediaPlayer ?: return
        if (!binding.videoView.prepared) return
        if (playState == PlayState.COMPLETED) {
            player.seekTo(0)
        }
        binding.coverImage.visibility = View.GONE
        player.start()
        playState = PlayState.PLAYING
        (binding.playButton as ImageView).setImageResource(R.drawable.video_ic_pause)
        handler.sendEmptyMessage(1)
        handler.removeCallbacks(hideControlsTask)
        handler.postDelayed(hideControlsTask, 5000L)
    }

    fun pause() {
        val player = mediaPlayer ?: return
        if (player.isPlaying) {
            player.pause()
        }
        playState = PlayState.PAUSED
        handler.removeMessages(1)
        handler.removeCallbacks(hideControlsTask)
        (binding.playButton as ImageView).setImageResource(R.drawable.video_ic_play)
        showControls()
    }

    private fun toggleSound() {
        val player = mediaPlayer ?: return
        if (isSoundOn) {
            val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / streamMaxVolume
            player.setVolume(0.0f, 0.0f)
            (binding.volumeButton as ImageView).setImageResource(R.drawable.video_ic_volume_off)
            isSoundOn = false
        } else {
            player.setVolume(1.0f, 1.0f)
            (binding.volumeButton as ImageView).setImageResource(R.drawable.video_ic_volume_on)
            isSoundOn = true
        }
        if (playState == PlayState.PLAYING) {
            handler.removeCallbacks(hideControlsTask)
            handler.postDelayed(hideControlsTask, 5000L)
        }
    }

    private fun onSeek(progress: Float, dragging: Boolean) {
        val player = mediaPlayer ?: return
        if (!binding.videoView.prepared) return
        val position = (player.duration * progress).toInt()
        if (dragging) {
            binding.timeText.text = formatTime(position)
            handler.removeMessages(1)
            handler.removeCallbacks(hideControlsTask)
            return
        }
        if (Build.VERSION.SDK_INT > 26) {
            player.seekTo(position.toLong(), MediaPlayer.SEEK_CLOSEST)
        } else {
            player.seekTo(position)
        }
        if (playState == PlayState.COMPLETED) {
            playState = PlayState.PAUSED
            binding.coverImage.visibility = View.GONE
        }
        if (playState == PlayState.PLAYING) {
            handler.postDelayed(hideControlsTask, 5000L)
            handler.sendEmptyMessage(1)
        }
    }

    private fun updateProgress() {
        val player = mediaPlayer ?: return
        if (!binding.videoView.prepared) return
        val duration = player.duration
        val position = player.currentPosition
        binding.timeText.text = formatTime(position)
        if (duration > 0) {
            binding.seekbar.updateProgress(position * 100.0f / duration)
        }
    }

    fun showControls() {
        binding.controls.visibility = View.VISIBLE
        binding.playButton.visibility = View.VISIBLE
    }

    fun hideControls() {
        if (playState != PlayState.PLAYING) return
        binding.controls.visibility = View.GONE
        binding.playButton.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        if (playState == PlayState.PLAYING) {
            pause()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        binding.videoView.mediaPlayer = null
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "ViewVideoActivity"
        const val EXTRA_PATH = "extra_video_path"
        const val EXTRA_NAME = "extra_video_name"
        const val EXTRA_ENCRYPTED = "extra_video_encrypted"

        /** Milliseconds as m:ss, or h:mm:ss from an hour on. */
        @JvmStatic
        fun formatTime(millis: Int): String {
            val totalSeconds = Math.max(0, millis) / 1000
            val hours = totalSeconds / 3600
            val minutes = totalSeconds / 60 % 60
            val seconds = totalSeconds % 60
            return if (hours > 0) {
                String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.US, "%d:%02d", minutes, seconds)
            }
        }
    }
}
