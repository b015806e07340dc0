package app.dispatch

import A0.l_2
import U6.A0_2
import Z5.`g_2$a`
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import drawable.AchievementProgressDrawable
import app.cloud.AppPrefs
import app.cloud.DiaryState
import app.frame.FrameHelper
import app.reminder.DiaryEntry
import app.prefs.PermissionPrefs
import app.data.DiaryLoader
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import lock.LockSettings
import text.StringDecoder
import app.analytics.AppUtils
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.D9_2
import com.inmobi.media.E1_2
import com.inmobi.media.Ia_2
import com.inmobi.media.P0_2
import com.inmobi.media.Q8_2
import com.inmobi.media.R1_2
import com.inmobi.media.S0_2
import com.inmobi.media.T8_2
import com.inmobi.media.Yd
import com.inmobi.media.c1_2
import com.inmobi.media.f7_2
import com.inmobi.media.o6_2
import com.inmobi.media.we
import com.inmobi.media.xc
import com.inmobi.media.yc
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import diary.journal.lock.mood.daily.activity.WelcomeActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.diary.export.ExportActivity
import diary.journal.lock.mood.daily.activity.iap.IapDiscountActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementDetailActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementShareActivity
import diary.journal.lock.mood.daily.activity.setting.recycle.RecycleListenerHost
import java.io.File
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Runs one of several deferred two-value tasks, selected by kind.
class MultiTaskRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val pending = target as l_2.a_2
                (argument as l_2)
                    .g(pending.a, pending.b)
            }
            1 -> {
                val evt = argument as RolloutsState
                (target as RolloutsStateSubscriber).onRolloutsStateChanged(evt)
            }
            2 -> {
                val holder = target as L0.m_2
                val conn = holder.b
                val exc = argument as Exception
                conn.`this$0`.r.Q(exc)
            }
            3 -> D9_2.a(target as Q8_2, argument as T8_2)
            4 -> E1_2.a(target as E1_2, argument as InMobiAudio)
            5 -> Ia_2.a(target as Ia_2, argument as String)
            6 -> P0_2.b(target as S0_2, argument as WeakReference<*>)
            7 -> R1_2.z(target as R1_2, argument as AdMetaInfo)
            8 -> c1_2.a(target as c1_2, argument as ApplicationExitInfo)
            9 -> f7_2.a(target as f7_2, argument as Context)
            10 -> o6_2.x(target as o6_2, argument as AdMetaInfo)
            11 -> we.a(target as we, argument as Yd)
            12 -> we.a(target as we, argument as Map<*, *>)
            13 -> xc.a(target as xc, argument as yc)
            14 -> InMobiSdk.c(target as SdkInitializationListener, argument as String)
            15 -> {
                val settings = target as LockSettings
                if (!settings.isOpenPasscodeProtect) {
                    settings.isFingerprintEnable = false
                    settings.password = ""
                    settings.pattern = ""
                    settings.email = ""
                    settings.securityQuestionAnswer = ""
                    settings.securityQuestion = ""
                }
                val context = argument as Context
                val diary = DiaryLoader.loadThemeItem(context)
                if (diary != null) {
                    val values = android.content.ContentValues()
                    values.put("password", settings.password)
                    when {
                        !android.text.TextUtils.isEmpty(settings.pattern) -> values.put("pwd_type", 0)
                        !android.text.TextUtils.isEmpty(settings.password) -> values.put("pwd_type", 1)
                        else -> values.put("pwd_type", -1)
                    }
                    values.put("email", settings.email)
                    DiaryLoader.updateRecord(context, values, diary.id)
                }
                try {
                    val obj = JSONObject()
                    obj.put("isOpenPasscodeProtect", settings.isOpenPasscodeProtect)
                    obj.put("isFingerprintEnable", settings.isFingerprintEnable)
                    obj.put("pattern", settings.pattern)
                    obj.put("securityQuestionAnswer", settings.securityQuestionAnswer)
                    obj.put("securityQuestion", settings.securityQuestion)
                    AppPrefs.saveString(context, "passcode_config", obj.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            16 -> {
                val manager = target as T5.c_2
                val tag = T5.f_2.b.a as String
                val prefs = manager.d.a
                val type = prefs.get().getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val value = prefs.get().getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var restored: T5.a_2? = null
                if (type != null && value != null) {
                    try {
                        when (T5.f_2.a_2.valueOf(type).ordinal) {
                            0 -> restored = T5.a_2.b(value)
                            1 -> restored = T5.a_2.a(value)
                            else -> Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.e(tag, "Failed to parse TokenType of stored token  with type ["
                            + type + "] with exception: " + e.message, null)
                        prefs.get().edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE")
                            .apply()
                    }
                }
                if (restored != null) {
                    manager.k = restored
                }
                (argument as TaskCompletionSource<Any?>).setResult(null)
            }
            17 -> {
                val outer = target as A0_2
                val pending = outer.b
                if (pending != null) {
                    val resolved = argument as String?
                    val request = pending.b as U6.l_2
                    if (!TextUtils.isEmpty(resolved)) {
                        U6.A_2.b(request, pending.c as Context, resolved)
                    } else {
                        request.K.b(2, 1, 7004,
                            "resolvedUrl is empty, url=" + (pending.d as String?))
                    }
                    U6.A_2.a.remove(request)
                    outer.b = null
                }
            }
            18 -> {
                val job = target as Runnable
                try { job.run() } catch (e: Exception) { (argument as `g_2$a`).`this$0`.k(e) }
            }
            19 -> {
                val views = target as List<AppCompatTextView>
                var minSize = views.minOf { it.getTextSize() }
                val dialog = argument as WelcomeActivity
                Log.e(dialog.logTag, "theSmallestSize: " +
                    (minSize / dialog.resources.displayMetrics.scaledDensity).toInt().toFloat())
                views.forEach {
                    it.setAutoSizeTextTypeWithDefaults(0)
                    it.setTextSize((minSize / dialog.resources.displayMetrics.scaledDensity).toInt().toFloat())
                }
            }
            20 -> {
                val dialog = target as DiaryActivity
                dialog.isLoading = true
                dialog.contentViews.clear()
                try {
                    val item = HashMap<String, Any>()
                    item[StringDecoder.decode("", "")] = -1
                    val obj = JSONObject(dialog.diary.title)
                    item[StringDecoder.decode("", "")] =
                        obj.optString(StringDecoder.decode("", ""))
                    val json = if (obj.has(StringDecoder.decode("", "")))
                        obj.optJSONObject(StringDecoder.decode("", "")) else JSONObject()
                    item[StringDecoder.decode("", "")] = json
                    dialog.contentViews.add(item)
                } catch (e: Exception) { e.printStackTrace() }
                try {
                    val arr = JSONArray(dialog.diary.content)
                    for (i in 0 until arr.length()) {
                        val item = arr.getJSONObject(i)
                        val map = HashMap<String, Any>()
                        map[StringDecoder.decode("", "")] =
                            item.optInt(StringDecoder.decode("", ""))
                        map[StringDecoder.decode("", "")] =
                            item.optString(StringDecoder.decode("", ""))
                        val json = if (item.has(StringDecoder.decode("", "")))
                            item.optJSONObject(StringDecoder.decode("", "")) else JSONObject()
                        map[StringDecoder.decode("", "")] = json
                        dialog.contentViews.add(map)
                    }
                } catch (e: Exception) { e.printStackTrace() }
                dialog.contentViews.add(HashMap<String, Any>().also {
                    it[StringDecoder.decode("", "")] = -2
                })
                if (argument != null) {
                    try {
                        val w = DiaryState.sortOrder
                        if (!TextUtils.isEmpty(w)) {
                            val sub = if (w.contains(StringDecoder.decode("", "")))
                                w.split(StringDecoder.decode("", "").toRegex())[0].toInt()
                            else w.toInt()
                            if ((dialog.getItem(sub)[StringDecoder.decode("", "")] as Int) == -1)
                                dialog.selectionMode = 1
                            else dialog.selectionMode = 2
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                }
                val msg = Message.obtain()
                msg.what = 2
                val isStatus = dialog.openMode != 0
                msg.obj = if (isStatus) true else false
                dialog.handler.sendMessage(msg)
            }
            21 -> {
                val listener = target as ExportActivity.ProgressListener
                val dialog = listener.activity
                if (dialog.progressDialog != null && dialog.progressDialog!!.isShowing) {
                    dialog.progressDialog!!.dismiss()
                }
                val file = argument as java.io.File?
                if (file != null) AppUtils.shareFileWithIntent(dialog, file)
            }
            22 -> {
                val count = (target as t0.p_2).c()
                (argument as K0.e_2).a(count)
            }
            23 -> (target as IapDiscountActivity).binding.container.startAnimation(argument as ScaleAnimation)
            24 -> {
                val dialog = target as AchievementDetailActivity
                val item = argument as AchievementProgressDrawable
                try {
                    com.bumptech.glide.Glide.with(dialog).load(item).into(dialog.binding.badgeImage)
                } catch (e: Exception) { e.printStackTrace() }
            }
            25 -> {
                val dialog = target as AchievementShareActivity
                val activity = dialog
                if (FrameHelper.hasStoragePermission(dialog)) {
                    FrameHelper.saveToGallery(activity, argument as File, false)
                } else {
                    val ok = ActivityCompat.shouldShowRequestPermissionRationale(
                        dialog,
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    if (PermissionPrefs.isFlagEnabled(dialog) || ok) {
                        PermissionPrefs.disableFlag(dialog)
                        ActivityCompat.requestPermissions(
                            dialog,
                            arrayOf(
                                StringDecoder.decode(
                                    "",
                                    ""
                                ),
                                StringDecoder.decode(
                                    "",
                                    ""
                                )
                            ),
                            2007
                        )
                    } else FrameHelper.showConfirmDialog(dialog)
                }
            }
            26 -> {
                val holder = target as z0.h_2
                val controller = holder.b.`this$0`
                val req = argument as x0.e_2
                controller.r.F(req)
            }
            27 -> {
                val owner = target as z0.r_2.b_2
                val cb = argument as z0.i.a_2
                val task = owner.`this$0`.G0
                val handler = task.a
                handler?.post(z0.e_2(task, cb, 1))
            }
            else -> {
                val listener = target as RecycleListenerHost
                @Suppress("UNCHECKED_CAST")
                val list = argument as ArrayList<DiaryEntry>
                list.indices.forEach { DiaryLoader.recycleEntry(listener.activity, list[it]) }
            }
        }
    }
}
