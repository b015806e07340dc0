package logos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.setting.ChangeLogoActivity
import diary.journal.lock.mood.daily.logo.LogoInfo

/**
 * The app icons to choose from, three to a row. Tapping one marks it as the choice, shows it in the
 * preview and enables the confirm button unless it is the icon in use.
 */
class LogoAdapter : RecyclerView.Adapter<LogoAdapter.LogoHolder>() {
    @JvmField var activity: ChangeLogoActivity? = null
    @JvmField var items: ArrayList<LogoInfo> = ArrayList()
    // Guards items while a tap changes which one is selected
    @JvmField var lock: Any = Any()

    class LogoHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.logo_item_icon)
        val name: TextView = view.findViewById(R.id.logo_item_name)
        val check: ImageView = view.findViewById(R.id.logo_item_check)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogoHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_change_logo, parent, false)
        return LogoHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LogoHolder, position: Int) {
        val info = items[position]
        if (info.icon != -1) {
            holder.icon.setImageResource(info.icon)
        }
        holder.name.text = info.name
        holder.check.visibility = if (info.select) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    fun select(position: Int) {
        val host = activity ?: return
        if (position < 0 || position >= items.size) return
        val chosen: LogoInfo
        synchronized(lock) {
            for (i in items.indices) {
                items[i].select = i == position
            }
            chosen = items[position]
        }
        host.selectedIndex = position
        if (chosen.icon != -1) {
            host.logoImage.setImageResource(chosen.icon)
        }
        host.confirmButton.isEnabled = !chosen.isCurrentLogo
        notifyDataSetChanged()
    }
}
