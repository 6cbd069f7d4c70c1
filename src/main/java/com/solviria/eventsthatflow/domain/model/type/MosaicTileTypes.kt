/*
 * Sixteen mosaic tile kinds, covering media such as PDF and video, web content, and links to
 * users, events, seminars, catalogs and room reservations.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class MosaicTileTypes {
    APPLICATION_COMMAND,
    WEBSITE,
    PDF,
    VIDEO,
    ARCHIVED_HTML,
    CONTENT_LINK,
    NAVIGATION,
    MESSAGE_CHANNEL_MESSAGE,
    LINK_TO_CATALOG,
    LINK_TO_USER,
    LINK_TO_SEMINAR,
    LINK_TO_EVENT,
    TILE_INFORMATION,
    LINK_TO_CUSTOM_CATALOG,
    SEMINAR_ENTITIES,
    LINK_TO_ROOM_RESERVATION
}
