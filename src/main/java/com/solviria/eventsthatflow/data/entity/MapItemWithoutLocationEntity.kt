/*
 * Holds the same map item fields minus the corner coordinates, and serves two roles. Gson reads it
 * from JSON by the capitalised keys in @SerializedName, such as "MapID". StorIO also stores it in
 * the table "home_map_items", whose columns carry the "home_" prefix. One parsed object can
 * therefore be saved directly without conversion.
 */
package com.solviria.eventsthatflow.data.entity

import com.google.gson.annotations.SerializedName
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * The key column home_map_item_map_id comes from JSON "MapID". This is a plain class, not a data
 * class, so equality is by reference.
 */
@StorIOSQLiteType(table = "home_map_items")
class MapItemWithoutLocationEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "home_map_item_map_id", key = true)
    @SerializedName("MapID")
    var mapID:Long?,
    @StorIOSQLiteColumn(name = "home_map_item_name")
    @SerializedName("Name")
    var name: String?,
    @StorIOSQLiteColumn(name = "home_map_item_menu_header")
    @SerializedName("MenuHeader")
    var menuHeader: String?,
    @StorIOSQLiteColumn(name = "home_map_item_sub_header")
    @SerializedName("SubHeader")
    var subHeader: String?,
    @StorIOSQLiteColumn(name = "home_map_item_display_header")
    @SerializedName("DisplayHeader")
    var displayHeader: String?,
    @StorIOSQLiteColumn(name = "home_map_item_description")
    @SerializedName("Description")
    var description: String?,
    @StorIOSQLiteColumn(name = "home_map_item_description_html")
    @SerializedName("DescriptionHTML")
    var descriptionHTML: String?,
    @StorIOSQLiteColumn(name = "home_map_item_image_path")
    @SerializedName("ImagePath")
    var imagePath: String?,
    @StorIOSQLiteColumn(name = "home_map_item_level")
    @SerializedName("Level")
    var level: Int?
)
