/*
 * Maps a row of seminar_home_section_material_items for StorIO, with all three stored columns
 * (event short info id, seminar modality id and progress) marked as key. The two object properties
 * are not columns. Assigning one copies its id into the matching key field, so setting the object
 * before a put keeps the stored id in step. An instance built through the constructor starts with
 * both objects null.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "seminar_home_section_material_items")
data class SeminarHomeSectionMaterialItemEntity @StorIOSQLiteCreator constructor(
        @field:StorIOSQLiteColumn(name = "seminar_home_section_material_item_event_short_info_id", key = true)
        var _eventShortInfoId: Long?,

        @field:StorIOSQLiteColumn(name = "seminar_home_section_material_item_seminar_modality_id", key = true)
        var _seminarModalityInfoId: Long?,

        @field:StorIOSQLiteColumn(name = "seminar_home_section_material_item_seminar_modality_progress", key = true)
        var _seminarModalityProgress: Double?
) {
    var eventShortInfo: EventShortInfoEntity? = null

        set(value) {
            field = value
            // Assigning null also clears the id.
            _eventShortInfoId = value?.id
        }

    var seminarModalityInfo: SeminarModalityEntity? = null

        set(value) {
            field = value
            _seminarModalityInfoId = value?.id
        }
}
