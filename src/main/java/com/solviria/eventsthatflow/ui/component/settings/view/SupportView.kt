/*
 * Defines what a support screen accepts: the language list, the preselected language, and showing
 * or hiding loading.
 */
package com.solviria.eventsthatflow.ui.component.settings.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Language

interface SupportView : BaseView {
    fun setLanguages(languages: List<Language>)
    fun setDefaultLanguage(selected: Language)
    fun showLoading(isShow: Boolean)
}
