/*
 * One filter option with a name, a from/to range and a value, all nullable.
 */
package com.solviria.eventsthatflow.domain.model.custom_fields

data class FilterRangeItemModel(
        val name: String?,
        val from: String?,
        val to: String?,
        val value: String?
)
