/*
 * Runs one deferred action chosen by the integer kind, casting the untyped target and argument to
 * the types that kind expects. A caller builds the runnable with a kind and two operands and hands
 * it to a thread or executor; run then takes exactly one branch of the when. A target or argument
 * of the wrong type for its kind throws ClassCastException out of run, because every branch casts
 * them before any try block. The branches keep no state in this class and touch only the objects
 * passed in. Any kind not matched from 0 to 25, negative ones included, falls to the last branch.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil

import drawable.AchievementProgressDrawable
import app.reminder.DiaryEntry
import app.data.DiaryLoader
import app.diary.timeline.IdDiffCallback
import app.diary.timeline.TimelineAdapter
import app.ads.DispatchRunnable
import androidx.core.content.res.ResourcesCompat
import app.backdrop.model.ImageItem
import app.player.InputWatcher
import app.player.ListBinding
import app.player.PlayerException
import app.player.PlayerInternal
import app.player.PlayerMessage
import app.player.PlaylistTimeline
import app.util5.PrefsHelper
import app.relay.ErrorRelay
import app.seek.SeekMap
import app.service.ServiceHolder
import app.source.MediaSource
import app.source.SeekMapOverride
import app.source.SourcePeriod
import app.tasks.FutureRunner
import text.StringDecoder
import app.timeline.Timeline
import logging.Logger
import app.analytics.AppUtils

import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.Hd
import com.inmobi.media.P0_2
import com.inmobi.media.R1_2
import com.inmobi.media.S0_2
import com.inmobi.media.V8_2
import com.inmobi.media.c9_2
import com.inmobi.media.ec
import com.inmobi.media.l2_2
import com.inmobi.media.l9_2
import com.inmobi.media.v6_2
import com.inmobi.media.we
import com.inmobi.media.x2_2
import com.inmobi.media.z5_2
import com.inmobi.media.z6_2

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementDetailActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShareActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShowActivity
import diary.journal.lock.mood.daily.util.cropper.CropImage
import diary.journal.lock.mood.daily.util.cropper.CropImageView

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.Callable

import org.json.JSONArray

/**
 * Runs one of several deferred actions; [kind] selects the action,
 * [target] and [argument] are its two operands.
 */
