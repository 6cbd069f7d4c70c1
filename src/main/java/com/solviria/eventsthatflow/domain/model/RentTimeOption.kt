/*
 * Names a rent time option and says whether it is available, both nullable.
 */
package com.solviria.eventsthatflow.domain.model

data class RentTimeOption (
    val name: String?,
    val isAvailable: Boolean?
)
