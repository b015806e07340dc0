package app.callback

import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import app.config.RemoteConfig
import app.dialog.TimePickerDialog2
import app.passcode.PasscodeSetupFragment
import app.passcode.VerifyCodeFragment
import diary.journal.lock.mood.daily.base.App
import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar
import org.json.JSONObject

/**
 * Work posted to a thread or a handler by several classes; kind picks it and target must be the
 * matching object.
 */
class TaskRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // At start-up: applies the server config that was fetched last.
            2 -> {
                val app = target as App
                try {
                    val config = RemoteConfig.getInstance()
                    val serverConfig = config.getServerConfig(app)
                    if (!TextUtils.isEmpty(serverConfig)) {
                        val json = JSONObject(serverConfig)
                        config.applyServerConfig(app, json, json.optInt("version", 0))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Closes the time picker shortly after the time was taken.
            4 -> (target as TimePickerDialog2).dismiss()
            // A code was sent: the resend button waits out its countdown.
            5 -> {
                val fragment = target as VerifyCodeFragment
                fragment.countDownTimer?.cancel()
                val timer = fragment.ResendTimer(fragment.activity)
                fragment.countDownTimer = timer
                timer.start()
            }
            // The passcode field takes focus with the keyboard up.
            7 -> {
                val fragment = target as PasscodeSetupFragment
                val field = fragment.inputField
                field.requestFocus()
                val imm = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
            }
            // The progress animation reached its target: its timer is let go and the last frame drawn.
            8 -> {
                val bar = target as RoundProgressBar
                bar.animTimer = null
                bar.animTask = null
                bar.invalidate()
            }
            else -> throw IllegalArgumentException("TaskRunnable kind $kind")
        }
    }
}
