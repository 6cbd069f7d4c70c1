/*
 * Shows a paginated list of venues for one explore category, with search and refine controls in a
 * collapsing toolbar coloured from the app's appearance. newInstance packs the initial venues,
 * base query, location, next-page token and title into the arguments; onCreateView inflates and
 * wires the views, and onViewCreated hands those arguments to the presenter. The
 * ExploreLocationsView overrides are the entry points the presenter, built with this fragment, can
 * call to show the list, the empty state, progress, pagination or venue details. The refine button
 * opens a filter screen for a result, whose filter goes to the presenter and whose count is drawn
 * on the button. The isLoading flag is shared between the scroll listener, getMoreItems and
 * updateVenuesList.
 */
package com.solviria.eventsthatflow.ui.component.explorelocations

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.ExploreFilter
import com.solviria.eventsthatflow.domain.model.ExploreVenue
import com.solviria.eventsthatflow.domain.model.ExploreVenueDetails
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchExploreConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.exploredetails.ExploreVenueDetailsFragment
import com.solviria.eventsthatflow.ui.component.explorelocations.adapter.ExploreLocationAdapter
import com.solviria.eventsthatflow.ui.component.explorelocations.adapter.LocationItemClickListener
import com.solviria.eventsthatflow.ui.component.explorelocations.presenter.ExploreLocationPresenter
import com.solviria.eventsthatflow.ui.component.explorelocations.view.ExploreLocationsView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.PaginationScrollListener
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

class ExploreLocationsFragment : MainNavigationFragment(), ExploreLocationsView {

    /**
     * Built lazily on first access, so it exists only once a click handler or onViewCreated
     * touches it, and always receives this fragment as its view.
     */
    private val presenter by lazy { ExploreLocationPresenter(this) }
    private val adapter = ExploreLocationAdapter()
    /**
     * Also used as the key passed to WheelMemoryCache.getTitle when building the search config.
     */
    override fun getNavDrawerItem(): String
        = "GUIDES_IPHONE"

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyStateView: View
    private lateinit var progressView: View
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout
    private lateinit var tvSearch: TextView
    private lateinit var tvFilterCount: TextView
    private lateinit var ivIconFilter: ImageView
    private lateinit var clRefine: ConstraintLayout
    private lateinit var clFilterSearch: ConstraintLayout
    private lateinit var collapsingToolbar: CollapsingToolbarLayout

    /**
     * Read by the pagination listener to suppress new page requests while one is outstanding;
     * updateVenuesList clears it once a page arrives.
     */
    private var isLoading = false
    private var isLastPage = false

