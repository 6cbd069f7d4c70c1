/*
 * Screen callbacks the create/edit presenter drives: the toolbar mode, field prefill, keyboard and
 * progress control, the validation and error dialogs, and closing with the saved speaker.
 */
package com.solviria.eventsthatflow.ui.component.speakercreateedit.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Facilitator

interface SpeakerCreateEditView : BaseView {

    fun showErrorDialog(message: String?)
    fun showCreationToolbar()
    fun showEditToolbar()
    fun fillProfileFields(speaker: Facilitator)
    fun hideKeyboard()
    fun showRequiredFieldsErrorDialog()
    fun closeScreenWithResult(speaker: Facilitator)
    fun showInvalidEmailErrorDialog()
    fun hideProgress()
    fun showProgress()
}
