package app.dispatch4

import android.content.Intent
import android.content.IntentSender
import com.inmobi.media.M1_2
import com.inmobi.media.ec
import androidx.activity.result.ActivityResultRegistry

class DispatchRunnable : Runnable {

    private val kind: Int
    private val owner: Any
    private val requestCode: Int
    private val extra: Any

    // Constructor for ActivityResult dispatch
    constructor(ctx: ActivityResultRegistry, code: Int, exception: IntentSender.SendIntentException) {
        kind = 1
        owner = ctx
        requestCode = code
        extra = exception
    }

    // Constructor for InMobi dispatch
    constructor(ctx: M1_2, ec: ec, flags: Int) {
        kind = 0
        owner = ctx
        extra = ec
        requestCode = flags
    }

    override fun run() {
        when (kind) {
            0 -> {
                val ec = extra as ec
                M1_2.a(owner as M1_2, ec, requestCode)
            }
            else -> {
                val ctx: ActivityResultRegistry = owner as ActivityResultRegistry
                val exception = extra as IntentSender.SendIntentException
                val safeIntent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        exception
                    )
                ctx.dispatchResult(requestCode, 0, safeIntent)
            }
        }
    }
}
