/*
 * Shows a list of seminars in a main-navigation screen, tinted with one of two appearance colors
 * chosen by a company flag kept in the fragment arguments. The fragment is the view for
 * EventsPresenter: it forwards clicks, reload requests and activity results to the presenter,
 * which answers through the EventsView callbacks to toggle progress, shimmer, the empty state,
 * menus and the list. Creating and filtering events run in separate activities started for a
 * result, and onActivityResult routes their data by request code. The binding and adapter are only
 * assigned in onCreateView and onViewCreated, so presenter callbacks that touch them must come
 * after those.
 */
package com.solviria.eventsthatflow.ui.component.event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchEventsConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.event.filter.EventsFilterActivity
import com.solviria.eventsthatflow.ui.component.event.filter.EventsFilterModel
import com.solviria.eventsthatflow.ui.component.event_create.overview.CreateEventOverviewActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.databinding.ActivityEventsBinding

class EventsFragment : MainNavigationFragment(), EventsView, EventsAdapter.OnSeminarItemClickListener {

    /**
     * Created on first access with this fragment as its view, so every presenter call below shares
     * one instance.
     */
    private val presenter by lazy { EventsPresenter(this) }

    // Company events and regular events use different appearance colors
    private val appearanceColor: Int by lazy {
        // arguments?.get returns Any?, so the comparison with true is false when there are no
        // arguments or no flag, which falls back to the regular events color; the lazy value is
        // computed once, on first use in onViewCreated.
        if (arguments?.get(EXTRA_IS_COMPANY) == true) {
            AppearanceHandler.getAppearance("COMPANY_EVENTS").mainColor
        } else {
            AppearanceHandler.getAppearance("EVENTS_IPHONE").mainColor
        }
    }

    /**
     * Both lateinit fields throw if read before onCreateView and onViewCreated have assigned them.
     */
    private lateinit var binding: ActivityEventsBinding
    private lateinit var adapter: EventsAdapter

