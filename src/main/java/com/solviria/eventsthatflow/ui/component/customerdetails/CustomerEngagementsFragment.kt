/*
 * Shows a customer's engagements as a list of header and item rows, and opens appointment details
 * or a host profile when rows are tapped. newInstance packs the list and flags into the fragment
 * arguments, and lazy properties read them back on first use. onCreateView binds the views and
 * adapter, then onViewCreated hands the list to the presenter. The presenter answers through
 * showEngagementItems, showEngagementsEmptyState or goToAppointmentDetails. A row tap stores its
 * id in lastItemId before asking the presenter to load that reservation, and
 * goToAppointmentDetails later opens the detail screen with that stored id.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailFragment
import com.solviria.eventsthatflow.ui.component.appointmentdetail.model.DetailConfig
import com.solviria.eventsthatflow.ui.component.customerdetails.adapter.EngagementsListAdapter
import com.solviria.eventsthatflow.ui.component.customerdetails.presenter.CustomerEngagementsPresenter
import com.solviria.eventsthatflow.ui.component.customerdetails.view.CustomerEngagementsView
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.EmptyView
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

/**
 * Displays a list of headings and rows for all calendar events that are associated to a customer.
 */
class CustomerEngagementsFragment : MainNavigationFragment(), CustomerEngagementsView {

    /**
     * Stores the tapped id first so goToAppointmentDetails can use it when the presenter calls
     * back; roomReservationUserID must be non-null here, because `!!` throws otherwise.
     */
    private val itemOnClick: (UserEngagementModel) -> Unit = {
        lastItemId = it.roomReservationUserID!!
        presenter.loadReservationModel(it.roomReservationUserID!!, true)
    }
    /**
     * Opens the profile for the clicked host id, passing isCompany through so the profile is shown
     * in the same mode.
     */
    private val hostClicked: (Long) -> Unit = { openScreen(ProfileFragment.newInstance(it, isCompany = isCompany)) }

    /**
     * Built lazily on first access in onCreateView, after arguments are set, because
     * appearanceColor and foreignEngagement both read the arguments.
     */
    private val engagementsListAdapter by lazy { EngagementsListAdapter(appearanceColor, itemOnClick, foreignEngagement, hostClicked) }

    private val presenter: CustomerEngagementsPresenter by lazy { CustomerEngagementsPresenter(this) }

