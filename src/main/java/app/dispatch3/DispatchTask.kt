package app.dispatch3

import android.content.Context
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.J_2
import androidx.profileinstaller.ProfileInstallerInitializer

import app.analytics.AppUtils
import app.callback.DelegatingClickListener
import app.cloud.AppPrefs
import app.cloud.DiaryRepository
import app.util5.PrefsHelper
import app.reminder.BackupFile
import app.reminder.MediaFileInfo
import app.util5.ScreenUtils

import com.bumptech.glide.Glide

import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.E1_2
import com.inmobi.media.F0_2
import com.inmobi.media.Ib
import com.inmobi.media.J0_2
import com.inmobi.media.S0_2
import com.inmobi.media.U3_2
import com.inmobi.media.Yd
import com.inmobi.media.ec
import com.inmobi.media.m6_2
import com.inmobi.media.p8_2
import com.inmobi.media.we
import com.inmobi.media.z5_2

import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.AllDriveFilesActivity
import diary.journal.lock.mood.daily.activity.TabActivity
import diary.journal.lock.mood.daily.activity.UnlockActivity
import diary.journal.lock.mood.daily.activity.WelcomeActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.diary.export.ExportActivity
import diary.journal.lock.mood.daily.activity.setting.achievement.AchievementDetailActivity
import diary.journal.lock.mood.daily.activity.setting.habit.HabitChallengeActivity
import diary.journal.lock.mood.daily.base.App

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import service.ServiceHolder
import lock.LockSettings
import setup.Initializer
import callbacks.ListUtils
import app.richtext.ItemUpdater
import events.Callback
import holder.EditTextHolder
import text.StringDecoder
import util.MapBuilder
import drawable.AchievementProgressDrawable
import control.Request
import output.OutputHolder
import output.OutputSink

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Random

import org.json.JSONArray
import org.json.JSONObject

class DispatchTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                val context = payload as Context
                val message = StartupTask(context, 0)
                val nextInt = Random().nextInt(Math.max(1000, 1)).toLong()
                handler.postDelayed(message, (nextInt + 5000))
            }
            1 -> {
                val callbacks = target as App.LifecycleCallbacks
                val app = callbacks.outer
                if (LockSettings.getInstance(app).enabled) {
                    val activity = payload as Activity
                    if (!AppPrefs.isOpenFiveMinuteFree(activity)) {
                        UnlockActivity.launch(activity, 50001, false, 0)
                        return
                    } else if (System.currentTimeMillis() - PrefsHelper.getPreferences(app).getLong("switch_background_time", 0L) > 5 * 60 * 1000) {
                        UnlockActivity.launch(activity, 50001, false, 0)
                    } else return
                } else return
            }
            2 -> {
                val subscriber = target as RolloutsStateSubscriber
                val event = payload as RolloutsState
                subscriber.onRolloutsStateChanged(event)
            }
            3 -> {
                val holder = target as ServiceHolder
                val context = EditTextHolder.apiLevel;
                val watcher = holder.listener.outer
                val item = payload as Callback
                watcher.listeners.sendEvent(25, DelegatingClickListener(item, 29))
            }
            4 -> {
                val supervisor = target as ServiceHolder
                val context = EditTextHolder.apiLevel
                val supervisor2 = supervisor.listener.outer.collector
                supervisor2.onRequest(payload as Request)
            }
            5 -> {
                val tracker = target as E1_2
                val costData = payload as AdMetaInfo
                E1_2.a(tracker, costData)
            }
            6 -> {
                val owner = target as p8_2
                val unit = payload as S0_2
                J0_2.a(owner, unit)
            }
            7 -> {
                val unit = target as S0_2
                val topFrame = payload as Yd
                S0_2.a(unit, topFrame)
            }
            8 -> {
                val code = target as Int
                val context = payload as Context
                U3_2.a(code, context)
            }
            9 -> {
                val request = target as ec
                val tag = payload as String
                ec.b(request, tag)
            }
            10 -> {
                val loader = target as m6_2
                val startHint = payload as F0_2
                m6_2.a(loader, startHint)
            }
            11 -> {
                val component = target as z5_2
                val timepieceInfo = payload as Ib
                com.inmobi.media.s_2.d(component, timepieceInfo)
            }
            12 -> {
                val wrapper = target as we
                val costData = payload as AdMetaInfo
                we.a(wrapper, costData)
            }
            13 -> {
                val wrapper = target as we
                val tag = payload as String
                we.a(wrapper, tag)
            }
            14 -> {
                val initializer = target as Initializer
                initializer.initialize(payload as Context)
            }
            15 -> {
                val activity = target as AllDriveFilesActivity
                if (activity.progressDialog2 != null && activity.progressDialog2.isShowing()) {
                    activity.progressDialog2.dismiss()
                }
                val sb = StringBuilder()

                val list = payload as java.util.ArrayList<*>?
                val length = list!!.size

                sb.append(StringDecoder.decode("", ""))
                sb.append(length)
                sb.append("\n\n")

                for (i in 0 until length) {
                    val fileRequest = list[i] as com.google.api.services.drive.model.File
                    val s = fileRequest.name
                    sb.append(s).append("\n")
                    if (s.endsWith(StringDecoder.decode("", ""))) {
                        try {
                            val replace = s.replace(StringDecoder.decode("", ""), "")
                            val parseLong = java.lang.Long.parseLong(replace)
                            sb.append(StringDecoder.decode("", "")).append(AppUtils.formatDateEnglish(parseLong)).append("\n")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else if (s.endsWith(StringDecoder.decode("", ""))) {
                        try {
                            val split = s.replace(StringDecoder.decode("", ""), "").split(StringDecoder.decode("", "")!!.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            val parseLong = java.lang.Long.parseLong(split[0])
                            val parseLong2 = java.lang.Long.parseLong(split[1])
                            sb.append(StringDecoder.decode("", "")).append(AppUtils.formatDateEnglish(parseLong)).append("\n")
                            sb.append(StringDecoder.decode("", "")).append(AppUtils.formatDateEnglish(parseLong2)).append("\n")
                            if (split.size >= 3) {
                                val parseLong3 = java.lang.Long.parseLong(split[2])
                                sb.append(StringDecoder.decode("", "")).append(AppUtils.formatDateEnglish(parseLong3)).append("\n")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    sb.append("\n")
                }
                activity.titleView.setText(sb.toString())
            }
            16 -> {
                val TAG = TabActivity.TAG;
                HabitChallengeActivity.start(target as TabActivity, payload as java.util.ArrayList<Int>, HabitChallengeActivity.DEFAULT_SOURCE)
            }
            17 -> {
                val companion = WelcomeActivity.Companion;
                val welcomeActivity = target as WelcomeActivity
                val constraintLayout = payload as ConstraintLayout
                val f = ScreenUtils.getScreenWidth(welcomeActivity) / 375.0f * 300.0f
                val height = constraintLayout.getHeight()
                val height2 = constraintLayout.getHeight() / 742.0f * 1360.0f
                val layoutParams = constraintLayout.getLayoutParams()
                var i = height
                if (i > f) {
                    i = f.toInt()
                }
                layoutParams.height = i
                if (height2 < ScreenUtils.getScreenWidth(welcomeActivity)) {
                    constraintLayout.getLayoutParams().width = ScreenUtils.getScreenWidth(welcomeActivity)
                    constraintLayout.getLayoutParams().height = (ScreenUtils.getScreenWidth(welcomeActivity) / 1360.0f * 742.0f).toInt()
                }
            }
            18 -> {
                val TAG = DiaryActivity.TAG
                val activity = target as DiaryActivity
                val list = ArrayList<MediaFileInfo>()
                val list2 = ArrayList<BackupFile>()

                var currentTimeMillis = System.currentTimeMillis()

                @Suppress("UNCHECKED_CAST")
                val arrayList = payload as java.util.ArrayList<MediaFileInfo>?

                if (arrayList == null) {
                    val array = arrayOfNulls<String>(1)
                    array[0] = activity.cameraFile.absolutePath

                    MediaScannerConnection.scanFile(activity, array, null, null)

                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true

                    BitmapFactory.decodeFile(activity.cameraFile.absolutePath, options)

                    val absolutePath = activity.cameraFile.absolutePath
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    val length = activity.cameraFile.length()

                    val mediaFileInfo = MediaFileInfo(false, absolutePath, outWidth, outHeight, false, length)

                    list2.add(BackupFile(mediaFileInfo, (currentTimeMillis + 1).toString()))

                    list.add(mediaFileInfo)
                } else {
                    for (i in arrayList.indices) {
                        val mediaFileInfo = arrayList[i]
                        currentTimeMillis++
                        list2.add(BackupFile(mediaFileInfo, currentTimeMillis.toString()))
                        list.add(mediaFileInfo)
                    }
                }

                activity.refreshContent()
                var insertIndex = activity.contentList.size - 1
                val lastFile = ListUtils.getFromEnd(list2, 1) as BackupFile?
                val editText = activity.focusedEditText
                val handler = activity.handler

                // arg1 and arg2 of the message sent to the activity
                var focusIndex = 0
                var focusOffset = -1

                if (editText != null) {
                    val tag = editText.tag
                    var tagPart = 0

                    if (tag is String) {
                        var tagString  = tag;
                        insertIndex = Integer.parseInt(tagString.split(StringDecoder.decode("", "")!!.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
                        tagPart = Integer.parseInt(tagString.split(StringDecoder.decode("", "")!!.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])
                    } else if (tag is Int) {
                        insertIndex = tag
                    }

                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")

                    val map = activity.getItem(insertIndex)
                    val integer = map[StringDecoder.decode("", "")] as Int

                    if (integer == -1) {
                        StringDecoder.decode("", "");
                        val obtain = Message.obtain()
                        obtain.what = 1
                        obtain.obj = list
                        obtain.arg1 = 0
                        obtain.arg2 = -1
                        handler.sendMessage(obtain)
                        return
                    } else if (integer == 0) {
                        val mEdittext1 = Editable.Factory.getInstance().newEditable(activity.focusedEditText!!.getEditableText())
                        val lengthOfPreviousHalf = activity.focusedEditText!!.getSelectionStart()
                        val selectEnd = activity.focusedEditText!!.getSelectionEnd()

                        // Divide the current edit text into two parts at the selection
                        // The first part
                        val mEdittext2 = Editable.Factory.getInstance().newEditable(activity.focusedEditText!!.getEditableText())
                        val beginDelete = lengthOfPreviousHalf // delete from the selection start to the end
                        mEdittext2.delete(beginDelete, mEdittext2.length)

                        // The second part
                        val lengthOfNextHalf = selectEnd
                        val startDelete = 0 // delete from position 0 to the selection end
                        mEdittext1.delete(startDelete, lengthOfNextHalf)

                        // current
                        map.put(StringDecoder.decode("", ""), mEdittext2.toString() as Any)
                        map.put(StringDecoder.decode("", ""), ItemUpdater.buildContent(activity, mEdittext2, false, activity.diaryObject.fontSize, activity.diaryObject.gravity, activity.getTextColor()))
                        val TAG = StringDecoder.decode("", "");
                        val hashMap = HashMap<String, Any>()

                        hashMap.put(TAG, 0)
                        hashMap.put(StringDecoder.decode("", ""), mEdittext1.toString())
                        hashMap.put(StringDecoder.decode("", ""), ItemUpdater.buildContent(activity, mEdittext1, false, activity.diaryObject.fontSize, activity.diaryObject.gravity, activity.getTextColor()))
                        activity.contentList.add(insertIndex + 1, hashMap)
                        insertIndex++
                    } else if (integer == 1) {
                        insertIndex++
                    } else if (integer == 2) {
                        if (tagPart == 0) {
                            try {
                                val TAG = StringDecoder.decode("", "");
                                val string = map[TAG] as String
                                val jSONArray = JSONArray(string)
                                if (jSONArray.length() != 1) {
                                    // the second item of the group is moved behind the inserted files
                                    val jSONObject = jSONArray.getJSONObject(1)
                                    val optString = jSONObject.optString(StringDecoder.decode("", ""), "")
                                    val optString2 = jSONObject.optString(StringDecoder.decode("", ""), "")
                                    val optInt = jSONObject.optInt(StringDecoder.decode("", ""), 0)
                                    val optInt2 = jSONObject.optInt(StringDecoder.decode("", ""), 0)
                                    val optString3 = jSONObject.optString(StringDecoder.decode("", ""), "")
                                    val optBoolean = jSONObject.optBoolean(StringDecoder.decode("", ""))
                                    val backupFile = BackupFile(optBoolean, optString, optString2, true)
                                    backupFile.offset = optInt
                                    backupFile.index = optInt2
                                    backupFile.styleKey = optString3
                                    list2.add(backupFile)
                                    jSONArray.remove(1)
                                    val f1 = list2.get(0)
                                    if (f1.hidden) {
                                        jSONArray.put(f1.toJson())
                                        list2.removeAt(0)
                                        if (list2.size == 1) {
                                            focusIndex = insertIndex + 1
                                            focusOffset = 1
                                        }
                                    }
                                    map.put(StringDecoder.decode("", ""), jSONArray.toString())
                                } else {
                                    val f0 = list2.get(0)
                                    if (f0.hidden) {
                                        jSONArray.put(f0.toJson())
                                        val TAG = StringDecoder.decode("", "");
                                        map.put(TAG, jSONArray.toString())
                                        list2.removeAt(0)
                                        if (list2.isEmpty()) {
                                            focusIndex = insertIndex + 1
                                            focusOffset = 1
                                        }
                                    }
                                }
                            } catch (e22: Exception) {
                                e22.printStackTrace()
                            }
                        }
                        insertIndex++
                    }
                }

                var beforeIndex: BackupFile? = null
                var added = 0
                for (i in 0 until list2.size) {
                    var backupFile2: BackupFile? = list2.get(i)
                    if (backupFile2!!.hidden) {
                        // two consecutive hidden files share one group entry
                        if (beforeIndex != null) {
                            val typeValue: Int = 2
                            val typeInfo = HashMap<String, Any>()
                            val typeKey = StringDecoder.decode("", "")
                            typeInfo.put(typeKey, typeValue)
                            val array = JSONArray()
                            array.put(beforeIndex.toJson())
                            array.put(backupFile2.toJson())
                            val keyContent = StringDecoder.decode("", "")
                            val valueContent = array.toString()
                            typeInfo.put(keyContent, valueContent)

                            if (beforeIndex === lastFile) {
                                focusIndex = insertIndex + added
                                focusOffset = 0
                            } else if (backupFile2 === lastFile) {
                                focusIndex = insertIndex + added
                                focusOffset = 1
                            }
                            activity.contentList.add(insertIndex + added, typeInfo)
                            added++
                            backupFile2 = null
                        }
                    } else {
                        // a pending hidden file gets a group entry of its own
                        if (beforeIndex != null) {
                            val typeValue: Int = 2
                            val typeInfo = HashMap<String, Any>()
                            val typeKey = StringDecoder.decode("", "")
                            typeInfo.put(typeKey, typeValue)
                            val array = JSONArray()
                            array.put(beforeIndex.toJson())
                            val keyContent = StringDecoder.decode("", "")
                            val valueContent = array.toString()
                            typeInfo.put(keyContent, valueContent)

                            if (beforeIndex === lastFile) {
                                focusIndex = insertIndex + added
                                focusOffset = 0
                            }
                            activity.contentList.add(insertIndex + added, typeInfo)
                            added++
                            beforeIndex = null
                        }

                        val typeKey = StringDecoder.decode("", "")
                        val field = 1
                        val typeInfo = HashMap<String, Any>()
                        val keyContent = MapBuilder.putAndDecode(field, typeInfo, typeKey, "RWELdWU=", "u73gXpuF")
                        val valueContent = backupFile2.toJson().toString()
                        typeInfo.put(keyContent, valueContent)

                        if (backupFile2 === lastFile) {
                            focusIndex = insertIndex + added
                            focusOffset = -1
                        }
                        activity.contentList.add(insertIndex + added, typeInfo)
                        added++
                        backupFile2 = beforeIndex
                    }
                    if (i == list2.size - 1 && backupFile2 != null) {
                        val typeKey = StringDecoder.decode("", "")
                        val field = 2
                        val typeInfo = HashMap<String, Any>()
                        typeInfo.put(typeKey, field)

                        val array = JSONArray()
                        array.put(backupFile2.toJson())

                        val keyContent = StringDecoder.decode("", "")
                        val valueContent = array.toString()
                        typeInfo.put(keyContent, valueContent)
                        if (backupFile2 === lastFile) {
                            focusIndex = insertIndex + added
                            focusOffset = 0
                        }
                        activity.contentList.add(insertIndex + added, typeInfo)
                        added++
                        backupFile2 = null
                    }
                    beforeIndex = backupFile2
                }

                val lastIndex = insertIndex + added
                val map = activity.getItem(lastIndex)
                val lastType = map[StringDecoder.decode("", "")] as Int
                if (lastType != 0 && lastType != 5) {
                    val typeKey = StringDecoder.decode("", "")
                    val field = 0
                    val hashMap = HashMap<String, Any>()
                    hashMap.put(typeKey, field)
                    hashMap.put(StringDecoder.decode("", ""), "")
                    hashMap.put(StringDecoder.decode("", ""), JSONObject())

                    activity.contentList.add(lastIndex, hashMap)
                }
                val obtain = Message.obtain()
                obtain.what = 1
                obtain.obj = list
                obtain.arg1 = focusIndex
                obtain.arg2 = focusOffset
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                handler.sendMessage(obtain)
            }
            19 -> {
                val controller = target as J_2
                val operation: J_2.b_2 = payload as J_2.a_2
                if (`controller`.b.contains<Any?>(operation)) {
                    operation.a.a(operation.c.H)
                }
            }
            20 -> {
                val mActivity = (target as ExportActivity.ProgressListener).outer
                if (mActivity.progressDialog != null && mActivity.progressDialog.isShowing()) {
                    mActivity.progressDialog.dismiss()
                }

                val files = payload as ArrayList<*>?
                if (files != null) {
                    DiaryRepository.getInstance().exporting = false
                    try {
                        val action = StringDecoder.decode("", "")
                        val intent = Intent(action)

                        intent.setType(StringDecoder.decode("", ""))
                        val s = StringDecoder.decode("", "")
                        val uris = java.util.ArrayList<Uri>()
                        try {
                            for (i in files!!.indices) {
                                val pdfFile = files[i] as File
                                if (pdfFile.exists()) {
                                    uris.add(FileProvider.getUriForFile(
                                            mActivity.createDeviceProtectedStorageContext(),
                                            mActivity.getString(R.string.file_provider_authority), pdfFile))
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        intent.putParcelableArrayListExtra(s, uris)
                        intent.setFlags(1)
                        mActivity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            21 -> {
                val activity = target as AchievementDetailActivity
                val achievementProgressTask = payload as AchievementProgressDrawable
                val companion = AchievementDetailActivity.Companion
                try {
                    Glide.with(activity).load(achievementProgressTask).into(activity.binding.badgeImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            else -> {
                val holder = target as OutputHolder
                val context = EditTextHolder.apiLevel;
                val controller = holder.listener;
                val item = payload as OutputSink.Config
                controller.outer.collector.onOutputConfigured(item)
            }
        }
    }
}
