/*
 * Maps a seminar modality from the API either into a database entity or into a domain object, and
 * both take pkMaterialId as the id and start with isMaterialDownloaded false. The entity keeps the
 * release date in SQLite form, leaves _shortInfoId null and attaches the mapped short info
 * afterwards. The domain object holds a Joda DateTime and maps the nested modality directly.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SeminarModalityModelApi
import com.solviria.eventsthatflow.data.entity.SeminarModalityEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite
import com.solviria.eventsthatflow.domain.model.SeminarModality
import org.joda.time.DateTime

object SeminarModalityApiMapper {

    /**
     * Null input gives null. pkMaterialId is stored as the id, which links the modality to its
     * material.
     */
    fun map(api: SeminarModalityModelApi?): SeminarModalityEntity? {
        return api?.let {
            SeminarModalityEntity(
                    id = it.pkMaterialId,
                    ordinal = it.ordinal,
                    modalityEntityId = it.modalityEntityId,
                    name = it.name,
                    pin = it.pin,
                    qrCode = it.qrCode,
                    _shortInfoId = null,
                    releaseDateUTC = fromDateToSQLite(it.releaseDateUTC),
                    isMaterialDownloaded = false).apply {
                // When it.modality is null, the safe call hands null to the short-info mapper.
                shortInfo = ModalityShortInfoApiMapper.map(it.modality?.modalityShortInfo)
            }
        }
    }

    /**
     * Null input gives null, as in map. The release date becomes a DateTime only when it is
     * present, and a missing date stays null.
     */
    fun mapToDomain(api: SeminarModalityModelApi?): SeminarModality? {
        return api?.let {
            SeminarModality(
                    id = it.pkMaterialId,
                    ordinal = it.ordinal,
                    modalityEntityId = it.modalityEntityId,
                    name = it.name,
                    modality = ModalityShortInfoApiMapper.mapToDomain(it.modality),
                    pin = it.pin,
                    qrCode = it.qrCode,
                    releaseDateUTC = it.releaseDateUTC?.let { DateTime(it) },
                    isMaterialDownloaded = false
            )
        }
    }
}
