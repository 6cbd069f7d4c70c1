/*
 * Holds a fixed "view all" row of the drawer, inflated from its own layout. It shows no model
 * data, and a tap only forwards the adapter position to the listener.
 */
package com.solviria.eventsthatflow.ui.main.navigation.adapter_new.holder

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.OnAdapterItemClickListener

class SubNavViewAllViewHolder(
    _view: View,
    private val adapterItemClickListener: OnAdapterItemClickListener
) : RecyclerView.ViewHolder(_view), View.OnClickListener {
    companion object {
        @LayoutRes
        const val LAYOUT_RES = R.layout.navdrawer_item_schedule_tracks_view_all
    }

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        adapterItemClickListener.onAdapterItemClick(adapterPosition)
    }

    /**
     * Empty because the row's content comes from its layout alone.
     */
    fun bind() {
    }
}