class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 5 through 14 pass target and argument straight to static methods of the imported
        // classes, with no handling of their own.
        when (kind) {
            0 -> with(target as UriSource.Listener) {
                // The listener is marked as no longer waiting before delivery, so deliver already
                // sees that state.
                waiting = false
                deliver(argument as Uri?)
            }
            1 -> with(target as SourcePeriod) {
                val newSeekMap = argument as SeekMap
                // When headers is non-null the incoming map is ignored and an unseekable map is
                // used instead, but its duration still decides the checks below.
                seekMap = if (headers == null) {
                    newSeekMap
                } else {
                    SeekMap.Unseekable(-9223372036854775807L)
                }
                // Keep the known duration when the new map has none
                if (newSeekMap.getDurationUs() == -9223372036854775807L && durationUs != -9223372036854775807L) {
                    seekMap = SeekMapOverride(this, seekMap)
                }
                durationUs = seekMap.getDurationUs()
                // Live is set only when the length is not known and the new map reports
                // -9223372036854775807L; dataType then becomes 7, otherwise 1.
                isLive = !lengthKnown && newSeekMap.getDurationUs() == -9223372036854775807L
                dataType = if (isLive) 7 else 1
                listener.onSourceInfoRefreshed(durationUs, newSeekMap.isSeekable(), isLive)
                // maybeFinishPrepare runs only on the first refresh before preparation completes;
                // later refreshes just notify the listener.
                if (!prepared) {
                    maybeFinishPrepare()
                }
            }
            2 -> (target as Context).run { DiaryLoader.open(this, argument as DiaryEntry, false, true) }
            3 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            4 -> (target as ServiceHolder).callbacks.outer.analytics.reportName(argument as String)
            5 -> Hd.a(target as Intent, argument as Context)
            6 -> P0_2.a(target as S0_2, argument as WeakReference<S0_2>)
            7 -> R1_2.y(target as R1_2, argument as AdMetaInfo)
            8 -> S0_2.b(target as S0_2, argument as ec)
            9 -> V8_2.C(target as V8_2, argument as AdMetaInfo)
            10 -> l9_2.a(target as l9_2, argument as Uri)
            11 -> v6_2.b(target as v6_2, argument as String)
            12 -> we.a(target as we, argument as ByteArray)
            13 -> x2_2.a(target as l2_2, argument as z5_2)
            14 -> z6_2.a(target as z6_2, argument as c9_2)
            // The handle's outer object records the failure and the exception is then rethrown, so
            // the executing thread still sees it.
            15 -> with(target as Runnable) {
                try {
                    run()
                } catch (e: java.lang.Exception) {
                    with((argument as FutureRunner.Handle).outer) { setError(e) }
                    throw e
                }
            }
            // Unlike kind 15, a failure here is stored as the error and not rethrown; on success
            // the callable's value becomes the result.
            16 -> (target as Callable<*>).run {
                val future = (argument as FutureRunner.Handle).outer
                try {
                    future.setResult(call())
                } catch (e: java.lang.Exception) {
                    future.setError(e)
                }

            }
            17 -> {
                val activity = target as DiaryActivity
                val intent = argument as Intent?
                try {
                    var cropResult: CropImageView.CropResult? = null
                    // A null intent, or one without the result extra, leaves cropResult null, so
                    // the !! below throws and the catch prints it with nothing saved.
                    if (intent != null) {
                        cropResult = intent.getParcelableExtra<CropImage.ActivityResult>(CropImage.EXTRA_RESULT)
                    }
                    val path = cropResult!!.uri.path
                    val file = File(path)
                    // The stored list is read, extended and written back in that order; if toLong
                    // fails on a non-numeric name, nothing is saved and the activity is not
                    // updated.
                    val ids = JSONArray(PrefsHelper.getCustomBackgroundJson(activity))
                    // The image id is the file name without its suffix
                    ids.put(file.name.replace(StringDecoder.decode("YmJn", "I1xmj8Ms"), "").toLong())
                    PrefsHelper.saveCustomBackdrops(activity, ids.toString())
                    val name = file.name.replace(StringDecoder.decode("YmJn", "tsUlP3tU"), "")
                    // The activity is updated only after the id list is saved, so refreshImages
                    // runs against the new list.
                    activity.pendingImage = ImageItem(activity, name)
                    activity.refreshImages()
                    activity.markEdited()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            18 -> (target as View).run { background = argument as NinePatchDrawable }
            // The adapter's current items are the old side of the diff and the argument list is
            // the new side.
            19 -> with(target as TimelineAdapter) {
                val callback = IdDiffCallback()
                callback.oldItems = this.items
                val newList = argument as ArrayList<*>
                callback.newItems = newList
                // The diff is computed here and applied on the main thread
                val diffResult = DiffUtil.calculateDiff(callback)
                // DispatchRunnable with selector 11 receives the adapter, the new list and the
                // diff result to apply on the main looper.
                Handler(Looper.getMainLooper())
                        .post(DispatchRunnable(this, newList, diffResult, 11))
            }
            20 -> {
                val activity = target as AchievementDetailActivity
                val achievement = argument as AchievementProgressDrawable
                try {
                    val request: com.bumptech.glide.RequestBuilder<Drawable> = com.bumptech.glide.Glide.with(activity).load(achievement)
                    request.into(activity.binding.badgeImage)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            21 -> {
                val achievement = argument as AchievementProgressDrawable
                val activity = target as AchievementShareActivity
                try {
                    // The share card's icon view must be an ImageView. Otherwise the cast throws
                    // and is printed below.
                    com.bumptech.glide.Glide.with(activity).load(achievement)
                            .into(activity.achievementBinding.detail.serviceProvider as ImageView)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            22 -> {
                val activity = target as AchievementShowActivity
                val achievement = argument as AchievementProgressDrawable
                try {
                    val request: com.bumptech.glide.RequestBuilder<Drawable> = com.bumptech.glide.Glide.with(activity).load(achievement)
                    request.into(activity.binding.detailBinding.serviceProvider as ImageView)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            23 -> with(target as InputWatcher) {
                val update = argument as PlayerInternal.Update
                // Acknowledgement counts from each update are subtracted from pendingAcks, while
                // the discontinuity and change reasons carry over between updates until the count
                // reaches zero.
                pendingAcks -= update.operationAcks
                val remainingAcks = pendingAcks
                if (update.hasDiscontinuity) {
                    pendingDiscontinuityReason = update.discontinuityReason
                    hasPendingDiscontinuity = true
                }
                if (update.hasChangeReason) {
                    pendingChangeReason = update.changeReason
                }
                // Apply the new state only once every pending operation is acknowledged
                if (remainingAcks == 0) {
                    val timeline = update.newState.timeline
                    // Moving from a non-empty timeline to an empty one resets the masked index to
                    // -1 and the masked position to 0.
                    if (!playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        maskIndex = -1
                        maskPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a PlaylistTimeline whose child count equals
                        // the number of holders, or the cast or checkState fails.
                        val timelines = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
                        AppUtils.checkState(timelines.size == holders.size)
                        for (i in timelines.indices) {
                            (holders[i] as InputWatcher.Holder).timeline = timelines[i] as Timeline
                        }
                    }

                    var positionUs = -9223372036854775807L
                    var positionDiscontinuity = true
                    if (hasPendingDiscontinuity) {
                        // If the new state keeps the same period id and its start position equals
                        // the current position, no position discontinuity is reported despite the
                        // pending flag.
                        if (update.newState.periodId == playbackState.periodId &&
                                update.newState.startPositionUs == playbackState.positionUs) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a non-ad period, the start position is shifted by the period's
                            // offset in its window; for example start 2000000 and offset 500000
                            // give 2500000.
                            if (!timeline.isEmpty() && !update.newState.periodId.isAd()) {
                                val newState = update.newState
                                val periodId: MediaSource.PeriodId = newState.periodId
                                val startPositionUs = newState.startPositionUs
                                val uid = periodId.uid
                                val period = scratchPeriod
                                timeline.getPeriodByUid(uid, period)
                                positionUs = startPositionUs + period.offsetUs
                            } else {
                                positionUs = update.newState.startPositionUs
                            }
                        }
                    } else {
                        positionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The pending flag is cleared once the state is applied, so the next batch of
                    // updates starts fresh.
                    hasPendingDiscontinuity = false
                    applyState(
                        update.newState, 1, pendingChangeReason, positionDiscontinuity, pendingDiscontinuityReason,
                        positionUs, -1
                    )
                }
            }
            24 -> {
                val message = argument as PlayerMessage
                try {
                    // The empty block only acquires and releases the message's monitor before the
                    // handler is called.
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The message is marked processed even when the handler throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: PlayerException) {
                    // A PlayerException is logged and rethrown wrapped in RuntimeException; other
                    // exceptions pass through unlogged.
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }

            }
            25 -> {
                val collector = (target as ListBinding.Forwarder).outer.collector
                // The pair's first element must be an Int and its second a period id, which may be
                // null.
                val pair = argument as Pair<*, *>
                collector.onPeriodEvent(pair.first as Int, pair.second as MediaSource.PeriodId?)
            }
            else -> {
                // The error is forwarded to the analytics of the relay listener's outer object.
                val callbacks = (target as ErrorRelay).listener
                val error = argument as Exception
                callbacks.outer.analytics.onError(error)
            }
        }
    }
}