    companion object {

        private const val LOCATION_KEY =
            "com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationsActivity##location_key"
        private const val BASE_QUERY_KEY =
            "com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationsActivity##base_query_key"
        private const val EXTRA_TITLE =
            "com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationsActivity##title"
        private const val EXTRA =
            "com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationsActivity#"
        private const val VENUE_LIST_KEY =
            "com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationsActivity##venues_list"
        private const val NEXT_PAGE_TOKEN =
            "com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationsActivity##next_page_token"
        /**
         * Request code for the filter screen; onActivityResult ignores results carrying any other
         * code.
         */
        private const val RESULT_APPLY_FILTER = 3
        /**
         * Zero means no active filters, so the refine button shows its icon instead of a number;
         * also the fallback when the result lacks a count.
         */
        const val DEFAULT_FILTER_COUNT = 0
        const val RESULT_EXTRA_FILTER_SELECTED_COUNT =
            "com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationsActivity##filter_cost_list"
        const val RESULT_EXTRA_REFINE_MODEL =
            "com.solviria.eventsthatflow.ui.component.explorelocations.ExploreLocationsActivity##refine_model"

        /**
         * Location and token may be null; the title and base query are read back from the
         * arguments in onCreateView and onViewCreated.
         */
        fun newInstance(
            title: String,
            baseQuery: String,
            venues: ArrayList<ExploreVenue>,
            location: Location?,
            token: String?
        ) = ExploreLocationsFragment().apply {
            val bundle = Bundle().apply {
                putParcelableArrayList(VENUE_LIST_KEY, venues)
                putString(BASE_QUERY_KEY, baseQuery)
                putParcelable(LOCATION_KEY, location)
                putString(NEXT_PAGE_TOKEN, token)
                putString(EXTRA_TITLE, title)
            }
            arguments = bundle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localView = inflater.inflate(R.layout.activity_explore_locations, container, false)
        assignViews(localView)
        toolbar.showArrow(false)
        // A missing title passes null to the toolbar.
        toolbar.setTitle(arguments?.getString(EXTRA_TITLE))
        appBar.setBackgroundColor(appearance.mainColor)
        collapsingToolbar.setContentScrimColor(appearance.mainColor)
        tvFilterCount.setTextColor(appearance.mainColor)
        clFilterSearch.show()
        // The filter screen starts from the presenter's current filter, so reopening it shows the
        // previous choices.
        clRefine.setOnClickListener {
            startActivityForResult(
                ExploreLocationFilterActivity.getStarterIntent(requireContext(), presenter.filter),
                RESULT_APPLY_FILTER
            )
        }
        tvSearch.setOnClickListener {
            // Search opens only when the presenter holds a location; with none, the tap does
            // nothing. A missing base query becomes an empty category name.
            presenter.location?.let { location ->
                openScreen(
                    BaseSearchFragment.newInstance(
                        BaseSearchConfig(
                            item = SearchExploreConfig(
                                source = Source.EXPLORE,
                                wheelMenuItemName = WheelMemoryCache.getTitle(getNavDrawerItem()),
                                color = appearance.mainColor,
                                latitude = location.latitude,
                                longitude = location.longitude,
                                exploreCategoryName = arguments?.getString(BASE_QUERY_KEY)
                                    ?: ""
                            )
                        )
                    ), MainNavigator.NavAnimationType.FADE
                )
            }
        }
        setNavigationClick(toolbar)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // Item taps go to the presenter, which decides whether to open details via
        // startVenueDetailsActivity.
        adapter.setLocationItemClickListener(object : LocationItemClickListener {
            override fun onLocationClick(item: ExploreVenue) {
                presenter.locationItemClicked(item)
            }
        })
        return localView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so every lateinit view is assigned before the presenter can
        // call back. The safe cast yields null if the list is absent or not an ArrayList.
        presenter.init(
            arguments?.get(VENUE_LIST_KEY) as? ArrayList<ExploreVenue>,
            arguments?.getString(BASE_QUERY_KEY),
            arguments?.getParcelable(LOCATION_KEY),
            arguments?.getString(NEXT_PAGE_TOKEN)
        )
        // Starts with the plain filter icon, since no filter has been applied yet.
        updateToolbarFilterCount(DEFAULT_FILTER_COUNT)
    }

    private fun assignViews(view: View) {
        recyclerView = view.findViewById(R.id.list_explore_locations)
        emptyStateView = view.findViewById(R.id.view_empty_state)
        progressView = view.findViewById(R.id.progress)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)
        tvSearch = view.findViewById(R.id.tv_toolbar_search)
        tvFilterCount = view.findViewById(R.id.tv_filter_count)
        ivIconFilter = view.findViewById(R.id.iv_icon_filter)
        clRefine = view.findViewById(R.id.cl_toolbar_refine)
        clFilterSearch = view.findViewById(R.id.cl_search_filter)
        collapsingToolbar= view.findViewById(R.id.collapsing_toolbar)
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requires an OK result, the filter request code and non-null data. The filter is applied
        // only if the extra is an ExploreFilter, but the count is updated whenever these checks
        // pass; for example, a count of 2 shows "2" on the refine background.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_APPLY_FILTER && data != null) {
            (data.getSerializableExtra(RESULT_EXTRA_REFINE_MODEL) as? ExploreFilter)?.let {
                presenter.applyNewFilterParams(it)
            }
            updateToolbarFilterCount(
                data.getIntExtra(
                    RESULT_EXTRA_FILTER_SELECTED_COUNT,
                    DEFAULT_FILTER_COUNT
                )
            )
        }
    }

    override fun setupPaginationListener() {
        // The cast relies on onCreateView having set a LinearLayoutManager, so this must be called
        // after the view is created.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object :
            PaginationScrollListener(layoutManager) {
            override fun isLastPage() = isLastPage
            override fun isLoading() = isLoading
            // getMoreItems clears isLoading first, then this line sets it, so the flag stays true
            // until updateVenuesList clears it when the page arrives.
            override fun loadMoreItems() {
                getMoreItems()
                isLoading = true
            }
        })
    }

    override fun updateVenuesList(venuesList: ArrayList<ExploreVenue>) {
        // Reset before appending so the next scroll to the end can request another page.
        isLoading = false
        // Appends to the existing items, unlike showVenuesList, which replaces them.
        try {
            (recyclerView.adapter as ExploreLocationAdapter).addMoreItems(venuesList)
        } catch (ignored: Exception) {
        }
    }

    override fun startVenueDetailsActivity(venueDetails: ExploreVenueDetails, venuePhotoUrl: String?) {
        // A missing photo URL is passed on as an empty string.
        openScreen(ExploreVenueDetailsFragment.newInstance(venueDetails, venuePhotoUrl ?: ""))
    }

    override fun showEmptyState() {
        recyclerView.visibility = View.GONE
        emptyStateView.visibility = View.VISIBLE
    }

    /**
     * Replaces the whole list and hides the empty state, the reverse of showEmptyState.
     */
    override fun showVenuesList(venuesList: ArrayList<ExploreVenue>) {
        recyclerView.visibility = View.VISIBLE
        emptyStateView.visibility = View.GONE
        adapter.setItemsList(venuesList)
    }

    override fun showProgress() {
        progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressView.visibility = View.GONE
    }

    private fun getMoreItems() {
        isLoading = false
        // More pages are requested only when the list holds at least 20 items; with 12 items
        // nothing is loaded.
        if (recyclerView.adapter!!.itemCount >= 20) {
            // An empty search query pages through the category venues; any text pages through the
            // text-search results instead.
            if (presenter.filter.searchQuery == "") {
                presenter.loadMoreVenueItems()
            } else {
                presenter.loadMoreTextSearchVenuesList()
            }
        }
    }

    private fun updateToolbarFilterCount(count: Int) {
        // Zero or negative hides the number and restores the icon and default background; a
        // positive count shows the number on the refine background.
        if (count <= 0) {
            tvFilterCount.hideIfNeeded()
            ivIconFilter.showIfNeeded()
            clRefine.setBackgroundResource(R.drawable.filter_search_background)
        } else {
            tvFilterCount.showIfNeeded()
            ivIconFilter.hideIfNeeded()
            tvFilterCount.text = count.toString()
            clRefine.setBackgroundResource(R.drawable.refine_button_background)
        }
    }
}
