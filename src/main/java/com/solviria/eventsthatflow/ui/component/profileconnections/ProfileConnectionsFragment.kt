/*
 * Builds a profile's connections screen: a themed toolbar with refine and search buttons above a
 * tabbed pager holding an "all" page and, only on the signed-in user's own profile, a
 * pending-requests page. The factory arguments are read lazily, so the user id, role flags and
 * color are fixed on first access. A refine choice comes back through onActivityResult into the
 * view model. Its refineModel LiveData observer then passes the model down to the child pages as
 * fragment results, and the returned filter count drives the toolbar badge. Reload-count results
 * raised by child pages are passed up unchanged to the parent fragment manager.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentProfileConnectionsBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.search.BaseSearchFragment
import com.solviria.eventsthatflow.ui.common.search.models.BaseSearchConfig
import com.solviria.eventsthatflow.ui.common.search.models.SearchProfileConnectionsConfig
import com.solviria.eventsthatflow.ui.common.search.models.Source
import com.solviria.eventsthatflow.ui.component.profileconnections.all.ProfileConnectionsAllConfig
import com.solviria.eventsthatflow.ui.component.profileconnections.pending.ProfileConnectionsPendingConfig
import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineActivity
import com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineModel
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator
import com.solviria.eventsthatflow.ui.main.navigation.WheelMemoryCache
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Relies on the binding created in onCreateView, so every setup helper must run only after the
 * view exists.
 */
