package iap

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.error2.ErrorCodeException
import com.android.billing.data.SkuDetail
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import pro.ProStatus
import purchase.PurchaseListener

/**
 * The app's one Play Billing client: connects on demand, asks Google Play for product details and
 * owned purchases (kept in [ProStatus]) and runs purchase flows. Nothing is owned unless Google Play
 * says so; while the billing service can't be reached every query ends in an error.
 */
class BillingManager private constructor() : PurchasesUpdatedListener {

    /** Told of the product details a query found, or why it failed. */
    interface ProductsListener {
        fun onProducts(details: List<SkuDetail>)

        fun onError(message: String)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var appContext: Context? = null
    private var client: BillingClient? = null
    private var connecting = false
    private val waiting = ArrayList<Runnable>()
    private val failed = ArrayList<(String) -> Unit>()
    private var purchaseListener: PurchaseListener? = null
    private var purchaseSku: String? = null

    val isReady: Boolean
        get() = client?.isReady == true

    /**
     * Runs [task] once the client is connected; when the connection fails, [onFailure] hears why
     * and [task] is dropped.
     */
    @Synchronized
    fun execute(context: Context, task: Runnable, onFailure: (String) -> Unit = {}) {
        appContext = context.applicationContext
        val current = client
        if (current != null && current.isReady) {
            mainHandler.post(task)
            return
        }
        waiting.add(task)
        failed.add(onFailure)
        if (connecting) return
        connecting = true
        val billingClient = current ?: BillingClient.newBuilder(context.applicationContext)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        client = billingClient
        try {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        finishConnecting(null)
                    } else {
                        finishConnecting(describe(result))
                    }
                }

