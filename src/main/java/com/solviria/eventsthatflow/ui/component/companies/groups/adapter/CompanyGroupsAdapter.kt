/*
 * RecyclerView adapter that shows GroupWithCountModel rows through CompanyGroupViewHolder and
 * reports each tap with that row's CompanySponsorsGroup.
 */
package com.solviria.eventsthatflow.ui.component.companies.groups.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup
import com.solviria.eventsthatflow.ui.component.companies.groups.model.GroupWithCountModel
import com.solviria.eventsthatflow.utils.extention.inflateView

/**
 * Both values are set only at construction; no method here replaces them, so a new list needs a
 * new adapter.
 */
class CompanyGroupsAdapter(
    private var items : List<GroupWithCountModel> = emptyList(),
    private var itemClickListener : ((CompanySponsorsGroup) -> Unit)? = null
    ) : RecyclerView.Adapter<CompanyGroupViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyGroupViewHolder {
        return CompanyGroupViewHolder(
            parent.inflateView(
                R.layout.list_item_company_group
            )
        )
    }

    override fun onBindViewHolder(holder: CompanyGroupViewHolder, position: Int) {
       val group = items[position]

        holder.bindItem(group)

        // The listener is set again on every bind because holders are reused. The lambda captures
        // this position's group, and a null listener makes taps do nothing.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(group.companySponsorsGroup)
        }
    }
}
