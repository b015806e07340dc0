package diary.journal.lock.mood.daily.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import account.AccountHolder
import app.ads.InterstitialAdListener
import app.ads.InterstitialAdManager2
import app.ads.RewardAdCallback
import app.ads.RewardAdManager
import app.callback3.RewardActionInvoker
import app.callback3.ViewLookupInvoker
import adunits.AdManagerInterstitialId
import adunits.AdManagerRewardId
import adunits.AdmobInterstitialId
import adunits.AdmobRewardId
import cache.entries.CacheKey
import adunits.InterstitialNetworkId
import adunits.RewardNetworkId
import adutil.HelperHolder
import app.util3.MemoryChecker
import appids.AppIdInterstitial
import appids.AppIdVideo
import app.cloud.DebugPrefs
import app.base.BaseActivity
import billing2.BillingHelper
import binding.ActivityBinding
import diary.journal.lock.mood.daily.R
import app.analytics.ActivityHolder
import app.analytics.ActivityRef
import listener.RewardAdListener
import loader.InterstitialAdLoader
import loader.RewardAdLoader
import logging.LogHelper
import nodes.AdRequestQueue
import text.StringDecoder
import app.util4.AdNetworkUnitId
import app.analytics.AppUtils
import util.sequence.LambdaAdapter

class RewardLoadingActivity : BaseActivity() {


    object Starter{
        @JvmStatic
        fun start(
            context: BaseActivity,
            source: String,
            type: Int,
            requestCode: Int
        ) {
            context.startActivityForResult(
                Intent(
                    context,
                    RewardLoadingActivity::class.java
                ).apply {
                    putExtra(StringDecoder.decode("", ""), source)
                    putExtra(StringDecoder.decode("", ""), type)

                },
                requestCode
            )

        }
    }

    var type = 0
    var canFinish = false
    var waitingForAd = false
    var finishing = false

    val MSG_SHOW_AD = 2
    val MSG_LOAD_DONE = 3
    val MSG_TIMEOUT = 4

    companion object{
        @JvmStatic
        fun requestAd(activity: RewardLoadingActivity){
            InterstitialAdManager2.getInstance().onLoaded= ViewLookupInvoker(activity, 0)

            InterstitialAdManager2.getInstance().resultCallback= LambdaAdapter(activity, 2)

            InterstitialAdManager2.getInstance().onClosed= RewardActionInvoker(activity, 0)

            val manager = InterstitialAdManager2.getInstance()
            val tag = manager.tag
            if (!BillingHelper.isPurchased() && !manager.hasAd(activity)) {
                val requestQueue = AdRequestQueue(InterstitialAdListener(manager, activity, 0))
                requestQueue.addAll(
                    AppUtils.buildInterstitialAdList(
                        activity, CacheKey("I_Video"),
                        AdmobInterstitialId("ca-app-pub-0000000000000000/0000000001"),
                        AdmobInterstitialId("ca-app-pub-0000000000000000/0000000002"),
                        AdmobInterstitialId("ca-app-pub-0000000000000000/0000000003"),
                        AdManagerInterstitialId("/0000000000/Diary/11262_I_Video"),
                        InterstitialNetworkId("0000000"),
                        AppIdInterstitial("000000000"),
                        CacheKey("00000000000")
                    )
                )
                InterstitialAdLoader().also { manager.interstitialAd = it }.load(activity, requestQueue)
                LogHelper.concatLog(tag, " load", StringDecoder.decode("", ""))
            } else {
                // Nothing to load: continue as if the interstitial were done
                manager.onLoaded?.invoke()
                LogHelper.concatLog(tag, " load return", StringDecoder.decode("", ""))
            }
        }
    }
    override fun finish() {
        RewardAdManager.holder.value.activityRef = null
        InterstitialAdManager2.getInstance().onLoaded= null
        InterstitialAdManager2.getInstance().resultCallback= null
        InterstitialAdManager2.getInstance().onClosed= null
        handler.removeCallbacksAndMessages(null)
        super.finish()
    }

