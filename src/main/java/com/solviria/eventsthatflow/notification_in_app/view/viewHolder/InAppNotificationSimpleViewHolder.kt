/*
 * Shows a plain in-app notification with a title, a body and a close control. The base constructor
 * builds the view and wires the close tap. bind fills in the texts. A tap on the close area
 * forwards to cancelViewClickListener if one is set.
 */
package com.solviria.eventsthatflow.notification_in_app.view.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.solviria.eventsthatflow.R

class InAppNotificationSimpleViewHolder(context: Context) : BaseInAppNotificationViewHolder(context) {

    companion object {
        @LayoutRes
        private val LAYOUT_RES_ID = R.layout.item_notification_in_app_simple
    }

    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var cancelView: View

    var cancelViewClickListener: (() -> Unit)? = null


    override fun createView(layoutInflater: LayoutInflater): View {
        val v = layoutInflater.inflate(LAYOUT_RES_ID, null, false)
        cancelView = v.findViewById(R.id.close_button_background)
        titleView = v.findViewById(R.id.notification_header_text)
        messageView = v.findViewById(R.id.notification_content_text)
        return v
    }

    override fun setupStaticViewData() {
        // The lambda reads the listener at tap time, so setting cancelViewClickListener after
        // construction still takes effect, and a null listener makes the tap do nothing.
        cancelView.setOnClickListener { cancelViewClickListener?.invoke() }
    }

    fun bind(title: String?, body: String) {
        // A null title falls back to the common notification title string, while the body is shown
        // exactly as given.
        titleView.text = title
            ?: itemView.context.getString(
                R.string.notification_in_app_common_notification_title
            )
        messageView.text = body
    }
}
