/*
 * Responsibility entry: id and name required; description, image path and order optional.
 */
package com.solviria.eventsthatflow.domain.model

data class JobResponsibility(
    val id: Long,
    val name: String,
    val description: String? = null,
    val imagePath: String? = null,
    val order: Int? = null
)
