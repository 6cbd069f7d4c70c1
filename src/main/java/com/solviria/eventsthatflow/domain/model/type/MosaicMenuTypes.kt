/*
 * Seven mosaic menu entry kinds, including web, content link and registered URL.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class MosaicMenuTypes {
    NAV,
    CAT,
    APP,
    WEB,
    CONTENT_LINK,
    CUSTOMER_CATALOG,
    REGISTERED_URL
}
