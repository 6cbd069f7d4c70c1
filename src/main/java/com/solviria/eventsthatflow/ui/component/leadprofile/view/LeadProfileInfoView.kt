/*
 * Declares the single callback a lead info screen needs to show its label fields.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.LabelItem

interface LeadProfileInfoView : BaseView {
    fun setInfoFields(infoFields: List<LabelItem>)
}
