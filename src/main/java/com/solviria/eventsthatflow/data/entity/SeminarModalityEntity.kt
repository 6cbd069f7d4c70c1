/*
 * Maps a row of seminar_modalities for StorIO through the annotated constructor, with
 * seminar_modality_id as the only key and every column nullable. shortInfo lives only in memory:
 * setting it writes its id into _shortInfoId, which is the stored column. A constructed instance
 * has shortInfo null even when _shortInfoId holds a value.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "seminar_modalities")
class SeminarModalityEntity @StorIOSQLiteCreator constructor(
        @field:StorIOSQLiteColumn(name = "seminar_modality_id", key = true)
        var id: Long?,

        @field:StorIOSQLiteColumn(name = "seminar_modality_ordinal")
        var ordinal: Int?,

        @field:StorIOSQLiteColumn(name = "seminar_modality_modality_entity_id")
        var modalityEntityId: Long?,

        @field:StorIOSQLiteColumn(name = "seminar_modality_name")
        var name: String?,

        @field:StorIOSQLiteColumn(name = "seminar_modality_pin")
        var pin: String?,

        @field:StorIOSQLiteColumn(name = "seminar_modality_qr_code")
        var qrCode: String?,

        @field:StorIOSQLiteColumn(name = "seminar_modality_short_info_id")
        var _shortInfoId: Long?,

        @field:StorIOSQLiteColumn(name = "seminar_modality_release_date")
        var releaseDateUTC: Long?,

        @field:StorIOSQLiteColumn(name = "seminar_modality_is_material_downloaded")
        var isMaterialDownloaded: Boolean?
) {

    var shortInfo: ModalityShortInfoEntity? = null

        set(value) {
            field = value
            // Null clears the stored id too, so unlinking the short info writes null into
            // seminar_modality_short_info_id on the next put.
            _shortInfoId = value?.id
        }

}
