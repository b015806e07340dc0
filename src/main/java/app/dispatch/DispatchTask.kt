/*
 * Implements one Runnable that carries an integer kind and two untyped slots, target and arg, and
 * on run() casts both slots to the types that kind expects before doing one deferred action. The
 * kinds cover persisting a pending preference, queueing a request, forwarding callbacks to static
 * helpers, building and sending a metrics payload, scheduling and guard bookkeeping, and diary
 * screen work such as sorting picked media. Callers must pair each kind with matching target and
 * arg objects, because a mismatch only shows up as a ClassCastException when run() executes. Any
 * kind other than 0 to 28 falls into the final branch.
 */
package app.dispatch

import app.adsdk.LogRequest as MetricsSender
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ProgressBar
import app.config.DefaultPrefs
import app.diary.listeners.FileUtils
import app.diary.listeners.ToastAndLoadRunnable
import app.diary.timeline.PhotoInfo
import app.download.DownloadRetry
import app.reminder.MediaFileInfo
import appHolders.ServiceHolder
import callbacks.Callback
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.E1_2
import com.inmobi.media.E6_2
import com.inmobi.media.F6_2
import com.inmobi.media.H7_2
import com.inmobi.media.Ib
import com.inmobi.media.J6_2
import com.inmobi.media.S0_2
import com.inmobi.media.U3_2
import com.inmobi.media.V8_2
import com.inmobi.media.Xe
import com.inmobi.media.c8_2
import com.inmobi.media.d2_2
import com.inmobi.media.ec
import com.inmobi.media.f2_2
import com.inmobi.media.nb_2
import com.inmobi.media.o6_2
import com.inmobi.media.ob_2
import com.inmobi.media.q8_2
import com.inmobi.media.se
import com.inmobi.media.ub
import com.inmobi.media.we
import com.inmobi.media.z5_2
import com.my.target.G_2
import com.my.target.K_2
import com.my.target.Z_2
import com.my.target.k0_2
import components.Pool
import diary.journal.lock.mood.daily.activity.TabActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShowActivity
import flow.Permit
import flow.Scheduler
import guard.Guard
import com.google.firebase.inject.Provider
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import app.log.DebugLog
import network.Request
import org.json.JSONArray
import org.json.JSONObject

