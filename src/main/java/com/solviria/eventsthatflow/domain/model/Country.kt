package com.solviria.eventsthatflow.domain.model

/**
 * Id and name pair, and either may be null.
 */
data class Country(
    val id: Long?,
    val name: String?
)
