/*
 * Maps each row of the SQLite table "map_items" to one object through StorIO annotations, whose
 * annotation processor builds the read and write mappings from the column names below. Rows are
 * read back through the constructor marked @StorIOSQLiteCreator. Each item holds display texts, an
 * image path, a level and four corner points. Each corner is stored as separate latitude and
 * longitude columns.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Because key = true on map_item_map_id, StorIO uses that column to tell an insert from an update.
 * Every field is nullable, so a NULL column reads back as null. Corners run top-left, top-right,
 * bottom-right, bottom-left. Float keeps about seven significant digits, so a coordinate such as
 * 48.8583701 may lose its last digits.
 */
@StorIOSQLiteType(table = "map_items")
data class MapItemEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "map_item_map_id", key = true)
    var id:Long?,
    @StorIOSQLiteColumn(name = "map_item_name")
    var name: String?,
    @StorIOSQLiteColumn(name = "map_item_menu_header")
    var menuHeader: String?,
    @StorIOSQLiteColumn(name = "map_item_sub_header")
    var subHeader: String?,
    @StorIOSQLiteColumn(name = "map_item_display_header")
    var displayHeader: String?,
    @StorIOSQLiteColumn(name = "map_item_description")
    var description: String?,
    @StorIOSQLiteColumn(name = "map_item_description_html")
    var descriptionHTML: String?,
    @StorIOSQLiteColumn(name = "map_item_image_path")
    var imagePath: String?,
    @StorIOSQLiteColumn(name = "map_item_top_left_lat")
    var topLeftLat: Float?,
    @StorIOSQLiteColumn(name = "map_item_top_left_lng")
    var topLeftLng: Float?,
    @StorIOSQLiteColumn(name = "map_item_top_right_lat")
    var topRightLat: Float?,
    @StorIOSQLiteColumn(name = "map_item_top_right_lng")
    var topRightLng: Float?,
    @StorIOSQLiteColumn(name = "map_item_bottom_right_lat")
    var bottomRightLat: Float?,
    @StorIOSQLiteColumn(name = "map_item_bottom_right_lng")
    var bottomRightLng: Float?,
    @StorIOSQLiteColumn(name = "map_item_bottom_left_lat")
    var bottomLeftLat: Float?,
    @StorIOSQLiteColumn(name = "map_item_bottom_left_lng")
    var bottomLeftLng: Float?,
    @StorIOSQLiteColumn(name = "map_item_level")
    var level: Int?
)
