/*
 * Contract for a customer's about screen: it shows labeled profile fields and switches an empty
 * state on and off.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.LabelItem

interface CustomerAboutView : BaseView {
    /**
     * Show Empty state
     */
    fun showEmptyState()

    /**
     * Hide empty state
     */
    fun hideEmptyState()


    fun setProfileAboutFields(fields: List<LabelItem>)
}
