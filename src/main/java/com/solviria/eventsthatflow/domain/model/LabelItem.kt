/*
 * Describes a row of label and text, with an optional click action, and shows a list of these rows
 * in a RecyclerView. Callers build LabelItem objects and pass the list to Adapter.updateList. That
 * method uses DiffCallback to compare the new list with the current one before it replaces the
 * contents. Each row inflates R.layout.label_field as a LabelFieldView and gets its item when
 * bound. The adapter holds one shared color for rows whose view reports isColored, and setColor
 * rebinds every row.
 */
package com.solviria.eventsthatflow.domain.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.widget.LabelFieldView

class LabelItem {
    /**
     * Every constructor assigns this, so it is set on any instance built through them.
     */
    lateinit var label: CharSequence
    var text: CharSequence? = null
    var isColored = false

    annotation class LabelType

    var actionClick: (() -> Unit)? = null
    /**
     * Stays -1 unless the five-argument constructor sets it.
     */
    var subtype = -1

    @LabelType
    var type = TYPE_SIMPLE

    @JvmOverloads
    constructor(
        label: CharSequence,
        text: CharSequence,
        isColored: Boolean = false,
        type: Int = TYPE_SIMPLE,
        actionClick: (() -> Unit)? = null
    ) {
        this.label = label
        this.text = text
        this.isColored = isColored
        this.type = type
        this.actionClick = actionClick
    }

    /**
     * Overload resolution picks this constructor when the fifth argument is an Int. It delegates
     * with actionClick left null and then stores subtype.
     */
    constructor(label: CharSequence, text: CharSequence, isColored: Boolean, type: Int, subtype: Int) : this(
        label,
        text,
        isColored,
        type
    ) {
        this.subtype = subtype
    }

    companion object {

        const val TYPE_SIMPLE = 0
        const val TYPE_PHONE = 1
        const val TYPE_EMAIL = 2
        const val TYPE_LINK = 3
        const val TYPE_CUSTOM = 4
    }

    class Adapter(private val mLayoutInflater: LayoutInflater) : RecyclerView.Adapter<Adapter.ViewHolder>() {
        private val mList = ArrayList<LabelItem>()

        private var mColor: Int = 0

        fun updateList(newList: List<LabelItem>) {
            // The diff must be computed before mList is cleared, because DiffCallback holds a
            // reference to mList itself. After the swap that reference would hold the new items.
            val result = DiffUtil.calculateDiff(DiffCallback(mList, newList))
            mList.clear()
            mList.addAll(newList)
            // Updates are dispatched after the swap, so the notified positions match the new
            // contents.
            result.dispatchUpdatesTo(this)
        }

        fun setColor(color: Int) {
            mColor = color
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = mLayoutInflater.inflate(R.layout.label_field, parent, false)
            // The color passed here is overwritten by onBindViewHolder on every bind.
            return ViewHolder(view, mColor)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.color = mColor
            holder.bind(mList[position])
        }

        override fun getItemCount() = mList.size

        /**
         * The color is refreshed from the adapter on every bind; setColor reaches existing rows
         * because it forces a full rebind.
         */
        class ViewHolder(itemView: View, internal var color: Int) : RecyclerView.ViewHolder(itemView) {
            internal val view = itemView as LabelFieldView

            internal fun bind(item: LabelItem) {
                view.setItem(item)
                // A color of 0 means no override, so the view keeps its own text color.
                if (color != 0 && view.isColored()) {
                    view.setTextColor(color)
                }
            }
        }
    }

    private class DiffCallback(
        private val mOldList: List<LabelItem>,
        private val mNewList: List<LabelItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = mOldList.size

        override fun getNewListSize(): Int = mNewList.size

        /**
         * Rows are matched by label only. A changed label counts as one row removed and another
         * inserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            mOldList[oldItemPosition].label == mNewList[newItemPosition].label

        /**
         * Only text and isColored are compared. A change in type, subtype or actionClick alone
         * sends no change notification.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = mOldList[oldItemPosition]
            val newItem = mNewList[newItemPosition]
            return oldItem.text == newItem.text && oldItem.isColored == newItem.isColored
        }
    }
}
