package dialogs

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import diary.journal.lock.mood.daily.R

/**
 * Short notice on the tab screen with one button that closes it.
 */
class NoticeDialog(activity: Activity) : AppCompatDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_notice)
        findViewById<View>(R.id.notice_ok)?.setOnClickListener(CloseClickListener(this, 0))
    }
}
