package app.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import feedbackevents.ReasonListener
import app.diary.listeners.ColorSpanClickListener

class ReasonAdapter(
    val isMultiSelect: Boolean,
    reasons: ArrayList<ReasonType>,
    val feedbackHost: ReasonListener
) : RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {

    var reasons: ArrayList<ReasonType> = reasons

    inner class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var checkedLabel: TextView
        lateinit var uncheckedLabel: TextView
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val item = reasons[position]
        holder.checkedLabel.text = item.content
        holder.uncheckedLabel.text = item.content

        if (item.selected) {
            holder.checkedLabel.visibility = View.VISIBLE
            holder.uncheckedLabel.visibility = View.INVISIBLE
        } else {
            holder.checkedLabel.visibility = View.INVISIBLE
            holder.uncheckedLabel.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener(
            ColorSpanClickListener(item, this, holder, 1)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val layoutRes = if (isMultiSelect) R.layout.report_reason_item_multi else R.layout.report_reason_item_single
        val itemView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

        val holder = ReasonViewHolder(itemView)
        holder.checkedLabel = itemView.findViewById(R.id.report_item_multi_tv)
        holder.uncheckedLabel = itemView.findViewById(R.id.report_item_single_tv)
        return holder
    }
}
