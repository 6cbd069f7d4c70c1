/*
 * Contract through which the presenter asks the screen to finish with the chosen ids.
 */
package com.solviria.eventsthatflow.ui.component.event_create.menu

import com.solviria.eventsthatflow.base.BaseView

interface CreateEventMenuItemsView : BaseView {
    fun finishActivityWithResult(selectedItemIds: Set<Long>)
}
