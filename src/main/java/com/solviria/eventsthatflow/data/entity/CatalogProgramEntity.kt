/*
 * Maps one row of the catalog_program table to a data class whose annotated constructor lets
 * StorIO build instances straight from the columns. Every property is nullable and mutable, so a
 * row with NULL columns still loads. Because equals and hashCode are not overridden, equality
 * compares all ten properties, unlike the id-only rule of the category entity. The image paths,
 * program catalog types and program suffix URL are held as plain strings, with no parsing here.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * catalog_program_program_id is the key column, so StorIO matches existing rows by programID when
 * it writes or deletes. The modification timestamp is held as a Long, and the item count as a
 * nullable Int.
 */
@StorIOSQLiteType(table = "catalog_program")
data class CatalogProgramEntity @StorIOSQLiteCreator constructor( @StorIOSQLiteColumn(name = "catalog_program_program_id",key = true)
                                                        var programID: Long?,
                                                             @StorIOSQLiteColumn(name = "added_by_user_id")
                                                        var addedByUserID: Long?,

                                                             @StorIOSQLiteColumn(name = "catalog_program_name")
                                                        var name: String?,

                                                             @StorIOSQLiteColumn(name = "catalog_program_description")
                                                        var description: String?,

                                                             @StorIOSQLiteColumn(name = "catalog_program_catalog_image_path")
                                                        var catalogImagePath: String?,

                                                             @StorIOSQLiteColumn(name = "catalog_program_catalog_image_tablet_path")
                                                        var catalogImageTabletPath: String?,

                                                             @StorIOSQLiteColumn(name = "catalog_program_program_catalog_types")
                                                        var catalogType: String?,

                                                             @StorIOSQLiteColumn(name = "catalog_program_items_count")
                                                        var itemsCount: Int?,

                                                             @StorIOSQLiteColumn(name = "last_modified_by_date_time")
                                                        var lastModifiedByDateTime: Long?,

                                                             @StorIOSQLiteColumn(name = "program_suffix_url")
                                                        var programSuffixUrl: String?) {
}
