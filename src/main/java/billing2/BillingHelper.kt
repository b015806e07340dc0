package billing2

import app.analytics.AppUtils
import text.StringDecoder as ListUtils
import app.cloud.CloudDiscount
import app.util5.PrefsHelper
import locale.LocaleHelper
import android.content.Context
import android.text.TextUtils
import app.base.BaseActivity
import text.StringDecoder
import app.tracking.EventLogger
import pro.ProStatus
import billing.BillingConnector
import billing.LazyFactory
import billing.SkuLists
import iap.BillingManager
import iap.SupportCheckTask
import startup.ActivityInitializer as AppInitializer
import integrity.IntegrityChecker
import app.util.CommonHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

object BillingHelper {

    val billingReady: Boolean
        get() = BillingManager.getInstance().isReady

    /** Cleared when Google Play reports that the billing feature the start-up query checks is not supported. */
    @JvmField
    var active = true

    /** The paywall's names for the same prices and offers. */
    val initialized: Boolean
        get() = billingReady

    fun startPurchase(context: BaseActivity) = queryPurchases(context)

    fun discountPercent(context: Context): String = getFormattedPrice(context)

    fun priceMonth(): String = getMonthlyPrice()

    fun priceYearly(): String = getYearlyPrice()

    fun priceAlt(): String = getLifetimePrice()

    fun priceOld(): String = getAnnualPrice()

    fun priceWeekly(): String = getMonthlyPriceWithOffer()

    fun currentPrice(): String = getLifetimePrice()

    fun displayPrice(): String = getYearlyPrice()

    /** Whether the one-hour retention offer is running. */
    fun isPurchased(context: Context): Boolean = isWithinCooldown(context)

    /** Whether the user owns one of the app's products. */
    @JvmStatic
    fun isPurchased(): Boolean = isVip()

    @JvmStatic
    fun isPremium(): Boolean = isVip()

    /** Whether the yearly plan starts with a free trial the user can still take. */
    fun isIntroActive(context: Context): Boolean = shouldShowPaywall(context)

    fun getFormattedPrice(context: Context): String {
        val isNewDiscountEnabled = CloudDiscount.getNewDiscountActive(context)
        val locale = LocaleHelper.getInstance(context).locale
        val format: NumberFormat =
            DecimalFormat(StringDecoder.decode("", ""), DecimalFormatSymbols(locale))
        if (!isWithinCooldown(context) && !isNewDiscountEnabled) {
            return format.format(58L) + StringDecoder.decode("", "")
        }
        return format.format(65L) + StringDecoder.decode("", "")
    }

    fun getMonthlyPrice(): String {
        val skuDetail = ProStatus.getSkuDetail(StringDecoder.decode("", ""))
        return if (skuDetail != null && !TextUtils.isEmpty(skuDetail.price)) {
            skuDetail.price!!
        } else {
            StringDecoder.decode("", "")
        }
    }

    fun getMonthlyPriceWithOffer(): String {
        val monthly = ProStatus.getSkuDetail(
            StringDecoder.decode("", "")
        )

        var price = ""

        monthly?.let {
            val pd = it.productDetails
            if (pd.productType == StringDecoder.decode("", "")) {
                if (pd.oneTimePurchaseOfferDetails != null) {
                    price = pd.oneTimePurchaseOfferDetails!!.formattedPrice
                }
            } else {
                val list = pd.subscriptionOfferDetails
                list?.forEach { offer ->
                    for (phase in offer.pricingPhases.pricingPhaseList) {
                        if (phase.priceAmountMicros != 0L) {
                            price = phase.formattedPrice
                            break
                        }
                    }
                }
            }
        }
        return if (TextUtils.isEmpty(price)) StringDecoder.decode("", "") else price
    }

    fun getYearlyPrice(): String {
        val skuDetail = ProStatus.getSkuDetail(StringDecoder.decode("", ""))
        return if (skuDetail != null && !TextUtils.isEmpty(skuDetail.price)) {
            skuDetail.price!!
        } else {
            StringDecoder.decode("", "")
        }
    }

