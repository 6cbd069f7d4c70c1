/*
 * Parses width and height strings into integers and stores them as a new GifSize on the shared
 * Attributes object.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import com.solviria.eventsthatflow.ui.component.conversation.model.Attributes
import com.solviria.eventsthatflow.ui.component.conversation.model.GifSize

class GifSizeSetter(private val attributes: Attributes) : (String, String) -> Unit {
  override fun invoke(width: String, height: String) {
    // Integer.parseInt throws NumberFormatException on empty or non-numeric input, and then
    // gifSize is left unchanged.
    val parsedWidth = Integer.parseInt(width)
    val parsedHeight = Integer.parseInt(height)
    attributes.gifSize = GifSize(parsedWidth, parsedHeight)
  }
}
