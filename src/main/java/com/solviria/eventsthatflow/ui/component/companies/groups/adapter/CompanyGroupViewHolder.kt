/*
 * Binds one row of the company group list, showing the group name and loading its image with Glide
 * into the row's image view.
 */
package com.solviria.eventsthatflow.ui.component.companies.groups.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.companies.groups.model.GroupWithCountModel

class CompanyGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val title: TextView = view.findViewById(R.id.company_group_item_title)
    private val image: ImageView = view.findViewById(R.id.company_group_item_image)

    fun bindItem(companyGroupModel: GroupWithCountModel) {
        // A null name becomes an empty string, so a recycled row never keeps the previous group's
        // text.
        title.text = companyGroupModel.companySponsorsGroup.name ?: ""
        GlideApp.with(itemView)
            .load(
                companyGroupModel.companySponsorsGroup.imageUrl?.takeIf { it.isNotEmpty() }
                    ?: companyGroupModel.companySponsorsGroupDefImageRes
            )
            .placeholder(R.drawable.ic_companies_no_image)
            .error(R.drawable.ic_companies_no_image)
            .into(image)
    }

    companion object {
        const val LAYOUT_RES = R.layout.list_item_company_group
    }
}
