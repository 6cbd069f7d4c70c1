/*
 * Row for a single sponsor group that shows only the group's name. The adapter inflates it using
 * LAYOUT_RES_ID.
 */
package com.solviria.eventsthatflow.ui.component.companies.create.adapter.groups

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup
import com.solviria.eventsthatflow.ui.appearance.Appearance

internal class GroupItemViewHolder(_view: View, appearance: Appearance) : RecyclerView.ViewHolder(_view) {

    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_company_create_gorup_item
    }

    private val groupName: TextView = itemView.findViewById(R.id.group_name)

    /**
     * Only the name text is set, so nothing else in the row varies from one item to another.
     */
    fun bind(item: CompanySponsorsGroup) {
        groupName.text = item.name
    }
}
