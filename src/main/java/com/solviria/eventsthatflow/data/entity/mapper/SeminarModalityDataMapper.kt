package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.SeminarModalityEntity
import com.solviria.eventsthatflow.domain.model.SeminarModality

import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import org.joda.time.DateTime

object SeminarModalityDataMapper {

    /**
     * A null id throws NullPointerException. The release date is read back from its stored SQLite
     * seconds and stays null when none was stored.
     */
    fun map(entity: SeminarModalityEntity) = SeminarModality(
            id = entity.id!!,
            ordinal = entity.ordinal,
            modalityEntityId = entity.modalityEntityId,
            name = entity.name,
            modality = ModalityShortInfoDataMapper.map(entity.shortInfo),
            pin = entity.pin,
            qrCode = entity.qrCode,
            releaseDateUTC = entity.releaseDateUTC.fromSQLiteToDate()?.let { DateTime(it) },
            isMaterialDownloaded = entity.isMaterialDownloaded)
}
