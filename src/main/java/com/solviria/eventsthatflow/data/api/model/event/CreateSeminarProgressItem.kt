/*
 * Mutable written and total counters, both starting at zero, updated in place.
 */
package com.solviria.eventsthatflow.data.api.model.event

data class CreateSeminarProgressItem(
  var writtenCount: Long = 0,
  var totalCount: Long = 0
)
