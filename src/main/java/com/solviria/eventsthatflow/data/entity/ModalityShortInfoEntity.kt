/*
 * Maps one row of the modality_short_info table to an object whose columns StorIO reads through
 * the annotated constructor and writes through the annotated getters.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The id column is the key StorIO matches on when it updates or deletes a row.
 */
@StorIOSQLiteType(table = "modality_short_info")
class ModalityShortInfoEntity @StorIOSQLiteCreator constructor(
	@get:StorIOSQLiteColumn(name = "modality_short_info_id", key = true) var id: Long?,
	@get:StorIOSQLiteColumn(name = "modality_short_info_name") var name: String?,
	@get:StorIOSQLiteColumn(name = "modality_short_info_open_modality") var openModality: String?,
	@get:StorIOSQLiteColumn(name = "modality_short_info_type_icon") var activityTypeIconPath: String?
)
