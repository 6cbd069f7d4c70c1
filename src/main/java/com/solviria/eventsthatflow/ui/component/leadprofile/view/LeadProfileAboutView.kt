/*
 * Declares the callbacks for a lead's about screen: showing label fields or toggling an empty
 * view.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.LabelItem

interface LeadProfileAboutView : BaseView {
    fun setProfileAboutFields(fields: List<LabelItem>)
    fun showEmptyView(show: Boolean)
}
