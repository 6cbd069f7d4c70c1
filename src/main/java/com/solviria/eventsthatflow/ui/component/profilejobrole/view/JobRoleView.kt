/*
 * View callbacks for the job role screen; both state methods default to no-ops, while showJobRole
 * must be implemented.
 */
package com.solviria.eventsthatflow.ui.component.profilejobrole.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.JobResponsibility

interface JobRoleView : BaseView {

    fun showEmptyState(enabled: Boolean = true) {}

    fun showLoading(enabled: Boolean = true) {}

    fun showJobRole(jobRole: String?, jobDescription: String?, jobResponsibilities: List<JobResponsibility>)

}
