package app.analytics

import android.app.ProgressDialog
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.work.impl.WorkDatabase_Impl
import com.android.billing.data.SkuDetail
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.setting.PrivacyActivity
import diary.journal.lock.mood.daily.view.DeleteListenerEditText
import callback.ResultListener
import app.callback4.StringConsumer
import app.data.MoodDataProvider
import com.google.android.datatransport.runtime.time.WallTimeClock
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.google.android.datatransport.runtime.dagger.internal.Factory
import app.provider.InstanceProvider
import app.schedule.ConfigFactory
import app.schedule.EventStoreConfig
import app.schedule.SQLiteEventStore
import app.schedule.SchemaManager
import app.store.DataSource
import app.workdb.InsertionAdapter
import androidx.work.impl.model.Preference
import text.StringDecoder
import iap.IapLogger
import app.error2.ErrorCodeException
import purchase.PurchaseListener
import pro.ProStatus
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * Pair of values whose meaning depends on the constructor that filled them.
 */
class CertData(
    var first: Any?,
    val second: Any?,

    ) :Factory<Any>,StringConsumer,ResultListener{

    /** The edit binding's text field (its second view), under the names the editor's listeners read. */
    @JvmField val editText: Any? = second
    @JvmField val view: Any? = second
    @JvmField val helper: Any? = second

 constructor(second: Runnable):this(null,second)

    constructor(database: WorkDatabase_Impl, kind: Int) : this(
        database,
        when (kind) {
            7 -> InsertionAdapter(database, 1)
            else -> InsertionAdapter(database, 0)
        }
    )

    constructor() : this(AtomicInteger(), AtomicInteger())

    constructor(source: DataSource) : this(source, Collections.synchronizedMap(HashMap<Any, Any>()))

    /** Gradient colors with their positions. */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) : this(IntArray(colors.size), FloatArray(colors.size)) {
        val size = colors.size
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = positions[i] as Float
        }
    }

    /** Two colors spread evenly from start to end. */
    constructor(start: Int, end: Int) : this(intArrayOf(start, end), floatArrayOf(0.0f, 1.0f))

    /** Three colors at the start, middle and end. */
    constructor(start: Int, center: Int, end: Int) : this(intArrayOf(start, center, end), floatArrayOf(0.0f, 0.5f, 1.0f))

fun insertEntity(mood: Preference){
    val database: RoomDatabase = first as WorkDatabase_Impl
    database.assertNotMainThread()
    database.beginTransaction()
    try {
        (second as InsertionAdapter).insert(mood)
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
    }

}

    fun getLongPreference(key: String): Long? {
        val __sql = "SELECT long_value FROM Preference where `key`=?"
        val __statement = RoomSQLiteQuery.acquire(__sql, 1)
        var _argIndex = 1
        __statement.bindString(_argIndex, key)
        val database: RoomDatabase = first as WorkDatabase_Impl
        database.assertNotMainThread()
        val _cursor = database.query(__statement)
        try {
            val _result: Long?
            if (_cursor.moveToFirst()) {
                val _tmp: Long?
                if (_cursor.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getLong(0)
                }
                _result = _tmp
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            __statement.release()
        }
    }

    /** Shows a wait dialog unless one is already showing. */
    override fun onFinish() {
        val dialogRef = first as Ref.ObjectRef<ProgressDialog?>
        if (dialogRef.element!=null) return
        val activity = second as PrivacyActivity

        if(activity.isDestroyed) return

        val dialog = ProgressDialog(activity)
        dialog.setMessage(activity.getString(R.string.backup_wait));
        dialog.setCancelable(false);
        dialog.show()
        dialogRef.element = dialog
    }

    override fun onResult(success: Boolean) {
        val dialogRef = first as Ref.ObjectRef<ProgressDialog?>
        try {
            dialogRef.element?.dismiss()
            dialogRef.element = null
        }catch (e: Exception){
            e.printStackTrace()
        }
        val activity = second as PrivacyActivity

        if(activity.isDestroyed) return

        if (!success) {
            Toast.makeText(activity, activity.getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun deliver(errorMessage: String?) {
        IapLogger.logMessage("make purchase init failed "+errorMessage)
        (first as PurchaseListener).onError(ErrorCodeException(3,errorMessage))
    }

    /** Cancels on user cancel; marks the item owned when it is already owned. */
    fun onPurchaseFailed(errorMessage: String?) {
        IapLogger.logMessage("make purchase failed " + errorMessage)
        val listener = first as PurchaseListener
        if (errorMessage != null && errorMessage.contains("1 # User canceled", false)) {
            listener.onCancel()
            return
        }
        if (errorMessage != null && errorMessage.contains("7 # Item already owned", false)) {
            ProStatus.instance.markOwned((second as SkuDetail).sku)
        }
    }

    companion object {

        @JvmStatic
        fun inflateEditBinding(inflater: LayoutInflater): CertData {
            val rootView = inflater.inflate(R.layout.edit_dialog, null, false)
            val edit = StringDecoder.findChildViewById(R.id.edit, rootView) as DeleteListenerEditText?
            if (edit == null) {
                val resourceName = rootView.resources.getResourceName(R.id.edit)
                throw NullPointerException(StringDecoder.joinStrings("", "") + resourceName)
            }
            return CertData(rootView as RelativeLayout, edit)
        }

        @JvmStatic
        fun inflateTextBinding(inflater: LayoutInflater): CertData {
            val rootView = inflater.inflate(R.layout.text_dialog, null, false)
            val edit = StringDecoder.findChildViewById(R.id.text, rootView) as TextView?
            if (edit == null) {
                val resourceName = rootView.resources.getResourceName(R.id.text)
                throw NullPointerException(StringDecoder.joinStrings("", "") + resourceName)
            }
            return CertData(rootView as RelativeLayout, edit)
        }
    }

    override fun get(): Any {
        val reportDao = WallTimeClock()
        val errorLogExceptionMapper = StringDecoder
        val databaseMock = ConfigFactory.InstanceHolder.INSTANCE.get()
        val readableDatabaseMock = (first as InstanceProvider).get()
        val logSerializer = second as MoodDataProvider
        return SQLiteEventStore(reportDao, errorLogExceptionMapper, databaseMock as EventStoreConfig, readableDatabaseMock as SchemaManager, logSerializer)
    }
}
