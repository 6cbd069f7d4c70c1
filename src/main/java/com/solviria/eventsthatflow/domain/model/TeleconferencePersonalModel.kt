/*
 * Immutable teleconference result: nullable external ID and join URL, plus flags for an error and
 * for no available license.
 */
package com.solviria.eventsthatflow.domain.model

data class TeleconferencePersonalModel(
    val teleconferenceID: Long,
    val externalID: String?,
    val externalJoinUrl: String?,
	val isError : Boolean,
	val noLicenseAvailable : Boolean
)
