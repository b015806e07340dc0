package app.base

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.get
import adbase.AdLoader
import app.analytics.AnalyticsTracker
import app.callback.TaskRunnable
import app.certs.CertLoader
import app.cloud.AppNavigator
import app.cloud.AppPrefs
import app.cloud.DiaryRepository
import app.cloud.DispatchRunnable
import app.util5.PrefsHelper
import app.analytics.AppUtils
import app.analytics.CertData
import app.diary.listeners.FileUtils
import app.diary.listeners.PhotoTipDismissListener
import app.base.BaseDialog
import app.drive.DriveHelper
import app.tracking.EventLogger
import app.callback3.SplashLoader as LaunchRunnable
import app.log.DebugLog
import ads.AdManager
import app.passcode.PasscodeSetupFragment
import app.passcode.PinPadFragment
import app.passcode.VerifyCodeFragment
import app.reminder.DbHelper
import app.data.DiaryLoader
import lock.LockSettings as PasscodePrefs
import app.editor.AudioFileHelper
import text.StringDecoder
import app.tracking.AdTrackingInitializer
import app.tracking.AdViewTracker
import app.tracking.FingerprintCollector
import app.tracking.FingerprintDataProvider
import app.tracking.SdkLaunchEvent
import app.tracking.StatsSender
import app.tracking.TrackedHost
import logging.LogHelper
import app.util5.RequestSigner
import app.view.StarsRatingView
import app.view.effects.OptionItemView
import com.inmobi.media.A7_2
import com.inmobi.media.E1_2
import com.inmobi.media.E6_2
import com.inmobi.media.G1_2
import com.inmobi.media.K0_2
import com.inmobi.media.M1_2
import com.inmobi.media.S0_2
import com.inmobi.media.V8_2
import com.inmobi.media.c_2
import com.inmobi.media.d0
import com.inmobi.media.ec
import com.inmobi.media.f0_2
import com.inmobi.media.o6_2
import com.inmobi.media.we
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.SplashActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity
import diary.journal.lock.mood.daily.activity.diary.audio.AudioFileListActivity
import diary.journal.lock.mood.daily.activity.diary.audio.AudioSearchActivity
import diary.journal.lock.mood.daily.activity.setting.PasscodeEditActivity
import diary.journal.lock.mood.daily.base.App
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.KotlinVersion

/**
 * Runnable that runs one of several tasks, chosen by [kind], against [target].
 */
class StartupTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val app = target as App
                AdManager.getInstance().init(app.applicationContext)
                PasscodePrefs.get(app)
            }

            1 -> {
                // posts the request parameters and reports the result on the UI thread
                val act = target as VerifyCodeFragment
                try {
                    val url = URL(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    val con = url.openConnection() as HttpURLConnection
                    con.doOutput = true
                    con.doInput = true
                    con.connectTimeout = 10000
                    con.readTimeout = 10000
                    con.requestMethod = StringDecoder.decode("", "")
                    con.setRequestProperty(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    con.setRequestProperty(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    val os = con.outputStream

                    val params = RequestSigner.buildSignedParams(act.baseActivity)
                    if (params == null) {
                        act.onSubmitFailed()
                    } else {
                        os.write(params.toByteArray())
                        os.flush()
                        os.close()
                        if (200 == con.responseCode) {
                            val isr = InputStreamReader(con.inputStream)
                            val buffer = CharArray(1024)
                            val sb = StringBuffer()
                            var len: Int
                            while ((isr.read(buffer).also { len = it }) != -1) {
                                sb.append(buffer, 0, len)
                            }
                            isr.close()
                            if (sb.toString().trim { it <= ' ' } == StringDecoder.decode("", "")) {
                                val eventTask = TaskRunnable(act, 5)
                                act.baseActivity.runOnUiThread(eventTask)
                                val run = DispatchRunnable(act, 2)
                                act.baseActivity.runOnUiThread(run)
                            } else {
                                act.onSubmitFailed()
                            }
                        } else {
                            act.onSubmitFailed()
                        }
                        con.disconnect()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    act.onSubmitFailed()
                }
            }

            2 -> {
                val fragment = target as PasscodeSetupFragment
                val scrollView = fragment.scrollView
                scrollView.fullScroll(130)
            }

            3 -> {
                val fragment = target as PinPadFragment
                if (fragment.isAdded) {
                    val type = fragment.mode
                    val oldPwd = fragment.digits
                    if (type == 1 || type == 3) {
                        if (TextUtils.equals(fragment.savedPasscode, fragment.getEnteredDigits())) {
                            PasscodePrefs.get(fragment.baseActivity).password = fragment.savedPasscode
                            if (fragment.mode == 1) {
                                val activity = fragment.baseActivity
                                if (activity is PasscodeEditActivity) {
                                    activity.mode = 8
                                    activity.fragmentType = 3
                                    activity.replaceFragment(false)
                                }
                            } else {
                                fragment.baseActivity.setResult(Activity.RESULT_OK)
                                PasscodePrefs.get(fragment.baseActivity).pendingPasscode = ""
                                fragment.baseActivity.finish()
                            }
                        } else {
                            oldPwd.clear()
                            fragment.binding.dot1!!.setSize(fragment.dotSpacing)
                            fragment.binding.dot1!!.isSelected = false
                            fragment.binding.dot2!!.setSize(fragment.dotSpacing)
                            fragment.binding.dot2!!.isSelected = false
                            fragment.binding.dot3!!.setSize(fragment.dotSpacing)
                            fragment.binding.dot3!!.isSelected = false
                            fragment.binding.dot4!!.setSize(fragment.dotSpacing)
                            fragment.binding.dot4!!.isSelected = false
                            fragment.binding.tvError!!.visibility = View.VISIBLE
                            AnalyticsTracker.getInstance()
                                .track(fragment.requireContext())
                            val animator = ObjectAnimator.ofFloat(
                                fragment.binding.tvError!!,
                                StringDecoder.decode("", ""), 0f, 100f, -100f, 0f
                            )
                                .setDuration(200)
                            animator.start()
                        }
                    } else if (type == 0 || type == 2) {
                        fragment.binding.btnForgot!!.visibility = View.GONE
                        if (fragment.mode == 0) {
                            fragment.binding.tvTitle!!.setText(R.string.text_again)
                            fragment.mode = 1
                        } else {
                            fragment.binding.tvTitle!!.setText(R.string.confirm_passcode)
                            fragment.mode = 3
                        }
                        fragment.savedPasscode = fragment.getEnteredDigits()
                        oldPwd.clear()
                        fragment.binding.dot1!!.setSize(fragment.dotSpacing)
                        fragment.binding.dot1!!.isSelected = false
                        fragment.binding.dot2!!.setSize(fragment.dotSpacing)
                        fragment.binding.dot2!!.isSelected = false
                        fragment.binding.dot3!!.setSize(fragment.dotSpacing)
                        fragment.binding.dot3!!.isSelected = false
                        fragment.binding.dot4!!.setSize(fragment.dotSpacing)
                        fragment.binding.dot4!!.isSelected = false
                        EventLogger.log(
                            fragment.baseActivity,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } else if (type == 4) {
                        fragment.binding.btnForgot!!.visibility = View.VISIBLE
                        val savePwd = PasscodePrefs.get(fragment.baseActivity).password
                        if (!TextUtils.isEmpty(savePwd) && savePwd != fragment.getEnteredDigits()) {
                            oldPwd.clear()
                            fragment.binding.dot1!!.setSize(fragment.dotSpacing)
                            fragment.binding.dot1!!.isSelected = false
                            fragment.binding.dot2!!.setSize(fragment.dotSpacing)
                            fragment.binding.dot2!!.isSelected = false
                            fragment.binding.dot3!!.setSize(fragment.dotSpacing)
                            fragment.binding.dot3!!.isSelected = false
                            fragment.binding.dot4!!.setSize(fragment.dotSpacing)
                            fragment.binding.dot4!!.isSelected = false
                            fragment.binding.tvError!!.setText(R.string.tip_verify_lock_screen_wrong)
                            fragment.binding.tvError!!.visibility = View.VISIBLE
                            AnalyticsTracker.getInstance()
                                .track(fragment.requireContext())
                            val animator = ObjectAnimator.ofFloat(
                                fragment.binding.tvError!!,
                                StringDecoder.decode("", ""), 0f, 100f, -100f, 0f
                            )
                                .setDuration(200)
                            animator.start()
                        } else {
                            fragment.baseActivity.setResult(Activity.RESULT_OK)
                            fragment.baseActivity.finish()
                        }
                    }
                }
            }

            4 -> {
                // shrinks the option titles until the longest one fits
                val fragment = target as PasscodeSetupFragment
                val parent = fragment.itemContainer
                val count = parent.childCount
                val parentV = fragment.itemContainer
                val child = parentV[0]
                var size = 0f
                if (child is OptionItemView) {
                    var str = ""
                    for (keyStr in fragment.titles) {
                        if (keyStr.length > str.length) {
                            str = keyStr
                        }
                    }
                    val view: TextView = child.titleView
                    val width = view.width - view.paddingLeft - view.paddingRight
                    val contentW = width - 10
                    size = if (contentW <= 0) {
                        view.textSize
                    } else {
                        var textW = view.paint.measureText(str)
                        size = view.textSize
                        val minSize = fragment.resources.getDimension(R.dimen.text_size_11)
                        while (textW > contentW && size > minSize) {
                            view.paint.textSize = size
                            textW = view.paint.measureText(str)
                            size -= 1
                        }
                        size
                    }
                }
                if (size > 0) {
                    for (i in 0..<count) {
                        val parentL = fragment.itemContainer
                        val v = parentL[i]
                        if (v is OptionItemView) {
                            v.setTitleSize(size)
                        }
                    }
                }
            }

            5 -> {
                val dialog = target as BaseDialog
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            6 -> A7_2.a(target as A7_2)

            7 -> E1_2.a(target as E1_2)

            8 -> E6_2.a(target as E6_2)

            9 -> G1_2.a(target as G1_2)

            10 -> K0_2.a(target as S0_2)

            11 -> M1_2.f(target as M1_2)

            12 -> V8_2.z(target as V8_2)

            13 -> d0.a(target as d0)

            14 -> ec.b(target as ec)

            15 -> f0_2.a(target as c_2)

            16 -> o6_2.B(target as o6_2)

            17 -> we.b(target as we)

            18 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)

            19 -> {
                // viewability tracking
                val host = target as TrackedHost
                val elapsed = ((SystemClock.elapsedRealtime() - host.startTime) / 1000f)
                val ref = host.viewRef
                val view = ref?.get()
                var screenPx = 0.0
                var ctx: Context? = null
                if (view != null) {
                    screenPx = com.my.target.k_2.a(view)
                    ctx = view.context
                }
                val queueItems = host.pointStats.first
                val queueEntries = host.durationStats.first
                if (queueItems.isNotEmpty() || queueEntries.isNotEmpty()) {
                    if (ctx != null) {
                        val collected = ArrayList<Any>()
                        while (!queueItems.isEmpty()) {
                            val last = queueItems[queueItems.size - 1]
                            if (AdLoader.compareFloats(last.time, elapsed) == 1) break
                            val item = queueItems.removeAt(queueItems.size - 1)
                            val below = item.viewablePercent <= screenPx
                            if ((below && item.whenVisible) || ((!below) && (!item.whenVisible))) {
                                collected.add(item)
                            }
                        }
                        val iter = queueEntries.iterator()
                        while (iter.hasNext()) {
                            val entry = iter.next()
                            val img = entry.viewablePercent
                            val visibility = entry.visibleSince
                            val since = visibility < 0f
                            if (screenPx < img) {
                                entry.visibleSince = -1f
                            } else if (since) {
                                entry.visibleSince = elapsed
                            } else {
                                val dt = elapsed - visibility
                                if (AdLoader.compareFloats(dt, entry.duration) != -1) {
                                    if (entry.shouldSend) collected.add(entry)
                                    iter.remove()
                                }
                            }
                        }
                        if (!collected.isEmpty()) {
                            StatsSender.instance.send(
                                collected,
                                null,
                                host.pointStats.second,
                                1,
                                ctx
                            )
                        }
                    } else {
                        val iter = queueEntries.iterator()
                        while (iter.hasNext()) {
                            val entry = iter.next()
                            entry.visibleSince = -1f
                        }
                    }
                }
            }

            20 -> {
                // installs the bundled root certificates, then starts the SDK
                val ctx = target as Context
                if (!AdLoader.certsInitialized) {
                    val certResults: ArrayList<Int> = ArrayList()
                    certResults.add(R.raw.russian_trusted_root_ca_pem)
                    certResults.add(R.raw.russian_trusted_sub_ca_pem)

                    var cf: CertificateFactory? = null
                    try {
                        cf = CertificateFactory.getInstance("X.509")
                    } catch (e: CertificateException) {
                        Log.e("CertManager", "", e)
                    }

                    var certData: CertData? = null

                    if (cf == null) {
                        Log.e(
                            "CertManager",
                            "Error make certData – " + "certificateFactory is null"
                        )
                    } else {
                        var keyStore: KeyStore? = null
                        try {
                            keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                            keyStore!!.load(null, null)
                        } catch (t: Throwable) {
                            Log.e("CertManager", "", t)
                            keyStore = null
                        }

                        if (keyStore == null) {
                            Log.e("CertManager", "Error make certData – keyStore is null")
                        } else {
                            val certLoader = CertLoader(ctx, cf)
                            for (resId in certResults) {
                                var stream: InputStream? = null
                                try {
                                    val pem = certLoader.readCertificate(resId)
                                    if (!TextUtils.isEmpty(pem)) {
                                        stream = CertLoader.toStream(pem)
                                    }
                                } catch (e: Exception) {
                                    Log.e("CertLoader", "unexpected error, certResId=$resId", e)
                                    stream = null
                                }
                                var ca: Certificate? = null
                                try {
                                    if (stream != null) {
                                        ca = certLoader.factory.generateCertificate(stream)
                                    }
                                } catch (e: CertificateException) {
                                    Log.e("CertLoader", "", e)
                                }
                                if (ca != null) {
                                    try {
                                        val alias: String = when (resId) {
                                            R.raw.russian_trusted_root_ca_pem -> "root_ca"
                                            R.raw.russian_trusted_sub_ca_pem -> "sub_ca"
                                            else -> "resid_$resId"
                                        }
                                        keyStore.setCertificateEntry("russian_trusted_$alias", ca)
                                    } catch (e: KeyStoreException) {
                                        Log.e("CertManager", "", e)
                                    }
                                }
                            }

                            val certificates = ArrayList<X509Certificate>()
                            try {
                                val ks = KeyStore.getInstance("AndroidCAStore")
                                if (ks != null) {
                                    ks.load(null, null)
                                    val aliases = ks.aliases()
                                    while (aliases.hasMoreElements()) {
                                        try {
                                            val certificate =
                                                ks.getCertificate(aliases.nextElement()) as X509Certificate?
                                            if (certificate != null) {
                                                certificates.add(certificate)
                                            }
                                        } catch (t: Throwable) {
                                            Log.e("CertLoader", "", t)
                                        }
                                    }
                                }
                            } catch (t: Throwable) {
                                Log.e("CertLoader", "", t)
                            }

                            for (certificate in certificates) {
                                try {
                                    keyStore.setCertificateEntry(
                                        certificate.issuerDN.name, certificate
                                    )
                                } catch (e: KeyStoreException) {
                                    Log.e("CertManager", "", e)
                                }
                            }

                            val algorithm = TrustManagerFactory.getDefaultAlgorithm()
                            var trustManagerFactory: TrustManagerFactory? = null
                            try {
                                trustManagerFactory = TrustManagerFactory.getInstance(algorithm)
                                trustManagerFactory.init(keyStore)
                            } catch (t: Throwable) {
                                Log.e("CertManager", "", t)
                                trustManagerFactory = null
                            }

                            if (trustManagerFactory == null) {
                                Log.e(
                                    "CertManager",
                                    "Error make certData – " + "trustManagerFactory is null"
                                )
                            } else {
                                var x509TrustManager: X509TrustManager? = null
                                val trustManagers = trustManagerFactory.trustManagers
                                for (trustManager in trustManagers!!) {
                                    if (trustManager is X509TrustManager) {
                                        x509TrustManager = trustManager
                                        break
                                    }
                                }
                                if (x509TrustManager == null) {
                                    Log.e(
                                        "CertManager",
                                        "Error make certData – " + "x509TrustManager is null"
                                    )
                                } else {
                                    var sslContext: SSLContext? = null
                                    try {
                                        sslContext = SSLContext
                                            .getInstance("SSL")
                                        sslContext.init(
                                            null,
                                            trustManagerFactory.trustManagers,
                                            SecureRandom()
                                        )
                                    } catch (t: Throwable) {
                                        Log.e("CertManager", "", t)
                                        sslContext = null
                                    }
                                    if (sslContext == null) {
                                        Log.e(
                                            "CertManager",
                                            "Error make certData – sslContext is null"
                                        )
                                    } else {
                                        certData = CertData(sslContext, trustManagerFactory)
                                    }
                                }
                            }
                        }
                    }

                    AdLoader.certData = certData
                    if (certData == null) {
                        DebugLog.info(
                            null,
                            "DigitalGovCertsUtils: can't init digital gov certs – certData is null"
                        )
                    }
                    AdLoader.certsInitialized = true
                }

                AdTrackingInitializer.init(ctx)
                run {
                    val fingerprintCollector = FingerprintDataProvider.instance
                    if (FingerprintCollector.isMainThread()) {
                        DebugLog.debug(
                            null,
                            "FingerprintDataProvider: You must not call collectData method from main thread"
                        )
                    } else {
                        fingerprintCollector.deviceCollector.collect(ctx)
                        fingerprintCollector.appCollector.collect(ctx)
                        fingerprintCollector.networkCollector.collect(ctx)
                        fingerprintCollector.userCollector.collect(ctx)
                    }
                }
                AdViewTracker.init(ctx)
                val collectorTasks = FingerprintCollector.pendingTasks
                var ver = "0"
                synchronized(collectorTasks) {
                    for (task in collectorTasks) {
                        val es = FingerprintCollector.executor
                        es.execute(task)
                    }
                    collectorTasks.clear()
                    FingerprintCollector.isStarted.set(true)
                }
                run {
                    try {
                        val f = KotlinVersion::class.java.getDeclaredField("CURRENT")
                        val instance = f.get(Any())
                        if (instance != null) {
                            ver = instance.toString()
                        }
                    } catch (ignored: Throwable) {
                    }
                }
                run {
                    val data = HashMap<String, String>(1)
                    data.put("kotlin_version", ver)
                    val sdkLaunchEvent = SdkLaunchEvent("SDK Launch", "info")
                    val sb = StringBuilder()
                    for (entry in data.entries) {
                        if (sb.length > 0) sb.append("&")
                        sb.append(entry.key)
                        sb.append("=")
                        sb.append(entry.value)
                    }
                    sdkLaunchEvent.params = sb.toString()
                    sdkLaunchEvent.send(ctx)
                }
                run {
                    val fingerprintData = FingerprintDataProvider.instance.appCollector.appInfo
                    if (fingerprintData == null) {
                        AdLoader.applyAppInfo(ctx, "undefined", "undefined")
                    } else {
                        AdLoader.applyAppInfo(ctx, fingerprintData.first, fingerprintData.second)
                    }
                }
            }

            21 -> {
                // draws the rating stars into a bitmap
                val view = target as StarsRatingView
                if (view.starSize > 0) {
                    val full = Math.floor(view.rating.toDouble()).toInt()
                    val empty = Math.ceil((5f - view.rating).toDouble()).toInt()
                    val fullF = full.toFloat()
                    val hasHalf = (view.rating - fullF) >= 0.2f
                    try {
                        val measured = ((view.starSize + view.starPadding) * 5f).toInt()
                        view.ratingBitmap = Bitmap.createBitmap(
                            measured,
                            view.starSize,
                            Bitmap.Config.ARGB_8888
                        )
                    } catch (e: OutOfMemoryError) {
                        DebugLog.debug(
                            null,
                            "StarsRatingView: Unable to create rating bitmap because of OOME"
                        )
                        return
                    }
                    val canvas = Canvas(view.ratingBitmap)
                    val p: Paint = StarsRatingView.paint
                    p.color = -552162
                    canvas.drawPath(view.buildStarsPath(view.starSize / 2, 0, full), p)
                    val left = ((view.starSize + view.starPadding) * fullF + 0).toInt()
                    p.color = -3355444
                    canvas.drawPath(view.buildStarsPath(view.starSize / 2, left, empty), p)
                    if (hasHalf) {
                        val size = view.starSize
                        val rating = view.rating.toDouble()
                        val diff = (rating - Math.floor(rating)).toFloat()
                        p.color = -552162
                        val path: Path = view.buildStarsPath(size / 2, 0, 1)
                        val w = size * diff
                        val srcRect = Rect(left, 0, (left + w).toInt(), size)
                        val dstBmp = Bitmap.createBitmap(
                            w.toInt(),
                            size,
                            Bitmap.Config.ARGB_8888
                        )
                        Canvas(dstBmp).drawPath(path, p)
                        canvas.drawBitmap(dstBmp, null, srcRect, p)
                    }
                    view.invalidate()
                    view.isDirty = false
                }
            }

            22 -> initializeAppData()

            23 -> {
                // titles containing a space get two lines
                val list = target as ArrayList<TextView>
                for (tv in list) {
                    tv.setLines(1)
                    val chars = tv.text.toString().toCharArray()
                    for (ch in chars) {
                        if (ch == ' ') {
                            tv.setLines(2)
                            break
                        }
                    }
                }
            }

            24 -> {
                val listener = target as DiaryActivity.PhotoLoadListener
                val activity = listener.hostActivity
                activity.showPhotoTip()
                EventLogger.log(
                    activity,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }

            25 -> {
                val listener = target as PhotoTipDismissListener
                val act = listener.activity
                act.hidePhotoTip()
                DiaryActivity.refreshLayout(act)
            }

            26 -> {
                val activity = target as DiaryPreviewActivity
                val diary = activity.entry
                if (diary != null) {
                    DiaryLoader.updateDiary(activity, diary)
                }
            }

            27 -> (target as androidx.activity.FullyDrawnReporter).let { if (!it.isFullyDrawnReported) it.fullyDrawnReported() }

            28 -> {
                val activity = target as AudioFileListActivity
                activity.audioItems = AudioFileHelper.loadFiles(activity)
                activity.handler.sendEmptyMessage(0)
            }

            else -> {
                val activity = target as AudioSearchActivity
                activity.entriesById = AudioFileHelper.loadFiles(activity)
            }
        }
    }

    private fun initializeAppData() {
        val activity = target as SplashActivity
        val dir1 = File(FileUtils.getCacheDirectoryPath(activity))
        if (dir1.exists()) {
            val cacheList = dir1.listFiles()
            if (cacheList != null) {
                for (f in cacheList) {
                    f.delete()
                }
            }
        }
        val dir2 = File(AppUtils.getCacheDirectory(activity))
        if (dir2.exists()) {
            val cacheList = dir2.listFiles()
            if (cacheList != null) {
                for (f in cacheList) {
                    f.delete()
                }
            }
        }
        val dir3 = File(AudioFileHelper.getTempDirectory(activity))
        if (dir3.exists()) {
            val cacheList = dir3.listFiles()
            if (cacheList != null) {
                for (f in cacheList) {
                    f.delete()
                }
            }
        }

        val uid = AppPrefs.getPrefs(activity).getInt("uid", -1)
        if (uid == -1) {
            // create the local default user row
            var id: Long = 0
            var db: SQLiteDatabase? = null
            var helper: SQLiteOpenHelper? = null
            try {
                helper = DbHelper(activity)
                db = helper.writableDatabase
                val cv = ContentValues()
                cv.put("email", "")
                cv.put("password", "")
                cv.put("username", "")
                cv.put("uid", 0)
                cv.put("setting", "")
                cv.put("pwd_type", -1)
                cv.put("avatar", "")
                id = db.insert("user", null, cv)
            } catch (e: Exception) {
                e.printStackTrace()
                id = -1
            } finally {
                db?.close()
                helper?.close()
            }
            if (id > 0) {
                AppPrefs.getPrefs(activity).edit()
                    .putInt("uid", 0).apply()
            }
        }

        DiaryRepository.getInstance().init(activity)

        val backup = DriveHelper.getPrefs(activity).getBoolean(
            StringDecoder.decode("", ""), true
        )
        if (backup) {
            // give every diary without an id a unique one
            val start = System.currentTimeMillis()
            LogHelper.log(
                activity,
                activity.logTag,
                "update data: start"
            )
            for (i in 0..<DiaryRepository.getInstance().getDiaries(activity).size) {
                val e1 = DiaryRepository.getInstance().getDiaries(activity)[i]
                if (e1.createDate == 0L) {
                    e1.createDate = (i + start)
                    DiaryLoader.saveDiary(activity, e1, false, false)
                }
            }
            LogHelper.log(
                activity,
                activity.logTag,
                "update data: end, use " + (System.currentTimeMillis() - start)
            )
            DriveHelper.getPrefs(activity).edit().putBoolean(
                StringDecoder.decode("", ""), false
            ).apply()
        }

        activity.isDataReady = true
        activity.runOnUiThread(LaunchRunnable(activity, 1))

        if (!(activity.isRestart || DiaryRepository.getInstance().isLoading
                    || DiaryRepository.getInstance().state == DiaryRepository.State.SYNCING)
        ) {
            if (!PrefsHelper.getPrefs(activity)
                    .getBoolean("finish_new_user_restore", true)
            ) {
                AppNavigator.showNewUserRestore(
                    activity,
                    AppNavigator.Step.SPLASH
                )
            } else if (!PrefsHelper.getPrefs(activity)
                    .getBoolean("finish_clear_data", true)
            ) {
                AppNavigator.showClearData(
                    activity,
                    AppNavigator.Step.SPLASH
                )
            } else if (!PrefsHelper.getPrefs(activity)
                    .getBoolean("finish_sync_data", true)
            ) {
                AppNavigator.showSyncData(
                    activity,
                    AppNavigator.Step.SPLASH
                )
            } else if (!PrefsHelper.getPrefs(activity)
                    .getBoolean("finish_restore_data", true)
            ) {
                AppNavigator.showRestoreData(
                    activity,
                    AppNavigator.Step.SPLASH
                )
            }
        }
    }
}
