/*
 * Declares what a certification disclaimer screen receives: API completion data, the user profile,
 * a loading flag and errors, with showError defaulting to a non-internet error.
 */
package com.solviria.eventsthatflow.ui.component.collections.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.data.api.model.CertifyCompletionModelApi
import com.solviria.eventsthatflow.domain.model.UserProfile

interface CollectionCertifyDisclaimerView : BaseView {
    fun setData(data: CertifyCompletionModelApi)
    fun setUserInfo(user: UserProfile)
    fun showError(isInternetError: Boolean = false)
    fun showLoading(isShow: Boolean)
}
