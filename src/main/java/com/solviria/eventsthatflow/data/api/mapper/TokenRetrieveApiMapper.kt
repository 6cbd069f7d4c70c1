/*
 * Turns login TokenData into a TokenRetrieveEntity for storage.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.login.TokenData
import com.solviria.eventsthatflow.data.entity.TokenRetrieveEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite

object TokenRetrieveApiMapper {
    /**
     * The token is copied as is, and only the expiry goes through fromDateToSQLite.
     */
    fun map(api: TokenData) = TokenRetrieveEntity(
        token = api.token,
        tokenExpiresAt = api.tokenExpiresAt.fromDateToSQLite()
    )
}
