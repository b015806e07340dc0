package diary.journal.lock.mood.daily.activity.iap

import text.StringDecoder
import com.bumptech.glide.Glide
import app.tracking.EventLogger as Analytics
import locale.LocaleHelper as LocaleManager
import listeners.BackClickListener
import app.iap.ui.DiscountClickListener
import app.iap.ui.ImageLoadListener
import app.base.BaseActivity as BaseThemeActivity
import app.iap.DiscountManager as AppFlags
import app.iap.DiscountManager
import app.util5.PrefsHelper as PreferenceHelper
import app.cloud.DebugPrefs as SettingsReader
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.IapDiscountBinding
import com.android.billing.data.SkuDetail
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.view.MyCountDownView
import diary.journal.lock.mood.daily.view.RoundImageView
import java.util.Locale
import pro.ProStatus as BillingLookup
import billing2.BillingHelper as PurchaseManager
import app.iap.DiscountConfig
import app.iap.DiscountTexts
import app.util5.FontHelper
import app.remote.RemoteConfig as ConfigLookup

class IapDiscountActivity : BaseThemeActivity() {
    lateinit var binding: IapDiscountBinding

    @JvmField
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1001 -> {
                    val remainingTime: Long = DiscountManager.remainingTime(this@IapDiscountActivity)
                    if (remainingTime >= 0) {
                        binding!!.countDownView.setCountDownTime(remainingTime)
                        sendEmptyMessageDelayed(1001, 1000)
                    } else {
                        sendEmptyMessageDelayed(1002, 1000)
                    }
                }
                1002 -> finish()
                3 -> {
                    val animation: Animation = ScaleAnimation(
                        0f, 1.1f, 0f,
                        1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    animation.setDuration(700)
                    animation.setInterpolator(AccelerateDecelerateInterpolator())
                    binding!!.container.startAnimation(animation)
                    val animation2: Animation = ScaleAnimation(
                        1.1f, 1f, 1.1f,
                        1f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    animation2.setDuration(800)
                    animation2.setInterpolator(AccelerateDecelerateInterpolator())
                    binding!!.container.postDelayed(Runnable {
                        binding!!.container.startAnimation(
                            animation2
                        )
                    }, 700)
                }
            }
        }
    }

    override fun setDefaultValues() {
        defaultValue = StringDecoder.h("", "")
    }

    override fun updateLayout(state: Int) {
        super.updateLayout(DEFAULT_STATE)
        val layoutParams = binding!!.container.layoutParams
        if (layoutParams != null) {
            val widthPixels: Int = resources.displayMetrics.widthPixels
            val heightPixels: Int = resources.displayMetrics.heightPixels
            var height = heightPixels * 0.8f
            var width = widthPixels - resources.getDimensionPixelSize(R.dimen.discount_margin_horizontal)
            val scaledHeight = width * 1.3944099f
            if (scaledHeight > height) {
                width = (height * 0.7171492f).toInt()
            } else {
                height = scaledHeight
            }
            layoutParams.width = width
            layoutParams.height = height.toInt()
            handler.sendEmptyMessage(3)
        }
        val textView: TextView = binding!!.originalPrice
        textView.setPaintFlags(textView.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate: View = this.getLayoutInflater().inflate(R.layout.iap_discount, null as ViewGroup?, false)
        var id = R.id.action_layout
        val actionLayout = inflate.findViewById<ConstraintLayout>(id)
        if (actionLayout != null) {
            id = 2131361997
            if (inflate.findViewById<ConstraintLayout>(id) != null) {
                id = R.id.container
                val container = inflate.findViewById<ConstraintLayout>(id)
                if (container != null) {
                    id = R.id.count_down_view
                    val countDownView = inflate.findViewById<MyCountDownView>(id)
                    if (countDownView != null) {
                        id = R.id.lay_top
                        if (inflate.findViewById<LinearLayout>(id) != null) {
                            id = R.id.round_image
                            val roundImage = inflate.findViewById<RoundImageView>(id)
                            if (roundImage != null) {
                                id = R.id.close_button
                                val closeButton = inflate.findViewById<ImageView>(id)
                                if (closeButton != null) {
                                    id = R.id.language_icon
                                    val languageIcon = inflate.findViewById<AppCompatImageView>(id)
                                    if (languageIcon != null) {
                                        id = R.id.offer_text
                                        val offerText = inflate.findViewById<AppCompatTextView>(id)
                                        if (offerText != null) {
                                            id = R.id.original_price
                                            val originalPrice = inflate.findViewById<AppCompatTextView>(id)
                                            if (originalPrice != null) {
                                                id = R.id.price_text
                                                val priceText = inflate.findViewById<AppCompatTextView>(id)
                                                if (priceText != null) {
                                                    id = R.id.title_text
                                                    val titleText = inflate.findViewById<AppCompatTextView>(id)
                                                    if (titleText != null) {
                                                        id = R.id.trial_layout
                                                        if (inflate.findViewById<LinearLayout>(id) != null) {
                                                            binding = IapDiscountBinding(
                                                                inflate as ConstraintLayout,
                                                                actionLayout,
                                                                container,
                                                                countDownView,
                                                                roundImage,
                                                                closeButton,
                                                                languageIcon,
                                                                offerText,
                                                                originalPrice,
                                                                priceText,
                                                                titleText
                                                            )
                                                            setTheme(R.style.StyleFullScreenDiscount)
                                                            setContentView(binding!!.getRoot())
                                                            updateLayout(0)
                                                            binding!!.closeButton.setOnClickListener(
                                                                BackClickListener(this, 3)
                                                            )
                                                            binding!!.actionLayout.setOnClickListener(
                                                                DiscountClickListener(
                                                                    this,
                                                                    2
                                                                )
                                                            )
                                                            val cfg: DiscountConfig = DiscountManager.config
                                                            val texts: DiscountTexts = DiscountManager.texts(this)
                                                            val now: Long = System.currentTimeMillis()
                                                            PreferenceHelper.prefs(this).edit().putLong(
                                                                "last_discount_show_time", now
                                                            ).apply()
                                                            binding!!.priceText.setText(texts!!.mainText)
                                                            if (FontHelper.prefs(this).contains(cfg.fontKey)) {
                                                                if (LocaleManager.current(this).locale
                                                                        .language == StringDecoder.h(
                                                                        "",
                                                                        ""
                                                                    )
                                                                ) {
                                                                    binding!!.priceText.setTypeface(
                                                                        FontHelper.fontFor(
                                                                            -1, this
                                                                        ).typeface
                                                                    )
                                                                } else {
                                                                    binding!!.priceText.setTypeface(
                                                                        FontHelper.fontFor(
                                                                            cfg.fontKey, this
                                                                        ).typeface
                                                                    )
                                                                }
                                                            } else {
                                                                binding!!.priceText.setTypeface(
                                                                    FontHelper.fontFor(
                                                                        1, this
                                                                    ).typeface
                                                                )
                                                            }
                                                            if (LocaleManager.current(this).locale
                                                                    .language == StringDecoder.h(
                                                                    "",
                                                                    ""
                                                                )
                                                            ) {
                                                                binding!!.languageIcon.setImageResource(
                                                                    R.drawable.lang_en
                                                                )
                                                            } else {
                                                                binding!!.languageIcon.setImageResource(
                                                                    R.drawable.lang_vi
                                                                )
                                                            }
                                                            val price: String?
                                                            if (DiscountManager.isBillingSupported(
                                                                    this
                                                                )
                                                            ) {
                                                                val productId: String? =
                                                                    ConfigLookup.lookup(
                                                                        StringDecoder.h(
                                                                            "",
                                                                            ""
                                                                        ),
                                                                        StringDecoder.h(
                                                                            "",
                                                                            ""
                                                                        )
                                                                    )
                                                                val skuDetail: SkuDetail? =
                                                                    BillingLookup.findSkuDetail(
                                                                        productId
                                                                    )
                                                                if (skuDetail == null || TextUtils.isEmpty(
                                                                        skuDetail.price
                                                                    )
                                                                ) price =
                                                                    StringDecoder.h(
                                                                        "",
                                                                        ""
                                                                    ) else price = skuDetail.price
                                                            } else {
                                                                price = PurchaseManager.currentPrice()
                                                            }
                                                            binding!!.titleText.setText(
                                                                getString(R.string.Premium_Title)
                                                                    .uppercase(Locale.ROOT)
                                                            )
                                                            if (!TextUtils.isEmpty(texts.subText)) {
                                                                binding!!.titleText.setText(texts.subText)
                                                            }
                                                            if (AppFlags.isDiscountEnabled()) {
                                                                binding!!.titleText.setText(
                                                                    getString(
                                                                        R.string.Premium_subTitle, price
                                                                    )
                                                                )
                                                            }
                                                            setTextColorSafely(
                                                                binding!!.priceText,
                                                                cfg.priceTextColor
                                                            )
                                                            setTextColorSafely(
                                                                binding!!.offerText,
                                                                cfg.offerTextColor
                                                            )
                                                            setTextColorSafely(
                                                                binding!!.originalPrice,
                                                                cfg.originalPriceColor
                                                            )
                                                            setTextColorSafely(
                                                                binding!!.titleText,
                                                                cfg.titleColor
                                                            )
                                                            binding!!.originalPrice.setText(
                                                                getString(
                                                                    R.string.Premium_subTitle,
                                                                    PurchaseManager.displayPrice()
                                                                )
                                                            )
                                                            val gd = GradientDrawable()
                                                            gd.setCornerRadius(
                                                                getResources().getDimension(R.dimen.discount_card_corner)
                                                            )
                                                            if (!TextUtils.isEmpty(cfg.actionBackgroundColor)) {
                                                                gd.setColor(Color.parseColor(cfg.actionBackgroundColor))
                                                                binding!!.actionLayout.setBackground(gd)
                                                            }
                                                            val gradientDrawable =
                                                                GradientDrawable()
                                                            gradientDrawable.setCornerRadius(
                                                                getResources().getDimension(R.dimen.select_corner)
                                                            )
                                                            if (!TextUtils.isEmpty(cfg.cardColor)) {
                                                                gradientDrawable.setColor(Color.parseColor(cfg.cardColor))
                                                            } else {
                                                                gradientDrawable.setColor(
                                                                    Color.parseColor(
                                                                        StringDecoder.h(
                                                                            "",
                                                                            ""
                                                                        )
                                                                    )
                                                                )
                                                            }
                                                            if (!TextUtils.isEmpty(cfg.heroImageUrl)) {
                                                                Glide.with(this).load(
                                                                    DiscountManager.toImageUrl(cfg.heroImageUrl)
                                                                )
                                                                    .error(R.drawable.f_iap_bg_default)
                                                                    .placeholder(gradientDrawable)
                                                                    .listener(ImageLoadListener(this))
                                                                    .into(binding!!.roundImage)
                                                            } else {
                                                                setTextColorSafely(
                                                                    binding!!.priceText,
                                                                    StringDecoder.h(
                                                                        "",
                                                                        ""
                                                                    )
                                                                )
                                                                setTextColorSafely(
                                                                    binding!!.offerText,
                                                                    StringDecoder.h(
                                                                        "",
                                                                        ""
                                                                    )
                                                                )
                                                                setTextColorSafely(
                                                                    binding!!.originalPrice,
                                                                    StringDecoder.h(
                                                                        "",
                                                                        ""
                                                                    )
                                                                )
                                                                setTextColorSafely(
                                                                    binding!!.titleText,
                                                                    StringDecoder.h(
                                                                        "",
                                                                        ""
                                                                    )
                                                                )
                                                                val gradientDrawable2 =
                                                                    GradientDrawable()
                                                                gradientDrawable2.setCornerRadius(
                                                                    getResources().getDimension(R.dimen.discount_card_corner)
                                                                )
                                                                gradientDrawable2.setColor(
                                                                    Color.parseColor(
                                                                        StringDecoder.h(
                                                                            "",
                                                                            ""
                                                                        )
                                                                    )
                                                                )
                                                                binding!!.actionLayout.setBackground(
                                                                    gradientDrawable2
                                                                )
                                                                binding!!.roundImage.setImageResource(
                                                                    R.drawable.f_iap_bg_default
                                                                )
                                                            }
                                                            if (!TextUtils.isEmpty(cfg.iconUrl)) {
                                                                Glide.with(this).load(
                                                                    DiscountManager.toImageUrl(cfg.iconUrl)
                                                                )
                                                                    .error(R.drawable.ic_close_white)
                                                                    .into(binding!!.closeButton)
                                                            } else {
                                                                binding!!.closeButton.setImageResource(
                                                                    R.drawable.ic_close_white
                                                                )
                                                            }
                                                            val length: Int = cfg.countDownBgColor.length
                                                            val myCountDownView: MyCountDownView? =
                                                                binding!!.countDownView
                                                            if (length > 0) {
                                                                myCountDownView!!.setCountDownBgColor(
                                                                    Color.parseColor(cfg.countDownBgColor)
                                                                )
                                                            }
                                                            if (cfg.countDownTextColor.length > 0) {
                                                                myCountDownView!!.setCountDownTextColor(
                                                                    Color.parseColor(cfg.countDownTextColor)
                                                                )
                                                            }
                                                            if (DiscountManager.remainingTime(
                                                                    this
                                                                ) >= 0
                                                            ) {
                                                                handler.sendEmptyMessage(1001)
                                                            } else {
                                                                val prefs: SharedPreferences? =
                                                                    SettingsReader.sharedPreferences(
                                                                        this
                                                                    )
                                                                if (prefs != null) {
                                                                    val editApply: SharedPreferences.Editor? =
                                                                        prefs.edit()
                                                                    if (editApply != null) {
                                                                        val editApply2: SharedPreferences.Editor? =
                                                                            editApply.putBoolean(
                                                                                "debug_show_iap_discount",
                                                                                false
                                                                            )
                                                                        if (editApply2 != null) {
                                                                            editApply2.apply()
                                                                        }
                                                                    }
                                                                }
                                                                handler.sendEmptyMessage(1002)
                                                            }
                                                            val fullText = SpannableStringBuilder()
                                                            val offerText1: String = getString(
                                                                R.string.Premium_Pri,
                                                                getString(R.string.Premium_subTitle, price!!)
                                                            )
                                                            fullText.append(offerText1)
                                                            val startIndex: Int =
                                                                offerText1.indexOf(price)
                                                            val endIndex: Int = startIndex + price.length
                                                            fullText.setSpan(
                                                                if (cfg.offerSpanColor.length > 0) ForegroundColorSpan(
                                                                    Color.parseColor(cfg.offerSpanColor)
                                                                ) else ForegroundColorSpan(
                                                                    Color.parseColor(
                                                                        StringDecoder.h(
                                                                            "",
                                                                            ""
                                                                        )
                                                                    )
                                                                ),
                                                                startIndex,
                                                                endIndex,
                                                                33
                                                            )
                                                            binding!!.offerText.setText(fullText)

                                                            Analytics.logEvent(
                                                                this,
                                                                StringDecoder.h(
                                                                    "",
                                                                    ""
                                                                ),
                                                                StringDecoder.h("", "")
                                                            )
                                                            return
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
        }
        throw NullPointerException(
            StringDecoder.h(
                "",
                ""
            ) + inflate.getResources().getResourceName(id)
        )
    }

    public override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null as Any?)
    }

    public override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun setTextColorSafely(target: TextView, colorStr: String?) {
            try {
                if (!TextUtils.isEmpty(colorStr)) {
                    target.setTextColor(Color.parseColor(colorStr))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