                override fun onBillingServiceDisconnected() {
                    finishConnecting("billing service disconnected")
                }
            })
        } catch (e: Exception) {
            finishConnecting("startConnection exception " + e.message)
        }
    }

    private fun finishConnecting(error: String?) {
        val tasks: List<Runnable>
        val failures: List<(String) -> Unit>
        synchronized(this) {
            connecting = false
            tasks = ArrayList(waiting)
            failures = ArrayList(failed)
            waiting.clear()
            failed.clear()
            if (error != null) {
                client?.endConnection()
                client = null
            }
        }
        mainHandler.post {
            if (error == null) {
                tasks.forEach { it.run() }
            } else {
                Log.i("BillingManager", "connect failed $error")
                failures.forEach { it(error) }
            }
        }
    }

    /** Opens the connection to Google Play's billing service, with the context an earlier call gave. */
    fun connect() {
        val context = synchronized(this) { appContext } ?: return
        execute(context, Runnable { })
    }

    /** The billing client while it is connected. */
    val connectedClient: BillingClient?
        @Synchronized get() = client?.takeIf { it.isReady }

    /**
     * Asks Google Play for the details of [productIds] of [productType] ("inapp" or "subs"); they
     * are kept in [ProStatus]. [listener] hears of them when it is a [ProductsListener].
     */
    fun queryProducts(context: Context, productIds: List<String>, productType: String, listener: Any?) {
        val productsListener = listener as? ProductsListener
        execute(context, Runnable {
            val products = productIds.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
            val billingClient = client
            if (billingClient == null) {
                productsListener?.onError("billing client is null")
                return@Runnable
            }
            billingClient.queryProductDetailsAsync(params) { result, detailsList ->
                mainHandler.post {
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        productsListener?.onError(describe(result))
                    } else {
                        val details = detailsList.map { toSkuDetail(it) }
                        ProStatus.instance.putSkuDetails(details)
                        productsListener?.onProducts(details)
                    }
                }
            }
        }, { productsListener?.onError(it) })
    }

    /** Asks Google Play which products of [productType] the user owns; [onDone] hears whether it could tell. */
    fun queryPurchases(context: Context, productType: String, onDone: (Boolean) -> Unit) {
        execute(context, Runnable {
            val billingClient = client
            if (billingClient == null) {
                onDone(false)
                return@Runnable
            }
            val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
            billingClient.queryPurchasesAsync(params) { result, purchases ->
                mainHandler.post {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        ProStatus.instance.setOwned(productType, ownedProducts(purchases))
                        acknowledge(purchases)
                        onDone(true)
                    } else {
                        log(context, "queryPurchases failed " + describe(result))
                        onDone(false)
                    }
                }
            }
        }, { onDone(false) })
    }

    /** Starts Google Play's purchase flow for [sku], whose details an earlier query found. */
    fun launchPurchase(activity: Activity, sku: String, listener: PurchaseListener) {
        listener.onStart()
        execute(activity, Runnable {
            val detail = ProStatus.getSkuDetail(sku)
            val billingClient = client
            if (detail == null || billingClient == null) {
                Log.i("BillingManager", "make purchase init failed no product details for $sku")
                listener.onError(ErrorCodeException(3, "no product details for $sku"))
                return@Runnable
            }
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(detail.productDetails)
            val offers = detail.productDetails.subscriptionOfferDetails
            if (!offers.isNullOrEmpty()) {
                productParams.setOfferToken(offers[0].offerToken)
            }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams.build()))
                .build()
            synchronized(this) {
                purchaseListener = listener
                purchaseSku = sku
            }
            val result = billingClient.launchBillingFlow(activity, flowParams)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                synchronized(this) {
                    purchaseListener = null
                    purchaseSku = null
                }
                Log.i("BillingManager", "make purchase failed " + describe(result))
                listener.onError(ErrorCodeException(result.responseCode, describe(result)))
            }
        }, { listener.onError(ErrorCodeException(3, it)) })
    }

    /** Forgets the listener of an earlier purchase flow. */
    @Synchronized
    fun clearPurchaseListener() {
        purchaseListener = null
        purchaseSku = null
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val listener: PurchaseListener?
        val sku: String?
        synchronized(this) {
            listener = purchaseListener
            sku = purchaseSku
            purchaseListener = null
            purchaseSku = null
        }
        mainHandler.post {
            when (result.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    val bought = purchases.orEmpty()
                        .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    for (purchase in bought) {
                        for (product in purchase.products) {
                            ProStatus.instance.markOwned(product)
                        }
                    }
                    acknowledge(bought)
                    if (bought.isNotEmpty()) listener?.onSuccess()
                    else listener?.onError(ErrorCodeException(result.responseCode, "purchase is pending"))
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> listener?.onCancel()
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    if (sku != null) ProStatus.instance.markOwned(sku)
                    listener?.onSuccess()
                }
                else -> {
                    Log.i("BillingManager", "make purchase failed " + describe(result))
                    listener?.onError(ErrorCodeException(result.responseCode, describe(result)))
                }
            }
        }
    }

    private fun acknowledge(purchases: List<Purchase>) {
        val billingClient = client ?: return
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params) { }
            }
        }
    }

    companion object {
        private val shared: BillingManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BillingManager() }

        @JvmStatic
        fun getInstance(): BillingManager = shared

        @JvmStatic
        fun log(context: Context, message: String) {
            Log.i("BillingManager", context.packageName + " " + message)
        }

        private fun describe(result: BillingResult): String = result.responseCode.toString() + " # " + result.debugMessage

        private fun ownedProducts(purchases: List<Purchase>): List<String> {
            val owned = ArrayList<String>()
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    owned.addAll(purchase.products)
                }
            }
            return owned
        }

        /** The details of one product, its price taken from its one-time offer or its first paid phase. */
        private fun toSkuDetail(details: ProductDetails): SkuDetail {
            val oneTime = details.oneTimePurchaseOfferDetails
            var price: String? = null
            var micros = 0L
            var currency: String? = null
            if (oneTime != null) {
                price = oneTime.formattedPrice
                micros = oneTime.priceAmountMicros
                currency = oneTime.priceCurrencyCode
            } else {
                search@ for (offer in details.subscriptionOfferDetails.orEmpty()) {
                    for (phase in offer.pricingPhases.pricingPhaseList) {
                        if (phase.priceAmountMicros != 0L) {
                            price = phase.formattedPrice
                            micros = phase.priceAmountMicros
                            currency = phase.priceCurrencyCode
                            break@search
                        }
                    }
                }
            }
            return SkuDetail(
                details.productId, details.productType, price, micros, currency,
                details.title, details.description, details
            )
        }
    }
}
