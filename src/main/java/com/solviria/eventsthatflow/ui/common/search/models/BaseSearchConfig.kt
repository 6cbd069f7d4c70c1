/*
 * Wraps any one of the screen-specific search configs into a single Serializable value that
 * carries the fields they all expose: source, accent colour and an optional menu item name. Each
 * secondary constructor copies source, color and wheelMenuItemName from its typed config and keeps
 * the whole config in data. Callers can pass one type around and cast data back to the concrete
 * config where its specific fields are needed.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import java.io.Serializable

/**
 * Serializing this class also serializes data, so anything stored there must itself be
 * Serializable, or writing fails with NotSerializableException. A null data serializes fine.
 */
data class BaseSearchConfig(
    val source: Source,
    val appearanceColor: Int,
    val wheelMenuItemName: String?,
    val data: Any? = null
) : Serializable {
    /**
     * This and every overload below map a typed config the same way: color becomes appearanceColor
     * and the config itself becomes data. For values built through them, data's runtime class
     * therefore tells which kind of search the value describes.
     */
    constructor(item: SearchCustomersConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchScheduleConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchAttendeesConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchAppointmentConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchCollectionsConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchMaterialsConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchEventsConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchCustomerAttendanceConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchExploreConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchLeadsConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchSpeakersConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchProfileNotesConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchFeedItemsConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )

    constructor(item: SearchProfileConnectionsConfig) : this(
        source = item.source,
        appearanceColor = item.color,
        wheelMenuItemName = item.wheelMenuItemName,
        data = item
    )
}
