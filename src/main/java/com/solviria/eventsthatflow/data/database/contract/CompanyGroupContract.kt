/*
 * Defines company_groups, an integer-keyed table holding a group name, description and image URL.
 */
package com.solviria.eventsthatflow.data.database.contract

object CompanyGroupContract {
    object Column {
        const val ID = "company_group_id"
        const val NAME = "company_group_name"
        const val DESCRIPTION = "company_group_description"
        const val IMAGE_URL = "company_group_imageUrl"
    }

    const val TABLE_NAME = "company_groups"

    object Request {
        /**
         * TABLE_NAME sits on the outer object, so Request reaches it as a member of the enclosing
         * object.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.ID} INTEGER PRIMARY KEY" +
                ", ${Column.NAME} TEXT" +
                ", ${Column.DESCRIPTION} TEXT" +
                ", ${Column.IMAGE_URL} TEXT)"
    }
}
