/*
 * Maps one row of the attendee_draft_users table to an object through StorIO's
 * annotation-generated mapping, keyed by the user id. It also holds an optional link to the full
 * UserEntity, which is never written to the table.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = AttendeeDraftUserModelEntity.TABLE)
data class AttendeeDraftUserModelEntity @StorIOSQLiteCreator constructor(
    @get:StorIOSQLiteColumn(name = COLUMN__USER_ID, key = true) @param:StorIOSQLiteColumn(name = COLUMN__USER_ID, key = true) var _userID: Long?,
    @get:StorIOSQLiteColumn(name = COLUMN_IS_CUSTOMER) @param:StorIOSQLiteColumn(name = COLUMN_IS_CUSTOMER) var isCustomer: Boolean?,
    @get:StorIOSQLiteColumn(name = COLUMN_REQUIRED) @param:StorIOSQLiteColumn(name = COLUMN_REQUIRED) var required: Boolean?
) {

    /**
     * This property has no column annotation, so StorIO neither stores nor fills it. It is null on
     * rows read back and is set only by the secondary constructor.
     */
    var user: UserEntity? = null

    /**
     * Takes the key from userEntity.userId and also keeps the entity in user.
     */
    constructor(userEntity: UserEntity, isCustomer: Boolean, required: Boolean) : this(userEntity.userId, isCustomer, required) {
        this.user = userEntity
    }

    companion object {
        const val TABLE = "attendee_draft_users"
        /**
         * Names are the table name plus a suffix, so this one is attendee_draft_users_user_id.
         */
        const val COLUMN__USER_ID = TABLE + "_user_id"
        const val COLUMN_IS_CUSTOMER = TABLE + "_is_customer"
        const val COLUMN_REQUIRED = TABLE + "_required"
    }
}
