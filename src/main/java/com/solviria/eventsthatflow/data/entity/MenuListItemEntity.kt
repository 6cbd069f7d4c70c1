/*
 * Maps one row of the menu_list_items table to an object through StorIO column annotations. The
 * menu item id is the key. contentLinkId stores a reference to a content link.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Columns are bound by getter name, so renaming a property alone does not change its column,
 * including the oddly capitalised SubType.
 */
@StorIOSQLiteType(table = "menu_list_items")
data class MenuListItemEntity @StorIOSQLiteCreator constructor(
        @get:StorIOSQLiteColumn(name = "menu_list_item_menu_item_id", key = true) var menuItemID: Long?,
        @get:StorIOSQLiteColumn(name = "menu_list_item_name") var name: String?,
        @get:StorIOSQLiteColumn(name = "menu_list_item_description") var description: String?,
        @get:StorIOSQLiteColumn(name = "menu_list_item_type") var type: String?,
        @get:StorIOSQLiteColumn(name = "menu_list_item_sub_type") var SubType: String?,
        @get:StorIOSQLiteColumn(name = "menu_list_item_display_order") var displayOrder: Int?,
        @get:StorIOSQLiteColumn(name = "menu_list_item_menu_data") var menuData: String?,
        @get:StorIOSQLiteColumn(name = "menu_list_item_image_path") var imagePath: String?,
        @get:StorIOSQLiteColumn(name = "menu_list_item_content_link_id") var contentLinkId: Long?) {

    /**
     * Declared in the body rather than the constructor, so it is not a stored column. It is also
     * left out of the data class equals, hashCode and copy. It starts null and must be set
     * separately.
     */
    var contentLink: ContentLinkEntity? = null

}
