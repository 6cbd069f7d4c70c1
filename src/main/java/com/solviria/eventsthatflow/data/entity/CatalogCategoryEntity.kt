/*
 * Maps one row of the catalog_category table to a StorIO-annotated data class, whose annotated
 * constructor builds instances from the id, ordinal and name columns.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "catalog_category")
data class CatalogCategoryEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(name = "catalog_category_id", key = true)
        var catalogCategoryId:Long?,
        @StorIOSQLiteColumn(name = "catalog_category_ordinal")
        var ordinal: Int,
        @StorIOSQLiteColumn(name = "catalog_category_name")
        var name: String){

    // Categories are identified by their id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CatalogCategoryEntity

        // Ordinal and name are ignored, so two unsaved categories whose ids are both null count as
        // equal.
        return catalogCategoryId == other.catalogCategoryId
    }

    override fun hashCode(): Int {
        // Null ids hash to 0, which stays consistent with equals.
        return catalogCategoryId?.hashCode() ?: 0
    }
}