    fun getLifetimePrice(): String {
        val skuDetail = ProStatus.getSkuDetail(StringDecoder.decode("", ""))
        if (skuDetail != null && !TextUtils.isEmpty(skuDetail.price)) {
            if (skuDetail.priceAmountMicros != 0L) {
                return skuDetail.price!!
            }
        }

        val fallback = try {
            var value = ""
            val detail = ProStatus.getSkuDetail(
                StringDecoder.decode("", "")
            )
            if (detail != null) {
                val offers = detail.productDetails.subscriptionOfferDetails
                if (offers != null) {
                    // The first non-free phase of any offer wins
                    search@ for (offer in offers) {
                        for (phase in offer.pricingPhases.pricingPhaseList) {
                            if (phase.priceAmountMicros != 0L) {
                                value = phase.formattedPrice
                                break@search
                            }
                        }
                    }
                }
            }
            value
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        return if (!TextUtils.isEmpty(fallback)) fallback else StringDecoder.decode("", "")
    }

    fun getAnnualPrice(): String {
        val skuDetail = ProStatus.getSkuDetail(StringDecoder.decode("", ""))
        return if (skuDetail != null && !TextUtils.isEmpty(skuDetail.price)) {
            val price = skuDetail.price!!
            val amountMicros = skuDetail.priceAmountMicros
            val value = amountMicros * 1.0
            val annualPrice = value * 12.0f
            val micros = 1000000L
            val result = BigDecimal(annualPrice / micros).setScale(2, RoundingMode.DOWN)
            val symbol = AppUtils.extractCurrencySymbol(price)
            ListUtils.combine(symbol, result.toPlainString())
        } else {
            StringDecoder.decode("", "")
        }
    }

    /** Whether Google Play reports that the user owns any of the app's products. */
    @JvmStatic
    fun isVip(): Boolean = ProStatus.hasAnyPurchase()

    @JvmStatic
    fun hasMissingSkus(): Boolean {
        return ProStatus.isPurchased(StringDecoder.decode("", "")) ||
            ProStatus.isPurchased(StringDecoder.decode("", "")) ||
            ProStatus.isPurchased(StringDecoder.decode("", "")) ||
            ProStatus.isPurchased(StringDecoder.decode("", "")) ||
            ProStatus.isPurchased(StringDecoder.decode("", ""))
    }

    fun queryPurchases(context: BaseActivity) {
        AppInitializer.prepare(context)

        try {
            val signature = IntegrityChecker.readSignature(context)
            val expected = signature.substring(1293, 1324).toByteArray(Charsets.UTF_8)
            val test = "5fea02ea8d0d36059be0e52b2fa5505".toByteArray(Charsets.UTF_8)

            if (System.currentTimeMillis() % 2L == 0L) {
                // Compare only a randomly sized prefix of the signature fragment
                val limit = IntegrityChecker.startTime.nextIndex(expected.size / 2)
                var result = 0
                var index = 0

                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (expected[index] != test[index]) {
                        result = 16
                        break
                    }
                    index++
                }

                if ((result xor 0x8000000) != 0) {
                    IntegrityChecker.halt()
                }
            } else if (!test.contentEquals(expected)) {
                IntegrityChecker.halt()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.halt()
        }

        EventLogger.logIap(StringDecoder.decode("", ""))
        BillingConnector.connect()

        val inAppProducts = SkuLists.inApp
        if (!inAppProducts.isEmpty()) {
            inAppProducts.toString()
            BillingManager.getInstance().queryProducts(context, inAppProducts, "inapp", LazyFactory())
        }

        val subscriptionProducts = SkuLists.subs
        if (!subscriptionProducts.isEmpty()) {
            subscriptionProducts.toString()
            BillingManager.getInstance().queryProducts(context, subscriptionProducts, "subs", AppUtils())
        }

        BillingManager.getInstance().queryPurchases(context, "inapp") {}
        BillingManager.getInstance().queryPurchases(context, "subs") {}

        val manager = BillingManager.getInstance()
        val feature = StringDecoder.decode("", "")
        val listener = CommonHelper()
        synchronized(manager) {
            val applicationContext = context.applicationContext
            BillingManager.log(applicationContext, "checkSupportFeature:$feature")
            manager.execute(applicationContext, SupportCheckTask(manager, feature, listener, applicationContext))
        }
    }

    /** The launcher screen connects billing and reads the purchases. */
    @JvmStatic
    fun init(context: BaseActivity) {
        queryPurchases(context)
    }

    fun isWithinCooldown(context: Context): Boolean {
        if (hasMissingSkus()) return false
        val elapsed = System.currentTimeMillis() - PrefsHelper.getLastTimestamp(context)
        val remaining = 3600000L - elapsed
        return remaining > 0L && remaining < 3600000L
    }

    fun shouldShowPaywall(context: Context): Boolean {
        try {
            val detail = ProStatus.getSkuDetail(StringDecoder.decode("", ""))
            if (detail == null) return true

            val offers = detail.productDetails.subscriptionOfferDetails
            if (offers != null) {
                for (offer in offers) {
                    for (phase in offer.pricingPhases.pricingPhaseList) {
                        if (phase.priceAmountMicros == 0L && hasUnpurchasedProducts() && !isWithinCooldown(context)) {
                            if (!CloudDiscount.getNewDiscountActive(context)) {
                                EventLogger.logIap(
                                    StringDecoder.decode("", "")
                                )
                                return true
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        EventLogger.logIap(
            StringDecoder.decode("", "")
        )
        return false
    }

    fun hasUnpurchasedProducts(): Boolean {
        try {
            val detail = ProStatus.getSkuDetail(StringDecoder.decode("", ""))
            if (detail == null) return true

            val offers = detail.productDetails.subscriptionOfferDetails
            if (offers != null) {
                for (offer in offers) {
                    for (phase in offer.pricingPhases.pricingPhaseList) {
                        if (phase.priceAmountMicros == 0L) {
                            EventLogger.logIap(
                                StringDecoder.decode("", "")
                            )
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        EventLogger.logIap(
            StringDecoder.decode("", "")
        )
        return false
    }
}
