/*
 * Reads the place id from the outer builder's autocomplete model on every call, so a
 * Location.Builder field can take it as a supplier.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import com.solviria.eventsthatflow.domain.model.Location

/**
 * Supplies the place id for realLocationId; the builder argument goes unused.
 */
private class RealLocationPlaceIdGetter(private final val outer: RealLocationPlaceLocationBuilder): Function1<Location.Builder, String> {
  override fun invoke(builder: Location.Builder): String = outer.placeAutocompleteModel.placeId
}
