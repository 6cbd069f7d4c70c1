/*
 * Wraps one icon glyph character, serializable for parceling, hashed by its char code.
 */
package com.solviria.eventsthatflow.ui.main.navigation.model

import java.io.Serializable

data class FontIcon(val icon: Char) : Serializable {
    override fun hashCode(): Int {
        return icon.toInt()
    }
}
