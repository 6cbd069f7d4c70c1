package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Row type for the "locations" table (LocationEntityTable). Rows are matched on update by their
 * text and coordinates, not by id, since reservation locations carry no id.
 */
@StorIOSQLiteType(table = "locations")
data class LocationEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "location_id", key = true) var id: Long?,
    @StorIOSQLiteColumn(name = "location_name") var name: String?,
    @StorIOSQLiteColumn(name = "location_description") var description: String?,
    @StorIOSQLiteColumn(name = "location_address") var address: String?,
    @StorIOSQLiteColumn(name = "location_city") var city: String?,
    @StorIOSQLiteColumn(name = "location_state") var state: String?,
    @StorIOSQLiteColumn(name = "location_zip_code") var zipCode: String?,
    @StorIOSQLiteColumn(name = "location_country") var country: String?,
    @StorIOSQLiteColumn(name = "location_lat") var latitude: Float?,
    @StorIOSQLiteColumn(name = "location_lng") var longitude: Float?,
    @StorIOSQLiteColumn(name = "real_location_id") var realLocationId: String?
)