class ProfileConnectionsFragment :
    MainNavigationFragment(R.layout.fragment_profile_connections) {
    companion object {
        private const val EXTRA_USER_ID =
            "com.solviria.eventsthatflow.ui.component.profileconnections.ConnectionsFragment#user_id"
        private const val EXTRA_IS_COMPANY =
            "com.solviria.eventsthatflow.ui.component.profileconnections.ConnectionsFragment#is_company"
        private const val EXTRA_IS_COMPETE =
            "com.solviria.eventsthatflow.ui.component.profileconnections.ConnectionsFragment#is_compete"
        private const val EXTRA_IS_ATTENDEE =
            "com.solviria.eventsthatflow.ui.component.profileconnections.ConnectionsFragment#is_attendee"
        private const val EXTRA_APPEARANCE_COLOR =
            "com.solviria.eventsthatflow.ui.component.profileconnections.ConnectionsFragment#appearance_color"

        /**
         * Matched in onActivityResult to recognise the refine activity's reply.
         */
        private const val REQUEST_CODE_REFINE = 0

        /**
         * A count at or below this value means no filter is active, and it is also the fallback
         * when the result carries no count.
         */
        const val DEFAULT_FILTER_COUNT = 0

        const val REQUEST_RELOAD_CONNECTIONS_COUNT_BUNDLE = "REQUEST_RELOAD_CONNECTIONS_COUNT_BUNDLE"
        const val REQUEST_RELOAD_CONNECTIONS_COUNT_KEY = "REQUEST_RELOAD_CONNECTIONS_COUNT_KEY"

        /**
         * Request key the child pages listen on for the refine model; the model travels under
         * REQUEST_REFINE_MODEL_BUNDLE_ALL.
         */
        const val REQUEST_REFINE_ALL = "REQUEST_REFINE_ALL"
        const val REQUEST_REFINE_MODEL_BUNDLE_ALL = "REQUEST_REFINE_MODEL_BUNDLE"

        const val REQUEST_REFINE_CONNECTIONS = "REQUEST_REFINE_CONNECTIONS"
        /**
         * Holds the same string as REQUEST_REFINE_MODEL_BUNDLE_ALL, so both broadcasts place the
         * model under one bundle key.
         */
        const val REQUEST_REFINE_MODEL_BUNDLE_CONNECTIONS = "REQUEST_REFINE_MODEL_BUNDLE"


        /**
         * appearanceColor has no default, so callers must always pass a color even when the role
         * flags are left false.
         */
        fun newInstance(
            userId: Long,
            isCompany: Boolean = false,
            isCompete: Boolean = false,
            isAttendee: Boolean = false,
            appearanceColor: Int
        ): ProfileConnectionsFragment {
            val fragment = ProfileConnectionsFragment()
            fragment.arguments = Bundle().apply {
                putLong(EXTRA_USER_ID, userId)
                putBoolean(EXTRA_IS_COMPANY, isCompany)
                putBoolean(EXTRA_IS_COMPETE, isCompete)
                putBoolean(EXTRA_IS_ATTENDEE, isAttendee)
                putInt(EXTRA_APPEARANCE_COLOR, appearanceColor)
            }
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentProfileConnectionsBinding

    /**
     * Also feeds WheelMemoryCache.getTitle when the search screen is built, so the search title
     * follows the company/profile choice.
     */
    override fun getNavDrawerItem() = if (isCompany) "COMPANY_PROFILE" else "PROFILE_IPHONE"

    //VIEW MODEL
    private val viewModel: ProfileConnectionsViewModel by lazy(NONE) {
        // NONE skips locking, which assumes the view model is only touched from the main thread.
        getViewModel<ProfileConnectionsViewModel>()
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so 0L from the elvis applies only when arguments
     * itself is null.
     */
    private val userId: Long by lazy { arguments?.getLong(EXTRA_USER_ID) ?: 0L }
    private val isAttendee: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_ATTENDEE) ?: false
    }
    private val isCompete: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_COMPETE) ?: false
    }
    private val isCompany: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false
    }
    /**
     * The appearance fallback is used only when arguments is null; a bundle without the key yields
     * color 0 from getInt.
     */
    private val appearanceColor by lazy {
        arguments?.getInt(EXTRA_APPEARANCE_COLOR)
            ?: AppearanceHandler.getAppearance("PROFILE_IPHONE").mainColor
    }

    /**
     * Decides both whether the tab strip is visible and whether the pending-requests page is
     * added.
     */
    private val isCurrentUserProfile: Boolean by lazy { userId == AuthUtils.getUserId() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileConnectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The steps run in this order so the tab visibility and toolbar exist before the observer
        // can push a refine model to the pages.
        actOnCurrentUser()
        setupToolbar()
        setupObservers()
        setupTabs()

        // Passes a child's result up under the same request key and bundle; tying it to
        // viewLifecycleOwner removes the listener when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            REQUEST_RELOAD_CONNECTIONS_COUNT_KEY,
            viewLifecycleOwner
        ) { requestKey, bundle ->
            parentFragmentManager.setFragmentResult(requestKey, bundle)
        }
        // The empty view switches to a monochrome icon only when the people appearance uses a
        // non-default color.
        binding.emptyView.enableMonochromeIcon(!AppearanceHandler.getAppearance("PEOPLE_IPHONE").isDefaultColor)
        // Starts with the badge hidden and the plain filter icon shown, because no refine has been
        // applied yet.
        updateToolbarFilterCount(DEFAULT_FILTER_COUNT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed refine leaves both the model and the badge as they were.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_REFINE -> {
                // The safe cast gives null when the extra is missing or of another type, and in
                // that case the view model is not updated.
                val refineModel =
                    data?.getSerializableExtra("com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineActivity#result_extra_refine_model") as? ProfileConnectionsRefineModel
                refineModel?.let {
                    viewModel.updateRefineModel(it)
                }
                // The count is read separately, so a reply without a model can still reset the
                // badge; a missing count becomes 0.
                data?.let {
                    val count = it.getIntExtra(
                        "com.solviria.eventsthatflow.ui.component.profileconnections.refine.ProfileConnectionsRefineActivity#result_extra_count",
                        DEFAULT_FILTER_COUNT
                    )
                    updateToolbarFilterCount(count)
                }
                return
            }
        }
    }

    private fun actOnCurrentUser() {
        // Other users' profiles show no tab strip, since they get only the "all" page.
        binding.tabWrapper.setVisibleOrGone(isCurrentUserProfile)//GONE/VISIBLE

    }

    private fun setupToolbar() {
        binding.appBarLayout.toolbar.showArrow(true)
        binding.appBarLayout.toolbar.setTitle(R.string.connections)
        binding.appBarLayout.appBar.setBackgroundColor(appearanceColor)
        binding.appBarLayout.collapsingToolbar.setContentScrimColor(appearanceColor)
        binding.appBarLayout.tvFilterCount.setTextColor(appearanceColor)

        binding.appBarLayout.clSearchFilter.show()
        // Passes the view model's current refine model, so the refine screen opens with the
        // filters already applied.
        binding.appBarLayout.tvToolbarRefine.setOnClickListener {
            startActivityForResult(
                ProfileConnectionsRefineActivity.getStarerIntent(
                    requireActivity(),
                    userId,
                    viewModel.provideRefineModel(),
                    appearanceColor
                ), REQUEST_CODE_REFINE
            )
        }

        // Search opens with a fade, scoped to this user and marked as coming from profile
        // connections.
        binding.appBarLayout.tvToolbarSearch.setOnClickListener {
            openScreen(
                BaseSearchFragment.newInstance(
                    BaseSearchConfig(
                        SearchProfileConnectionsConfig(
                            source = Source.PROFILE_CONNECTIONS,
                            wheelMenuItemName = WheelMemoryCache.getTitle(getNavDrawerItem()),
                            color = appearanceColor,
                            userId = userId,
                            isCompany = isCompany
                        )
                    )
                ),
                MainNavigator.NavAnimationType.FADE
            )
        }

        setNavigationClick(binding.appBarLayout.toolbar)
        // Zero elevation and translationZ remove the app bar's shadow so it joins the colored tab
        // strip.
        binding.appBarLayout.appBar.elevation = 0f
        binding.appBarLayout.appBar.translationZ = 0f
    }

    private fun setupTabs() {

        // The insertion order sets the tab order: "all" at index 0, pending requests at index 1
        // when present.
        val list = arrayListOf<ProfileConnectionsPageAdapter.ConfigList>()

        list += ProfileConnectionsPageAdapter.ConfigList(
            pageName = requireContext().getString(R.string.profile_connections_all_tab_name),
            pageData = ProfileConnectionsAllConfig(
                isCompete = isCompete,
                isAttendee = isAttendee,
                isCompany = isCompany,
                userId = userId,
                refineModel = ProfileConnectionsRefineModel(),
                appearanceColor = appearanceColor
            )
        )

        //only allow pending request for current user
        if (isCurrentUserProfile) {
            list += ProfileConnectionsPageAdapter.ConfigList(
                pageName = requireContext().getString(R.string.profile_connections_pending_request_tab_name),
                pageData = ProfileConnectionsPendingConfig(
                    isCompete = isCompete,
                    isAttendee = isAttendee,
                    isCompany = isCompany,
                    userId = userId,
                    refineModel = ProfileConnectionsRefineModel(),
                    appearanceColor = appearanceColor
                )
            )
        }


        binding.tabLayout.setBackgroundColor(appearanceColor)
        // Using childFragmentManager makes the pages child fragments, which is why results are
        // exchanged on that manager.
        binding.pager.adapter = ProfileConnectionsPageAdapter(childFragmentManager, list)

        // Bound after the adapter is set so the tab strip can read the page titles.
        binding.tabLayout.setViewPager(binding.pager)
    }

    private fun setupObservers() {
        // Each emission is sent under both request keys with the same model; a FragmentManager
        // keeps a result whose listener is not yet registered until one is, so pages created later
        // still receive it.
        viewModel.refineModel.observe(viewLifecycleOwner) { refine ->
            childFragmentManager.setFragmentResult(
                REQUEST_REFINE_ALL,
                bundleOf(REQUEST_REFINE_MODEL_BUNDLE_ALL to refine)
            )

            childFragmentManager.setFragmentResult(
                REQUEST_REFINE_CONNECTIONS,
                bundleOf(REQUEST_REFINE_MODEL_BUNDLE_CONNECTIONS to refine)
            )
        }
    }

    private fun updateToolbarFilterCount(count: Int) {
        // Set before branching, so even a zero count leaves matching text in the hidden badge.
        binding.appBarLayout.tvFilterCount.text = count.toString()

        // For example, count 0 hides the badge and shows the icon with the plain background, while
        // count 3 shows "3" and switches to the refine background.
        if (count <= DEFAULT_FILTER_COUNT) {
            binding.appBarLayout.tvFilterCount.hideIfNeeded()
            binding.appBarLayout.ivIconFilter.showIfNeeded()

            binding.appBarLayout.clToolbarRefine.setBackgroundResource(R.drawable.filter_search_background)
        } else {
            binding.appBarLayout.tvFilterCount.showIfNeeded()
            binding.appBarLayout.ivIconFilter.hideIfNeeded()

            binding.appBarLayout.tvFilterCount.text = count.toString()


            binding.appBarLayout.clToolbarRefine.setBackgroundResource(R.drawable.refine_button_background)

        }
    }
}
