/*
 * Acts as a builder block for Location: calling it with a Location.Builder registers lambdas for
 * the real id, name and address, each reading the held PlaceAutocompleteModel.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel

/**
 * Fills a Location builder from an autocomplete pick; each field is supplied lazily through a
 * lambda.
 */
internal class LocationTypePlaceLocationBuilder(
        val activity: NewSessionActivity,
        val placeAutocompleteModel: PlaceAutocompleteModel
): (Location.Builder) -> Unit {
    override fun invoke(builder: Location.Builder) {
        // The place id becomes the location's real id, so it must be the provider's id.
        builder.realLocationId {
            placeAutocompleteModel.placeId
        }
        // Name and address take the model's main and secondary text, the same mapping
        // RealLocationPlaceLocationBuilder uses.
        builder.name {
            placeAutocompleteModel.mainText
        }
        builder.address {
            placeAutocompleteModel.secondaryText
        }
    }
}
