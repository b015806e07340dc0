package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import logging.Logger

/**
 * Result of a screen started through an activity result launcher; the starting screen refreshes
 * itself on resume, so the result is only logged. kind tells the callers' uses apart.
 */
class ResultCallbacks(val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        Logger.log("ResultCallbacks", "kind $kind result ${result.resultCode}")
    }
}
