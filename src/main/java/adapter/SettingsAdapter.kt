package adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ItemClickListener
import app.cloud.AppPrefs
import app.diary.listeners.DiaryClickListener2
import app.util5.ColorTints
import app.reminder.DiaryEntry
import diary.journal.lock.mood.daily.activity.diary.DiaryPreviewActivity
import text.StringDecoder

class SettingsAdapter(val config: DiaryPreviewActivity, entries: DiaryEntry) : RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder>() {
@JvmField
var settings  : ItemClickListener? = null
@JvmField
var items : ArrayList<Map<String,Any>>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val view = View.inflate(
            parent.context,
            2131558530, null)

        return SettingsViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val data = items!![position]

        if(holder.adapterPosition!=items!!.size-1 && itemCount!=1) {
            val hexSepRow = if(!config.theme.dark) StringDecoder.decode("", "") else StringDecoder.decode("", "") // normal : sepRow
            holder.separator.setBackgroundColor(Color.parseColor(hexSepRow)) //SetBackground
            holder.separator.visibility = View.VISIBLE
        } else holder.separator.visibility = View.GONE

        var type = data[StringDecoder.decode("", "")] as Int

        holder.apply {

            // 0: row with a switch, 1: row with an optional arrow, anything else: plain row
            when (type) {

                1 -> {

                    iconView?.setImageResource(data[StringDecoder.decode("", "")] as Int)
                    titleView?.text = data[StringDecoder.decode("", "")] as String
                    arrowView.visibility = if(data[StringDecoder.decode("", "")] as Boolean) View.VISIBLE else View.GONE
                    toggle.visibility = View.GONE

                    rowView?.setOnClickListener (DiaryClickListener2(this@SettingsAdapter,data,this,2))
                }

                0 -> {

                    iconView?.setImageResource(data[StringDecoder.decode("", "")] as Int)
                    titleView?.text = data[StringDecoder.decode("", "")] as String

                    arrowView.visibility = View.GONE
                    toggle.visibility = View.VISIBLE
                    toggle.isChecked = AppPrefs.isShowTimestampOpen(config)
                    toggle.isClickable = false
                    toggle.isFocusable = false
                    ColorTints.tintSwitch(config.theme, toggle)

                    rowView?.setOnClickListener (ColorSelectClickListener(this@SettingsAdapter,data,this,0))
                }

                else -> {

                    iconView?.setImageResource(data[StringDecoder.decode("", "")] as Int)
                    titleView?.text = data[StringDecoder.decode("", "")] as String
                    toggle.visibility = View.GONE

                    rowView?.setOnClickListener (FontStyleClickListener(this@SettingsAdapter,data,this,0))

                }

            }
        }
    }

    override fun getItemCount() = items?.size?:0

    inner class SettingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView? = view.findViewById<ImageView>(2131362585)?.apply {
            imageTintList = ColorStateList
                .valueOf(config.theme.getPrimaryColorInt())
        }

        val titleView: AppCompatTextView? = view.findViewById(2131362586)

        val rowView: View? = view.findViewById(2131362852)

        init {
            titleView!!.setTextColor(ColorTints.resolveIconColor(config, config.theme))
        }

        val toggle: SwitchCompat = view.findViewById(2131363481)!!

        val arrowView :ImageView = view.findViewById(2131362604)!!
        val separator = view.findViewById<View>(2131361937)!!
    }
}
