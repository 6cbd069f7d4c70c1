/*
 * Contract for one item kind in a delegating adapter: it creates holders, binds an untyped item
 * with payloads and an optional bind option, and handles recycling.
 */
package com.solviria.eventsthatflow.components.recycleView

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface DelegateAdapter {

    fun getItemType(): Any? = null

    fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        item: Any?,
        payloads: List<Any?>,
        bindOption: Any? = null
    )

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun onViewRecycled(holder: RecyclerView.ViewHolder, item: Any?)
}
