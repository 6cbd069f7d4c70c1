/*
 * Loads photos page by page for the view. It browses the general collection while the query is
 * blank and searches by query otherwise. Its shared state is the next page index, the current
 * query and one disposable for the request in flight. init loads the first page, onLoadMoreData
 * asks for the next one, and a new query resets the page, the last-page flag and the list before
 * fetching. A page with fewer than 30 items marks the end of the list.
 */
package com.solviria.eventsthatflow.ui.component.selectors.image_selector

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.domain.interactor.unsplash.GetUnsplashPhotoCollection
import com.solviria.eventsthatflow.domain.interactor.unsplash.GetUnsplashPhotoCollectionByQuery
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemModel
import com.solviria.eventsthatflow.utils.L
import io.reactivex.disposables.Disposable
import org.koin.core.inject

class SelectImageUnsplashPresenter(_view: SelectImageUnsplashView) : BasePresenter<SelectImageUnsplashView>(_view) {

    companion object {
        const val IMAGE_ITEMS_PER_PAGE_COUNT = 30
        const val IMAGE_ITEMS_START_PAGE_INDEX = 1
        const val IMAGE_ITEMS_START_SEARCH_QUERY = ""
    }

    private val getUnsplashPhotoCollection: GetUnsplashPhotoCollection by inject()

    private val getUnsplashPhotoCollectionByQuery: GetUnsplashPhotoCollectionByQuery by inject()

    private var pageIndexPhotoCollection = IMAGE_ITEMS_START_PAGE_INDEX

    private var getUnsplashPhotoCollectionDisposable: Disposable? = null

    private var searchQuery = IMAGE_ITEMS_START_SEARCH_QUERY


    /**
     * Disposing the pending request here keeps its callbacks from reaching a view that has been
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        getUnsplashPhotoCollectionDisposable?.disposeIfNeeded()
    }

    fun init() {
        loadInitialPhotoCollection()
    }

    fun onSearchRequest(searchQuery: String) {

        // Sending the same query twice does nothing. Sending "cat" and then "" resets to page 1
        // and loads the general collection again.
        if (this.searchQuery != searchQuery) {

            this.searchQuery = searchQuery
            pageIndexPhotoCollection = IMAGE_ITEMS_START_PAGE_INDEX
            getView()?.setImagesListLastPage(false)
            getView()?.clearImagesList()
            requestImageListData()

        }
    }

    fun onLoadMoreData() {
        requestImageListData()
    }

    fun onImageItemSelected(imageItem: UnsplashPhotoItemModel) {
        getView()?.setResult(imageItem)
    }

    private fun requestImageListData() {

        // Only one request is kept at a time. Disposing the old one stops a stale page from
        // arriving after the new one.
        getUnsplashPhotoCollectionDisposable?.disposeIfNeeded()
        
        // A query of only spaces counts as blank and browses, but it still differs from "" and so
        // still triggers a reset.
        if (searchQuery.isNotBlank())
            loadSearchPhotoCollection()
        else
            loadInitialPhotoCollection()

    }

    private fun loadInitialPhotoCollection() {
        getUnsplashPhotoCollectionDisposable = getUnsplashPhotoCollection.react(
            GetUnsplashPhotoCollection.Params(pageIndexPhotoCollection, IMAGE_ITEMS_PER_PAGE_COUNT)
        ).doOnSubscribe {
            getView()?.apply {
                setImagesListLoadingState(true)
                hideSearchResultText()
            }
        }.subscribe({
            processImagesListData(it)
            getView()?.setImagesListLoadingState(false)
        }, {
            L.e(it)
            getView()?.setImagesListLoadingState(false)
        })

    }

    private fun loadSearchPhotoCollection() {
        getUnsplashPhotoCollectionDisposable = getUnsplashPhotoCollectionByQuery.react(
            GetUnsplashPhotoCollectionByQuery.Params(searchQuery, pageIndexPhotoCollection, IMAGE_ITEMS_PER_PAGE_COUNT)
        ).doOnSubscribe {
            getView()?.apply {
                setImagesListLoadingState(true)
            }
        }.subscribe({
            // A missing total is shown as 0.
            getView()?.updateSearchResultText(searchQuery, it.total ?: 0)
            processImagesListData(it.results)
            getView()?.setImagesListLoadingState(false)
        }, {
            L.e(it)
            getView()?.setImagesListLoadingState(false)
        })

    }

    private fun processImagesListData(imagesList: List<UnsplashPhotoItemModel>) {

        // With 30 items, the page index moves from 1 to 2 for the next load. With 12 items, the
        // index stays where it is and the view is told this was the last page. On an error this
        // line never runs, so the index is unchanged and the same page can be asked for again.
        if (imagesList.size >= IMAGE_ITEMS_PER_PAGE_COUNT) pageIndexPhotoCollection++ else getView()?.setImagesListLastPage(true)

        getView()?.updateImagesList(imagesList)
    }
}
