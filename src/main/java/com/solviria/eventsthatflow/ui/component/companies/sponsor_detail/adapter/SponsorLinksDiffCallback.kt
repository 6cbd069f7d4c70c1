/*
 * Tells DiffUtil how two snapshots of sponsor link rows differ, so the list updates only the rows
 * that were added, removed, moved or changed.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.adapter

import androidx.recyclerview.widget.DiffUtil
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.model.SponsorLinkModel

/**
 * Diff of a sponsor's link rows. A sponsor has at most one link of each kind, so rows are matched
 * by link type and rebound when any field of the link changed.
 */
class SponsorLinksDiffCallback(
        private val oldItems: List<SponsorLinkModel>,
        private val newItems: List<SponsorLinkModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Matching by link type means a row whose type changes is seen as one removal plus one
     * insertion, not as a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].linkType == newItems[newItemPosition].linkType

    /**
     * Relies on SponsorLinkModel's equals to decide whether a matched row must be rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]
}
