/*
 * Callbacks for a seminar load: receive the loaded Seminar, hide loading, and report failures as a
 * Throwable or as text.
 */
package com.solviria.eventsthatflow.ui.component.login.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Seminar

interface StorageSeminarView: BaseView {
    fun processError(it: Throwable)
    fun seminarLoadComplete(seminar: Seminar)
    fun hideLoading()
    fun showError(error : String?)
}
