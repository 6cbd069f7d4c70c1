/*
 * Runs one search screen whose data source, colour and flags come from a serialized
 * BaseSearchConfig. Typing pushes the query into BaseSearchViewModel and flips its status between
 * showing search history and showing filtered results. The observers on sortedList,
 * searchHistoryList and status hand the list that matches the current status to BaseSearchAdapter
 * and attach the matching divider. A tapped row is routed by the config's source to a handler that
 * records the typed text in history and then either opens a detail screen or asks the view model
 * to load data, which comes back as a one-shot SearchEvent. Screens opened with
 * REQUEST_CODE_RELOAD make the list reload when they return RESULT_OK.
 */
package com.solviria.eventsthatflow.ui.common.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentBaseSearchBinding
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.ExploreVenue
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.UserConnectionModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.feed.FeedItem
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.type.EventType
import com.solviria.eventsthatflow.domain.model.type.WebsiteType
import com.solviria.eventsthatflow.ui.common.search.helpers.getItemDecoratorBySource
import com.solviria.eventsthatflow.ui.common.search.helpers.getItemDecoratorHistory
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.PayloadLeadDetails
import com.solviria.eventsthatflow.ui.common.search.models.PayloadRegisteredUrl
import com.solviria.eventsthatflow.ui.common.search.models.PayloadShowVenueDetails
import com.solviria.eventsthatflow.ui.common.search.models.SearchAttendeesConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchCustomersConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchEvent
import com.solviria.eventsthatflow.ui.common.search.models.SearchFeedItemsConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchProfileConnectionsConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchProfileNotesConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchScheduleConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.common.search.models.Status
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailFragment
import com.solviria.eventsthatflow.ui.component.appointmentdetail.model.DetailConfig
import com.solviria.eventsthatflow.ui.component.collections.CollectionActivityDetailFragment
import com.solviria.eventsthatflow.ui.component.customerdetails.CustomerProfileFragment
import com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.CommentsFragment
import com.solviria.eventsthatflow.ui.component.exploredetails.ExploreVenueDetailsFragment
import com.solviria.eventsthatflow.ui.component.leadprofile.LeadProfileFragment
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel
import com.solviria.eventsthatflow.ui.component.material.MaterialsPinCodeActivity
import com.solviria.eventsthatflow.ui.component.material.RegisteredUrlActivity
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.component.profilenotes.ProfileNotesAdapter
import com.solviria.eventsthatflow.ui.component.profilenotes.details.ProfileNoteDetailsConfig
import com.solviria.eventsthatflow.ui.component.profilenotes.details.ProfileNoteDetailsFragment
import com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment
import com.solviria.eventsthatflow.ui.component.speakerdetails.SpeakerDetailsFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.NetworkUtils
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.containsWhere
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as the adapter's ListItemClickHandler, so row, avatar, history-row and clear-history taps
 * from the list all land in this fragment.
 */