    /**
     * Each flag falls back to false when arguments or the key are missing.
     */
    private val isCompany: Boolean by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY, false) ?: false }
    private val isMasterList: Boolean by lazy { arguments?.getBoolean(EXTRA_IS_MASTER_LIST, false) ?: false }
    private val isEngagements: Boolean by lazy { arguments?.getBoolean(EXTRA_IS_ENGAGEMENTS, false) ?: false }
    /**
     * When this is non-null, showEngagementsEmptyState clears the list instead of showing the
     * empty view.
     */
    private val foreignEngagement: String? by lazy { arguments?.getString(EXTRA_FOREIGN_ENGAGEMENT) }

    /**
     * Stays 0 until a row is tapped.
     */
    private var lastItemId: Long = 0

    private lateinit var engagementsListView: RecyclerView
    private lateinit var engagementsEmptyView: EmptyView
    private lateinit var progress: AppProgressBar
    private lateinit var toolbar: AppToolbar
    private lateinit var appBar: AppBarLayout

    /**
     * The first true flag wins: company, then master list, then engagements. For example,
     * isCompany and isMasterList both true give the COMPANY_CUSTOMERS colour.
     */
    private val appearanceColor: Int by lazy {
        when {
            isCompany -> AppearanceHandler.getAppearance("COMPANY_CUSTOMERS").mainColor
            isMasterList -> AppearanceHandler.getAppearance("CUSTOMERS_MASTER_LIST").mainColor
            isEngagements -> AppearanceHandler.getAppearance("CUSTOMERS_ENGAGEMENTS").mainColor
            else -> AppearanceHandler.getAppearance("CUSTOMERS").mainColor
        }
    }

    /**
     * Uses the same flag order and keys as appearanceColor, so the drawer selection matches the
     * colour.
     */
    override fun getNavDrawerItem() = when {
        isCompany -> "COMPANY_CUSTOMERS"
        isMasterList -> "CUSTOMERS_MASTER_LIST"
        isEngagements -> "CUSTOMERS_ENGAGEMENTS"
        else -> "CUSTOMERS"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_customer_engagements, container, false)
        engagementsListView = view.findViewById(R.id.recyclerView_customer_engagements)
        engagementsEmptyView = view.findViewById(R.id.emptyView_customer_engagements)
        progress = view.findViewById(R.id.progress)
        toolbar = view.findViewById(R.id.toolbar)
        appBar = view.findViewById(R.id.app_bar)

        toolbar.setTitle(R.string.contact_engagements_title)
        toolbar.showArrow()

        engagementsListView.adapter = engagementsListAdapter
        engagementsListView.layoutManager = LinearLayoutManager(requireContext())
        // The empty-view icon is drawn monochrome whenever the appearance is not the default
        // colour.
        engagementsEmptyView.enableMonochromeIcon(!appearance.isDefaultColor)

        // View type 0 marks header rows
        engagementsListView.addItemDecoration(HeaderItemDecoration(engagementsListView, false) {
            // The `it >= 0` check stops negative positions from reaching the adapter.
            return@HeaderItemDecoration it >= 0 && engagementsListAdapter.getItemViewType(it) == 0
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationClick(toolbar)
        // Runs after onCreateView has bound every view, since the presenter's callbacks touch
        // them; a missing list argument becomes an empty list.
        presenter.initialize(arguments?.getParcelableArrayList(EXTRA_ENGAGEMENTS_LIST) ?: listOf())
        changeAppearance()
    }

    override fun showEngagementItems(engagements: List<UserEngagementModel>) {
        engagementsEmptyView.gone()
        // Hides the empty view before new data arrives, which undoes an earlier empty state.
        engagementsListAdapter.setNewData(engagements)
    }

    override fun showEngagementsEmptyState() {
        // With a foreign engagement, the empty view stays hidden and the list is cleared, so stale
        // rows do not remain.
        if (foreignEngagement != null) {
            engagementsEmptyView.gone()
            engagementsListAdapter.setNewData(listOf())
        } else {
            engagementsEmptyView.show()
        }
    }

    override fun goToAppointmentDetails(roomReservationWithEditAllowed: RoomReservationWithEditAllowed) {
        // Opens the detail screen from lastItemId, set by the last row tap, with the
        // common-appointment config; the reservation argument is not read.
        openScreen(AppointmentDetailFragment.newInstance(lastItemId, DetailConfig.CREATOR.forCommonAppointment(), requestCode = 54005))
    }

    private fun changeAppearance() {
        appBar.setBackgroundColor(appearanceColor)
    }

    companion object {
        /**
         * Keys are prefixed with the class name so they cannot clash with other argument keys.
         */
        private val EXTRA_ENGAGEMENTS_LIST = CustomerEngagementsFragment::class.java.name + "#engagement_list"
        private val EXTRA_IS_MASTER_LIST = CustomerEngagementsFragment::class.java.name + "#is_master_list"
        private val EXTRA_IS_COMPANY = CustomerEngagementsFragment::class.java.name + "#is_company"
        private val EXTRA_IS_ENGAGEMENTS = CustomerEngagementsFragment::class.java.name + "#is_engagements"
        private val EXTRA_FOREIGN_ENGAGEMENT = CustomerEngagementsFragment::class.java.name + "#foreign_engagement"

        fun newInstance(engagements: List<UserEngagementModel>, isCompany: Boolean = false,
                        isMasterList: Boolean = false, isEngagements: Boolean = false, foreignEngagement: String? = null): CustomerEngagementsFragment {
            return CustomerEngagementsFragment().apply {
                arguments = Bundle().apply {
                    // Copied into an ArrayList because putParcelableArrayList accepts only that
                    // type.
                    putParcelableArrayList(EXTRA_ENGAGEMENTS_LIST, ArrayList(engagements))
                    putBoolean(EXTRA_IS_COMPANY, isCompany)
                    putBoolean(EXTRA_IS_MASTER_LIST, isMasterList)
                    putBoolean(EXTRA_IS_ENGAGEMENTS, isEngagements)
                    putString(EXTRA_FOREIGN_ENGAGEMENT, foreignEngagement)
                }
            }
        }
    }
}