    class LoadingHandler(
        val context: RewardLoadingActivity,
        looper: Looper
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (msg.what == context.MSG_LOAD_DONE) {
                context.loading = false
                sendEmptyMessage(context.MSG_SHOW_AD)
                sendEmptyMessage(context.MSG_TIMEOUT)
            } else if (msg.what == context.MSG_SHOW_AD) {
                if (context.loading || !context.waitingForAd) {
                    return
                }
                val rewardAdManager = RewardAdManager.holder.value
                val z = rewardAdManager.rewardAd != null && rewardAdManager.rewardAd!!.currentAdapter?.hasValidAdapter() == true
                if (z) {
                    val rewardAd = rewardAdManager.rewardAd
                    var z2 = rewardAd != null && rewardAd.currentAdapter?.hasValidAdapter() == true
                    if (z2) {
                        val rewardAd2 = rewardAdManager.rewardAd
                        z2 = rewardAd2 != null && rewardAd2.currentAdapter?.show(context) == true
                    }
                    rewardAdManager.rewarded = z2
                    val sb = "RewardVideoAd show " + z2
                    AppUtils.logCommon(StringDecoder.decode("", ""), sb)
                }
            } else if (msg.what == context.MSG_TIMEOUT && !context.loading && context.canFinish && !context.finishing) {
                context.finishing = true
                Toast.makeText(context, context.getString(R.string.str_ad_load_fail), Toast.LENGTH_SHORT).show()
                context.finish()
            }
        }
    }

    val handler: Handler by lazy { LoadingHandler(this, Looper.getMainLooper()) }
    lateinit var binding: ActivityBinding

    var source: String = StringDecoder.decode("", "")
    var loading = true



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.RewardLoadingDialog)
        this.isEnabled = false
        val view: View = layoutInflater.inflate(2131558469, null, false)
        // Id of the child view that is looked up next; named in the error if it is missing
        var missingId = 2131362029
        if ((StringDecoder.findChildView(2131362029, view) as ConstraintLayout?) != null) {
            missingId = 2131363200
            val background = StringDecoder.findChildView(2131363200, view) as ImageView?
            if (background != null) {
                missingId = 2131363201
                val closeButton = StringDecoder.findChildView(2131363201, view) as ImageView?
                if (closeButton != null) {
                    missingId = 2131363202
                    if ((StringDecoder.findChildView(2131363202, view) as LottieAnimationView?) != null) {
                        missingId = 2131363203
                        if ((StringDecoder.findChildView(2131363203, view) as LottieAnimationView?) != null) {
                            missingId = 2131363204
                            val subtitle = StringDecoder.findChildView(2131363204, view) as TextView?
                            if (subtitle != null) {
                                missingId = 2131363205
                                val title = StringDecoder.findChildView(2131363205, view) as AppCompatTextView?
                                if (title != null) {
                                    val layout = view as ConstraintLayout
                                    binding = ActivityBinding(layout, background, closeButton, subtitle, title)
                                    setContentView(layout)

                                    source = intent.getStringExtra(StringDecoder.decode("", ""))
                                        ?: StringDecoder.decode("", "")
                                    type = intent.getIntExtra(StringDecoder.decode("", ""), 0)
                                    HelperHolder.sHelper = ActivityHolder(this)
                                    RewardAdManager.holder.value.activityRef = ActivityRef(this)
                                    val rewardAdManager = RewardAdManager.holder.value
                                    rewardAdManager.placement = ""

                                    val hasCurrent = rewardAdManager.rewardAd?.currentAdapter?.hasValidAdapter() == true
                                    if (hasCurrent) {
                                        // A reward ad is already loaded
                                        val baseHelper = HelperHolder.sHelper
                                        if (baseHelper != null) {
                                            val context = baseHelper.activity as RewardLoadingActivity
                                            if (DebugPrefs.isAllowed(context)) {
                                                requestAd(context)
                                            } else {
                                                context.waitingForAd = true
                                                context.handler.sendEmptyMessage(context.MSG_SHOW_AD)
                                            }
                                        }
                                    } else {
                                        val rewardAdListener = RewardAdCallback(rewardAdManager, this)
                                        val requestQueue = AdRequestQueue(rewardAdListener)
                                        AppUtils.logCommon(
                                            StringDecoder.decode("", ""),
                                            StringDecoder.decode("", "")
                                        )
                                        when (AppUtils.getCountryCode(this)) {
                                            "IN" -> requestQueue
                                                .addAll(
                                                    AppUtils.buildRewardAdList(
                                                        this, CacheKey("R_Video02_Yd"),
                                                        AdmobRewardId("ca-app-pub-0000000000000000/0000000006"),
                                                        AdmobRewardId("ca-app-pub-0000000000000000/0000000007"),
                                                        AdManagerRewardId("/0000000000/Diary/11266_R_V_Video02_Yd_R"),
                                                        null,
                                                        AppIdVideo("000000002"),
                                                        AdNetworkUnitId("00000000002")
                                                    )
                                                )
                                            "US", "CA" -> requestQueue
                                                .addAll(
                                                    AppUtils.buildRewardAdList(
                                                        this, CacheKey("R_Video02_MgJnd"),
                                                        AdmobRewardId("ca-app-pub-0000000000000000/0000000004"),
                                                        AdmobRewardId("ca-app-pub-0000000000000000/0000000005"),
                                                        AdManagerRewardId("/0000000000/Diary/11266_R_V_Video02_MgJnd_R"),
                                                        null,
                                                        AppIdVideo("000000001"),
                                                        AdNetworkUnitId("00000000001")
                                                    )
                                                )
                                            else -> requestQueue
                                                .addAll(
                                                    AppUtils.buildRewardAdList(
                                                        this, CacheKey("R_Video03"),
                                                        AdmobRewardId("ca-app-pub-0000000000000000/0000000008"),
                                                        AdmobRewardId("ca-app-pub-0000000000000000/0000000009"),
                                                        AdManagerRewardId("/0000000000/Diary/11266_R_V_Video_R"),
                                                        RewardNetworkId("0000000"),
                                                        AppIdVideo("000000003"),
                                                        AdNetworkUnitId("00000000003")
                                                    )
                                                )
                                        }

                                        val rewardAdLoader = RewardAdLoader()
                                        rewardAdLoader.adEventListener = RewardAdLoader.AdEventListener(rewardAdLoader)
                                        rewardAdManager.rewardAd = rewardAdLoader
                                        rewardAdLoader.activity = this
                                        val appContext = applicationContext
                                        val adListener = requestQueue.owner
                                        if (adListener == null) {
                                            throw IllegalArgumentException("VideoAD:requestList.getADListener() == null, please check.")
                                        }

                                        if (adListener !is RewardAdListener) {
                                            throw IllegalArgumentException("VideoAD:requestList.getADListener() type error, please check.")
                                        }
                                        rewardAdLoader.index = 0
                                        rewardAdLoader.adListener = adListener
                                        rewardAdLoader.requestQueue = requestQueue
                                        if (MemoryChecker.getInstance().isLowMemory(appContext)) {
                                            rewardAdLoader.onLoadError(AccountHolder("Free RAM Low, can't load ads.", 1))
                                        } else {
                                            rewardAdLoader.loadAdapter(rewardAdLoader.nextAdapter())
                                        }
                                    }

                                    (binding.title as AppCompatTextView).text = getString(R.string.str_watch_ad_unlock)
                                    (binding.closeButton as ImageView).setOnClickListener { finish() }
                                    (binding.subtitle as TextView).text =
                                        when (source) {
                                            StringDecoder.decode("", "") -> getString(R.string.str_rw_beans_on_exit)
                                            StringDecoder.decode("", "") -> getString(2131886846)
                                            else -> getString(2131886848)
                                        }
                                    if (ThemeConfig.isDark) {
                                        (binding.background as ImageView).setBackgroundColor(
                                            Color.parseColor(StringDecoder.decode("", ""))
                                        )
                                    } else {
                                        (binding.background as ImageView).setBackgroundColor(
                                            Color.parseColor(StringDecoder.decode("", ""))
                                        )
                                    }

                                    handler.sendEmptyMessageDelayed(MSG_LOAD_DONE, 2000L)
                                    return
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

    override fun initViews() {
        logTag = StringDecoder.decode("", "")

    }
}