// Runs one of several deferred actions, chosen by kind.
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Runnable {

    /**
     * Fixes kind to 14 and takes arg first and target second, matching the argument order branch
     * 14 passes to q8_2.a.
     */
    constructor(arg: Any?, target: q8_2) : this(14, target, arg)

    override fun run() {
        when (kind) {
            0 -> {
                val pending = target as DefaultPrefs.PendingResult
                // Kind 0: arg is the DefaultPrefs instance and target the pending result, so the
                // id and value stored in the result are written through persist.
                val id = pending.id
                (arg as DefaultPrefs).persist(id, pending.value)
            }
            1 -> {
                val listener = target as DownloadRetry
                // The IntRef element is read when run() executes, so a write to the ref after this
                // task was built but before it runs is what gets passed on.
                val recyclerViewResId = (arg as kotlin.jvm.internal.Ref.IntRef).element
                listener.invoke(recyclerViewResId)
            }


            2 -> {
                val cachedValue = target as ServiceHolder
                val appResponse = arg as Request
                // The empty block acquires and releases the request's monitor, so this thread
                // waits for any other thread holding that lock before the request is enqueued.
                synchronized(appResponse) {}
                val cached = cachedValue.handler
                cached.outer.queue.enqueue(appResponse)
            }
            // Kinds 3 to 18 only forward the two slots to static helpers, and the order varies:
            // kinds 5, 8 and 14 pass a different class first, and kind 16 passes arg uncast.
            3 -> E1_2.b(target as E1_2, arg as AdMetaInfo)
            4 -> E6_2.a(target as E6_2, arg as f2_2)
            5 -> H7_2.a(target as d2_2, arg as H7_2)
            // The map is cast with star projections, so its key and value types are not checked
            // here.
            6 -> J6_2.a(target as LinkedHashMap<*, *>, arg as F6_2)
            7 -> S0_2.c(target as S0_2, arg as ec)
            8 -> S0_2.a(target as Context, arg as S0_2)
            9 -> {
                val context = arg as Context
                U3_2.a(target as LinkedHashMap<*, *>, context)
            }
            10 -> V8_2.x(target as V8_2, arg as AdMetaInfo)
            11 -> c8_2.a(target as c8_2, arg as Xe)
            12 -> o6_2.y(target as o6_2, arg as AdMetaInfo)
            13 -> ob_2.a(target as Callback, arg as nb_2)
            14 -> q8_2.a(arg, target as q8_2)
            15 -> com.inmobi.media.s_2.b(target as z5_2, arg as Ib)
            16 -> se.a(target as se, arg)
            17 -> ub.a(target as Callback, arg as ub)
            18 -> we.a(target as we, arg as InMobiAdRequestStatus)
            19 -> {
                val listBinding = target as G_2
                val content = listBinding.g
                val context = content.context
                val slot = listBinding.a
                // Builds f from the slot with the fixed arguments 1 and null, and keeps content
                // only through a WeakReference so the binding does not hold the view alive.
                listBinding.f = Z_2.a(slot, 1, null, context)
                listBinding.d = WeakReference(content)
                val progress = arg as ProgressBar
                // Swaps the loading state: the progress bar is hidden and the content view shown.
                progress.visibility = View.GONE
                content.visibility = View.VISIBLE
                // Any earlier tracker has f() called before a new one, built from the slot's
                // settings and stats, replaces it.
                listBinding.b?.f()
                val tracker = com.my.target.k_2(slot.settings, slot.stats, true)
                listBinding.b = tracker
                // The new tracker is given the content view only while flag i is set.
                if (listBinding.i) tracker.d(content)
            }
            20 -> {
                val adResponse = target as K_2
                val root = JSONObject()
                try {
                    // Kind 20: entries of a become top-level fields, and each entry of b becomes
                    // an events item; for a = {"id": 5} and b = {3: 1} the message is
                    // {"id":5,"events":[{"type":3,"value":1}]}.
                    for ((key, value) in adResponse.a.entries) root.put(key as String, value)
                    val arr = JSONArray()
                    root.put("events", arr)
                    for ((type, value) in adResponse.b.entries) JSONObject().apply { put("type", type); put("value", value) }.let(arr::put)
                } catch (_: Throwable) {}
                // A throw while building, such as a non-String key in a, is swallowed, so whatever
                // was filled in before it is still sent.
                val message = root.toString()
                DebugLog.log(null, "MetricMessage: Send metrics message - \n $message")
                // Flag 0 is Base64.DEFAULT, which pads the output and breaks it into lines of 76
                // characters.
                val base64 = android.util.Base64.encodeToString(message.toByteArray(StandardCharsets.UTF_8), 0)
                // arg must be a Context; the encoded message is sent with null as the last
                // argument.
                MetricsSender().send(arg as android.content.Context, "https://ad.mail.ru/sdk/ms/", base64, null)
            }
            21 -> {
                val entry = target as k0_2.c_2
                // TextUtils.isEmpty treats both null and "" as empty.
                val cachedValue = arg as String?
                val empty = TextUtils.isEmpty(cachedValue)
                val bridge = entry.a
                if (empty) {
                    // On an empty value the bridge reports a failure for "expand" and d is
                    // dismissed; otherwise the value goes to k.
                    bridge.g("expand", "Failed to handling mraid")
                    entry.d.dismiss()
                } else bridge.k(cachedValue)
            }
            22 -> {
                val pool = target as Pool
                val provider = arg as Provider<*>
                synchronized(pool) {
                    // Under the pool's lock, a provider is queued in pending while ready is still
                    // null; once ready exists, get() is called at once and its result added, so
                    // the null check and the add cannot interleave with other code locking the
                    // pool.
                    if (pool.ready == null) pool.pending.add(provider) else pool.ready!!.add(provider.get())
                }
            }
            23 -> {
                val task = target as Runnable
                val child = (arg as Scheduler.Worker).outer
                // Success is reported with null after the task; an Exception goes to onError,
                // while an Error escapes without either callback.
                try { task.run(); child.onSuccess(null) } catch (e: Exception) { child.onError(e) }
            }
            24 -> {
                val callback = arg as Runnable
                val permit = target as Permit
                val lock = permit.semaphore
                // The semaphore is released and done() called even when the callback throws, and
                // the exception still propagates afterwards.
                try { callback.run() } finally { lock.release(); permit.done() }
            }
            25 -> {
                            val activity = target as TabActivity
                            // The list may be null; it is put as an extra under the decoded key,
                            // and request code 14 marks the result when it returns to the
                            // activity.
                            val achievements = arg as ArrayList<Int>?
                            val intent = Intent(activity, AchievementShowActivity::class.java)
                            intent.putIntegerArrayListExtra(text.StringDecoder.decode("JGMMaSZ2I20BbidfBWRz","m30dlqQs"), achievements)
                            activity.startActivityForResult(intent, 14)
                        }


            26 -> {
                        val activity = target as DiaryActivity
                        // The photo is opened with the flag false before the activity refreshes.
                        activity.openPhoto(arg as PhotoInfo, false)
                        activity.refresh()
                    }
            // Kind 27 adds the whole photo list with the flag false.
            27 -> {
                        (target as DiaryActivity).addPhotos(arg as ArrayList<PhotoInfo>, false)
                    }
            28 -> {
                        // Sorts the picked uris into accepted media and the count, size and type failures
                        val activity = target as DiaryActivity
                        // maxVideo starts from countAllowed(2) and grows with each accepted video;
                        // for example, with a start of 3 and three videos picked, two are accepted
                        // (3 to 4 to 5) and the third sets toolong.
                        var maxVideo = activity.countAllowed(2)
                        val secondList = ArrayList<MediaFileInfo>()
                        var toolong = false
                        var toobig = false
                        var invalidType = false

                        for(item in arg as List<Uri>){
                            try {
                                val mediaInfo = FileUtils.loadMediaInfo(activity,item)
                                if(mediaInfo!=null){
                                    // Videos are capped at 100,000,000 bytes, while other media is
                                    // accepted with no count or size check.
                                    if(mediaInfo.isVideo){
                                        if(maxVideo>=5) {
                                            toolong = true
                                        } else if(mediaInfo.size >= 100000000L){
                                            toobig = true
                                        } else {
                                            secondList.add(mediaInfo)
                                            ++maxVideo
                                        }
                                    } else {
                                        secondList.add(mediaInfo)
                                    }
                                } else {
                                    try {
                                        // When loadMediaInfo returns null, the content resolver's
                                        // MIME type decides how the uri is flagged.
                                        val type = activity.contentResolver.getType(item)
                                        if(type?.startsWith(text.StringDecoder.decode("M2kAZSwv","qxtVRPaw"))==true){
                                            if(maxVideo>=5){
                                                toolong = true
                                            } else {
                                                var size = -1L
                                                try {
                                                    // The size is found by reading the whole stream in
                                                    // 8192-byte chunks, and stays -1 when the stream is
                                                    // null or reading throws.
                                                    size = activity.contentResolver.openInputStream(item)?.use { st ->
                                                        var total = 0L
                                                        val buf = ByteArray(8192)
                                                        while (true) {
                                                            val r = st.read(buf)
                                                            if (r == -1) break
                                                            total += r
                                                        }
                                                        total
                                                    } ?: -1L
                                                } catch (e: Exception) { }
                                                // In this fallback the uri is never accepted: at or
                                                // above the limit it sets toobig, and anything
                                                // smaller, such as 50,000,000 or -1, sets
                                                // invalidType.
                                                if(size >= 100000000L) toobig = true else invalidType = true
                                            }
                                        } else invalidType = true
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        invalidType = true
                                    }
                                }
                            } catch (e: Exception) {
                                // A failure here skips the uri without setting any flag.
                                e.printStackTrace()
                            }
                        }
                        // The scan runs on whichever thread runs this task, and only the toast and
                        // load step is posted to the UI thread.
                        activity.runOnUiThread(ToastAndLoadRunnable(activity, toolong,toobig,invalidType,secondList))
                    }
            else -> {
                // Default branch: runs arg and calls finish() on the entry in a finally block, so
                // the entry is finished even when the task throws.
                val task = arg as Runnable
                val entry = target as Guard.Entry
                try { task.run() } finally { entry.finish() }
            }
        }
    }
}
