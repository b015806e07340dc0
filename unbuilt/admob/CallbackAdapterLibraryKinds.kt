// Out of the build: the kinds of the first commit's merged admob.CallbackAdapter that are the served libraries' own (see README).
package admob

import G5.M_2
import G5.w_2
import U6.H0_2
import U6.I1_2
import U6.Q1_2
import android.animation.Animator
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.fragment.app.J_2
import com.my.target.K_2
import com.my.target.X_2
import app.binding.MoodStatisticsBinding
import ui.menu.MenuItemClickListenerA
import menu.StatisticsMenu
import q0.E_2

/**
 * Each override casts owner and data to the types its own callback needs. An instance built for
 * one interface therefore throws ClassCastException if it is invoked through another.
 */
class CallbackAdapterLibraryKinds(
    @JvmField val type: Int,
    @JvmField val owner: Any,
    @JvmField val data: Any
) :
J0.h_2.g_2.a_2,
P3.b_2.a_2,
O3.k_2.a_2,
StatisticsMenu.OnMenuTypeChangedListener,
X_2.b_2,
O.d_2.a_2,
t0.l_2.b_2
 {

    // Ends the animator, then logs the cancelled operation only when verbose logging (level 2) is
    // enabled for the FragmentManager tag.
    override fun a() {
        val b = data as J_2.b_2
        val animator = owner as Animator
        animator.end()
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation $b has been canceled.")
        }
    }

    // Fills one batch up to the limit from config.c(). It first takes events matching the
    // criteria, then events for each other priority in E3.d_2 order while space remains. With a
    // limit of 10 and 7 first results, the next priority is asked for 3; if it returns 3,
    // remaining drops to 0 and the loop stops.
    override fun apply(obj: Any?): Any? {
        val db = obj as SQLiteDatabase
        val store = owner as O3.k_2
        val config = store.d
        val limit = config.c()
        val batchCriteria = data as H3.j_2
        val events = store.h(db, batchCriteria, limit)
        for (priority in E3.d_2.values()) {
            if (priority !== batchCriteria.c) {
                val remaining = config.c() - events.size
                if (remaining <= 0) {
                    break
                }
                events.addAll(store.h(db, batchCriteria.d(priority), remaining))
            }
        }
        val metadataMap = HashMap<Long, MutableSet<O3.k_2.b_2>>()
        // Builds a comma-separated id list, such as event_id IN (4,9). With no events it becomes
        // event_id IN (), which SQLite accepts and which matches no rows.
        val sb = StringBuilder("event_id IN (")
        for (index in events.indices) {
            val eventId = (events[index] as O3.g_2).b()
            sb.append(eventId)
            if (index < events.size - 1) {
                sb.append(',')
            }
        }
        sb.append(')')
        val query =
            db.query("event_metadata", arrayOf("event_id", "name", "value"), sb.toString(), null, null, null, null)
        try {
            // Groups name and value pairs into one set per event id. The cursor is closed in
            // finally even if reading fails.
            while (query.moveToNext()) {
                val eventId = query.getLong(0)
                var set = metadataMap[eventId]
                if (set == null) {
                    set = HashSet()
                    metadataMap[eventId] = set
                }
                set.add(O3.k_2.b_2(query.getString(1), query.getString(2)))
            }
        } finally {
            query.close()
        }

        // Events with no metadata rows stay unchanged. Each other event is replaced in place by a
        // new O3.b_2 with the same b() and c() values and every stored pair added.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as O3.g_2
            if (!metadataMap.containsKey(event.b())) {
                continue
            }
            val eventBuilder = event.a().i()
            for (metadata in metadataMap[event.b()]!!) {
                eventBuilder.a(metadata.a, metadata.b)
            }
            iterator.set(O3.b_2(event.b(), event.c(), eventBuilder.b()))
        }
        return events
    }

    override fun onMenuTypeChanged(fromMenuType: StatisticsMenu.MenuType) {
        val statisticsMenu = (owner as MenuItemClickListenerA).statisticsMenu
        // Reselecting the current menu type does nothing. A change updates the label and reloads
        // the statistics view with the new type's data.
        if (statisticsMenu.menuType != fromMenuType) {
            statisticsMenu.menuType = fromMenuType
            val binding = data as MoodStatisticsBinding
            statisticsMenu.updateMenuText(binding.valueText1, fromMenuType)
            val items = statisticsMenu.buildData(statisticsMenu.menuType)
            binding.statisticsView.setData(items, true)
        }
    }

    override fun d(task: Any, block: q0.k_2) {
        val listener = task as y0.b_2
        val events = y0.b_2.b_3(block, (owner as y0.f_2).e)
        listener.h(data as q0.x_2, events)
    }

    override fun f(groupIndex: Int, moodGroup: E_2, line: IntArray): M_2 {
        val builder = w_2.a_2<Any?>()
        // Produces one entry per index below moodGroup.a, pairing the index with line[id], so line
        // must hold at least that many values.
        for (id in 0 until moodGroup.a) {
            val moodId = line[id]
            val params = owner as J0.h_2.c_2
            val date = data as String
            builder.c(J0.h_2.f_2(groupIndex, moodGroup, id, params, moodId, date))
        }
        return builder.h()
    }

    override fun n(): Any? {
        return (owner as N3.i)
            .c
            .M(data as H3.j_2)
    }

    override fun o(result: I1_2, type: H0_2) {
        val bannerResult = result as Q1_2
        val responseListener = data as K_2.a_2
        val loader = owner as V6.c_2
        loader.b(bannerResult, type, responseListener)
    }

}
