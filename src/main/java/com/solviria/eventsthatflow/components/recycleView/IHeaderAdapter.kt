/*
 * Contract for section headers: maps a position to a section id, then creates and binds that
 * section's header view holder.
 */
package com.solviria.eventsthatflow.components.recycleView

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface IHeaderAdapter<VH : RecyclerView.ViewHolder> {
    companion object {
        const val NO_SECTION: Int = -2
    }

    fun getSectionId(position: Int): Long

    fun onCreateSectionViewHolder(parent: ViewGroup, viewType: Int): VH

    fun onBindSectionViewHolder(holder: VH, position: Int)
}
