/*
 * GIF dimensions mapped to Firebase "width" and "height" keys; both default to 200, and the
 * no-argument constructor lets Firebase build it.
 */
package com.solviria.eventsthatflow.ui.component.conversation.model

import com.google.firebase.database.PropertyName

class GifSize {
    @get:PropertyName(KEY_HEIGHT) @set:PropertyName(KEY_HEIGHT) var height: Int = 200
    @get:PropertyName(KEY_WIDTH) @set:PropertyName(KEY_WIDTH) var width: Int = 200

    constructor()

    /**
     * Arguments come as width then height, the reverse of the field order.
     */
    constructor(width: Int, height: Int) {
        this.height = height
        this.width = width
    }

    companion object {

        // Gif size
        const val KEY_HEIGHT = "height"
        const val KEY_WIDTH = "width"

    }
}
