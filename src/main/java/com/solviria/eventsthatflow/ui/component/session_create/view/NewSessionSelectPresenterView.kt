/*
 * View contract for a presenter picker. It shows progress, an empty state or a list of Facilitator
 * entries, and it reports errors with an optional retry.
 */
package com.solviria.eventsthatflow.ui.component.session_create.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Facilitator

interface NewSessionSelectPresenterView : BaseView {
    fun showProgress()
    fun hideProgress()
    fun showEmptyState()
    fun showPresentersList(presentersList: List<Facilitator>)
    /**
     * The result is a list, so several presenters can be returned at once.
     */
    fun finishWithResult(selectedPresenters: List<Facilitator>)
    fun showErrorAlert(message: Int, isNoInternet: Boolean = false, tryAgainAction: (() -> Unit)? = null)
}
