package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.drawable.NinePatchDrawable
import android.net.Uri
import android.os.Build
import android.os.Message
import android.os.StrictMode
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.WindowInsets
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.FileProvider
import androidx.fragment.app.J_2
import app.adsdk.DeviceParams
import app.adsdk.LogRequest
import app.adsdk.LogRequest as TrackingRequest
import app.adsdk.SdkLaunchEvent
import app.adsdk.UrlResolver
import app.banner.BannerTask
import app.cloud.DispatchRunnable as CloudDispatchRunnable
import app.cloud.AppNavigator
import app.cloud.DiaryRepository
import app.analytics.AppUtils
import app.components.DeferredProvider
import app.crash.ReportSender
import app.diary.timeline.StickerTouchListener
import app.editor.RecordingDialog
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import app.executor.ThreadConfig
import app.format.MediaFormat
import app.frame.JsonState
import com.google.firebase.inject.Provider
import app.log.DebugLog
import app.player.PlayerHost
import app.source.SourceInfo
import text.StringDecoder
import com.google.android.datatransport.Priority
import app.transport.runtime.TransportClient
import app.transport.runtime.TransportHost
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.D1_2
import com.inmobi.media.Ma_2
import com.inmobi.media.S0_2
import com.inmobi.media.U3_2
import com.inmobi.media.j1_2
import com.inmobi.media.t1_2
import com.inmobi.media.we
import com.inmobi.media.za_2
import diary.journal.lock.mood.daily.activity.DeveloperOptionsActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity.PreviewHandler
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShareActivity
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