class BaseSearchFragment : MainNavigationFragment(R.layout.fragment_base_search),
    BaseSearchAdapter.ListItemClickHandler {

    companion object {
        /**
         * Bundle key under which newInstance stores the config and searchConfig reads it back.
         */
        private const val EXTRA_SEARCH_CONFIG = "com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment#EXTRA_SEARCH_CONFIG"
        /**
         * Request code for the PIN entry screen; on RESULT_OK its intent carries the unlocked
         * MaterialItemViewModel.
         */
        private const val REQUEST_CODE_MATERIALS_CHECK_PIN = 1001
        /**
         * Request code used by nearly every detail screen opened from here; RESULT_OK with it
         * re-fetches the data list.
         */
        private const val REQUEST_CODE_RELOAD = 1002

        /**
         * The fragment must be created through this factory, because searchConfig calls
         * requireArguments and throws if no bundle was set.
         */
        fun newInstance(config: BaseSearchConfig) = BaseSearchFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_SEARCH_CONFIG, config)
            }
        }
    }

    /**
     * Assigned in onCreateView, so it may only be touched from onCreateView onwards.
     */
    private lateinit var binding: FragmentBaseSearchBinding

    /**
     * Built on first access, with searchConfig passed to the Koin definition so the view model is
     * set up for the same source as this screen.
     */
    private val viewModel: BaseSearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<BaseSearchViewModel> { parametersOf(searchConfig) }
    }

    /**
     * Colours rows with the config's appearance colour and reports clicks back to this fragment.
     */
    private val adapter: BaseSearchAdapter by lazy {
        BaseSearchAdapter(searchConfig.appearanceColor, this)
    }

    /**
     * Read once and cached; the cast fails if the bundle holds anything other than a
     * BaseSearchConfig under the key.
     */
    private val searchConfig by lazy {
        requireArguments().getSerializable(EXTRA_SEARCH_CONFIG) as BaseSearchConfig
    }

    /**
     * Divider chosen for the config's source, used for real result rows.
     */
    private val searchDivider: RecyclerView.ItemDecoration by lazy {
        getItemDecoratorBySource(searchConfig.source)
    }

    /**
     * Divider used for the history list and also for a result list that contains the empty
     * placeholder row.
     */
    private val historyDivider: RecyclerView.ItemDecoration by lazy {
        getItemDecoratorHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBaseSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers are registered before the text watcher, so the status changes it triggers always
     * find listeners on viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyAppearance(searchConfig.appearanceColor)
        setupObservers()
        setupSearch()
        setupRecycler()
        binding.tvCancel.setOnClickListener {
            closeFragment()
        }
        // Requests a fresh history list, then clears the text; the clear fires the text watcher
        // with blank text, which hides this button and sets status to history.
        binding.ibClear.setOnClickListener {
            viewModel.getSearchHistory()
            binding.etSearch.text.clear()
        }
    }

    /**
     * Cancelled or failed results are dropped before the request code is looked at.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // A correct PIN returns the material, which is then opened by its modality exactly as
            // an unprotected one would be; a missing item does nothing.
            REQUEST_CODE_MATERIALS_CHECK_PIN -> {
                if (data != null) {
                    data.getParcelableExtra<MaterialItemViewModel>(MaterialsPinCodeActivity.EXTRA_MATERIAL_ITEM)
                        ?.let { itemModel ->
                            navigator?.openModality(
                                itemModel.openModality,
                                itemModel.id,
                                eventId = null,
                                entityTitle = itemModel.title
                            )
                        }
                }
            }
            // A detail screen reported a change, so the full data list is fetched again.
            REQUEST_CODE_RELOAD -> {
                viewModel.getDataList()
            }
        }
    }

    /**
     * Both data lists are observed all the time, but each one reaches the adapter only while the
     * status matches; the status observer replays the held list when the mode switches.
     */
    private fun setupObservers() {
        // Results that arrive while history is showing are kept in the LiveData and shown later by
        // the status observer.
        viewModel.sortedList.observe(viewLifecycleOwner) { items ->
            if (viewModel.status.value == Status.SHOW_FILTERED_ITEM_LIST) {
                // Both dividers are removed before one is added, so exactly one stays attached no
                // matter which was there before.
                binding.list.removeItemDecoration(historyDivider)
                binding.list.removeItemDecoration(searchDivider)
                // For example, a result list holding a TYPE_ITEM_EMPTY row gets the history
                // divider instead of the source divider.
                binding.list.addItemDecoration(
                    if (items.containsWhere { it.type == BaseSearchAdapter.TYPE_ITEM_EMPTY })
                        historyDivider
                    else searchDivider
                )
                adapter.submitList(items)
            }
        }
        // Same gating as above, but history always uses the history divider.
        viewModel.searchHistoryList.observe(viewLifecycleOwner) { items ->
            if (viewModel.status.value == Status.SHOW_HISTORY) {
                binding.list.removeItemDecoration(searchDivider)
                binding.list.removeItemDecoration(historyDivider)
                binding.list.addItemDecoration(historyDivider)
                adapter.submitList(items)
            }
        }
        // Every query change re-sorts the raw data, and sortedList then emits the new filtered
        // result.
        viewModel.searchQuery.observe(viewLifecycleOwner) { query ->
            viewModel.sortDataList()
        }

        // On a mode switch the list already held for that mode is shown at once; if it has no
        // value yet, nothing is shown until its own observer fires.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            when (status) {
                Status.SHOW_HISTORY -> {
                    // Remove-then-add keeps a single history divider attached.
                    viewModel.searchHistoryList.value?.let {
                        binding.list.removeItemDecoration(searchDivider)
                        binding.list.removeItemDecoration(historyDivider)
                        binding.list.addItemDecoration(historyDivider)
                        adapter.submitList(it)
                    }
                }
                Status.SHOW_FILTERED_ITEM_LIST -> {
                    viewModel.sortedList.value?.let {
                        binding.list.removeItemDecoration(historyDivider)
                        binding.list.removeItemDecoration(searchDivider)
                        binding.list.addItemDecoration(
                            if (it.containsWhere { sm ->
                                    sm.type == BaseSearchAdapter.TYPE_ITEM_EMPTY
                                }) historyDivider
                            else searchDivider
                        )
                        adapter.submitList(it)
                    }
                }
                else -> Unit
            }
        }

        // popContent gives each event's content at most once, and a null result means there is
        // nothing to handle.
        viewModel.event.observe(viewLifecycleOwner) { oneShotEvent ->
            oneShotEvent.popContent()?.let { event ->
                when (event) {
                    // Opens the fetched registered URL by its websiteType; other or missing types,
                    // or a payload of another class, do nothing.
                    SearchEvent.REGISTERED_URL_LOADED -> {
                        when ((event.payload as? PayloadRegisteredUrl)?.registeredUrl?.websiteType) {
                            // Shown inside the app's own viewer for that material.
                            WebsiteType.NATIVE_VIEWER -> {
                                (event.payload as? PayloadRegisteredUrl)?.let {
                                    RegisteredUrlActivity.start(
                                        context = requireActivity(),
                                        materialId = it.itemId,
                                        registeredUrl = it.registeredUrl
                                    )
                                }
                            }
                            // Handed to any app that handles ACTION_VIEW; a parse error or a
                            // missing handler is logged and the screen stays as it is.
                            WebsiteType.SAFARI_BROWSER -> {
                                (event.payload as? PayloadRegisteredUrl)?.let {
                                    try {
                                        val uri = Uri.parse(it.registeredUrl.url)
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = uri
                                        startActivity(intent)
                                    } catch (error: Throwable) {
                                        L.e(error)
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
                    // The event switch worked, so the keyboard is hidden, the navigator
                    // reinitialised and the search closed.
                    SearchEvent.CHANGE_EVENT_SUCCESS -> {
                        hideKeyboard()
                        navigator?.reinit()
                        closeFragment()
                    }
                    SearchEvent.CHANGE_EVENT_FAILURE -> {
                        // The search stays open so the user can pick another event.
                        alert(messageRes = R.string.base_search_change_event_failure_alert)
                    }
                    SearchEvent.SHOW_VENUE_DETAILS -> {
                        (event.payload as? PayloadShowVenueDetails)?.let {
                            // A venue without a photo URL gets an empty string.
                            openScreen(
                                ExploreVenueDetailsFragment.newInstance(
                                    it.venueDetails,
                                    it.venuePhotoUrl ?: ""
                                )
                            )
                        }
                    }
                    SearchEvent.GO_TO_LEAD_DETAILS -> {
                        (event.payload as? PayloadLeadDetails)?.let {
                            // The lead profile is opened with REQUEST_CODE_RELOAD, so edits made
                            // there refresh this list.
                            openScreen(
                                LeadProfileFragment.newInstance(
                                    lead = it.lead,
                                    leadsMetadata = it.leadsMetadata,
                                    leadAnswers = it.leadAnswers,
                                    customFields = it.customFields
                                ),
                                requestCode = REQUEST_CODE_RELOAD
                            )
                        }
                    }
                    // After new raw data arrives it is filtered against the current query, so
                    // results match the text already typed.
                    SearchEvent.RAW_DATA_DOWNLOADED -> {
                        viewModel.sortDataList()
                    }
                }
            }
        }
    }

    private fun setupSearch() {
        // The field gets focus and the soft keyboard is forced open, so typing can start straight
        // away.
        binding.etSearch.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

        // Every edit sends the query to the view model; any non-blank text shows results and the
        // clear button, while empty or whitespace-only text such as "  " switches back to history
        // and hides the button.
        binding.etSearch.addSimpleTextWatcher {
            viewModel.setSearchQuery(it)
            if (it.isNotBlank()) {
                binding.ibClear.show()
                viewModel.setStatusToShowFilteredData()
            } else {
                binding.ibClear.gone()
                viewModel.setStatusToShowHistory()
            }
        }
        // Each source uses its own default hint unless wheelMenuItemName is set, which is then
        // formatted into the shared custom hint; used as an expression, this when must cover every
        // Source, so a new source needs a branch here.
        binding.etSearch.hint = when (searchConfig.source) {
            Source.ATTENDEES -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_attendees)
            }
            Source.EVENTS -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_events)
            }
            Source.CUSTOMERS -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_customers)
            }
            Source.CUSTOMERS_ATTENDANCE -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_customer_attendance)
            }
            Source.SCHEDULE -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_schedule)
            }
            Source.APPOINTMENT -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_appointments)
            }
            Source.EXPLORE -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_explore)
            }
            Source.LEADS -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_leads)
            }
            Source.COLLECTIONS -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_collections)
            }
            Source.MATERIALS -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_materials)
            }
            Source.SPEAKERS -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_speakers)
            }
            Source.PROFILE_NOTES -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_profile_notes)
            }
            Source.FEED_ITEMS -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_feed_items)
            }
            Source.PROFILE_CONNECTIONS -> {
                searchConfig.wheelMenuItemName?.let {
                    requireContext().getString(R.string.base_search_edit_text_hint_custom, it)
                } ?: requireContext().getString(R.string.base_search_edit_text_hint_profile_connections)
            }
        }
    }

    /**
     * The adapter is attached here, after the observers, so lists submitted before this point are
     * shown once the recycler is set up.
     */
    private fun setupRecycler() {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * The view model clears the stored history and the history observer then shows the result.
     */
    override fun onClearHistoryClicked() {
        viewModel.clearSearchHistory()
    }

    /**
     * A null icon path is passed on as an empty string.
     */
    override fun onAvatarImageClick(iconPath: String?, view: View?) {
        navigator?.openFullScreenImage(iconPath.orEmpty(), view)
    }

    /**
     * Each source expects one item class; an item of another class or with the needed id missing
     * is ignored with no feedback.
     */
    override fun itemViewClicked(item: Any?) {
        when (searchConfig.source) {
            // customerID is used when present and userId otherwise; if both are null nothing
            // opens.
            Source.CUSTOMERS -> {
                (item as? Customer)?.customerID?.let { id ->
                    processCustomerClick(id)
                } ?: run {
                    (item as? Customer)?.userId?.let { id ->
                        processCustomerClick(id)
                    }
                }
            }
            // Opening depends on the event's type and network state, see processEventClick.
            Source.SCHEDULE -> {
                (item as? Event)?.let { processEventClick(it) }
            }
            // Attendees are opened by their userId.
            Source.ATTENDEES -> {
                (item as? SeminarUser)?.userId?.let { id ->
                    processAttendee(id)
                }
            }
            // Only reservations with a roomReservationUser lead anywhere.
            Source.APPOINTMENT -> {
                (item as? RoomReservationWithEditAllowed)?.let {
                    processAppointment(it)
                }
            }
            // Collections are opened by activityID.
            Source.COLLECTIONS -> {
                (item as? ActivityItem)?.let {
                    processCollectionItem(it.activityID)
                }
            }
            // Materials may need a PIN or a URL fetch before they open.
            Source.MATERIALS -> {
                (item as? MaterialItemViewModel)?.let {
                    processMaterialItem(it)
                }
            }
            // Choosing an event switches the current seminar instead of opening a detail screen.
            Source.EVENTS -> {
                (item as? SeminarItem)?.let {
                    processEvent(it)
                }
            }
            // Same customerID-then-userId fallback as CUSTOMERS, but without the isCompany flag.
            Source.CUSTOMERS_ATTENDANCE -> {
                (item as? Customer)?.customerID?.let {
                    processCustomerAttendanceClick(it)
                } ?: run {
                    (item as? Customer)?.userId?.let { id ->
                        processCustomerAttendanceClick(id)
                    }
                }
            }
            // Venue details are loaded by the view model and opened from the SHOW_VENUE_DETAILS
            // event.
            Source.EXPLORE -> {
                (item as? ExploreVenue)?.let {
                    processExplore(it)
                }
            }
            // Lead data is gathered by the view model and opened from the GO_TO_LEAD_DETAILS
            // event.
            Source.LEADS -> {
                (item as? LeadListItem)?.let {
                    processLeads(it)
                }
            }
            Source.SPEAKERS -> {
                (item as? Facilitator)?.let {
                    processSpeaker(it)
                }
            }
            Source.PROFILE_NOTES -> {
                (item as? ProfileNotesAdapter.ListItem)?.let {
                    processProfileContentNote(it)
                }
            }
            Source.FEED_ITEMS -> {
                (item as? FeedItem)?.let {
                    processFeedItem(it)
                }
            }
            // The profile id comes from the connection's nested seminarUser; missing either part
            // opens nothing.
            Source.PROFILE_CONNECTIONS -> {
                (item as? UserConnectionModel)?.seminarUser?.userId?.let {
                    processUserConnection(it)
                }
            }
        }
    }

    /**
     * setText fires the text watcher, so a non-blank history entry both becomes the query and
     * switches to results; the cursor is then moved to the end of the text.
     */
    override fun onHistoryItemClicked(query: String?) {
        binding.etSearch.setText(query)
        binding.etSearch.setSelection(binding.etSearch.text.length)
    }

    /**
     * Only the app bar takes the config's colour here; rows get it through the adapter.
     */
    private fun applyAppearance(appearanceColor: Int) {
        binding.appBar.setBackgroundColor(appearanceColor)
    }

    /**
     * isCompany is read from the config data, which must be SearchCustomersConfig for this source
     * or the cast throws.
     */
    private fun processCustomerClick(id: Long) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        openScreen(
            CustomerProfileFragment.newInstance(
                customerId = id,
                isCompany = (searchConfig.data as SearchCustomersConfig).isCompany
            ),
            requestCode = REQUEST_CODE_RELOAD
        )
    }

    /**
     * Opens the same profile screen as CUSTOMERS but leaves isCompany at its default.
     */
    private fun processCustomerAttendanceClick(id: Long) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        openScreen(
            CustomerProfileFragment.newInstance(
                customerId = id
            ),
            requestCode = REQUEST_CODE_RELOAD
        )
    }

    /**
     * The typed text is saved before the type check, so it is recorded even when no screen opens.
     */
    private fun processEventClick(event: Event) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())

        when (event.type) {
            EventType.EVENT -> {
                // Opens only when online or when the config marks the schedule as elective; for
                // example, a non-elective schedule with no network opens nothing.
                if (NetworkUtils.isNetworkAvailable(requireContext())
                    || (searchConfig.data as SearchScheduleConfig).isElective
                ) {
                    // An event without an id is skipped even when the network check passes.
                    if (event.eventId != null) {
                        openScreen(
                            SessionDetailFragment.newInstance(
                                sessionId = event.eventId,
                                isElective = (searchConfig.data as SearchScheduleConfig).isElective
                            ),
                            requestCode = REQUEST_CODE_RELOAD
                        )
                    }
                }
            }
            // Opened by roomReservationUserID with the common appointment layout; an event without
            // a reservation does nothing.
            EventType.ROOM_RESERVATION -> {
                event.reservation?.let { reservation ->
                    val roomReservationUserID = reservation.roomReservationUserID
                    openScreen(
                        AppointmentDetailFragment.newInstance(
                            roomReservationID = roomReservationUserID,
                            detailConfig = DetailConfig.CREATOR.forCommonAppointment()
                        ),
                        requestCode = REQUEST_CODE_RELOAD
                    )
                }
            }
            else -> Unit
        }
    }

    /**
     * Attendee config data must be SearchAttendeesConfig here, as the cast is not checked.
     */
    private fun processAttendee(id: Long) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        openScreen(
            ProfileFragment.newInstance(
                profileId = id,
                isCompany = (searchConfig.data as SearchAttendeesConfig).isCompany
            ),
            requestCode = REQUEST_CODE_RELOAD
        )
    }

    /**
     * DRAFT reservations choose between the ask-customer layout and the default one; every other
     * type uses the common layout.
     */
    private fun processAppointment(appointment: RoomReservationWithEditAllowed) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        appointment.roomReservationUser?.let { reservation ->
            when (appointment.type) {
                RoomReservationType.DRAFT -> {
                    if (appointment.isAskCustomer()) {
                        openScreen(
                            AppointmentDetailFragment.newInstance(
                                roomReservationID = reservation.id,
                                detailConfig = DetailConfig.CREATOR.forAskCustomerAppointment()
                            ),
                            requestCode = REQUEST_CODE_RELOAD
                        )
                    } else {
                        // A draft that is not ask-customer gets AppointmentDetailFragment's
                        // default detail config.
                        openScreen(
                            AppointmentDetailFragment.newInstance(
                                roomReservationID = reservation.id
                            ),
                            requestCode = REQUEST_CODE_RELOAD
                        )
                    }
                }
                else -> {
                    openScreen(
                        AppointmentDetailFragment.newInstance(
                            roomReservationID = reservation.id,
                            detailConfig = DetailConfig.CREATOR.forCommonAppointment()
                        ),
                        requestCode = REQUEST_CODE_RELOAD
                    )
                }
            }
        }
    }

    /**
     * The detail screen is told no material download is running.
     */
    private fun processCollectionItem(id: Long) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        openScreen(
            CollectionActivityDetailFragment.newInstance(
                activityId = id,
                isMaterialDownloadInProgress = false
            ),
            requestCode = REQUEST_CODE_RELOAD
        )
    }

    /**
     * A non-blank PIN sends the user through the PIN screen first, and onActivityResult finishes
     * the open; without a PIN the item opens directly.
     */
    private fun processMaterialItem(item: MaterialItemViewModel) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        if (!item.pin.isNullOrBlank()) {
            startActivityForResult(
                MaterialsPinCodeActivity.getIntent(
                    activity = requireActivity(),
                    materialItem = item
                ), REQUEST_CODE_MATERIALS_CHECK_PIN
            )
        } else {
            when (item.openModality) {
                "RegisteredUrl" -> {
                    viewModel.getRegisteredUrl(item.id)
                }
                else -> {
                    // Every other modality goes straight to the navigator, together with the
                    // item's saved progress.
                    navigator?.openModality(
                        openModality = item.openModality,
                        entityId = item.id,
                        eventId = null,
                        entityTitle = item.title,
                        progress = item.progress
                    )
                }
            }
        }
    }

    /**
     * The result comes back as CHANGE_EVENT_SUCCESS, which closes the search, or
     * CHANGE_EVENT_FAILURE, which shows an alert.
     */
    private fun processEvent(item: SeminarItem) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        hideKeyboard()
        viewModel.changeSeminar(item.seminarId)
    }

    /**
     * The venue id is sent as a string along with an optional photo URL; the screen opens when
     * SHOW_VENUE_DETAILS arrives.
     */
    private fun processExplore(item: ExploreVenue) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        hideKeyboard()
        viewModel.loadVenueDetails(item.id.toString(), item.photo?.url)
    }

    /**
     * The lead screen opens when GO_TO_LEAD_DETAILS arrives with its metadata, answers and custom
     * fields.
     */
    private fun processLeads(item: LeadListItem) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        hideKeyboard()
        viewModel.goToLeadDetails(item)
    }

    /**
     * The speaker object itself is handed to the details screen.
     */
    private fun processSpeaker(item: Facilitator) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        hideKeyboard()
        openScreen(
            SpeakerDetailsFragment.newInstance(speaker = item),
            requestCode = REQUEST_CODE_RELOAD
        )
    }

    /**
     * A safe cast is used, so with config data of another class nothing opens, although the query
     * is still recorded.
     */
    private fun processProfileContentNote(item: ProfileNotesAdapter.ListItem) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        hideKeyboard()
        (searchConfig.data as? SearchProfileNotesConfig)?.let {
            openScreen(
                ProfileNoteDetailsFragment.newInstance(
                    ProfileNoteDetailsConfig(
                        appearanceColor = it.color,
                        listItem = item,
                        isCompany = it.isCompany
                    )
                ),
                requestCode = REQUEST_CODE_RELOAD
            )
        }
    }

    /**
     * isCompany falls back to false when the config data is not SearchFeedItemsConfig.
     */
    private fun processFeedItem(item: FeedItem) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        hideKeyboard()
        openScreen(
            CommentsFragment.newInstance(
                item.id,
                isCompany = (searchConfig.data as? SearchFeedItemsConfig)?.isCompany ?: false
            ),
            requestCode = REQUEST_CODE_RELOAD
        )
    }

    /**
     * Config data must be SearchProfileConnectionsConfig for this source, as the cast is not
     * checked.
     */
    private fun processUserConnection(id: Long) {
        viewModel.addToSearchHistory(binding.etSearch.text.toString())
        openScreen(
            ProfileFragment.newInstance(
                profileId = id,
                isCompany = (searchConfig.data as SearchProfileConnectionsConfig).isCompany
            ),
            requestCode = REQUEST_CODE_RELOAD
        )
    }
}
