/*
 * Declares the callback a view provides to start push notification registration.
 */
package com.solviria.eventsthatflow.ui.component.settings.view

import com.solviria.eventsthatflow.base.BaseView

interface SupportPermissionsView : BaseView{
    fun registerPushNotification()
}