// Runs one of several posted actions; kind selects the action, first and second are its arguments.
class TaskRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    private val hasSuFile: Boolean
        get() {
            val suSearchPaths = arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
            )
            for (path in suSearchPaths) {
                if (File(path).exists()) {
                    return true
                }
            }
            return false
        }

    private val hasSuCommand: Boolean
        get() {
            val commands = arrayOf("/system/xbin/which su", "/system/bin/which su", "which su")
            val runtime = Runtime.getRuntime()
            var process: Process?
            for (command in commands) {
                process = null
                try {
                    process = runtime.exec(command)
                    val bufferedReader = BufferedReader(
                        InputStreamReader(
                            process!!.inputStream
                        )
                    )
                    val stringBuilder = StringBuilder()
                    bufferedReader.use { reader ->
                        while (true) {
                            val readLine = reader.readLine()
                            if (readLine == null) {
                                break
                            }
                            stringBuilder.append(readLine)
                        }
                        Unit
                    }
                    process.destroy()
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        return true
                    }
                } catch (th: Throwable) {
                } finally {
                    try {
                        process!!.destroy()
                    } catch (th: Throwable) {
                    }
                }
            }
            return false
        }

    private val hasMagiskMounts: Boolean
        get() {
            val US = Locale.US
            val stringBuilder = "/proc/${android.os.Process.myPid()}/mounts"
            val arrayOf = arrayOf(
                "/sbin/.magisk/",
                "/sbin/.core/mirror",
                "/sbin/.core/img",
                "/sbin/.core/db-0/magisk.db"
            )
            var found = false
            var bufferedReader: BufferedReader? = null
            try {
                bufferedReader = BufferedReader(InputStreamReader(FileInputStream(stringBuilder)))
                while (true) {
                    val inputLine = bufferedReader.readLine() ?: break
                    if (arrayOf.any { str: String -> inputLine.contains(str) }) {
                        found = true
                    }
                }
            } catch (th: Throwable) {
            } finally {
                try {
                    bufferedReader?.close()
                } catch (th: Throwable) {
                }
            }
            return found
        }

    override fun run() {
        when (this.kind) {
            0 -> {
                val pending = first as SessionManager.Pending
                val owner = pending.owner
                if (owner.prepareCount != 0 && !pending.done) {
                    val looper = checkNotNull(owner.playbackLooper)
                    pending.listener = owner.acquireSession(looper, pending.value, second as MediaFormat, false)
                    owner.pending.add(pending)
                }
                return
            }
            1 -> {
                val event = first as EventRelay.Event
                val index = event.index
                (second as EventRelay).dispatch(index, event.payload)
                return
            }
            2 -> {
                (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)
                return
            }
            3 -> {
                InMobiBanner.a(first as InMobiBanner, second as BannerTask)
                return
            }
            4 -> {
                Ma_2.a(first as Ma_2, second as za_2)
                return
            }
            5 -> {
                S0_2.a(first as S0_2, second as JSONObject)
                return
            }
            6 -> {
                U3_2.b(first as WindowInsets, second as Context)
                return
            }
            7 -> {
                j1_2.a(first as Context, second as j1_2)
                return
            }
            8 -> {
                t1_2.b(first as com.inmobi.media.k_2, second as String)
                return
            }
            9 -> {
                we.a(first as we, second as D1_2)
                return
            }
            10 -> {
                we.b(first as we, second as MutableMap<Any?, Any?>)
                return
            }
            11 -> {
                we.b(first as we, second as InMobiAdRequestStatus)
                return
            }
            12 -> {
                val url = UrlResolver.resolve(first as String, true)
                if (url != null) {
                    TrackingRequest().send(second as Context, url, null, null)
                }
                return
            }
            13 -> {
                val event = first as SdkLaunchEvent
                val json = JSONObject()
                try {
                    json.put("sdk", "myTarget")
                    json.put("sdkver", "5.27.2")
                    json.put("os", "Android")
                    json.put("osver", Build.VERSION.RELEASE)
                    json.put("type", event.type)
                    json.put("name", event.name)
                    val appId = SdkLaunchEvent.appId
                    if (appId != null) {
                        json.put("app", appId)
                    }
                    val appVersion = SdkLaunchEvent.appVersion
                    if (appVersion != null) {
                        json.put("appver", appVersion)
                    }
                    val message = event.message
                    if (message != null) {
                        json.put("message", message)
                    }
                    val slot = event.slot
                    if (slot > 0) {
                        json.put("slot", slot)
                    }
                    val url = event.url
                    if (url != null) {
                        json.put("url", url)
                    }
                    val bannerId = event.bannerId
                    if (bannerId != null) {
                        json.put("bannerId", bannerId)
                    }
                    val data = event.data
                    if (data != null) {
                        json.put("data", data)
                    }
                } catch (unused: Throwable) {
                }
                val text = json.toString()
                DebugLog.debug(null, "send message to log:\n $text")
                val encoded = Base64.encodeToString(
                    text.toByteArray(StandardCharsets.UTF_8),
                    0
                )
                LogRequest().send(second as Context, "https://ad.mail.ru/sdk/log/", encoded, null)
                return
            }
            14 -> {
                val params = first as DeviceParams
                val map = second as HashMap<String, String>
                val tags = Build.TAGS
                var rooted = tags != null && tags.contains("test-keys")
                if (!rooted) {
                    rooted = hasSuFile
                }
                if (!rooted) {
                    rooted = hasSuCommand
                }
                if (!rooted) {
                    rooted = hasMagiskMounts
                }
                synchronized(params) {
                    map["rooted"] = if (rooted) "1" else "0"
                }
                return
            }
            15 -> {
                val provider = first as DeferredProvider
                val value = second as Provider<Any?>
                if (provider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler = synchronized(provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = value
                    current
                }
                handler.handle(value)
                return
            }
            16 -> {
                ((first as Map.Entry<*, *>).key as EventHandler<Any?>).handle(second as Event<Any?>)
                throw NullPointerException()
            }
            17 -> {
                val config = first as ThreadConfig
                android.os.Process.setThreadPriority(config.priority)
                config.threadPolicy?.let {
                    StrictMode.setThreadPolicy(it)
                }
                (second as Runnable).run()
                return
            }
            18 -> {
                val uri = second as Uri
                val developerOptions = first as DeveloperOptionsActivity
                try {
                    val imported = AppNavigator.importFile(
                        developerOptions,
                        com.bumptech.glide.Glide.with(developerOptions).asFile().load(uri).submit().get() as File
                    )
                    AppNavigator.clearCache(
                        developerOptions
                    )
                    val message = Message.obtain()
                    message.what = 4
                    message.obj = imported
                    developerOptions.handler.sendMessage(message)
                } catch (th: Exception) {
                    th.printStackTrace()
                }
                return
            }
            19 -> {
                val diaryActivity = first as DiaryActivity
                val status = second as JsonState
                diaryActivity.binding.contentList.scrollToPosition(status.order)
                return
            }
            20 -> {
                val previewHandler = first as PreviewHandler
                val file = second as File?
                if (file != null) {
                    AppUtils.shareFile(previewHandler.activity, file)
                }
                return
            }
            21 -> {
                val activity = first as ComponentActivity
                val dispatcher = second as OnBackPressedDispatcher
                dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
                return
            }
            22 -> {
                val controller = first as J_2
                val operation = second as J_2.a_2
                controller.b.remove(operation)
                controller.c.remove(operation)
                return
            }
            23 -> {
                val dialog = first as RecordingDialog
                try {
                    val recorder = dialog.recorder
                    if (recorder != null) {
                        recorder.stop()
                        recorder.release()
                        dialog.recorder = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    dialog.recorder?.release()
                    dialog.recorder = null
                }
                val callback = second as RecordingDialog.OnStopListener
                dialog.activity.runOnUiThread(CloudDispatchRunnable(callback, 28))
                return
            }
            24 -> {
                (this.first as View).background = this.second as NinePatchDrawable
                return
            }
            25 -> {
                val sender = first as ReportSender
                try {
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    if (transport is TransportClient) {
                        val target = transport.context.withPriority(priority)
                        TransportHost.getInstance().uploader.upload(target, 1)
                    } else {
                        val tag = "TRuntime." + "ForcedSender"
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (th3: Exception) {
                }
                (this.second as CountDownLatch).countDown()
                return
            }
            26 -> {
                (this.first as StickerTouchListener).sticker.animateRestore(this.second as View)
                return
            }
            27 -> {
                val file = this.second as File
                val obj2 = arrayOfNulls<Any>(1)
                val achievementAc = this.first as AchievementShareActivity
                try {
                    DiaryRepository.getInstance().autoBackupFail = false
                    val intent = Intent(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    intent.type = StringDecoder.decode(
                        "",
                        ""
                    )
                    intent.putExtra(
                        StringDecoder.decode("", ""),
                        FileProvider.getUriForFile(
                            achievementAc.createDeviceProtectedStorageContext(),
                            achievementAc.getString(2131886516), file
                        )
                    )
                    val extraKey = StringDecoder.decode("", "")
                    val sb = StringBuilder()
                    obj2[0] = achievementAc.getString(2131886600)
                    intent.putExtra(extraKey, sb.append(achievementAc.getString(2131886833, *obj2)).append(StringDecoder.decode("", "")).toString())
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    achievementAc.startActivity(intent)
                } catch (e: Exception) {
                    DiaryRepository.getInstance().autoBackupFail = true
                    e.printStackTrace()
                }
                return
            }
            else -> {
                val relay = (first as PlayerHost.Callback).host.eventRelay
                val pair = second as Pair<*, *>
                relay.dispatch(pair.first as Int, pair.second as SourceInfo.Key)
                return
            }
        }
    }
}
