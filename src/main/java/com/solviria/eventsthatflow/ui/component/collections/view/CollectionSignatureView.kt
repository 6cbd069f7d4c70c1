/*
 * Declares the signature screen's callbacks: user info, a successful or empty signature result,
 * loading, and errors that may carry a retry action.
 */
package com.solviria.eventsthatflow.ui.component.collections.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.UserProfile

interface CollectionSignatureView : BaseView {
    fun setUserInfo(user: UserProfile)
    fun signSuccess()
    fun emptySign()
    fun showLoading(isShow: Boolean)
    fun error(isNoInternet: Boolean = false, tryAgainAction: (() -> Unit)? = null)
}
