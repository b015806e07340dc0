/*
 * DiffUtil callback for BgAdapter.update(): rows are the same item when their minLevel matches,
 * and unchanged when both entries are equal by equals().
 */
package app.backgrounds

import androidx.recyclerview.widget.DiffUtil
import app.backdrop.model.BaseItem
import text.StringDecoder

class BgDiffCallback(val oldList: ArrayList<BaseItem?>, val newList: ArrayList<BaseItem?>) :
    DiffUtil.Callback() {

    init {
        StringDecoder.decode("K2UTTCpzdA==", "Z1f57qUB")
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Two null entries count as the same item, because null == null.
        return oldItem?.minLevel == newItem?.minLevel
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
