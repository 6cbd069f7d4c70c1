/*
 * Callbacks for the location screen: error and validation alerts, a progress toggle, and finishing
 * with the created SeminarLocation.
 */
package com.solviria.eventsthatflow.ui.component.event_create.location

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.SeminarLocation

interface EventCreateLocationView : BaseView {
    fun showErrorAlert(message: String?)
    fun showValidationAlert(textResId: Int)
    fun finishScreenWithResult(location: SeminarLocation)
    fun showProgress(show: Boolean)
}
