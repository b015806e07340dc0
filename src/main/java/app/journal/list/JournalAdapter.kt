package app.journal.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.diary.listeners.FileUtils
import app.reminder.BackupFile
import app.util5.ColorTints
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.TabActivity

/**
 * Rows of the media tab, built by JournalListFragment.loadEntries: a month header (its value is
 * the date text), a row of up to three photos or videos of entries, or an empty spacer. The kind
 * of a row is read from the values it holds.
 */
class JournalAdapter(val activity: TabActivity, var items: ArrayList<HashMap<String, Any>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById<TextView>(R.id.journal_header_text)!!
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val images: Array<ImageView> = arrayOf(
            view.findViewById<ImageView>(R.id.journal_image_1)!!,
            view.findViewById<ImageView>(R.id.journal_image_2)!!,
            view.findViewById<ImageView>(R.id.journal_image_3)!!
        )
        val videoIcons: Array<ImageView> = arrayOf(
            view.findViewById<ImageView>(R.id.journal_video_1)!!,
            view.findViewById<ImageView>(R.id.journal_video_2)!!,
            view.findViewById<ImageView>(R.id.journal_video_3)!!
        )
    }

    class SpaceHolder(view: View) : RecyclerView.ViewHolder(view)

    fun filesOf(position: Int): List<BackupFile> =
        items[position].values.filterIsInstance<BackupFile>().sortedBy { it.entry?.date ?: 0L }

    override fun getItemViewType(position: Int): Int {
        val values = items[position].values
        return when {
            values.any { it is BackupFile } -> 1
            values.any { it is String } -> 0
            else -> 2
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return when (viewType) {
            0 -> HeaderHolder(inflater.inflate(R.layout.journal_item_header, parent, false))
            1 -> RowHolder(inflater.inflate(R.layout.journal_item_row, parent, false))
            else -> SpaceHolder(inflater.inflate(R.layout.journal_item_space, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> {
                holder.dateText.text = items[position].values.filterIsInstance<String>().firstOrNull() ?: ""
                ColorTints.setTextColorFromTheme(activity, activity.theme, holder.dateText)
            }
            is RowHolder -> {
                val files = filesOf(position)
                for (i in holder.images.indices) {
                    val image = holder.images[i]
                    val file = files.getOrNull(i)
                    if (file == null || file.entry == null) {
                        image.visibility = View.INVISIBLE
                        holder.videoIcons[i].visibility = View.GONE
                        image.setOnClickListener(null)
                        continue
                    }
                    val entry = file.entry
                    image.visibility = View.VISIBLE
                    holder.videoIcons[i].visibility = if (file.encrypted) View.VISIBLE else View.GONE
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        Glide.with(activity).load(FileUtils.getItemFile(activity, entry, file.tag))
                            .apply(RequestOptions().override(300, 300).centerCrop())
                            .into(image)
                    }
                    image.setOnClickListener { activity.openEntry(entry) }
                }
            }
        }
    }
}
