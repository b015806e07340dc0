package diary.journal.lock.mood.daily.activity.setting

import V8.VipManager
import app.dialog.ConfirmDialog
import click.ClickListener as SafeClickListener
import android.view.View
import diary.journal.lock.mood.daily.R
import app.util5.ToastHelper

class ResetClickListener(val activity: ResetAppActivity) :
    SafeClickListener() {

    override fun onClick(view: View?) {
        val isVipStatus = VipManager.get().isPremium
                || VipManager.get().status === VipManager.Status.LIMITED
        if (isVipStatus) {
            ToastHelper().show(this.activity, 1, this.activity.getString(R.string.operate_warning))
            return
        }
        if (this.activity.clearCacheChecked) {
            val tipId: Int = if (this.activity.clearDataChecked) {
                R.string.tip_reset_clear_data
            } else {
                R.string.tip_reset_recall_cache
            }
            ConfirmDialog(
                this.activity, tipId,
                ConfirmCallback(this)
            ).show()
        } else if (this.activity.clearDataChecked) {
            ConfirmDialog(
                this.activity, R.string.tip_reset_reset,
                ExitCallback(this)
            ).show()
        }
    }


}
