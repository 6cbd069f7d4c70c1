/*
 * Mutable record of a named place with an address and nullable float coordinates.
 */
package com.solviria.eventsthatflow.domain.model

data class RealLocation(
    var realLocationId: String? = null,
    var name: String? = null,
    var address: String? = null,
    var lat: Float? = null,
    var lng: Float? = null
)
