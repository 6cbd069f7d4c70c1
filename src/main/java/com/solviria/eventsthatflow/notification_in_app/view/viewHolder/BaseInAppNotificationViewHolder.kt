/*
 * Base for in-app notification views: the constructor inflates the view through createView, stores
 * it as itemView, then calls setupStaticViewData, both before any subclass initializers run.
 */
package com.solviria.eventsthatflow.notification_in_app.view.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class BaseInAppNotificationViewHolder(context: Context) {
    val itemView: View
    val view: View get() = itemView

    init {
        val layoutInflater = LayoutInflater.from(context)
        itemView = createView(layoutInflater)
        setupStaticViewData()
    }

    abstract fun setupStaticViewData()
    abstract fun createView(layoutInflater: LayoutInflater): View
}
