/*
 * Holds one name and value pair, both nullable strings.
 */
package com.solviria.eventsthatflow.data.entity

data class CustomItemInfoEntity(
    val name: String?,
    val value: String?
)
