package diary.journal.lock.mood.daily.activity.setting

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.base.BaseActivity
import app.callback.ActionClickListener2
import app.consent2.GdprPrefs
import diary.journal.lock.mood.daily.R
import text.StringDecoder

// The privacy policy, and the row that opens the privacy choices (PrivacyDialog, through
// ActionClickListener2) where the consent rules apply to the user.
class PrivacyActivity : BaseActivity() {
    // The privacy choices row; null where no consent is asked
    var hintItem: View? = null
    lateinit var prefs: ConsentState

    override fun initViews() {
        logTag = StringDecoder.decode("", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView(R.layout.activity_privacy)
    }

    override fun setupContentView(layoutResId: Int) {
        super.setupContentView(R.layout.activity_privacy)
        findViewById<ImageView>(R.id.privacy_back).setOnClickListener { finish() }
        prefs = ConsentState(this)
        val row = findViewById<View>(R.id.privacy_choices)
        if (prefs.isRequired) {
            row.visibility = View.VISIBLE
            row.setOnClickListener(ActionClickListener2(this, 3))
            hintItem = row
        } else {
            row.visibility = View.GONE
            hintItem = null
        }
    }

    // The consent status the consent flow stores ("k_ics": 0 unknown, 1 not required, 2 required, 3 obtained)
    class ConsentState(context: Context) {
        val status: Int = GdprPrefs.HOLDER.getInstance(context).prefs.getInt("k_ics", 0)
        val isRequired: Boolean get() = status == 2 || status == 3
        val isEnabled: Boolean get() = status == 3
    }
}
