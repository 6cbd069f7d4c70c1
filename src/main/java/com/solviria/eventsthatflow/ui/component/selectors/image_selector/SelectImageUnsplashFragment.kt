/*
 * The presenter owns paging and search, and talks back through the SelectImageUnsplashView calls.
 * Those calls fill or clear the adapter and set the loading and last-page flags on the scroll
 * listener. The scroll listener is what calls onLoadMoreData. An IME search action and the
 * optional starting query both go through onSearchRequest. The first load runs only while the
 * adapter is empty. Both the adapter and the presenter live with the fragment rather than its
 * view, so a rebuilt view keeps the results already loaded.
 */
package com.solviria.eventsthatflow.ui.component.selectors.image_selector

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.domain.model.unsplash.UnsplashPhotoItemModel
import com.solviria.eventsthatflow.ui.component.event_create.images.select.adapter.ImagesListAdapter
import com.solviria.eventsthatflow.ui.component.event_create.images.select.adapter.PaginationScrollListener
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

/**
 * The Unsplash page of the image pickers: a search field over a staggered grid of photos that
 * SelectImageUnsplashPresenter pages 30 at a time. A tapped photo goes to the host activity (or
 * parent fragment) through ResultListener.
 */
class SelectImageUnsplashFragment : BaseFragment(R.layout.fragment_select_image_unsplash),
    SelectImageUnsplashView {

    interface ResultListener {
        fun onRemoteImageResult(imageDataModel: UnsplashPhotoItemModel)
    }

    companion object {
        private const val EXTRA_MAIN_COLOR = "com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageUnsplashFragment#main_color"
        private const val EXTRA_SEARCH_QUERY = "com.solviria.eventsthatflow.ui.component.selectors.image_selector.SelectImageUnsplashFragment#search_query"
        private const val GRID_SPAN_COUNT = 2

        fun getInstance(mainColor: Int, searchQuery: String? = null) = SelectImageUnsplashFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_MAIN_COLOR, mainColor)
                putString(EXTRA_SEARCH_QUERY, searchQuery)
            }
        }
    }

    private val presenter by lazy { SelectImageUnsplashPresenter(this) }

    /**
     * Built once per fragment and kept when the view is rebuilt; the itemCount check in
     * onViewCreated depends on that.
     */
    private val imagesAdapter by lazy { ImagesListAdapter(emptyList()) { presenter.onImageItemSelected(it) } }

    private lateinit var scrollListener: PaginationScrollListener

    private lateinit var searchResultText: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchResultText = view.findViewById(R.id.textView_selectImage_searchResult)
        searchResultText.setTextColor(requireArguments().getInt(EXTRA_MAIN_COLOR))

        val layoutManager = StaggeredGridLayoutManager(GRID_SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        // The page size comes from the presenter, so the listener and the presenter work with the
        // same page length.
        scrollListener = PaginationScrollListener(
            layoutManager,
            { presenter.onLoadMoreData() },
            SelectImageUnsplashPresenter.IMAGE_ITEMS_PER_PAGE_COUNT
        )
        view.findViewById<RecyclerView>(R.id.recyclerView_selectImage_list).apply {
            this.layoutManager = layoutManager
            adapter = imagesAdapter
            addOnScrollListener(scrollListener)
        }

        val searchField = view.findViewById<EditText>(R.id.editText_selectImage_search)
        searchField.setOnEditorActionListener { field, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.onSearchRequest(field.text.toString())
                hideKeyboard()
                true
            } else false
        }

        // The host reuses this fragment when it switches pages, so a list already loaded is kept.
        if (imagesAdapter.itemCount == 0) {
            val searchQuery = arguments?.getString(EXTRA_SEARCH_QUERY)
            // A missing or blank query starts with presenter.init(); otherwise the field shows the
            // query and the query is searched at once.
            if (searchQuery.isNullOrBlank()) {
                presenter.init()
            } else {
                searchField.setText(searchQuery)
                presenter.onSearchRequest(searchQuery)
            }
        }
    }

    /**
     * The presenter is released in onDestroy rather than onDestroyView because it lives as long as
     * the fragment.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun updateSearchResultText(searchQuery: String, itemsTotalCount: Int) {
        searchResultText.text = getString(
            if (itemsTotalCount == 1) R.string.base_search_result else R.string.base_search_results,
            itemsTotalCount.toString()
        )
        searchResultText.show()
    }

    override fun hideSearchResultText() = searchResultText.gone()

    /**
     * Appends, so before a new search the presenter has to call clearImagesList to drop the old
     * results.
     */
    override fun updateImagesList(imagesDataList: List<UnsplashPhotoItemModel>) = imagesAdapter.addItems(imagesDataList)

    override fun clearImagesList() = imagesAdapter.clearData()

    override fun setImagesListLoadingState(isLoading: Boolean) {
        // Shares the loading flag with the scroll listener, the part that asks for the next page.
        scrollListener.isLoading = isLoading
        // The full redraw runs only when the loading row actually appears or disappears.
        if (imagesAdapter.showLoading != isLoading) {
            imagesAdapter.showLoading = isLoading
            imagesAdapter.notifyDataSetChanged()
        }
    }

    override fun setImagesListLastPage(isLast: Boolean) {
        scrollListener.isLastPage = isLast
    }

    override fun setResult(imageDataModel: UnsplashPhotoItemModel) {
        ((parentFragment as? ResultListener) ?: (activity as? ResultListener))
            ?.onRemoteImageResult(imageDataModel)
    }
}
