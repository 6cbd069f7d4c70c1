package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.SeminarModalityEntity
import com.solviria.eventsthatflow.domain.model.SeminarModality

import org.joda.time.DateTime

object SeminarModalityDataMapper {

    /**
     * A null id throws NullPointerException. startDate is built from modalityEntityId, read as
     * epoch milliseconds by the Joda DateTime constructor, and stays null when that id is null.
     */
    fun map(entity: SeminarModalityEntity) = SeminarModality(
            id = entity.id!!,
            ordinal = entity.ordinal,
            modalityEntityId = entity.modalityEntityId,
            name = entity.name,
            shortInfo = ModalityShortInfoDataMapper.map(entity.shortInfo),
            pin = entity.pin,
            qrCode = entity.qrCode,
            startDate = entity.modalityEntityId?.let { DateTime(it) },
            isMaterialDownloaded = entity.isMaterialDownloaded)
}
