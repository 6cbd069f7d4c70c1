/*
 * Bundles venue details with a photo URL that may be null.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import com.solviria.eventsthatflow.domain.model.ExploreVenueDetails

data class PayloadShowVenueDetails(val venueDetails: ExploreVenueDetails, val venuePhotoUrl: String?)
