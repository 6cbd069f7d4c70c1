package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Row type for the "facilitators" table (FacilitatorEntityTable); id is the key column.
 */
@StorIOSQLiteType(table = "facilitators")
data class FacilitatorEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "facilitator_id", key = true) var id: Long,
    @StorIOSQLiteColumn(name = "facilitator_first_name") var firstName: String?,
    @StorIOSQLiteColumn(name = "facilitator_last_name") var lastName: String?,
    @StorIOSQLiteColumn(name = "facilitator_title") var title: String?,
    @StorIOSQLiteColumn(name = "facilitator_city") var city: String?,
    @StorIOSQLiteColumn(name = "facilitator_country_name") var countryName: String?,
    @StorIOSQLiteColumn(name = "facilitator_state_name") var stateName: String?,
    @StorIOSQLiteColumn(name = "facilitator_degree") var degree: String?,
    @StorIOSQLiteColumn(name = "facilitator_credentials") var credentials: String?,
    @StorIOSQLiteColumn(name = "facilitator_background") var background: String?,
    @StorIOSQLiteColumn(name = "facilitator_biography") var biography: String?,
    @StorIOSQLiteColumn(name = "facilitator_full_name") var fullName: String?,
    @StorIOSQLiteColumn(name = "facilitator_icon_path") var iconPath: String?,
    @StorIOSQLiteColumn(name = "facilitator_company") var company: String?,
    @StorIOSQLiteColumn(name = "facilitator_position") var position: String?,
    @StorIOSQLiteColumn(name = "facilitator_is_featured") var isFeatured: Boolean?,
    @StorIOSQLiteColumn(name = "facilitator_email") var email: String?
)
