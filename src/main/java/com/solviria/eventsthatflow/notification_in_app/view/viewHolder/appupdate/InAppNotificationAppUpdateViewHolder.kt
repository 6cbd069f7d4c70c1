/*
 * Shows an app-update in-app notification with a message, a header image and a close control. The
 * base constructor inflates the layout, finds the views and wires the close tap. bind sets the
 * message and starts a Glide load of the picture into the header icon. The close tap is forwarded
 * to cancelViewClickListener, read when the tap happens.
 */
package com.solviria.eventsthatflow.notification_in_app.view.viewHolder.appupdate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.BaseInAppNotificationViewHolder

class InAppNotificationAppUpdateViewHolder(context: Context) : BaseInAppNotificationViewHolder(context) {

    companion object {
        @LayoutRes
        private val LAYOUT_RES_ID = R.layout.item_notification_in_app_appupdate
    }

    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var imageView: ImageView
    private lateinit var cancelView: View

    var cancelViewClickListener: (() -> Unit)? = null


    override fun createView(layoutInflater: LayoutInflater): View {
        // Inflated without a parent, so the root's layout params are left to whatever later
        // attaches the returned view.
        val v = layoutInflater.inflate(LAYOUT_RES_ID, null, false)
        cancelView = v.findViewById(R.id.close_button_background)
        titleView = v.findViewById(R.id.notification_header_text)
        messageView = v.findViewById(R.id.notification_content_text)
        imageView = v.findViewById(R.id.notification_header_icon)
        return v
    }

    override fun setupStaticViewData() {
        cancelView.setOnClickListener { cancelViewClickListener?.invoke() }
    }

    fun bind(message: String?, picture_url: String?) {
        // A null message shows the update message string resource instead.
        messageView.text = message
            ?: itemView.context.getString(
                R.string.notification_in_app_update_message
            )
        // Glide loads asynchronously into imageView, with the request tied to itemView's context.
        Glide.with(itemView.context).load(picture_url).into(imageView)
    }
}
