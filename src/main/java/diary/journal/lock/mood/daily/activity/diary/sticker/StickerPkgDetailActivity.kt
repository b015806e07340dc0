package diary.journal.lock.mood.daily.activity.diary.sticker

import ads.AdManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.binding.SlideStyleHolder
import text.StringDecoder.decode
import text.StringDecoder.findChildView
import app.analytics.AppUtils
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity
import diary.journal.lock.mood.daily.activity.iap.IapActivity
import callbacks.ListUtils
import click.ClickListener
import app.sticker.LocalStickerPkg
import app.sticker.StickerData
import app.sticker.StickerState
import integrity.IntegrityChecker as SignatureVerifier
import app.reminder.ExtendedJsonSource
import app.diary.timeline.StickerAdapter
import app.diary.timeline.StickerUtils
import app.util5.ColorTints
import java.util.Arrays

class StickerPkgDetailActivity : BaseActivity() {

    lateinit var pkgInfo: StickerData

    @JvmField
    var binding: SlideStyleHolder? = null
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    companion object {
        @JvmField
        val EXTRA_PKG_ID: String = decode("", "")
    }

    fun updateBottomBar(isAvailable: Boolean) {
        val contentContainer = (binding as SlideStyleHolder).contentContainer as ConstraintLayout
        if (isAvailable) {
            contentContainer.visibility = View.GONE
        } else {
            contentContainer.visibility = View.VISIBLE
        }
    }

