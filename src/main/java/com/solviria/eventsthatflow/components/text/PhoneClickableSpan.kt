/*
 * Clickable text span that, on tap, passes its stored number to openDialer with the tapped view's
 * context.
 */
package com.solviria.eventsthatflow.components.text

import android.text.style.ClickableSpan
import android.view.View
import com.solviria.eventsthatflow.utils.extention.openDialer

class PhoneClickableSpan(private val phone :String) : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.context?.let {
            it.openDialer(phone)
        }
    }
}
