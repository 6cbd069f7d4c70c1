/*
 * Fills the materials filter screen and forwards its actions to the view. init sets the query,
 * arrange, offline-access and item-count sections from a saved filter, then loads the local
 * materials once. The loaded items feed both the search list and the types section, which offers
 * only types found in the data. Apply, reset and search-selection clicks go straight to the view,
 * and the load's subscription is added to the inherited disposables.
 */
package com.solviria.eventsthatflow.ui.component.material.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.material.GetAllSeminarMaterialsLocalUseCase
import com.solviria.eventsthatflow.domain.model.SeminarHomeSectionMaterialItem
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel
import com.solviria.eventsthatflow.ui.component.material.model.MaterialsFilter
import com.solviria.eventsthatflow.ui.component.material.view.MaterialsFilterView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.rxkotlin.plusAssign

import org.koin.core.inject

class MaterialsFilterPresenter(view: MaterialsFilterView) : BasePresenter<MaterialsFilterView>(view)
{
    private val resProvider: ResProviderImpl by inject()
    private val getMaterialsLocalItemsUseCase: GetAllSeminarMaterialsLocalUseCase by inject()

    fun init(savedFilter: MaterialsFilter?, displayingItemsCount: Int)
    {
        savedFilter?.query?.let {
            view?.setupQueryView(it)
        }
        // When there is no saved filter, a fresh MaterialsFilter() is passed instead, so every
        // section still gets a selection state; the types section uses the same fallback.
        view?.setupArrangeSection(MaterialsFilter.ArrangeItems.values().toList(), savedFilter ?: MaterialsFilter())
        view?.setupOfflineAccessSection(MaterialsFilter.OfflineAccessItems.values().toList(), savedFilter ?: MaterialsFilter())
        view?.setupDisplayingItemsView(displayingItemsCount)
        loadLocalMaterialsItems(savedFilter)
    }

    private fun loadLocalMaterialsItems(savedFilter: MaterialsFilter?)
    {
        // Progress is shown on subscribe and hidden in both branches. On error the failure is only
        // logged, so the search list and types section are never set.
        disposables +=
            getMaterialsLocalItemsUseCase.react(Unit)
                .doOnSubscribe { view?.showProgress(true) }
                .subscribe(
                    { items ->
                        view?.showProgress(false)

                        // Only items with modality info are kept, because mapToViewModel asserts
                        // non-null on it and on its nested fields.
                        view?.setSearchAdapterItems(
                            items.asSequence()
                                .filter { it.seminarModalityInfo != null}
                                .map { mapToViewModel(it) }
                                .toList()
                        )
                        // toSet removes duplicates and keeps first-seen order, and mapNotNull
                        // drops null or unmatched strings. For example, values matching PDF,
                        // VIDEO, PDF plus one unmatched value give [PDF, VIDEO].
                        view?.setupTypesSection(
                            items.asSequence()
                                .mapNotNull { getFilterItemTypeFromString(it.seminarModalityInfo?.modality?.openModality) }
                                .toSet().toList(),
                            savedFilter ?: MaterialsFilter()
                        )
                    },
                    { e ->
                        view?.showProgress(false)
                        L.e(e)
                    }
                )
    }

    /**
     * Returns the FilterItems entry whose openModalityType equals the string exactly; null or any
     * other value gives null.
     */
    private fun getFilterItemTypeFromString(typeInString: String?): MaterialsFilter.FilterItems?
    {
        return when (typeInString)
        {
            MaterialsFilter.FilterItems.PDF.openModalityType -> MaterialsFilter.FilterItems.PDF
            MaterialsFilter.FilterItems.SURVEY.openModalityType -> MaterialsFilter.FilterItems.SURVEY
            MaterialsFilter.FilterItems.VIDEO.openModalityType -> MaterialsFilter.FilterItems.VIDEO
            MaterialsFilter.FilterItems.WEBSITE.openModalityType -> MaterialsFilter.FilterItems.WEBSITE
            MaterialsFilter.FilterItems.PODCAST.openModalityType -> MaterialsFilter.FilterItems.PODCAST
            MaterialsFilter.FilterItems.PRESENTATION.openModalityType -> MaterialsFilter.FilterItems.PRESENTATION
            else -> null
        }
    }

    private fun mapToViewModel(item: SeminarHomeSectionMaterialItem) : MaterialItemViewModel
    {
        // The icon resource name comes from the lowercased modality name, so a name of PDF looks
        // up material_type_pdf. Items without an event show "Home" as usedIn.
        return MaterialItemViewModel(
            id = item.seminarModalityInfo?.modalityEntityId!!,
            title = item.seminarModalityInfo!!.name!!,
            openModality = item.seminarModalityInfo!!.modality?.openModality!!,
            typeIconRes = resProvider.getIdentifiesDrawableByName(
                "material_type_${item.seminarModalityInfo!!.modality!!.name!!.toLowerCase()}"),
            type = item.seminarModalityInfo!!.modality!!.name!!,
            typeIconPath = item.seminarModalityInfo!!.modality!!.activityTypeIconPath,
            usedIn = item.eventShortInfo?.name ?: "Home",
            startTime = item.eventShortInfo?.startDate
        )
    }

    /**
     * The filter is handed back through the view to end the screen; the presenter keeps no copy of
     * it.
     */
    fun onApplyFilterClicked(filter: MaterialsFilter)
    {
        view?.finishActivityWithResult(filter)
    }

    fun onResetButtonClicked()
    {
        view?.clearFiltersState()
    }

    fun onSearchItemSelected(item: MaterialItemViewModel?)
    {
        if (item == null) return
        view?.goToMaterialDetail(item)
    }
}
