/*
 * Shows one company sponsor's details (header image, name, motto, description, useful links and
 * assigned people) inside a collapsing app bar, driven by a presenter that receives the sponsor id
 * on init and calls back through the view interface. Clicks on the toolbar menu, links, people and
 * the edit-people button go to the presenter, which answers with display, navigation and dialog
 * calls. Editing the company and choosing people happen in activities started for a result, and
 * onActivityResult sends their answers back to the presenter. The full people list is kept in
 * listOfUsers, while the list shows at most three rows until "view all" is tapped.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsor_detail

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCompanySponsorDetailBinding
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorExtended
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.component.companies.create.CompanyCreateActivity
import com.solviria.eventsthatflow.ui.component.companies.create.CompanyCreateSelectPeopleActivity
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.adapter.SponsorLinksAdapter
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.adapter.SponsorPeopleAdapter
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.model.SponsorLinkModel
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.presenter.CompanySponsorDetailPresenter
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.view.CompanySponsorDetailView
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.component.selectperson.model.toUserCheckable
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.setTextOrHide
import com.solviria.eventsthatflow.utils.extention.show
import kotlin.math.abs

class CompanySponsorDetailFragment : MainNavigationFragment(), CompanySponsorDetailView, AppBarLayout.OnOffsetChangedListener {

    companion object {

        /**
         * Bundle key for the sponsor id, written by newInstance and read in onViewCreated with -1
         * as the fallback.
         */
        private const val EXTRA_SPONSOR_ID = "com.solviria.eventsthatflow.ui.component.companies.sponsor_detail#SPONSOR_ID"

        /**
         * Request codes matched in onActivityResult to tell the edit-company result from the
         * select-people result.
         */
        private const val REQUEST_CODE_COMPANY_EDIT = 51
        private const val REQUEST_CODE_SELECT_PEOPLE = 101

        /**
         * Extras key under which the select-people screen returns the chosen Person list, read in
         * onActivityResult.
         */
        const val RESULT_EXTRA_SELECTED_PEOPLE = "com.solviria.eventsthatflow.ui.component.session_create#RESULT_EXTRA_SELECTED_ATTENDEE"

        /**
         * Fraction of the app bar's scroll range that must be collapsed before the toolbar title
         * shows; with a totalScrollRange of 400, offsets of -360 or lower show it.
         */
        private var PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f

        fun newInstance(companySponsorId: Long): CompanySponsorDetailFragment {
            val fragment = CompanySponsorDetailFragment()
            val bundle = Bundle()
            bundle.putLong(EXTRA_SPONSOR_ID, companySponsorId)
            fragment.arguments = bundle
            return fragment
        }

    }

    private lateinit var binding: ActivityCompanySponsorDetailBinding
    /**
     * Remembers the current title state so hideTitle is called only when the threshold is crossed,
     * not on every offset event.
     */
    private var mIsTheToolbarTitleVisible: Boolean = false

    /**
     * Created on first access, which in the normal flow is presenter.init at the end of
     * onViewCreated.
     */
    private val presenter by lazy { CompanySponsorDetailPresenter(this) }

    /**
     * Both adapters exist for the fragment's whole life and only forward row clicks to the
     * presenter.
     */
    private val sponsorLinksAdapter = SponsorLinksAdapter { link -> presenter.onSponsorLinkClicked(link) }
    private val sponsorPeopleAdapter = SponsorPeopleAdapter { person -> presenter.onSponsorPersonClicked(person) }

    /**
     * Complete people list shared by displaySponsorUsers, updatePeopleList and both click
     * listeners; the adapter may hold only its first three entries.
     */
    private var listOfUsers = mutableListOf<User>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_company_sponsor_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateAppearance(appearance)

        setNavigationClick(binding.toolbar)

        binding.toolbar.showArrow(true)

        // The title starts hidden; handleToolbarTitleVisibility reveals it once the app bar is
        // mostly collapsed.
        binding.toolbar.hideTitle(true)

        binding.toolbar.setOnToolbarMenuItemSelectedListener { _, menuItem ->
            if (menuItem.itemId == R.id.menu_item_company_details_more) {
                presenter.onMoreMenuClicked()
            }
        }
        // The fragment itself is the listener, so every scroll of the app bar reaches
        // onOffsetChanged.
        binding.appBarLayout.addOnOffsetChangedListener(this)

        binding.buttonHeaderFillEdit.setOnClickListener {
            // Passes the same mutable list instance the fragment keeps refilling, not a copy.
            presenter.onOpenPeopleScreenClicked(listOfUsers)
        }

        // Fills the adapter with every user and then hides the button; it reappears only when
        // displaySponsorUsers or updatePeopleList gets more than three people.
        binding.viewAllPeople.setOnClickListener {
            sponsorPeopleAdapter.updateItems(listOfUsers)
            it.gone()
        }

        setupListViews()

        // The empty view uses a monochrome icon whenever the appearance is not the default color.
        binding.sponsorDetailsEmptyView.enableMonochromeIcon(!appearance.isDefaultColor)

        // A missing argument bundle or id reaches the presenter as -1.
        presenter.init(arguments?.getLong(EXTRA_SPONSOR_ID, -1) ?: -1)
    }

    private fun updateAppearance(appearance: Appearance) {
        binding.appBarLayout.setBackgroundColor(appearance.mainColor)
        binding.collapsingToolbar.setBackgroundColor(appearance.mainColor)
        binding.collapsingToolbar.setContentScrimColor(appearance.mainColor)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CODE_COMPANY_EDIT -> {
                presenter.onCompanyDataEdited()
                // Marks this fragment's result as OK, the same call
                // finishActivityWithSuccessResult makes before closing.
                setResult(Activity.RESULT_OK)
            }
            REQUEST_CODE_SELECT_PEOPLE -> {
                // Missing data, extras or list all become an empty list, which still goes to the
                // presenter.
                val selectedAttendee = data?.extras?.getParcelableArrayList<Person>(RESULT_EXTRA_SELECTED_PEOPLE) ?: emptyList<Person>()

                presenter.onSelectPeopleResult(selectedAttendee)

                // An empty selection hides the whole people section, matching what
                // displaySponsorUsers does for an empty list.
                if (selectedAttendee.isEmpty()) {
                    binding.sponsorDetailPeopleTitle.gone()
                    binding.sponsorDetailPeopleList.gone()
                    binding.buttonHeaderFillEdit.gone()
                    binding.viewAllPeople.gone()
                }
            }
        }
    }

    override fun displaySponsorData(sponsor: CompanySponsorExtended) {

        // A null name shows as empty text in both the toolbar and the header.
        binding.toolbar.setTitle(sponsor.name ?: "")

        binding.title.text = sponsor.name ?: ""
        binding.subtitle.setTextOrHide(sponsor.motto)

        val description = sponsor.description
        // A whitespace-only description counts as absent and hides the section.
        if (description != null && !description.isBlank()) {
            binding.sponsorDetailDescriptionTextSection.setDescriptionText(description)
            binding.sponsorDetailDescriptionTextSection.show()
        } else {
            binding.sponsorDetailDescriptionTextSection.gone()
        }

        val imageUrl = sponsor.imageUrl
        // A null or empty URL shows the placeholder icon, tinted with white_a40, in imageEmpty;
        // otherwise imageEmpty is hidden and the URL loads into image, with the same icon on
        // error.
        if (imageUrl.isNullOrEmpty()) {
            binding.imageEmpty.show()
            context.let {
                binding.imageEmpty.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white_a40), PorterDuff.Mode.SRC_IN)
                GlideApp
                        .with(this)
                        .load(R.drawable.ic_companies_no_image)
                        .into(binding.imageEmpty)
            }
        } else {
            binding.imageEmpty.hide()
            GlideApp
                    .with(this)
                    .load(sponsor.imageUrl)
                    .error(R.drawable.ic_companies_no_image)
                    .into(binding.image)
        }
    }

    override fun displaySponsorUsers(assignedUsers: List<User>) {
        if (assignedUsers.isEmpty()) {
            binding.sponsorDetailPeopleTitle.gone()
            binding.sponsorDetailPeopleList.gone()
            binding.buttonHeaderFillEdit.gone()
            binding.viewAllPeople.gone()
        } else {
            binding.sponsorDetailPeopleTitle.show()
            binding.sponsorDetailPeopleList.show()
            // The edit-people button stays gone here even when people exist.
            binding.buttonHeaderFillEdit.gone()

            // With 5 users the list shows 3 rows plus the button; with 3 or fewer the button's
            // visibility is left as it was.
            if (assignedUsers.size > 3) binding.viewAllPeople.show()

            // The list is refilled in place so every holder of listOfUsers sees the new contents.
            listOfUsers.clear()
            listOfUsers.addAll(assignedUsers)
            sponsorPeopleAdapter.updateItems(listOfUsers.take(3))
        }
    }

    override fun displaySponsorUsefulLinks(sponsorLinks: List<SponsorLinkModel>) {
        if (sponsorLinks.isEmpty()) {
            binding.sponsorDetailLinksTitle.gone()
            binding.sponsorDetailLinksList.gone()
        } else {
            binding.sponsorDetailLinksTitle.show()
            binding.sponsorDetailLinksList.show()
            sponsorLinksAdapter.updateItems(sponsorLinks)
        }
    }

    override fun openUrlInBrowser(linkUrl: String) {
        try {
            // Any failure in parsing or starting the intent, such as no app able to open the link,
            // is logged and swallowed.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
            startActivity(intent)
        } catch (exception: Exception) {
            L.e(exception)
        }
    }

    override fun showEmptyState() {
        binding.sponsorDetailsEmptyView.show()
    }

    override fun hideEmptyState() {
        binding.sponsorDetailsEmptyView.gone()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // An offset of -270 with a totalScrollRange of 300 gives 0.9, which meets the threshold
        // and shows the title.
        val percentage = abs(verticalOffset) / binding.appBarLayout.totalScrollRange.toFloat()
        handleToolbarTitleVisibility(percentage)
    }

    override fun showAdminMenu() {
        // The inflated admin menu holds the more item that the toolbar listener routes to
        // onMoreMenuClicked.
        binding.toolbar.inflateMenu(R.menu.companies_details_admin_menu)
        binding.buttonHeaderFillEdit.gone()
    }

    /**
     * Each pair is a string resource for the label and the action to run; the tapped position
     * picks the action, and an out-of-range position does nothing. Without a fragment manager no
     * sheet is shown.
     */
    override fun showMoreMenu(menuItems: List<Pair<Int, () -> Unit>>) {
        fragmentManager?.let { fragmentManager ->
            AppBottomSheetDialogFragment()
                    .Builder()
                    .setItems(menuItems.map { AppBottomSheetDialogFragment.Item(getString(it.first)) })

                    .setClickListener { position -> menuItems.getOrNull(position)?.second?.invoke() }
                    .build()
                    .show(fragmentManager, "more_dialog")
        }
    }

    override fun goToEditCompany(companySponsorID: Long, url: String?) {
        // The current image URL is handed to the edit screen as imageUrl.
        startActivityForResult(CompanyCreateActivity.getLaunchIntent(requireActivity(), companySponsorID, imageUrl = url), REQUEST_CODE_COMPANY_EDIT)
    }

    override fun showDeletingErrorDialog() {
        alert(messageRes = R.string.try_again, titleRes = R.string.error)
    }

    override fun finishActivityWithSuccessResult() {
        // The OK result is set before the fragment closes so it is in place when the fragment goes
        // away.
        setResult(Activity.RESULT_OK)
        closeFragment()
    }

    override fun goToUserProfile(id: Long) {
        openProfileScreen(id)
    }

    override fun goToSelectPeopleActivity(people: List<Person>) {
        // People are converted to checkable users; the literal "select people" is passed to the
        // select-people screen's intent as is.
        startActivityForResult(CompanyCreateSelectPeopleActivity.getIntent(requireActivity(), people.map { it.toUserCheckable() }, "select people"), REQUEST_CODE_SELECT_PEOPLE)
    }

    /**
     * Unlike displaySponsorUsers, this leaves section visibility alone and never hides
     * viewAllPeople, so a shrinking list can leave the button showing.
     */
    override fun updatePeopleList(peopleList: List<User>) {
        listOfUsers.clear()
        listOfUsers.addAll(peopleList)
        sponsorPeopleAdapter.updateItems(peopleList.take(3))

        if (peopleList.size > 3) binding.viewAllPeople.show()
    }

    override fun showWellDoneFragment() {
        WellDoneFragment().apply {
            autocancelActivity = false
            // Always uses the companies section color, whatever the current appearance is.
            color = DefaultAppearance.Color.companiesSectionColor
        }.show(childFragmentManager)
    }

    private fun handleToolbarTitleVisibility(percentage: Float) {
        // Each branch only acts on a change of state, so repeated offsets on one side of the
        // threshold cost nothing.
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!mIsTheToolbarTitleVisible) {
                binding.toolbar.hideTitle(false)
                mIsTheToolbarTitleVisible = true
            }
        } else {
            if (mIsTheToolbarTitleVisible) {
                binding.toolbar.hideTitle(true)
                mIsTheToolbarTitleVisible = false
            }
        }
    }

    private fun setupListViews() {
        // Both lists use a vertical LinearLayoutManager and keep the fragment-owned adapters.
        binding.sponsorDetailLinksList.layoutManager = LinearLayoutManager(requireContext())
        binding.sponsorDetailLinksList.adapter = sponsorLinksAdapter

        binding.sponsorDetailPeopleList.layoutManager = LinearLayoutManager(requireContext())
        binding.sponsorDetailPeopleList.adapter = sponsorPeopleAdapter
    }

    /**
     * Key this screen reports as its navigation drawer item.
     */
    override fun getNavDrawerItem(): String = "SPONSORS"
}
