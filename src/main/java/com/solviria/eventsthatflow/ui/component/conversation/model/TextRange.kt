/*
 * Start index and length of a span of message text. createSystemMessage stores one inside a
 * message's attributes.
 */
package com.solviria.eventsthatflow.ui.component.conversation.model

import com.google.firebase.database.PropertyName

class TextRange {

    @get:PropertyName(KEY_START_INDEX) @set:PropertyName(KEY_START_INDEX) var startIndex: Int = 0
    @get:PropertyName(KEY_LENGTH) @set:PropertyName(KEY_LENGTH) var length: Int = 0

    companion object {
        const val KEY_START_INDEX = "startIndex"
        const val KEY_LENGTH = "length"
    }
}
