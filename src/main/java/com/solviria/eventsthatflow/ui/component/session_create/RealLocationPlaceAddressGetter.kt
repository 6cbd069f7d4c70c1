/*
 * Reads the secondary text from the outer builder's model on every call; the nullable result type
 * lets the address be absent.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import com.solviria.eventsthatflow.domain.model.Location

/**
 * Supplies the secondary text as the address; the builder argument goes unused.
 */
private class RealLocationPlaceAddressGetter(private final val outer: RealLocationPlaceLocationBuilder): Function1<Location.Builder, String?> {
  override fun invoke(builder: Location.Builder): String? = outer.placeAutocompleteModel.secondaryText
}
