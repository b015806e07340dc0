package app.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import diary.journal.lock.mood.daily.R

/** The habit challenge panel of a mood list row (layout mood_habit_challenge): two day tiles and the check-in row. */
class HabitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dayTypeA: View = view.findViewById(R.id.habit_day_type_a)
    val dayTypeB: View = view.findViewById(R.id.habit_day_type_b)
    val dayOneText: TextView = view.findViewById(R.id.habit_day_one_text)
    val dayTwoText: TextView = view.findViewById(R.id.habit_day_two_text)
    val statusIconA: ImageView = view.findViewById(R.id.habit_status_icon_a)
    val statusIconB: ImageView = view.findViewById(R.id.habit_status_icon_b)
    val actionView: View = view.findViewById(R.id.habit_action_view)
    val icCheck: ImageView = view.findViewById(R.id.habit_ic_check)
    val dayLabel: TextView = view.findViewById(R.id.habit_day_label)
    val checkTag: View = view.findViewById(R.id.habit_check_tag)
}
