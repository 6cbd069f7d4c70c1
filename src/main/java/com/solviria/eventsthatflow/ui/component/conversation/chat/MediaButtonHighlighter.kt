/*
 * Marks one media button as selected by tinting it black_two, and tints every other button in the
 * fragment's mediaButtons warm_grey.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.widget.ImageButton
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.getResColor

class MediaButtonHighlighter(private val fragment: ChatFragment) : (ImageButton) -> Unit {
  override fun invoke(mediaButton: ImageButton) {
    mediaButton.setColorFilter(fragment.getResColor(R.color.black_two))
    // Buttons are compared with !=, which uses equals, so the chosen button is left out of the
    // grey pass. If it is not in mediaButtons, every listed button turns grey.
    val otherButtons = mutableListOf<ImageButton>()
    for (button in fragment.mediaButtons) {
      if (button != mediaButton) {
        otherButtons.add(button)
      }
    }
    otherButtons.forEach {
      it.setColorFilter(fragment.getResColor(R.color.warm_grey))
    }
  }
}
