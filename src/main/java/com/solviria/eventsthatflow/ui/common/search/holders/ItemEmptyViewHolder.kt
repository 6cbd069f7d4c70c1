/*
 * Holds an empty-state row; bind() sets nothing, so the row shows only its inflated layout.
 */
package com.solviria.eventsthatflow.ui.common.search.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind() {

    }
}
