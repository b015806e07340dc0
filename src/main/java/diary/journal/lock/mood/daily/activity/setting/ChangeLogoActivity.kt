package diary.journal.lock.mood.daily.activity.setting

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ClickListener as OnViewClickListener
import posttask.ViewPostTask
import delaytask.DelayedTask
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.logo.LogoInfo
import app.base.BaseActivity
import text.StringDecoder
import integrity.IntegrityChecker as IntegrityVerifier
import app.tracking.EventLogger
import integrity.IntegrityChecker
import logos.GridSpacingItemDecoration
import logos.LogoAdapter
import app.launcher.icon.IconSwitcher
import app.util5.ToastHelper
import theme.ThemeHelper
import java.util.Arrays

class ChangeLogoActivity : BaseActivity() {
    companion object {
        const val defaultIndex = 0
    }

    @JvmField
    var selectedIndex = -1
    @JvmField
    var adapter: LogoAdapter? = null
    lateinit var logoImage: ImageView
    lateinit var confirmButton: TextView
    lateinit var headerText: TextView

    /** The header, as the layout task that fits the error label reads it. */
    val titleView: TextView get() = headerText

    override fun initPageName() {
        pageName = StringDecoder.decode("", "")
    }

    override fun initLayout(layoutId: Int) {
        super.initLayout(R.layout.activity_change_logo_layout)
        logoImage = findViewById(R.id.logo_icon)
        ThemeHelper.applyBackIcon(this, findViewById<ImageView>(R.id.iv_back), appSettings)
        ThemeHelper.applyTitleText(this, appSettings, findViewById<TextView>(R.id.tv_header))
        ThemeHelper.applyDivider(appSettings, findViewById<View>(R.id.line_1))
        ThemeHelper.applyDivider(appSettings, findViewById<View>(R.id.line_2))
        findViewById<TextView>(R.id.tv_sub1).setTextColor(ThemeHelper.getTextColor(this, appSettings))
        findViewById<TextView>(R.id.tv_title).setTextColor(ThemeHelper.getTextColor(this, appSettings))
        findViewById<TextView>(R.id.tv_title2).setTextColor(ThemeHelper.getTextColor(this, appSettings))
        findViewById<TextView>(R.id.tv_title3).setTextColor(ThemeHelper.getTextColor(this, appSettings))

        val v = findViewById<ImageView>(R.id.iv_back)
        val onViewClickListener = object : OnViewClickListener() {
            override fun onViewClick(view: View) {
                finish()
            }
        }

        v.setOnClickListener(onViewClickListener)

        confirmButton = findViewById(R.id.btn_confirm)
        confirmButton.setOnClickListener(object : OnViewClickListener() {

            override fun onViewClick(view: View) {
                val activity = this@ChangeLogoActivity
                val logoAdapter = activity.adapter
                var selectedInfo: LogoInfo? = null
                if (logoAdapter != null) {
                    val items = logoAdapter.items
                    val size = items.size
                    for (index in 0 until size) {
                        val info = items[index]
                        if (info.select) {
                            selectedInfo = info
                            break
                        }
                    }
                }

                if (selectedInfo != null) {
                    ToastHelper().show(activity, 1, activity.getString(2131887121))
                    if (activity.selectedIndex >= 0) {
                        EventLogger.logEvent(
                            activity,
                            StringDecoder.decode("", ""),
                            "current_use_" + (activity.selectedIndex + 1)
                        )
                    }

                    try {
                        IconSwitcher.SingletonHolder.INSTANCE.switchAlias(activity, selectedInfo.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    activity.confirmButton.postDelayed(DelayedTask(0), 2000L)
                }
            }
        })


        val logoManager = IconSwitcher.SingletonHolder.INSTANCE

        val logoTypes = logoManager.aliases

        val logoList = ArrayList<LogoInfo>()
        val typeCount = logoTypes.size

        for (i in 0 until typeCount) {
            val type = logoTypes[i]
            if (!TextUtils.isEmpty(type)) {
                val info = LogoInfo()
                info.select = TextUtils.equals(logoManager.currentAlias, type)
                info.name = getString(2131886588)
                info.type = type
                info.icon = IconSwitcher.iconResId(type)
                info.isCurrentLogo = TextUtils.equals(logoManager.currentAlias, type)
                info.showDefault = TextUtils.equals(
                    StringDecoder.decode(
                        "",
                        ""
                    ), type
                )
                logoList.add(info)
            }
        }

        StringDecoder.decode("", "")
        val lockObject: Any = object : Any() {}
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        val logoAdapter = LogoAdapter()
        logoAdapter.activity = this
        logoAdapter.items = logoList
        logoAdapter.lock = lockObject
        this.adapter = logoAdapter
        val recyclerView = findViewById<RecyclerView>(R.id.rv)
        val layoutManager = GridLayoutManager(this, 3)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(this.adapter)

        val horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.dp_74)
        val itemWidth = getResources().getDimensionPixelOffset(R.dimen.dp_40)
        val verticalSpacing = getResources().getDimensionPixelOffset(R.dimen.dp_16)
        recyclerView.addItemDecoration(GridSpacingItemDecoration((getResources().getDisplayMetrics().widthPixels - horizontalPadding - itemWidth * 3) / 2, verticalSpacing))

        val iconRes = IconSwitcher.iconResId(IconSwitcher.SingletonHolder.INSTANCE.currentAlias)
        if (iconRes != -1) {
            logoImage.setImageResource(iconRes)
        }

        confirmButton.setEnabled(false)
        ThemeHelper.applyButton(appSettings, confirmButton)
        confirmButton.setTextColor(Color.parseColor(appSettings.getAccentColor()))

        val header = findViewById<TextView>(R.id.tv_header)
        headerText = header
        headerText.post(ViewPostTask(this, 12))

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initLayout(R.layout.activity_change_logo_layout)
        // Each check compares a slice of the app hash with an expected value; on even
        // milliseconds only a random-length prefix is compared, otherwise the whole slice.
        try {
            val hashPart = IntegrityChecker.getAppHash(this).substring(1575, 1606)
            val charset = Charsets.UTF_8
            val actual = hashPart.toByteArray(charset)
            val expected = "6ad108cb5513d0248320337a11f9bd0".toByteArray(charset)
            if (System.currentTimeMillis() % 2L == 0L) {
                val bound = IntegrityChecker.random.nextInt(actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > bound) {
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
            val hashPart = IntegrityVerifier.getAppHash(this).substring(753, 784)
            val charset = Charsets.UTF_8
            val actual = hashPart.toByteArray(charset)
            val expected = "00c7edb9b3ed112e83729ba1e7e4e03".toByteArray(charset)
            if (System.currentTimeMillis() % 2L == 0L) {
                val bound = IntegrityVerifier.random.nextInt(actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > bound) {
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
                    IntegrityVerifier.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityVerifier.fail()
        }
    }
}
