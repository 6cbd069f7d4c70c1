/*
 * Contract for a screen that shows a customer's contact information as labeled fields.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.LabelItem

interface CustomerContactInfoView : BaseView {

    fun showInfoFields(fields: List<LabelItem>)

}
