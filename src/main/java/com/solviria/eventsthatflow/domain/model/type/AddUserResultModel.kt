/*
 * Holds the fields of an added user; only the first, last and full names are required, while the
 * id and the rest may be null or fall back to defaults.
 */
package com.solviria.eventsthatflow.domain.model.type

data class AddUserResultModel(
    val userId: Long?,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val email: String?,
    val position: String?,
    val phone: String? = null,
    val company: String?,
    val zipCode: String?,
    val iconPath: String?,
    val addresses: List<String> = listOf(),
    val countryID: Int? = null,
    val city: String? = null,
    val stateID: String? = null,
    val countryName: String? = null,
    val stateName: String? = null
)
