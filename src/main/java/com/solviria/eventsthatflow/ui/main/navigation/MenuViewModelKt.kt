/*
 * Holds the synthetic drawer item that MenuViewModel inserts right after the
 * "BOOK_ROOM_IPHONE_ALL" entry when a reservation room exists.
 */
@file:JvmName("MenuViewModelKt")

package com.solviria.eventsthatflow.ui.main.navigation

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem

internal val FAKE_MENU_ITEM_BOOK_ROOM_VIEW_AVAILABILITY = DrawerMenuItem(
    "FAKE_BOOK_ROOM_VIEW_AVAILABILITY",
    "Location Availability",
    null,
    null,
    null,
    null,
    null,
    R.string.location_availability,
    "BOOK_ROOM_IPHONE"
)
