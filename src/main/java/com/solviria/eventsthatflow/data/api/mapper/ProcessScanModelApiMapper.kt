/*
 * Builds the domain result of processing a lead scan. The lead passes through two mappers in
 * sequence, and the reservations are converted with nulls dropped. A missing reservation list
 * becomes an empty list.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.ProcessScanModelApi
import com.solviria.eventsthatflow.data.entity.mapper.LeadListItemModelDataMapper
import com.solviria.eventsthatflow.domain.model.lead.ProcessScanModel

object ProcessScanModelApiMapper {

    fun map(api: ProcessScanModelApi, isSeminarVirtual: Boolean) = ProcessScanModel(
        lead = LeadListItemModelApiMapper.map(api.lead, 2)
            .let(LeadListItemModelDataMapper::map),
        reservations = api.reservations
            ?.mapNotNull { RoomReservationModelApiMapper.map(it, isSeminarVirtual) } ?: emptyList()
    )

}
