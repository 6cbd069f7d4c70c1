/*
 * Contract the facilitator presenter drives: loading and error signals plus delivery of the loaded
 * facilitator.
 */
package com.solviria.eventsthatflow.ui.component.facilitator

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Facilitator

interface FacilitatorView : BaseView {

    fun showLoading()
    fun hideLoading()
    fun showError(error: String)

    fun setFacilitator(facilitator: Facilitator)
}
