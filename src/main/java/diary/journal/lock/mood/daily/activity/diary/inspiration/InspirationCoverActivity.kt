/*
 * Shows a back button, a title and a two-column grid of thirteen numbered entries for an
 * inspiration item passed in the launching intent. onCreate inflates the layout and looks up each
 * required child view in turn, failing with the resource name of the first missing one. Once all
 * are found, it builds the binding, sets the content view and calls setupContentView, which reads
 * the item from the intent and wires up the grid. A byte comparison of part of the value from
 * Verifier.readSignature follows, and a mismatch or any exception ends in Verifier.reject and a
 * thrown NullPointerException.
 */
package diary.journal.lock.mood.daily.activity.diary.inspiration

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.callback.DispatchCallback
import startup.ActivityInitializer as NullChecks
import app.diary.ui.InspirationCoverAdapter
import app.diary.ui.InspirationItem
import databinding.ActivityCoverBinding
import diary.journal.lock.mood.daily.R
import click.ClickListener
import text.StringDecoder
import app.util5.ColorTints
import integrity.IntegrityChecker as Verifier

class InspirationCoverActivity : BaseActivity() {
    /**
     * Stays null when the intent has no extra under EXTRA_KEY; the adapter receives it as it is.
     */
    @JvmField
    var coverItem: InspirationItem? = null
    /**
     * Assigned in onCreate before setupContentView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCoverBinding

    override fun initViews() {
        this.logTag = StringDecoder.decode("BW4EcAFyBXQMb1xDNXYGciBjRWkMaQN5", "8KxoyBG4")
    }

    override fun setupContentView(themeColor: Int) {
        super.setupContentView(0)
        // A missing extra gives null through the nullable cast, while an extra of another type
        // throws ClassCastException.
        this.coverItem = intent.getSerializableExtra(EXTRA_KEY) as InspirationItem?
        binding.backButton.setOnClickListener(object : ClickListener() {
            override fun onViewClicked(view: View) {
                finish()
            }
        })
        // Both the back button icon and the title text take their colour from appTheme.
        ColorTints.setImageFilterTheme(this.appTheme, this, binding.backButton)
        ColorTints.setTextColorFromTheme(
            this,
            this.appTheme,
            binding.titleView
        )
        // With two columns, the thirteen entries fill six full rows and leave one half-filled row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // Without an item animator, item changes redraw in place with no animation.
        binding.recyclerView.itemAnimator = null
        val adapter = InspirationCoverAdapter(
            this,
            coverItem,
            ArrayList((1..13).toList()),
            DispatchCallback(this, 19)
        )
        binding.recyclerView.adapter = adapter
    }

    companion object {
        @JvmField
        val EXTRA_KEY = StringDecoder.decode("Xm4kcB9yWHQgb24=", "k87Wv9PP")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = layoutInflater.inflate(R.layout.activity_inspiration_cover, null, false)
        // Id of the first child view that could not be found
        var missingId = R.id.back_button
        // missingId is set before each lookup, so the error at the end names the first view that
        // is absent.
        val imageView = StringDecoder.findChildViewById(R.id.back_button, inflate) as ImageView?
        if (imageView != null) {
            missingId = R.id.header_image
            val imageView2 = StringDecoder.findChildViewById(R.id.header_image, inflate) as ImageView?
            if (imageView2 != null) {
                missingId = R.id.recycler_view
                val recyclerView = StringDecoder.findChildViewById(R.id.recycler_view, inflate) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.title_view
                    val appCompatTextView = StringDecoder.findChildViewById(R.id.title_view, inflate) as AppCompatTextView?
                    if (appCompatTextView != null) {
                        missingId = R.id.top_header
                        val constraintLayout = StringDecoder.findChildViewById(R.id.top_header, inflate) as ConstraintLayout?
                        if (constraintLayout != null) {
                            val relativeLayout = inflate as RelativeLayout
                            binding = ActivityCoverBinding(
                                relativeLayout,
                                imageView,
                                recyclerView,
                                appCompatTextView
                            )
                            // The binding must be assigned before this point because
                            // setupContentView reads binding.
                            setContentView(relativeLayout)
                            setupContentView(0)
                            try {
                                // The substring covers 31 characters, the same length as expected;
                                // a shorter value makes substring throw, and the catch below
                                // handles it.
                                val bytes = Verifier.readSignature(this).substring(2019, 2050)
                                    .toByteArray(Charsets.UTF_8)
                                val expected = "2dc0694b26eaf95530fd90bb0120efa".toByteArray(Charsets.UTF_8)
                                // Compares either a random-length prefix or the whole value
                                if (System.currentTimeMillis() % 2 == 0L) {
                                    // For 31 bytes, size/2 is 15, so lastIndex falls in 0..14 and
                                    // bytes 0 through lastIndex are compared.
                                    val lastIndex = Verifier.random.nextInt(bytes.size / 2)
                                    var index = 0
                                    var result: Int
                                    while (true) {
                                        if (index > lastIndex) {
                                            // 134217728 equals 0x8000000, so the xor below gives
                                            // zero only on this path.
                                            result = 134217728
                                            break
                                        }
                                        if (bytes[index] != expected[index]) {
                                            // Any value other than 0x8000000 makes the xor
                                            // non-zero, which leads to rejection.
                                            result = 16
                                            break
                                        }
                                        index++
                                    }
                                    if ((result xor 0x8000000) != 0) {
                                        Verifier.reject()
                                        throw NullPointerException()
                                    }
                                } else if (!expected.contentEquals(bytes)) {
                                    Verifier.reject()
                                    throw NullPointerException()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()

                                Verifier.reject()
                                throw NullPointerException()
                            }
                            // Runs only when the comparison passes without an exception.
                            NullChecks.check(this)
                            return
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null; the message joins a decoded prefix with the
        // resource name of missingId.
        throw NullPointerException(
            StringDecoder.decode("AWkEcwFuAyAXZUN1M3IGZEF2WGUNIABpDGhsSRw6IA==", "KmYmxLXj") + inflate.getResources().getResourceName(
                missingId
            )
        )
    }
}
