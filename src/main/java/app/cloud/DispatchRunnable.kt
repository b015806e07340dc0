package app.cloud

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.drive.DriveHelper
import app.actions.ActionRunnable
import app.analytics.AppUtils
import app.dialog.MoodDialog
import app.diary.timeline.StickerUtils
import app.dispatch3.DispatchTask
import app.editor.RecordingDialog
import app.export.ui.DiaryPdfPrinter
import app.jobs.JobRunnable
import app.passcode.PasscodeSetupFragment
import app.passcode.VerifyCodeFragment
import app.diary.listeners.FileUtils as StorageUtils
import app.tracking.EventLogger
import app.util2.DispatchRunnable as PaintSavedRunnable
import app.worker.WorkerTask
import com.inmobi.media.Ab
import com.inmobi.media.F_2
import com.inmobi.media.I_2
import com.inmobi.media.M1_2
import com.inmobi.media.W9_2
import com.inmobi.media.Y1_2
import com.inmobi.media.Ya
import com.inmobi.media.b_2
import com.inmobi.media.e3
import com.inmobi.media.ec
import com.inmobi.media.l9_2
import com.inmobi.media.m6_2
import com.inmobi.media.t1_2
import com.inmobi.media.v6_2
import com.inmobi.media.we
import com.my.target.E_2
import app.reminder.DiaryEntry
import diary.journal.lock.mood.daily.activity.AllDriveFilesActivity
import diary.journal.lock.mood.daily.activity.SplashActivity
import diary.journal.lock.mood.daily.activity.TabActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity
import diary.journal.lock.mood.daily.activity.diary.audio.AudioSearchActivity
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity
import text.StringDecoder
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

