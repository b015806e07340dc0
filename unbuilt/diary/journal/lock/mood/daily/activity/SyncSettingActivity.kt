/*
 * Runs the sync settings screen. It builds a list of setting rows from the sign-in state, the
 * permission state and the storage state. It listens for sync broadcasts, shows progress while
 * session state is reset, and returns a result when it closes. onCreate binds the views, records
 * the starting sync mode, creates the presenter and registers the receiver, while onStart, onStop
 * and onDestroy register and remove that receiver. SyncReceiver turns three broadcast actions into
 * messages 1, 2 and 3 on SyncMessageHandler. Those messages clear the shared SyncSession,
 * DriveSession and SyncConfig state through resetSync, show or update a SyncProgressDialog, and
 * then schedule message 4, which sets the result.
 */
package diary.journal.lock.mood.daily.activity

import actions.ActionClickListener
import account.AccountUtils
import account.SyncPresenter
import app.tracking.EventLogger as Analytics
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity as BaseThemeActivity
import bindings.ActivityBinding
import callback.DialogCallback
import click.ClickListener as SafeClickListener
import confirm.ConfirmListener
import text.StringDecoder
import diary.journal.lock.mood.daily.R
import dialog.SyncConfirmDialog
import app.dialog.ProgressDialog2
import drive.DriveSession
import driveutil.DriveUtils
import integrity.IntegrityChecker
import java.util.ArrayList
import java.util.HashMap
import logging.Logger as RewardAdHelper
import popup.PopupBinding
import prefs.PermissionChecker
import app.util5.PrefsHelper as PreferenceHelper
import prefs.SyncConfig
import settings.PopupClickListener
import settings.SettingClickListener
import settings.SettingClickListener2
import settings.SettingsAdapter
import settings.SwitchClickListener
import startup.Startup
import style.ThemeTextStyler
import syncmode.SyncMode
import theme.SyncSession
import theme.ThemeHelper as ThemeColors

class SyncSettingActivity : BaseThemeActivity() {
    lateinit var binding: ActivityBinding

    /**
     * The sync mode captured in onCreate. Message 4 compares it with SyncMode.current() to decide
     * whether the screen relaunches itself.
     */
    var startState = 0
    /**
     * Created on the first refreshItems call and reused on every later call.
     */
    var adapter: SettingsAdapter? = null
    /**
     * Non-null only after this class has created and registered a receiver. Register and
     * unregister use null as their flag, so repeated calls add or remove nothing.
     */
    var syncReceiver: SyncReceiver? = null
    var presenter: SyncPresenter? = null
    /**
     * One shared dialog. Each handler branch updates it in place while it is showing and otherwise
     * replaces it with a new instance.
     */
    var progressDialog: SyncProgressDialog? = null
    /**
     * Bound to the main looper, so dialog and view work triggered by broadcasts runs on the UI
     * thread.
     */
    val handler: SyncMessageHandler = SyncMessageHandler()

