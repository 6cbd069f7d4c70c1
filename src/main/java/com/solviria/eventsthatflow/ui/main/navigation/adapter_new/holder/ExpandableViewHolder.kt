/*
 * Base for drawer rows that open and close: the whole row is the click target, and on each tap the
 * listener's answer picks whether the row collapses or expands.
 */
package com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.OnExpandableClickListener

abstract class ExpandableViewHolder(
    _view: View,
    private val expandableGroupClickListener: OnExpandableClickListener
) : RecyclerView.ViewHolder(_view), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A true result from the listener collapses the row and false expands it, so the listener
        // must report the state the row should leave.
        if (expandableGroupClickListener.onExpandableClick(adapterPosition)) {
            collapse()
        } else {
            expand()
        }
    }

    open fun expand() {
    }

    open fun collapse() {
    }
}
