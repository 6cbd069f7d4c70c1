/*
 * Contract for a speaker details screen: its presenter toggles progress and an admin menu, fills
 * the header from a Facilitator, and opens the info, about or edit screens for it.
 */
package com.solviria.eventsthatflow.ui.component.speakerdetails.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Facilitator

interface SpeakerDetailsView : BaseView {

    fun showProgress()

    fun hideProgress()

    fun showAdminMenu()

    fun showHeaderImage(speaker: Facilitator)

    fun showHeaderInfo(speaker: Facilitator)

    fun goToInfoScreen(speaker: Facilitator)

    fun goToAboutScreen(speaker: Facilitator)

    fun goToEditSpeakerInfoScreen(speaker: Facilitator)

    fun setFinishResult(resultData: Facilitator)
}
