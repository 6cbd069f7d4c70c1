/*
 * Feeds sponsor links to a RecyclerView, builds each row with SponsorLinkViewHolder and passes row
 * taps to the optional itemClick callback. The items list is the adapter's own backing store, and
 * updateItems swaps its contents and lets DiffUtil notify only the rows that changed.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.model.SponsorLinkModel
import com.solviria.eventsthatflow.utils.extention.inflateView

class SponsorLinksAdapter(
    private val items: MutableList<SponsorLinkModel> = mutableListOf(),
    private var itemClick: ((SponsorLinkModel) -> Unit)? = null,
) : RecyclerView.Adapter<SponsorLinkViewHolder>() {

    /**
     * Fetched once per adapter and shared by every holder it creates.
     */
    private val appearance = AppearanceHandler.getAppearance("SPONSORS")
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsorLinkViewHolder {
        val view = parent.inflateView(SponsorLinkViewHolder.LAYOUT_RES_ID)
        return SponsorLinkViewHolder(view, appearance)
    }

    override fun onBindViewHolder(holder: SponsorLinkViewHolder, position: Int) {
        val sponsorLink = items[position]
        holder.bind(sponsorLink)
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            itemClick?.invoke(sponsorLink)
        }
    }

    /**
     * Updates items in adapter with DiffUtil
     *
     * @param sponsorLinks New items to show
     */
    fun updateItems(sponsorLinks: List<SponsorLinkModel>) {
        // The diff is computed before items is cleared because the callback receives this same
        // list as the old contents. Dispatching after the swap makes the notified positions match
        // the new data.
        val calculateDiff = DiffUtil.calculateDiff(SponsorLinksDiffCallback(items, sponsorLinks))
        items.clear()
        items.addAll(sponsorLinks)
        calculateDiff.dispatchUpdatesTo(this)
    }

}
