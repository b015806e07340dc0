package app.home

import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.binding.ThemeItemBinding

/**
 * Holder of one entry card in the home list, the calendar day list and the search results;
 * spanCount is the number of columns the card shares the width with.
 */
class DiaryItemViewHolder(val activity: BaseActivity, val spanCount: Int, val binding: ThemeItemBinding) :
    RecyclerView.ViewHolder(binding.rootView)