    companion object {
        /**
         * These codes tell onActivityResult whether a result came from the create screen or the
         * filter screen.
         */
        private const val REQUEST_CODE_CREATE_EVENT = 56
        private const val REQUEST_CODE_FILTER_EVENTS = 57

        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.event.EventsFragment.EXTRA_IS_COMPANY"

        /**
         * Used when the filter result has no count extra; 0 takes the hidden-badge branch of
         * updateToolbarFilterCount.
         */
        private const val DEFAULT_FILTER_COUNT = 0

        /**
         * The flag goes into the arguments bundle rather than a field, so it is restored with the
         * fragment when the framework recreates it.
         */
        fun newInstance(isCompany: Boolean = false): EventsFragment {
            val fragment = EventsFragment()
            val arguments = Bundle()
            arguments.putBoolean(EXTRA_IS_COMPANY, isCompany)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The same key string drives the appearance lookup above and the WheelMemoryCache title passed
     * to search.
     */
    override fun getNavDrawerItem(): String {
        return if (arguments?.get(EXTRA_IS_COMPANY) == true) {
            "COMPANY_EVENTS"
        } else {
            "EVENTS_IPHONE"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_EVENTS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_events, container, false)
        setNavigationClick(binding.includeAppBar.toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
        binding.includeAppBar.tvFilterCount.setTextColor(appearanceColor)
        // The empty-state create action starts hidden; only showAdminMenu makes it visible.
        binding.empty.hideAction()

        // If the title lookup fails, the toolbar shows the app name instead.
        getTitle(
                getTitleSuccess = { title -> binding.includeAppBar.toolbar.title = title },
                getTitleFail = { binding.includeAppBar.toolbar.title = getString(R.string.app_name) })

        // Only the add item is handled; any other menu item selection is ignored.
        binding.includeAppBar.toolbar.setOnToolbarMenuItemSelectedListener { _, menuItem ->
            if (menuItem.itemId == R.id.add_menu_item) {
                openCreateScreen()
            }
        }

        binding.includeAppBar.collapsingToolbar.setContentScrimColor(appearanceColor)

        binding.includeAppBar.clSearchFilter.show()
        binding.includeAppBar.tvToolbarRefine.setOnClickListener { presenter.onFilterClick() }
        // Search opens inside the main navigator with a fade, carrying the events source, the
        // section title and the same tint color.
        binding.includeAppBar.tvToolbarSearch.setOnClickListener {
            openScreen(
                BaseSearchFragment.newInstance(
                    BaseSearchConfig(SearchEventsConfig(Source.EVENTS, WheelMemoryCache.getTitle(getNavDrawerItem()), appearanceColor))
                ),
                MainNavigator.NavAnimationType.FADE
            )
        }

        binding.empty.setOnActionClickListener { openCreateScreen() }
        binding.empty.setActionColor(appearanceColor)

        // Glide.with(this) ties image loading in the adapter to this fragment's lifecycle.
        val glideRequestManager = Glide.with(this)
        adapter = EventsAdapter(glideRequestManager)
        adapter.setOnSeminarItemClickListener(this)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.setHasFixedSize(true)
        binding.recycler.adapter = adapter

        // Permissions are checked before the first load; both calls go to the presenter, which
        // reports back through the view methods below.
        presenter.checkUserPermissions()
        presenter.loadSeminarItemList()

        // Starts with the counter badge hidden and the plain filter icon shown, because 0 takes
        // the early-return branch.
        updateToolbarFilterCount(0)
    }

    override fun onDestroy() {
        // The presenter is released before the fragment finishes its own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onContentReloadRequest() {
        super.onContentReloadRequest()
        presenter.loadSeminarItemList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Canceled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CREATE_EVENT) {
                // The !! throws if the create screen reports OK but getResult yields null.
                presenter.changeSeminar(CreateEventOverviewActivity.getResult(data)!!)
            }

            // The model is forwarded only when the extra really is an EventsFilterModel, but the
            // badge count is updated either way, falling back to 0.
            if (requestCode == REQUEST_CODE_FILTER_EVENTS && data != null) {
                (data.getParcelableExtra<Parcelable>("com.solviria.eventsthatflow.ui.component.event.filter#EXTRA_RESULT_FILTER_MODEL") as? EventsFilterModel)?.let {
                    presenter.onFilterResult(it)
                }
                updateToolbarFilterCount(data.getIntExtra("com.solviria.eventsthatflow.ui.component.event.filter#EXTRA_RESULT_FILTERS_COUNT", DEFAULT_FILTER_COUNT))
            }
        }
    }

    override fun showProgress() {
        binding.progress.showIfNeeded()
        // Refine is made unclickable while loading so the filter screen cannot open mid-load;
        // hideProgress restores it.
        binding.includeAppBar.tvToolbarRefine.isClickable = false
    }

    override fun hideProgress() {
        binding.progress.goneIfNeeded()
        binding.includeAppBar.tvToolbarRefine.isClickable = true
    }

    override fun toggleShimmering(isVisible: Boolean) {
        if (isVisible) {
            binding.shimmerLayout.startShimmerAnimation()
            binding.shimmerLayout.showIfNeeded()
        } else {
            binding.shimmerLayout.stopShimmerAnimation()
            binding.shimmerLayout.goneIfNeeded()
        }
    }

    override fun setSeminarItemList(list: List<SeminarItem>, arrangeType: EventsFilterModel.ArrangeType) {
        adapter.setList(list, arrangeType)
        // After a new list is set, the recycler jumps to the position the adapter computes for the
        // current arrangement.
        binding.recycler.scrollToPosition(adapter.calculateCurrentPosition())
    }

    override fun changeSeminarComplete(seminar: Seminar) {
        // If there is no navigator, nothing is reinitialised after a seminar change.
        navigator?.reinit()
    }

    override fun showAdminMenu() {
        binding.includeAppBar.toolbar.inflateMenu(R.menu.events_menu_admin)
        binding.empty.showAction()
    }

    override fun showCommonMenu() {
        // Users without admin rights keep the empty-state create action hidden.
        binding.empty.hideAction()
    }

    override fun showEmptyState(isShow: Boolean) {
        binding.empty.show(isShow)
    }

    override fun onSeminarItemClick(view: View, item: SeminarItem) {
        presenter.selectSeminar(item)
    }

    private fun openCreateScreen() {
        startActivityForResult(
            CreateEventOverviewActivity.getIntent(requireActivity(), arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false),
            REQUEST_CODE_CREATE_EVENT
        )
    }

    override fun openFilterScreen(filterModel: EventsFilterModel, itemsInListCount: Int) {
        startActivityForResult(
            EventsFilterActivity.getIntent(requireActivity(), filterModel, itemsInListCount, arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false),
            REQUEST_CODE_FILTER_EVENTS
        )
    }

    private fun updateToolbarFilterCount(updateCount: Int) {
        // Zero or negative counts show the plain icon; for example a count of 3 hides the icon,
        // shows the badge text "3" and switches to the refine background.
        if (updateCount <= 0) {
            binding.includeAppBar.tvFilterCount.hideIfNeeded()
            binding.includeAppBar.ivIconFilter.showIfNeeded()
            binding.includeAppBar.clToolbarRefine.setBackgroundResource(R.drawable.filter_search_background)
            return
        }

        binding.includeAppBar.tvFilterCount.showIfNeeded()
        binding.includeAppBar.ivIconFilter.hideIfNeeded()
        binding.includeAppBar.tvFilterCount.text = updateCount.toString()
        binding.includeAppBar.clToolbarRefine.setBackgroundResource(R.drawable.refine_button_background)
    }

    override fun showError(error: String) {}
}
