package diary.journal.lock.mood.daily.activity.setting

import V8.ResetService

class ResetWorker(private val confirm: ConfirmCallback) : Thread() {

    override fun run() {
        ResetService.reset(this.confirm.clickListener.activity, ResetService.Mode.FULL)
    }

}