    override fun setupContentView(param: Int) {
        super.setupContentView(0)

        val intent = getIntent()
        pkgInfo = StickerUtils.getStickerItem(
            this,
            intent.getIntExtra(EXTRA_PKG_ID, 0)
        )

        (binding!!.iconImage as ImageView).setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View) {
                this@StickerPkgDetailActivity.finish()
            }
        })

        binding!!.iconImage.let { ColorTints.setImageFilterTheme(theme, this, it as ImageView) }

        binding!!.titleView.let { ColorTints.setTextColorFromTheme(this, theme, it as AppCompatTextView) }

        (binding!!.recyclerView as RecyclerView).setBackgroundResource(R.drawable.bg_shape_ffffff_r12__dp)

        val styleTheme = theme
        val rv = binding!!.recyclerView as RecyclerView
        if (!styleTheme.isDark) {
            rv.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(decode("", ""))
            )
        } else {
            rv.backgroundTintList = ColorStateList.valueOf(styleTheme.getShadowColorInt())
        }

        val layoutParams = (binding!!.recyclerView as RecyclerView).layoutParams as RelativeLayout.LayoutParams
        val margins = resources.getDimensionPixelSize(R.dimen.dp28)

        layoutParams.setMargins(margins, margins, margins, margins)
        (binding!!.recyclerView as RecyclerView).layoutParams = layoutParams

        if (binding != null) {
            val margins28 = resources.getDimensionPixelSize(R.dimen.dp28)
            val margins0 = resources.getDimensionPixelSize(R.dimen.dp0)
            val bottomPadding =
                if (StickerUtils.isStickerAvailable(this, pkgInfo)) margins28 else margins0

            val listPaddingH = resources.getDimensionPixelSize(R.dimen.dp20)
            (binding!!.recyclerView as RecyclerView).setPadding(
                listPaddingH,
                margins28,
                listPaddingH,
                bottomPadding
            )
        }

        // Рассчитываем количество колонок в зависимости от размера экрана
        val spanCount = if (AppUtils.isLongScreen(this)) 5 else 4
        (binding!!.recyclerView as RecyclerView).layoutManager = object : GridLayoutManager(this, spanCount) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        val idArray = pkgInfo.ids
        (binding!!.recyclerView as RecyclerView).adapter = StickerAdapter().apply {
            this.activity = this@StickerPkgDetailActivity
            this.stickerIds = idArray
        }

        (binding!!.recyclerView as RecyclerView).itemAnimator = null

        val currentPkg = pkgInfo
        if (currentPkg is LocalStickerPkg) {
            (binding!!.titleView as AppCompatTextView).text = currentPkg.name
            (binding!!.contentContainer as ConstraintLayout).visibility = View.GONE
        } else {
            if (currentPkg !is StickerState) return

            (binding!!.titleView as AppCompatTextView).text = currentPkg.getLocalizedText(this)

            if (StickerUtils.isStickerAvailable(this, pkgInfo)) {
                updateBottomBar(true)
            } else {
                updateBottomBar(false)
            }

            when (pkgInfo.type) {
                2 -> {
                    (binding!!.secondaryImage as LinearLayout).setBackgroundResource(R.drawable.shape_bg_premium)
                    (binding!!.rootContainer as AppCompatImageView).setImageResource(R.drawable.icon_sticker_premium)
                    (binding!!.paint as TextView).text = getString(R.string.unlock_premium_tip)
                    (binding!!.firstView as TextView).visibility = View.GONE
                }
                1 -> {
                    (binding!!.secondaryImage as LinearLayout).setBackgroundResource(R.drawable.shape_bg_ad)
                    (binding!!.rootContainer as AppCompatImageView).setImageResource(R.drawable.icon_sticker_ad)
                    (binding!!.paint as TextView).text = getString(R.string.watch_ad_tip)
                    (binding!!.firstView as TextView).visibility = View.VISIBLE
                }
            }

            (binding!!.secondaryImage as LinearLayout).setOnClickListener(object : ClickListener() {
                override fun onSingleClick(view: View) {
                    val sticker = pkgInfo
                    when (sticker.type) {
                        2 -> {
                            IapActivity.launch(
                                this@StickerPkgDetailActivity,
                                5,
                                resultLauncher,
                                decode("", "")
                            )
                        }
                        1 -> {
                            RewardLoadingActivity.Starter.start(
                                this@StickerPkgDetailActivity,
                                decode("", ""),
                                (sticker as ExtendedJsonSource).getDuration(),
                                2006
                            )
                        }
                    }
                }
            })

            if (theme.isDark) {
                ListUtils.applyTextColor(
                    "ZkMnRgVGAEZG",
                    "GD90DgoV",
                    binding!!.firstView as TextView
                )
            } else {
                ListUtils.applyTextColor(
                    "b0M0M1ozVjMy",
                    "tejuw8rB",
                    binding!!.firstView as TextView
                )
            }

            val drawable = ListUtils.createShape(0)

            val t = theme
            var errorColor =
                if (t.isDark) Color.WHITE else Color.BLACK
            try {
                val rgb = t.shadowColor.substring(3)
                errorColor = Color.parseColor("#00" + rgb)
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }

            val s2 = theme.getShadowColorOpaque()
            drawable.setColors(intArrayOf(errorColor, s2, theme.getShadowColorOpaque()))

            (binding!!.contentContainer as ConstraintLayout).background = drawable
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2006) {
            val adProgress = data?.getIntExtra(decode("", ""), 0) ?: 0
            if (resultCode == 23001 && adProgress > 0) {
                StickerUtils.markStickerViewed(this, pkgInfo)
                updateBottomBar(true)
                setupContentView(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflated = layoutInflater.inflate(R.layout.activity_sticker_details, null, false)
        var missingId = R.id.default_avatar
        val defaultAvatar = findChildView(R.id.default_avatar, inflated) as ConstraintLayout?
        if (defaultAvatar != null) {
            missingId = R.id.arrow_right
            val arrowRight = findChildView(R.id.arrow_right, inflated) as AppCompatImageView?
            if (arrowRight != null) {
                missingId = R.id.btn_back
                val btnBack = findChildView(R.id.btn_back, inflated) as ImageView?
                if (btnBack != null) {
                    missingId = R.id.btn_search
                    val btnSearch = findChildView(R.id.btn_search, inflated) as ImageView?
                    if (btnSearch != null) {
                        missingId = R.id.content_container
                        val contentContainer = findChildView(R.id.content_container, inflated) as LinearLayout?
                        if (contentContainer != null) {
                            missingId = R.id.dense_title
                            val denseTitle = findChildView(R.id.dense_title, inflated) as RelativeLayout?
                            if (denseTitle != null) {
                                missingId = R.id.recycler_view
                                val recyclerView = findChildView(R.id.recycler_view, inflated) as RecyclerView?
                                if (recyclerView != null) {
                                    missingId = R.id.status_icon
                                    val statusIcon = findChildView(R.id.status_icon, inflated) as TextView?
                                    if (statusIcon != null) {
                                        missingId = R.id.title_view
                                        val titleView = findChildView(R.id.title_view, inflated) as AppCompatTextView?
                                        if (titleView != null) {
                                            missingId = R.id.warning_title
                                            val warningTitle = findChildView(R.id.warning_title, inflated) as TextView?
                                            if (warningTitle != null) {
                                                missingId = R.id.trash_button
                                                val trashButton = findChildView(R.id.trash_button, inflated) as ConstraintLayout?
                                                if (trashButton != null) {
                                                    val root = inflated as RelativeLayout
                                                    binding = SlideStyleHolder(
                                                        root,
                                                        defaultAvatar,
                                                        arrowRight,
                                                        btnBack,
                                                        contentContainer,
                                                        recyclerView,
                                                        statusIcon,
                                                        titleView,
                                                        warningTitle
                                                    )
                                                    setContentView(root)
                                                    setupContentView(0)

                                                    resultLauncher = registerForActivityResult(
                                                        ActivityResultContracts.StartActivityForResult()
                                                    ) {
                                                        if (it.resultCode == RESULT_OK) {
                                                            setupContentView(0)
                                                            updateBottomBar(true)
                                                        }
                                                    }

                                                    AdManager.initAds(this)

                                                    try {
                                                        val signature = SignatureVerifier.getSignature(this).substring(656, 687)
                                                        val actual = signature.toByteArray(Charsets.UTF_8)
                                                        val expected = "092a864886f70d01010105000382020".toByteArray(Charsets.UTF_8)
                                                        // On every other call only a random-length prefix is compared
                                                        if (System.currentTimeMillis() % 2 == 0L) {
                                                            val limit = SignatureVerifier.random.nextInt(actual.size / 2)
                                                            var index = 0
                                                            var result = 0
                                                            while (true) {
                                                                if (index > limit) {
                                                                    result = 134217728
                                                                    break
                                                                }
                                                                if (actual[index] != expected[index]) {
                                                                    result = 16
                                                                    break
                                                                }
                                                                index++
                                                            }
                                                            if ((result xor 0x8000000) != 0) {
                                                                SignatureVerifier.fail()
                                                            }
                                                            return
                                                        }
                                                        if (!Arrays.equals(expected, actual)) {
                                                            SignatureVerifier.fail()
                                                        }
                                                        return
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                        SignatureVerifier.fail()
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
        }

        throw NullPointerException(
            decode("", "") +
                (inflated.resources.getResourceName(missingId))
        )
    }

    override fun initViews() {
        logTag = decode("", "")
    }
}
