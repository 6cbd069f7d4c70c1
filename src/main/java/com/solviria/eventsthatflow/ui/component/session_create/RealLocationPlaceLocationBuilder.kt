/*
 * Implements (Location.Builder) -> Unit so it can be passed wherever a builder block is taken;
 * invoking it sets three builder fields, each through a lambda that reads the stored
 * PlaceAutocompleteModel.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel

/**
 * Same mapping as the first variant: place id, main text as name, secondary text as address.
 */
internal class RealLocationPlaceLocationBuilder(
        val activity: NewSessionActivity,
        val placeAutocompleteModel: PlaceAutocompleteModel
): (Location.Builder) -> Unit {
    override fun invoke(builder: Location.Builder) {
        // The place id is kept as the real location id, tying it to the autocomplete provider.
        builder.realLocationId {
            placeAutocompleteModel.placeId
        }
        // Each builder field gets its own lambda, so another field means one more call in this
        // block.
        builder.name {
            placeAutocompleteModel.mainText
        }

        builder.address {
            placeAutocompleteModel.secondaryText
        }
    }
}
