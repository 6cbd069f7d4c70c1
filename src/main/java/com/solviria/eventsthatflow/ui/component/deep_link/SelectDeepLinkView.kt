/*
 * The screen contract SelectDeepLinkPresenter drives: list the categories, open one selector per
 * category, then close with either a created link or an empty result.
 */
package com.solviria.eventsthatflow.ui.component.deep_link

import com.solviria.eventsthatflow.base.BaseView

interface SelectDeepLinkView : BaseView {
    fun showDeepLinkCategories(deepLinkCategories: List<DeepLinkCategory>)

    /**
     * The optional argument carries an earlier result to the selector.
     */
    fun openScheduleInstanceSelectorActivity(deepLink: DeepLinkCreationResult? = null)

    fun openMaterialInstanceSelectorActivity(deepLink: DeepLinkCreationResult? = null)

    fun openAttendeeInstanceSelectorActivity(deepLink: DeepLinkCreationResult? = null)

    fun openMenuInstanceSelectorActivity(deepLink: DeepLinkCreationResult? = null)

    fun finishActivityWithDeepLinkResult(deepLinkCreatorResult: DeepLinkCreationResult)

    fun finishActivityWithEmptyResult()
}
