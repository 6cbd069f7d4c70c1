package com.solviria.eventsthatflow.ui.component.appointment_checkin

import androidx.recyclerview.widget.DiffUtil

/**
 * A badge is the same item as long as it holds the same scanned code; its content changes when the
 * attendee or the check-in status does.
 */
class CheckInProcessModelDiffCallback(
    private val oldItems: List<CheckInProcessModel>,
    private val newItems: List<CheckInProcessModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].scannerData == newItems[newItemPosition].scannerData

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
