/*
 * Maps one countries row to an object through StorIO annotations, keyed on country_id, with a name
 * and two external fields that may each be null.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * As a data class, its equality and copy cover all four columns, including the key.
 */
@StorIOSQLiteType(table = "countries")
data class CountryEntity @StorIOSQLiteCreator constructor(

    @get:StorIOSQLiteColumn(name = "country_id", key=true)
    var id: Long?,

    @get:StorIOSQLiteColumn(name = "country_name")
    var name: String?,

    @get:StorIOSQLiteColumn(name = "country_external_int")
    var externalInt: Int?,

    @get:StorIOSQLiteColumn(name = "country_external_data")
    var externalData: String?
)
