/*
 * Stores one facilitator's name, title and icon path as a row of the facilitator_items table for
 * StorIO.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The key is facilitator_item_facilitator_id and, like every field here, it is nullable. The
 * firstName, lastName and iconPath columns keep camel case in their names, so queries must spell
 * them exactly.
 */
@StorIOSQLiteType(table = "facilitator_items")
data class FacilitatorItemEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "facilitator_item_facilitator_id", key = true) var id: Long?,
    @StorIOSQLiteColumn(name = "facilitator_item_firstName") var firstName: String?,
    @StorIOSQLiteColumn(name = "facilitator_item_lastName") var lastName: String?,
    @StorIOSQLiteColumn(name = "facilitator_item_title") var title: String?,
    @StorIOSQLiteColumn(name = "facilitator_item_iconPath") var iconPath: String?
)
