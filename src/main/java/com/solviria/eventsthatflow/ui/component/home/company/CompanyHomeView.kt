/*
 * Defines the calls a presenter makes on the company home screen, on top of BaseView. It passes
 * ready-made view models for the home data and widget areas, switches the active seminar by id,
 * and uses boolean flags to toggle the empty state and section loading.
 */
package com.solviria.eventsthatflow.ui.component.home.company

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.ui.component.home.company.viewmodel.CompanyFeedHomeWidgetViewModel
import com.solviria.eventsthatflow.ui.component.home.company.viewmodel.CompanyHomeViewModel
import com.solviria.eventsthatflow.ui.component.home.company.viewmodel.CompanyHomeWidgetViewModel

interface CompanyHomeView : BaseView {
    fun changeSeminarTo(seminarId: Long)
    fun showCompanyHomeData(dataViewModel: CompanyHomeViewModel)
    fun showCompanyWidgets(dataViewModel: CompanyHomeWidgetViewModel)
    fun showFeedPostCompanyWidgets(dataViewModel: CompanyFeedHomeWidgetViewModel)
    fun hideCompanyWidgets()
    fun showEmptyState(show: Boolean)
    fun showCompanyHomeSectionsLoading(show: Boolean)
    fun showCompanyHomeSection(homeSections: List<HomeSection>)
}
