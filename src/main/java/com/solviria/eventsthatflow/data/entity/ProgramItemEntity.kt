/*
 * Maps one program_items row to a data class for StorIO, whose generated code builds instances
 * through the annotated constructor and writes each column from its annotated getter.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "program_items")
data class ProgramItemEntity
/**
 * programID is the only key column, so a put with an existing ID updates that row rather than
 * adding another.
 */
@StorIOSQLiteCreator constructor(
	@get:StorIOSQLiteColumn(name = "program_items_program_id", key = true) var programID: Long?,
	@get:StorIOSQLiteColumn(name = "program_items_name") var name: String?,
	@get:StorIOSQLiteColumn(name = "program_items_description") var description: String?,
	@get:StorIOSQLiteColumn(name = "program_items_items_count") var itemsCount: Int?,
	@get:StorIOSQLiteColumn(name = "program_items_catalog_image_path") var catalogImagePath: String?
)