class DispatchRunnable(val target: Any, val action: Int) : Runnable {
    override fun run() {
        var f: File? = null
        when (action) {
            0 -> {
                val ctx = target as Context
                try {
                    val sb = StringBuffer()
                    sb.append(DriveHelper.getAccountName(ctx)).append("\n").append("\n")

                    val listDownloadedFiles = DriveHelper.listFiles(ctx)

                    var index = 0
                    val SIZE = listDownloadedFiles.size
                    for (i in 0 until SIZE) {
                        val item: String = listDownloadedFiles[i].name
                        sb.append(item).append(" ")

                        if (item.endsWith(StringDecoder.decode("", ""))) {
                            try {
                                val value = item.replace(StringDecoder.decode("", ""), "").toLong()
                                sb.append(StringDecoder.decode("", "")).append(AppUtils.formatDateEnglish(value))
                            } catch (w: Exception) {
                                w.printStackTrace()
                            }
                        } else if (item.endsWith(StringDecoder.decode("", ""))) {
                            index += 1

                            try {
                                val times = item.replace(StringDecoder.decode("", ""), "")
                                        .split(StringDecoder.decode("", "").toRegex())
                                        .dropLastWhile { it.isEmpty() }
                                val startDate = times[0].toLong()
                                val endDate = times[1].toLong()

                                sb.append(index).append("\n")
                                        .append(StringDecoder.decode("", "")).append(AppUtils.formatDateEnglish(startDate))
                                        .append("  ")
                                        .append(StringDecoder.decode("", "")).append(AppUtils.formatDateEnglish(endDate))
                                        .append("  ")

                                if (times.size >= 3) {
                                    val daysLeft = times[2].toLong()

                                    sb.append(StringDecoder.decode("", "")).append(AppUtils.formatDateEnglish(daysLeft))
                                }
                            } catch (x: Exception) {
                                x.printStackTrace()
                            }
                        }

                        sb.append("\n").append("\n")
                    }

                    DebugReport.DEFAULT_STRING = sb.toString()
                } catch (t: Throwable) {

                }
            }
            1 -> {
                val md = target as MoodDialog
                MoodDialog.popIn(md.moodRatingIcon2)
                md.moodAnim1.playAnimation()
            }
            2 -> {
                val vc = target as VerifyCodeFragment
                if (vc.isAdded) {
                    vc.updateState()
                    val timer = vc.ResendTimer(vc.activity)
                    vc.countDownTimer = timer
                    timer.start()
                }
            }
            3 -> {
                val psf = target as PasscodeSetupFragment
                psf.scrollView.fullScroll(130)
            }
            4 -> {
                val job = target as WorkerTask
                val task = JobRunnable(job, 8)
                job.executor.execute(task)
            }
            5 -> Ab.a(target as Ab)
            6 -> F_2.a(target as I_2)
            7 -> M1_2.e(target as M1_2)
            8 -> W9_2.a(target as W9_2)
            9 -> Y1_2.a(target as Y1_2)
            10 -> Ya.b(target as JSONObject)
            11 -> b_2.b(target as b_2)
            12 -> e3.a(target as e3)
            13 -> ec.c(target as ec)
            14 -> l9_2.c(target as l9_2)
            15 -> m6_2.d(target as m6_2)
            16 -> t1_2.b(target as String)
            17 -> v6_2.b(target as v6_2)
            18 -> we.c(target as we)
            19 -> {
                val ad = target as E_2
                if (ad.o) {
                    ad.k()

                    val configAppWall = ad.d
                    configAppWall.e(false)
                    configAppWall.f()

                    ad.o = false
                }
            }
            20 -> {
                val alldriveAct = target as AllDriveFilesActivity
                val driveFileLists = DriveHelper.listFiles(alldriveAct)
                alldriveAct.runOnUiThread(DispatchTask(15, alldriveAct, driveFileLists))
            }
            21 -> {
                val splash = target as SplashActivity
                CloudSync.prepare(splash)
            }
            22 -> {
                val tab = target as TabActivity
                tab.switchTab(0, 0)
            }
            23 -> {
                val prompt = target as DiaryActivity.MoodPrompt
                val da = prompt.diaryActivity
                MoodDialog(da, da.currentMood, StringDecoder.decode("", ""), DiaryActivity.MoodPrompt.Listener(prompt)).show()
                da.isMoodDialogShown = true
            }
            24 -> {
                val callback = target as DiaryActivity.ContentCallback
                callback.diaryActivity.reloadContent(true)
            }
            25 -> {
                val diaryPreviewActivity = target as DiaryPreviewActivity

                val context: Context = diaryPreviewActivity
                val diaryEntry = diaryPreviewActivity.entry
                val theme = diaryPreviewActivity.theme
                try {
                    DiaryPdfPrinter.theme = theme
                    val entries = ArrayList<DiaryEntry>()
                    entries.add(diaryEntry)

                    DiaryPdfPrinter.currentEntry = diaryEntry
                    DiaryPdfPrinter.print2(context, diaryPreviewActivity, entries, DiaryPdfPrinter.buildFileName(0L, 0L))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            26 -> {
                val activity = target as AudioSearchActivity
                (activity.binding.icon as EditText).requestFocus()
                val imm = activity.getSystemService(StringDecoder.decode("", "")) as InputMethodManager
                imm.showSoftInput(activity.binding.icon as EditText, 0)
            }
            27 -> {
                val lis = target as RecordingDialog
                try {
                    lis.waveHandler.removeMessages(0)
                    val recorder = lis.recorder
                    if (recorder != null) {
                        recorder.pause()
                    }
                    lis.activity.runOnUiThread(ActionRunnable(lis, 28))
                } catch (e: Exception) {
                    e.printStackTrace()
                    lis.recorder = null
                } catch (e: Error) {
                    e.printStackTrace()
                    lis.recorder = null
                }
            }
            28 -> (target as RecordingDialog.OnStopListener).onStop()
            else -> {
                val act = target as PaintActivity

                val finalTimeMillis = System.currentTimeMillis().toString()
                if (act.isStickerMode) {
                    // sticker
                    EventLogger.log(act, StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                    val stickerName = finalTimeMillis + StringDecoder.decode("", "")
                    val file = File(StickerUtils.getCustomStickerDir(act), stickerName)
                    try {
                        val drawable = act.binding.imageView.drawable as BitmapDrawable
                        val fos = FileOutputStream(file)

                        val bitmap = drawable.bitmap
                        if (bitmap.width > 500) {
                            val dstBmp = Bitmap.createScaledBitmap(bitmap, 500, 500, true)
                            dstBmp.compress(Bitmap.CompressFormat.WEBP, 50, fos)
                        } else {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        }
                        fos.flush()
                        fos.close()

                        f = file
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // paint
                    EventLogger.log(act, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    EventLogger.log(act,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + act.toolName)

                    val file = File(StorageUtils.getCacheDirectoryPath(act), finalTimeMillis)
                    try {
                        val drawable = act.binding.imageView.drawable as BitmapDrawable

                        val fos = FileOutputStream(file)
                        var bitmap = drawable.bitmap
                        if (act.needsRotation) {
                            val m = Matrix()
                            m.postRotate(90f)
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
                        }
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.flush()
                        fos.close()
                        f = file
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                act.runOnUiThread(PaintSavedRunnable(act, f, finalTimeMillis))
            }
        }
    }
}
