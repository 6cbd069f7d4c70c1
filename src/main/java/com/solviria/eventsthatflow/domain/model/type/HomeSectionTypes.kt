/*
 * Integer ids for home section kinds, from unknown at 0 up to sponsors at 5.
 */
package com.solviria.eventsthatflow.domain.model.type

object HomeSectionTypes {
    val unknown = 0
    val announcements = 1
    val materials = 2
    val programs = 3
    val systems = 4
    val sponsors = 5
}
