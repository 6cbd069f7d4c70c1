/*
 * Clickable text span that, on tap, passes its stored address to the email helper with the view's
 * context.
 */
package com.solviria.eventsthatflow.components.text

import android.text.style.ClickableSpan
import android.view.View
import com.solviria.eventsthatflow.utils.extention.email

class EmailClickableSpan(private val email :String) : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.context?.let {
            it.email(email)
        }
    }
}
