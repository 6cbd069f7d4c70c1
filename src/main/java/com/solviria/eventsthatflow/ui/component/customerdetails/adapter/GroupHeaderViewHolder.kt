/*
 * Shows a group title in the engagement list; the adapter uses the resource-ID overload, which
 * resolves the string, while the String overload sets the text as given.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.getResString

class GroupHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val LAYOUT_RES_ID = R.layout.list_item_customer_engagement_header
    }

    private val headerView = view.findViewById<TextView>(R.id.textView_text_header)

    fun bind(headerTextRes: Int) {
        headerView.text = getResString(headerTextRes)
    }

    fun bind(headerText: String) {
        headerView.text = headerText
    }
}
