package com.solviria.eventsthatflow.ui.component.maps.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetMapItemWithoutLocationListUseCase
import com.solviria.eventsthatflow.domain.model.MapItemWithoutLocation
import com.solviria.eventsthatflow.ui.component.maps.view.MapListView
import com.solviria.eventsthatflow.utils.L
import org.koin.core.inject

/**
 * Presenter for [MapListView]
 */
class MapListPresenter(view: MapListView): BasePresenter<MapListView>(view) {

    private val mGetMapItemWithoutLocation: GetMapItemWithoutLocationListUseCase by inject()

    /**
     * Function use useCase to get [MapItemWithoutLocation] list  and set these items to view
     */
    fun loadMapItems(){
        // Loading is shown before subscribing so the indicator covers the whole request; both
        // callbacks hide it again.
        view?.showLoading()
        mGetMapItemWithoutLocation
            .react(Unit)
            .subscribe({ mapItems-> onMapItemsGettingSuccess(mapItems)} , { throwable -> onMapItemsGettingError(throwable) })
    }

    /**
     * Function is called when [MapItemWithoutLocation] list getting from useCase is successful
     * And set these items to view
     */
    private fun onMapItemsGettingSuccess(mapItems: List<MapItemWithoutLocation>){
        view?.hideLoading()
        if(mapItems.isEmpty()){
            view?.showEmptyStage()
        } else {
            view?.hideEmptyStage()
        }
        // Items are set even when empty, so an empty result also clears any previously shown list.
        view?.setMapItems(mapItems)
    }

    /**
     * Function is called when [MapItemWithoutLocation] list getting from useCase failed
     * And log throwable message
     */
    private fun onMapItemsGettingError(throwable: Throwable){
        L.e(throwable)
        view?.hideLoading()
    }
}
