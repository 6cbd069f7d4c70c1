/*
 * Carries one location autocomplete entry as an id, a name and an address.
 */
package com.solviria.eventsthatflow.domain.model.event

data class RealLocationAutocompleteItemModel(val realLocationId: String, val name: String, val address: String)
