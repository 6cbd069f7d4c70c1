/*
 * Contract for a view that shows a speaker's contact details as a list of label items.
 */
package com.solviria.eventsthatflow.ui.component.speakerdetails.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.LabelItem

interface SpeakerContactInfoView : BaseView {

    fun setInfoFields(fields: List<LabelItem>)

}