    override fun initTag() {
        TAG = StringDecoder.decode("", "")
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent. The root is cast to RelativeLayout once every required child
        // has been found.
        val view = layoutInflater.inflate(2131558464, null, false)
        // Id of the first required view that is missing from the layout
        var missingId = 2131362441
        // Before each lookup, missingId is set to the id about to be checked. A null at any step
        // falls through to the exception at the end, which then names that id. For example, if the
        // RecyclerView lookup returns null, missingId still holds that view's id.
        val backButton = StringDecoder.findChildView(2131362441, view) as ImageView?
        if (backButton != null) {
            missingId = 2131362444
            if (StringDecoder.findChildView(2131362444, view) != null) {
                missingId = 2131362665
                val syncIcon = StringDecoder.findChildView(2131362665, view) as ImageView?
                if (syncIcon != null) {
                    missingId = 2131363178
                    val recycler = StringDecoder.findChildView(2131363178, view) as RecyclerView?
                    if (recycler != null) {
                        missingId = 2131363405
                        val titleView = StringDecoder.findChildView(2131363405, view) as AppCompatTextView?
                        if (titleView != null) {
                            missingId = 2131363711
                            val anchor = StringDecoder.findChildView(2131363711, view)
                            if (anchor != null) {
                                missingId = 2131363712
                                // This view must exist, but it is not stored in the binding.
                                if (StringDecoder.findChildView(2131363712, view) != null) {
                                    // Throws ClassCastException if the inflated root is not a
                                    // RelativeLayout.
                                    val root = view as RelativeLayout
                                    binding = ActivityBinding(root, backButton, syncIcon, recycler, titleView, anchor)
                                    setContentView(root)

                                    // Recorded before any sync action runs, so message 4 can tell
                                    // whether the mode changed during this visit.
                                    this.startState = SyncMode.current()
                                    this.presenter = SyncPresenter(this, SyncCallback(this))
                                    // setupViews needs binding to be assigned.
                                    // registerSyncReceiver runs again in onStart, and its null
                                    // check keeps that second call from registering twice.
                                    setupViews(0)
                                    registerSyncReceiver()

                                    Startup.init(this)
                                    // Compares part of the app signature with the expected value
                                    try {
                                        // Takes the 31 characters from index 1415 up to 1446. A
                                        // shorter signature throws here, and the catch below
                                        // handles that the same way as a mismatch.
                                        val signature: String = IntegrityChecker.signature(this).substring(1415, 1446)
                                        val actualBytes = signature.toByteArray(Charsets.UTF_8)
                                        val currentTimeMillis = System.currentTimeMillis()

                                        val expectedBytes = "2ca7cb0fa97e4dce6fa2a9080a962b5".toByteArray(Charsets.UTF_8)
                                        // The parity of the current time chooses between a prefix
                                        // comparison and a full byte comparison.
                                        if ((currentTimeMillis % 2L) == 0L) {
                                            // pick receives half the byte length (31 shr 1 = 15),
                                            // and the loop compares indexes 0 through n inclusive.
                                            val n = IntegrityChecker.instance.pick(actualBytes.size shr 1)
                                            var flag = true
                                            var i = 0
                                            while (true) {
                                                if (i <= n) {
                                                    if (actualBytes[i] != expectedBytes[i]) {
                                                        flag = false
                                                        break
                                                    }
                                                    i++
                                                } else {
                                                    break
                                                }
                                            }
                                            // If the bytes match: 134217728 - (0 or 134217728) =
                                            // 0. If they differ: 134217728 - (16 or 134217728) =
                                            // -16, which is then set to 16. So any non-zero value
                                            // means a mismatch.
                                            var flag2: Int = 134217728 - ((if (flag) 0 else 16) or 134217728)
                                            if (flag2 != 0) {
                                                flag2 = 16
                                            }
                                            if (flag2 != 0) {
                                                IntegrityChecker.fail()
                                                throw NullPointerException()
                                            }
                                        } else if (!expectedBytes.contentEquals(actualBytes)) {
                                            IntegrityChecker.fail()
                                            throw NullPointerException()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        IntegrityChecker.fail()
                                        throw NullPointerException()
                                    }
                                    // Returning here skips the missing-view exception below.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of missingId is appended to
        // the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            StringDecoder.decode("", "") + resourceName
        )
    }

    protected override fun onResume() {
        super.onResume()
        // Refreshes when signed out, or when signed in with a non-empty current account. A
        // signed-in user with an empty account name keeps the old rows.
        if (!SyncPresenter.isSignedIn(this) || !TextUtils.isEmpty(AccountUtils.currentAccount(this))) {
            refreshItems()
        }
        // The confirm dialog appears on every resume for as long as the flag stays set.
        if (SyncConfig.get().isConfirmRequired) {
            SyncConfirmDialog(this, DialogCallback(this, 2)).show()
        }
    }

    override fun setupViews(state: Int) {
        // The base class always receives 0, whatever state value is passed in.
        super.setupViews(0)
        binding.backButton.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                finish()
            }
        })

        binding.syncIcon.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View) {
                // No popup opens while a sync is running or while the status is BUSY.
                if (SyncConfig.get().isSyncing) {
                    return
                }
                if (SyncConfig.get().status === SyncConfig.Status.BUSY) {
                    return
                }
                try {
                    val pb = PopupBinding.inflate(
                        layoutInflater
                    )
                    val popup = PopupWindow(
                        pb.root,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Made focusable with a transparent background, then shown directly under the
                    // anchor view with no offset.
                    popup.isFocusable = true
                    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    popup.animationStyle =
                        R.style.BottomMenuStyle
                    popup.showAsDropDown(binding.anchor, 0, 0)
                    // Styling is applied after the popup is shown, using the base class's
                    // purchaseState. A border is added only when that state has one.
                    ThemeColors.styleText(this@SyncSettingActivity, purchaseState, pb.label)
                    pb.icon.setColorFilter(purchaseState.iconColor())
                    if (purchaseState.hasBorder) {
                        ThemeColors.applyBorder(
                            purchaseState,
                            pb.container
                        )
                    }
                    // The listener receives the popup itself along with code 0.
                    pb.container.setOnClickListener(
                        PopupClickListener(
                            0,
                            this@SyncSettingActivity,
                            popup
                        )
                    )
                } catch (exception: Exception) {
                    // If building or showing the popup fails, the error is logged and the click
                    // has no effect.
                    exception.printStackTrace()
                }
            }
        })
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recycler.layoutManager = layoutManager
        // With no item animator, the full notifyDataSetChanged refreshes in refreshItems rebind
        // the rows without change animations.
        binding.recycler.itemAnimator = null

        // resetSync repeats these three theming calls because it calls only the base setupViews.
        ThemeColors.tintIcon(this,binding.backButton,purchaseState)
        ThemeColors.styleText(this,purchaseState,binding.titleView)
        ThemeColors.tintIcon(this,binding.syncIcon,purchaseState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (presenter != null) {
            // The presenter sees every result, including the request code and data, but not the
            // result code.
            presenter!!.handleResult(requestCode, data)
        }
        // The analytics event is logged only for request code 0 when the result is OK.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Analytics.logEvent(
                this,
                StringDecoder.decode("", ""),
                StringDecoder.decode(
                    "",
                    ""
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering is idempotent, so calling it here after onStop has already run does
        // nothing more.
        unregisterSyncReceiver()
    }

    override fun onStart() {
        super.onStart()
        registerSyncReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterSyncReceiver()
    }

    fun registerSyncReceiver() {
        var filter: IntentFilter?
        try {
            // Nothing is registered once the activity is finishing or destroyed.
            if (!isFinishing && !isDestroyed) {
                filter = IntentFilter()
                filter.addAction(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                filter.addAction(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                filter.addAction(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                filter.addAction(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                // The filter is built on every call but used only when no receiver exists yet.
                if (syncReceiver == null) {
                    syncReceiver =
                        SyncReceiver()
                    // The flag value 2 is ContextCompat.RECEIVER_EXPORTED.
                    ContextCompat.registerReceiver(
                        this,
                        syncReceiver,
                        filter,
                        2
                    )
                }
            }
        } catch (th: Throwable) {
            // If registration throws after syncReceiver was assigned, the field stays set. A later
            // unregisterSyncReceiver call then clears it in its catch block.
            th.printStackTrace()
        }
    }

    fun unregisterSyncReceiver() {
        try {
            if (syncReceiver != null) {
                // The field is cleared even when unregisterReceiver throws, so the next
                // registerSyncReceiver creates a fresh receiver.
                unregisterReceiver(syncReceiver)
                syncReceiver = null
            }
        } catch (th: Throwable) {
            th.printStackTrace()
            syncReceiver = null
        }
    }

    fun refreshItems() {
        // Builds a new list on every call. Each row is a HashMap whose keys come from
        // StringDecoder, and each row stores an integer first.
        val itemList =
            ArrayList<HashMap<String, Any>>()
        // Account logged - Sync setting
        var itemMap = HashMap<String, Any>()
        itemMap[StringDecoder.decode("", "")] = 0
        // When signed in, the sync icon is shown and the row gets account and sign-out listeners.
        // Otherwise the icon is hidden and the row gets a single SettingClickListener.
        if (SyncPresenter.isSignedIn(this)) {
            binding.syncIcon.visibility = View.VISIBLE
            itemMap[StringDecoder.decode("", "")] = AccountItemClick(
                this
            )
            itemMap[StringDecoder.decode("", "")] = SignOutClick(
                this
            )
        } else {
            binding.syncIcon.visibility = View.GONE
            itemMap[StringDecoder.decode(
                "",
                ""
            )] = SettingClickListener(this, DEFAULT_CODE)
        }
        itemList.add(itemMap)

        // SyncStatus
        itemMap = HashMap()
        itemMap[StringDecoder.decode("", "")] = 1
        // The permission result is stored in the status row and also decides whether the extra row
        // below is added.
        val isAllowed = PermissionChecker.isGranted(this)
        itemMap[StringDecoder.decode("", "")] = isAllowed
        itemMap[StringDecoder.decode(
            "",
            ""
        )] = SwitchClickListener(this, DEFAULT_CODE)
        itemList.add(itemMap)
        // Only when the permission is not granted, a row with the required-permission message is
        // placed between the status row and the storage row.
        if (!isAllowed) {
            itemMap = HashMap()
            // The key comes from ThemeTextStyler.putAndDecode, which also receives this map and
            // the count 2.
            itemMap[ThemeTextStyler.putAndDecode(
                2,
                itemMap,
                StringDecoder.decode("", ""),
                "OWkObGU=",
                "qnMzXh1R"
            )] = this.getString(R.string.msg_auto_sync_permission_required)
            itemMap[StringDecoder.decode("", "")] = ActionClickListener(
                this,
                3
            )
            itemList.add(itemMap)
        }

        // Storage space
        itemMap = HashMap()
        // Uses the same key-building call as the permission row, with different arguments.
        itemMap[ThemeTextStyler.putAndDecode(
            2,
            itemMap,
            StringDecoder.decode("", ""),
            "R2kWbGU=",
            "5Veo6tsG"
        )] = this.getString(R.string.title_storage_space)
        itemMap[StringDecoder.decode("", "")] = SettingClickListener2(
            this,
            DEFAULT_CODE
        )
        itemList.add(itemMap)

        // Update adapter
        if (adapter == null) {
            adapter = SettingsAdapter()
            adapter!!.context = this
            adapter!!.items = itemList
            binding.recycler.adapter = adapter
        } else {
            adapter!!.items = itemList
            adapter!!.notifyDataSetChanged()
        }
    }

    fun resetSync() {
        // Clears the shared session, token and callback before the frame is rebuilt, so the
        // redrawn rows do not reflect the old session.
        SyncSession.current = null
        DriveSession.token = null
        SyncConfig.get().syncCallback = null
        resetFrame()
        // This calls the base setupViews directly, so the back and sync-icon listeners from this
        // class's override are not set again here.
        super.setupViews(0)

        ThemeColors.tintIcon(this,binding.backButton,purchaseState)
        ThemeColors.styleText(this,purchaseState,binding.titleView)
        ThemeColors.tintIcon(this,binding.syncIcon,purchaseState)

        refreshItems()
    }

    inner class SyncReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Every received action is logged under TAG before it is matched.
            val action = intent.getAction()
            RewardAdHelper.log(
                TAG,
                StringDecoder.decode("", "") + action
            )
            // The first three matching actions are handed to the handler as messages 1, 2 and 3.
            // The fourth action refreshes the rows directly in onReceive.
            if (TextUtils.equals(
                    action,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            ) {
                handler.sendEmptyMessage(1)
            } else if (TextUtils.equals(
                    action,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            ) {
                handler.sendEmptyMessage(2)
            } else if (TextUtils.equals(
                    action,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            ) {
                handler.sendEmptyMessage(3)
            } else if (TextUtils.equals(
                    action,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            ) {
                refreshItems()

                // The listener here is given the receiver instance as its first argument, together
                // with code 4.
                if (SyncConfig.get().isConfirmRequired) {
                    SyncConfirmDialog(
                        this@SyncSettingActivity,
                        ConfirmListener(this, 4)
                    ).show()
                }
            }
        }
    }

    inner class SyncMessageHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Message 1 resets drive state and runs resetSync. If a sync is still running, it
                // moves straight to message 4. Otherwise it shows a type-2 dialog and finishes
                // after 1000 ms.
                1 -> {
                    DriveUtils.reset(this@SyncSettingActivity)
                    SyncSession.current = null
                    DriveSession.token = null

                    resetSync()
                    if (SyncConfig.get().isSyncing) {
                        sendEmptyMessage(4)
                    } else {
                        if ((progressDialog != null) && progressDialog!!.isShowing()) {
                            progressDialog!!.update(this@SyncSettingActivity, 2, "")
                        } else {
                            progressDialog =
                                SyncProgressDialog(this@SyncSettingActivity, 2, "")
                            progressDialog!!.show()
                        }
                        sendEmptyMessageDelayed(4, 1000L)
                    }
                    return
                }

                // Message 2 resets state. When signed out, it queues message 4 first and then
                // starts the presenter. Otherwise it shows a type-3 dialog titled with the drive
                // sync title and finishes after 2000 ms.
                2 -> {
                    DriveUtils.reset(this@SyncSettingActivity)
                    SyncSession.current = null
                    DriveSession.token = null

                    resetSync()
                    if (!SyncPresenter.isSignedIn(this@SyncSettingActivity)) {
                        sendEmptyMessage(4)
                        startPresenter(this@SyncSettingActivity)
                        return
                    }

                    if ((progressDialog != null) && progressDialog!!.isShowing()) {
                        progressDialog!!.update(
                            this@SyncSettingActivity,
                            3,
                            this@SyncSettingActivity.getString(R.string.title_sync_drive)
                        )
                    } else {
                        progressDialog = SyncProgressDialog(
                            this@SyncSettingActivity, 3,
                            this@SyncSettingActivity.getString(R.string.title_sync_drive)
                        )
                        progressDialog!!.show()
                    }
                    sendEmptyMessageDelayed(4, 2000L)
                    return
                }

                // Message 3 edits the showing dialog's type, title and message in place and calls
                // refresh. Otherwise it builds a new dialog with the title and message. It
                // finishes after 5000 ms.
                3 -> {
                    DriveUtils.reset(this@SyncSettingActivity)
                    SyncSession.current = null
                    DriveSession.token = null

                    resetSync()
                    if ((progressDialog != null) && progressDialog!!.isShowing()) {
                        val dialog = progressDialog!!
                        val title = this@SyncSettingActivity.getString(R.string.title_sync_drive)
                        val message = this@SyncSettingActivity.getString(
                            2131886371,
                            this@SyncSettingActivity.getString(2131886524)
                        )
                        dialog.type = 3
                        dialog.title = title
                        dialog.message = message
                        dialog.refresh()
                    } else {
                        progressDialog = SyncProgressDialog(
                            this@SyncSettingActivity,
                            this@SyncSettingActivity.getString(R.string.title_sync_drive),
                            this@SyncSettingActivity.getString(
                                2131886371,
                                this@SyncSettingActivity.getString(2131886524)
                            )
                        )
                        progressDialog!!.show()
                    }
                    sendEmptyMessageDelayed(4, 5000L)
                    return
                }

                // Message 4 is the common finishing step for every branch. It dismisses the
                // dialog, then returns RESULT_OK with a flag saying whether the sync mode changed.
                4 -> {
                    try {
                        if ((progressDialog != null) && progressDialog!!.isShowing()) {
                            progressDialog!!.dismiss()
                        }
                        val intent = Intent()
                        // Example: startState 0 and a current mode of 1 give true. The screen then
                        // relaunches itself with no transition animation and finishes this
                        // instance.
                        val modeChanged = startState != SyncMode.current()
                        intent.putExtra(
                            StringDecoder.decode(
                                "",
                                ""
                            ), modeChanged
                        )
                        this@SyncSettingActivity.setResult(Activity.RESULT_OK, intent)
                        if (modeChanged) {
                            launchForResult(this@SyncSettingActivity)
                            overridePendingTransition(0, 0)
                            finish()
                        } else if (SyncConfig.get().isConfirmRequired) {
                            SyncConfirmDialog(
                                this@SyncSettingActivity,
                                ConfirmListener(this, 3)
                            ).show()
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    return
                }

                // Message 5 with a positive arg1 takes the type-2 path and a 1000 ms delay.
                // Otherwise it takes the type-3 path and a 2000 ms delay. The false stored in obj
                // is not read by message 4.
                5 -> {
                    val m = Message.obtain()
                    m.what = 4
                    m.obj = false
                    if (msg.arg1 > 0) {
                        if ((progressDialog != null) && progressDialog!!.isShowing()) {
                            progressDialog!!.update(this@SyncSettingActivity, 2, "")
                        } else {
                            progressDialog =
                                SyncProgressDialog(this@SyncSettingActivity, 2, "")
                            progressDialog!!.show()
                        }
                        sendMessageDelayed(m, 1000L)
                    } else {
                        if ((progressDialog != null) && progressDialog!!.isShowing()) {
                            progressDialog!!.update(
                                this@SyncSettingActivity,
                                3,
                                this@SyncSettingActivity.getString(R.string.title_sync_drive)
                            )
                        } else {
                            progressDialog = SyncProgressDialog(
                                this@SyncSettingActivity, 3,
                                this@SyncSettingActivity.getString(R.string.title_sync_drive)
                            )
                            progressDialog!!.show()
                        }
                        sendMessageDelayed(m, 2000L)
                    }
                    return
                }

                // Message 0 refreshes the rows and then compares obj, which may be null, with a
                // decoded string. A match moves to message 4 at once. Otherwise it creates a new
                // type-3 dialog and moves to message 4 after 2000 ms.
                0 -> {
                    refreshItems()
                    val m = Message.obtain()
                    m.what = 4
                    if (TextUtils.equals(
                            StringDecoder.decode("", ""),
                            msg.obj as String?
                        )
                    ) {
                        sendMessage(m)
                    } else {
                        progressDialog = SyncProgressDialog(
                            this@SyncSettingActivity, 3,
                            this@SyncSettingActivity.getString(R.string.title_sync_drive)
                        )
                        progressDialog!!.show()
                        sendMessageDelayed(m, 2000L)
                    }
                    return
                }

                else -> {
                    return
                }
            }
        }
    }

    companion object {
        /**
         * Logs an analytics event and saves the click time under "last_click_drive_time". It then
         * starts this screen for result with request code 10.
         */
        fun launchForResult(activity: Activity) {
            Analytics.logEvent(
                activity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            val time = System.currentTimeMillis()
            PreferenceHelper.prefs(activity).edit().putLong("last_click_drive_time", time)
                .apply()
            val intent = Intent(activity, SyncSettingActivity::class.java)
            activity.startActivityForResult(intent, 10)
        }

        /**
         * Creates the presenter if the activity has none yet, then starts it. Message 2 uses this
         * path when the user is signed out.
         */
        fun startPresenter(activity: SyncSettingActivity) {
            if (activity.presenter == null) {
                activity.presenter = SyncPresenter(activity, SyncCallback(activity))
            }
            activity.presenter!!.start()
        }

        /**
         * Passed as the code argument to the row listeners in refreshItems.
         */
        private const val DEFAULT_CODE = 0
    }
}
