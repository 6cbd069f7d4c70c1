/*
 * Returns a fixed appearance key string through a private function object.
 */
package com.solviria.eventsthatflow.ui.component.appointment

private object BookRoomIphoneAppearance : () -> String {

    override fun invoke() = "BOOK_ROOM_IPHONE"
}
