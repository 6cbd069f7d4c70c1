/*
 * Forwards the selected ids from a save click straight to the view, and does nothing when no view
 * is attached.
 */
package com.solviria.eventsthatflow.ui.component.event_create.menu

import com.solviria.eventsthatflow.base.BasePresenter

class CreateEventMenuItemsPresenter(_view: CreateEventMenuItemsView) :
	BasePresenter<CreateEventMenuItemsView>(_view) {

	fun onSaveClick(selectedItemIds: Set<Long>) {
		view?.finishActivityWithResult(selectedItemIds)
	}
}
