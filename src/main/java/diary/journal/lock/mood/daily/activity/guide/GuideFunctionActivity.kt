package diary.journal.lock.mood.daily.activity.guide

import app.base2.GuideBaseActivity
import app.base2.GuidePagerAdapter
import app.base2.GuideFunctionBinding
import app.util5.PrefsHelper
import actions.ClickDispatcher
import app.tracking.EventLogger
import app.util5.ColorTints
import click.ClickListener
import style.ViewStyler
import text.StringDecoder
import integrity.IntegrityChecker as SignatureCheck
import integrity.IntegrityChecker as ChecksumProbe
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import java.util.Arrays

class GuideFunctionActivity : GuideBaseActivity() {
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    lateinit var binding: GuideFunctionBinding
    @JvmField
    var pagerAdapter: GuidePagerAdapter? = null
    @JvmField
    var pageSelect1Logged = false
    @JvmField
    var pageSelect2Logged = false
    @JvmField
    var pageSelect3Logged = false
    @JvmField
    var page0Logged = false
    @JvmField
    var page1Logged = false
    @JvmField
    var page2Logged = false
    @JvmField
    var page3Logged = false

    fun updateIndicator(selectedPosition: Int) {
        val count = binding.input.getChildCount()
        if (count <= 1) {
            binding.input.setVisibility(View.INVISIBLE)
            return
        }
        val density = resources
        val selectedSize = density.getDimensionPixelSize(2131165944)
        val unselectedSize = density.getDimensionPixelSize(2131165909)
        for (i in 0..<count) {
            val child = binding.input.getChildAt(i)
            val params = child.getLayoutParams()
            if (i == selectedPosition) {
                params.width = selectedSize
                params.height = selectedSize
                child.setBackgroundResource(2131230927)
                ColorTints.tintAccent(appTheme, child)
            } else {
                params.width = unselectedSize
                params.height = unselectedSize
                if (appTheme.isDarkTheme) {
                    child.setBackgroundResource(2131230929)
                } else {
                    child.setBackgroundResource(2131231787)
                }
                child.setBackgroundTintList(null)
            }
            child.setLayoutParams(params)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 40023 && (resultCode == Activity.RESULT_OK || resultCode == 1)) {
            GuideLoadingActivity.start(true, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(2131558444, null, false)
        var missingId = 2131362314
        val topView = StringDecoder.findChildViewById(2131362314, view) as GuideTopView?
        if (topView != null) {
            missingId = 2131362481
            if ((StringDecoder.findChildViewById(2131362481, view) as ImageView?) != null) {
                missingId = 2131362885
                val input = StringDecoder.findChildViewById(2131362885, view) as LinearLayout?
                if (input != null) {
                    missingId = 2131363425
                    if ((StringDecoder.findChildViewById(2131363425, view) as Space?) != null) {
                        missingId = 2131363426
                        if ((StringDecoder.findChildViewById(2131363426, view) as Space?) != null) {
                            missingId = 2131363698
                            val firstText = StringDecoder.findChildViewById(2131363698, view) as TextView?
                            if (firstText != null) {
                                missingId = 2131363712
                                val secondText = StringDecoder.findChildViewById(2131363712, view) as TextView?
                                if (secondText != null) {
                                    missingId = 2131363935
                                    if ((StringDecoder.findChildViewById(2131363935, view) as ConstraintLayout?) != null) {
                                        missingId = 2131363972
                                        val pager = StringDecoder.findChildViewById(2131363972, view) as ViewPager?
                                        if (pager != null) {
                                            binding = GuideFunctionBinding(
                                                view as ConstraintLayout,
                                                topView,
                                                input,
                                                firstText,
                                                secondText,
                                                pager
                                            )

                                            if (savedInstanceState == null) {
                                                EventLogger.logEvent(
                                                    this,
                                                    StringDecoder.decode("", ""),
                                                    StringDecoder.decode("", "")
                                                )
                                            }
                                            setContentView(binding.root)

                                            super.onCreate(savedInstanceState)
                                            setupContentView(0)

                                            // Compares slices of the signing data with the expected values
                                            try {
                                                val seg = SignatureCheck.load(this).substring(241, 272)
                                                val expLatin1R = "30b476f6f676c6520496e632e311030"
                                                val seg1 =
                                                    seg.toByteArray(Charsets.UTF_8)
                                                val expected = expLatin1R.toByteArray(Charsets.UTF_8)
                                                val t = System.currentTimeMillis()
                                                if (t % 2L == 0L) {
                                                    val mid = SignatureCheck.helper.pick(seg1.size / 2)
                                                    var i = 0
                                                    var ok = true
                                                    while (i <= mid) {
                                                        if (seg1[i] != expected[i]) {
                                                            ok = false
                                                            break
                                                        }
                                                        i++
                                                    }
                                                    if (!ok) {
                                                        SignatureCheck.abort()
                                                        throw (NullPointerException())
                                                    }
                                                } else if (!Arrays.equals(
                                                        expected,
                                                        seg1
                                                    )
                                                ) {
                                                    SignatureCheck.abort()
                                                    throw (NullPointerException())
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                SignatureCheck.abort()
                                                throw (NullPointerException())
                                            }

                                            try {
                                                val n = ChecksumProbe.load(this).substring(2129, 2160)
                                                val sig1 =
                                                    n.toByteArray(Charsets.UTF_8)
                                                val sig2 = "5bb9cb1f383cee7d6b36760465f5860".toByteArray(Charsets.UTF_8)
                                                if (System.currentTimeMillis() % 2 == 0L) {
                                                    val mid = ChecksumProbe.helper.pick(sig1.size / 2)
                                                    var i = 0
                                                    var ok = true
                                                    while (i <= mid) {
                                                        if (sig1[i] != sig2[i]) {
                                                            ok = false
                                                            break
                                                        }
                                                        i++
                                                    }
                                                    if (!ok) {
                                                        ChecksumProbe.abort()
                                                        throw (NullPointerException())
                                                    }
                                                    return
                                                }
                                                if (!Arrays.equals(
                                                        sig2,
                                                        sig1
                                                    )
                                                ) {
                                                    ChecksumProbe.abort()
                                                    throw (NullPointerException())
                                                }
                                                return
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                ChecksumProbe.abort()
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            StringDecoder.decode("", "") + resourceName
        )
    }

    override fun setupContentView(type: Int) {
        super.setupContentView(type)

        val dataList = ArrayList<HashMap<String, Int?>?>()

        val data1 = HashMap<String, Int?>()
        data1.put(StringDecoder.decode("", ""), if (appTheme.isDarkTheme) 2131231570 else 2131231569)
        data1.put(StringDecoder.decode("", ""), 2131887285)
        data1.put(StringDecoder.decode("", ""), 2131887281)
        dataList.add(data1)

        val data2 = HashMap<String, Int?>()
        data2.put(StringDecoder.decode("", ""), if (appTheme.isDarkTheme) 2131231572 else 2131231571)
        data2.put(StringDecoder.decode("", ""), 2131887286)
        data2.put(StringDecoder.decode("", ""), 2131887282)
        dataList.add(data2)

        val data3 = HashMap<String, Int?>()
        data3.put(StringDecoder.decode("", ""), if (appTheme.isDarkTheme) 2131231574 else 2131231573)
        data3.put(StringDecoder.decode("", ""), 2131887287)
        data3.put(StringDecoder.decode("", ""), 2131887283)
        dataList.add(data3)

        val data4 = HashMap<String, Int?>()
        data4.put(StringDecoder.decode("", ""), if (appTheme.isDarkTheme) 2131231576 else 2131231575)
        data4.put(StringDecoder.decode("", ""), 2131887288)
        data4.put(StringDecoder.decode("", ""), 2131887284)
        dataList.add(data4)

        val adapter = GuidePagerAdapter()
        adapter.context = this
        adapter.pages = dataList
        pagerAdapter = adapter
        binding.radio.setAdapter(adapter)
        binding.radio.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    1 -> if (!pageSelect1Logged) {
                        pageSelect1Logged = true
                        EventLogger.logEvent(
                            this@GuideFunctionActivity,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }

                    2 -> if (!pageSelect2Logged) {
                        pageSelect2Logged = true
                        EventLogger.logEvent(
                            this@GuideFunctionActivity,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }

                    3 -> if (!pageSelect3Logged) {
                        pageSelect3Logged = true
                        EventLogger.logEvent(
                            this@GuideFunctionActivity,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                }
                if (position < pagerAdapter!!.pages.size - 1) {
                    binding.icon.setText(getString(2131887084))
                    binding.label.setVisibility(View.INVISIBLE)
                } else {
                    binding.icon.setText(getString(2131887026))
                    binding.label.setVisibility(View.VISIBLE)
                }
                updateIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        val pixelSpacing = resources.getDimensionPixelSize(2131165887)
        val totalPages = pagerAdapter!!.pages.size
        if (totalPages > 1) {
            binding.input.removeAllViews()
            val indicatorSize = resources.getDimensionPixelSize(2131165944)
            for (i in 0..<totalPages) {
                val child = View(this)
                val lp = LinearLayout.LayoutParams(indicatorSize, indicatorSize)
                if (i == 0) {
                    lp.setMarginEnd(pixelSpacing)
                } else if (i == totalPages - 1) {
                    lp.setMarginStart(pixelSpacing)
                } else {
                    lp.setMarginStart(pixelSpacing)
                    lp.setMarginEnd(pixelSpacing)
                }
                child.setLayoutParams(lp)
                child.setBackgroundResource(2131231787)
                binding.input.addView(child)
            }
        }

        updateIndicator(0)
        ColorTints.tintAccent(appTheme, binding.icon)
        ViewStyler.applyStyle(appTheme, binding.icon)
        binding.icon.setOnClickListener(ClickDispatcher(this, 19))

        PrefsHelper.getPreferences(this).edit().putBoolean("sp_go_guide_security", true).apply()
        binding.label.setTextColor(if (appTheme.isDarkTheme) Color.WHITE else -13618893)
        binding.label.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                goToNextPage(true)
            }
        })
    }

    override fun onLayoutReady() {
        when (binding.radio.getCurrentItem()) {
            0 -> if (!page0Logged) {
                page0Logged = true
                EventLogger.logEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }

            1 -> if (!page1Logged) {
                page1Logged = true
                EventLogger.logEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }

            2 -> if (!page2Logged) {
                page2Logged = true
                EventLogger.logEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }

            else -> if (!page3Logged) {
                page3Logged = true
                EventLogger.logEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
        }
        goToNextPage(true)
    }

    override fun onResume() {
        super.onResume()
        binding.topView.setProgressBarVisibility(View.GONE)
    }

    override fun close() {
        val position = binding.radio.getCurrentItem()
        if (position == 0) {
            super.close()
        } else {
            binding.topView.setBackEnable(true)
            binding.radio.setCurrentItem(position - 1, true)
        }
    }

    fun goToNextPage(skip: Boolean) {
        val position = binding.radio.getCurrentItem()
        if (position < pagerAdapter!!.pages.size - 1) {
            binding.topView.setSkipEnable(true)
            binding.radio.setCurrentItem(position + 1, true)
        } else {
            if (skip) {
                EventLogger.logEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                GuideLoadingActivity.start(true, this)
            } else {
                EventLogger.logEvent(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                val intent = Intent(this, GuidePwdSetActivity::class.java)
                intent.putExtra(GuidePwdSetActivity.EXTRA_CHANGE_MODE, true)
                startActivityForResult(intent, 40023)
            }
        }
    }

    companion object {
        const val defaultPage: Int = 0
    }
}
