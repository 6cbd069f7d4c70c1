/*
 * Feeds a fixed list of sponsors to a RecyclerView: each row is inflated from the holder's layout,
 * filled by the holder's bind, and set up to pass the row's sponsor to the optional click
 * listener.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsors.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor
import com.solviria.eventsthatflow.utils.extention.inflateView

class CompanySponsorsAdapter(
    private var items: List<CompanySponsor> = listOf(),
    private var itemClickListener: ((CompanySponsor) -> Unit)? = null
) : RecyclerView.Adapter<CompanySponsorViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompanySponsorViewHolder =
        CompanySponsorViewHolder(
            parent.inflateView(
                CompanySponsorViewHolder.ITEM_LAYOUT_RES
            )
        )

    override fun onBindViewHolder(holder: CompanySponsorViewHolder, position: Int) {
        val sponsorItem = items[position]
        holder.bind(sponsorItem)
        // The listener is set on every bind, so a reused row reports the sponsor it now shows;
        // with no listener, a click does nothing.
        holder.itemView.setOnClickListener { itemClickListener?.invoke(sponsorItem) }
    }
}
