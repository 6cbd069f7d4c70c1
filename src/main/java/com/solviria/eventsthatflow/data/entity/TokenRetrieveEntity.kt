/*
 * Pairs a token with an optional expiry time that defaults to null.
 */
package com.solviria.eventsthatflow.data.entity

data class TokenRetrieveEntity(
        var token: String?,
        var tokenExpiresAt: Long? = null
)
