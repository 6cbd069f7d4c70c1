/*
 * Base for deep-link in-app notifications, sharing one layout with an icon, title, message, tap
 * hint and close control. The colour, icon and hint text come from overridable hooks. Construction
 * inflates the layout and finds the views. setupStaticViewData then posts the hook calls to the
 * view's queue, so they run after subclass constructor properties are assigned. bind routes the
 * texts through setTitle and setMessage, which subclasses may override.
 */
package com.solviria.eventsthatflow.notification_in_app.view.viewHolder.deeplink

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.notification_in_app.view.viewHolder.BaseInAppNotificationViewHolder
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance

abstract class BaseInAppNotificationDeepLinkViewHolder(context: Context) : BaseInAppNotificationViewHolder(context) {

    private companion object {
        @LayoutRes
        private val LAYOUT_RES_ID = R.layout.item_notification_in_app_deeplink
    }

    private lateinit var titleText: TextView
    private lateinit var messageText: TextView
    private lateinit var mainContainer: ViewGroup
    private lateinit var cancelButton: ImageView
    private lateinit var cancelView: View
    private lateinit var tapText: TextView
    private lateinit var iconImage: ImageView

    var cancelViewClickListener: (() -> Unit)? = null

    override fun createView(layoutInflater: LayoutInflater): View {
        val v = layoutInflater.inflate(LAYOUT_RES_ID, null, false)
        mainContainer = v.findViewById(R.id.notification_container)
        iconImage = v.findViewById(R.id.notification_header_icon)
        titleText = v.findViewById(R.id.notification_header_text)
        messageText = v.findViewById(R.id.notification_content_text)
        cancelButton = v.findViewById(R.id.notification_header_icon_cancel)
        cancelView = v.findViewById(R.id.close_button_background)
        tapText = v.findViewById(R.id.notification_tap_text)
        return v
    }


    override fun setupStaticViewData() {
        // Runs after construction, once subclass values are available
        itemView.post {
            // Until this posted block runs, taps on the close view do nothing, and the hint,
            // background and icon keep the layout's defaults.
            cancelView.setOnClickListener { cancelViewClickListener?.invoke() }
            tapText.text = getTapText()
            mainContainer.setBackgroundColor(getBackgroundColor())
            Glide.with(itemView.context).load(getIcon()).into(iconImage)
        }
    }

    /**
     * This is the default when a subclass doesn't override it. It is read only inside the posted
     * block, so overrides may safely return subclass properties.
     */
    @ColorInt
    protected open fun getBackgroundColor() = DefaultAppearance.Color.notificationsBlack
    protected open fun getTapText(): String {
        return itemView.context.getString(
            R.string.notification_in_app_tap_to_view
        )
    }

    protected open fun setTitle(title: String) {
        titleText.text = title
    }

    protected open fun setMessage(message: String) {
        messageText.text = message
    }

    /**
     * The drawable resource id is handed to Glide inside the posted block, and subclasses return
     * their own icoRes here.
     */
    @DrawableRes
    protected open fun getIcon() = R.drawable.ic_notificatio_bell

    /**
     * setTitle runs before setMessage, and because both are open, an override can replace the
     * given text, as the question subclasses do.
     */
    fun bind(title: String, message: String) {
        setTitle(title)
        setMessage(message)
    }
}
