/*
 * Shows a profile's "about" fields as a list of label views, with progress shimmer, empty, content
 * and error states, in a fragment that acts as the ProfileAboutView for ProfileAboutPresenter.
 * newInstance stores a profile id and three role flags in the arguments, and lazy properties
 * derive the effective user id and the accent colour from them. onViewCreated sets up the toolbar,
 * the edit menu and the colours, and onResume asks the presenter to load the profile. The view
 * callbacks switch the visible state, and every edit path opens ProfileEditActivity with the same
 * flags and resolved user id.
 */
package com.solviria.eventsthatflow.ui.component.profileabout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.databinding.ActivityProfileAboutBinding
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.component.profileedit.ProfileEditActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.LabelFieldView
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

class ProfileAboutFragment : MainNavigationFragment(), ProfileAboutView {

    private lateinit var binding: ActivityProfileAboutBinding
    /**
     * The presenter gets the raw argument id, or -1 if no arguments are set, and never falls back
     * to the logged-in user the way userId does. Being lazy, it is created on first use, which
     * comes after the arguments are attached.
     */
    private val presenter: ProfileAboutPresenter by lazy {
        ProfileAboutPresenter(this, arguments?.getLong(EXTRA_PROFILE_ID, -1) ?: -1)
    }
    /**
     * An id above zero is used as given. Zero or -1 falls back to AuthUtils.getUserId(), and keeps
     * the original value if that returns null. For example, newInstance(0) with logged-in user 42
     * resolves to 42.
     */
    private val userId: Long by lazy {
        (arguments?.getLong(EXTRA_PROFILE_ID, -1) ?: -1).let { if (it > 0) it else AuthUtils.getUserId() ?: it }
    }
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
     * Viewing your own profile outranks the role flags, and a company flag on your own profile
     * picks the company colour. Custom appearances add an attendee plus company case
     * ("COMPANY_PEOPLE") that the default branch lacks, so in default mode isAttendee=true with
     * isCompany=true gives attendeesSectionColor.
     */
    private val appearanceColor: Int by lazy {
        if (appearance.isDefaultColor) {
            if (userId == AuthUtils.getUserId() && (isCompany)) {
                DefaultAppearance.Color.companyMenuColor
            } else if (userId == AuthUtils.getUserId()) {
                DefaultAppearance.Color.attendeesSectionColor
            } else if (isAttendee) {
                DefaultAppearance.Color.attendeesSectionColor
            } else if (isCompete) {
                DefaultAppearance.Color.competeSectionColor
            } else if (isCompany) {
                DefaultAppearance.Color.companyMenuColor
            } else {
                DefaultAppearance.Color.profileSectionColor
            }
        } else {
            if (userId == AuthUtils.getUserId() && (isCompany)) {
                AppearanceHandler.getAppearance("COMPANY_HOME").mainColor
            } else if (userId == AuthUtils.getUserId()) {
                AppearanceHandler.getAppearance("HOME_IPHONE").mainColor
            } else if (isAttendee && (isCompany)) {
                AppearanceHandler.getAppearance("COMPANY_PEOPLE").mainColor
            } else if (isAttendee) {
                AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
            } else if (isCompete) {
                AppearanceHandler.getAppearance("COMPETE").mainColor
            } else if (isCompany) {
                AppearanceHandler.getAppearance("COMPANY_HOME").mainColor
            } else {
                AppearanceHandler.getAppearance("HOME_IPHONE").mainColor
            }
        }
    }

    override fun showProgress(b: Boolean?) {
        // A null flag throws here, because the value is forced non-null before it reaches the
        // shimmer overload.
        showProgress(isShow = b!!)
    }

    /**
     * The drawer key depends only on isCompany, not on whose profile is shown.
     */
    override fun getNavDrawerItem(): String {
        return if (isCompany)
            "COMPANY_PROFILE"
        else
            "PROFILE_IPHONE"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = ActivityProfileAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationClick(binding.appBar.toolbar)
        binding.appBar.toolbar.showArrow(anim = false)
        binding.appBar.toolbar.setTitle(R.string.profile_about_title)
        setupEmptyView()

        // The edit menu appears only on your own profile and only when the build enables profile
        // editing.
        if (userId == AuthUtils.getUserId() && AppBuildConfig.get().ENABLE_EDIT_PROFILE) {
            binding.appBar.toolbar.inflateMenu(R.menu.options)
            binding.appBar.toolbar.setOnToolbarMenuItemSelectedListener { _: View, menuItem: MenuItem ->
                if (menuItem.itemId == R.id.options_menu_item) {
                    presenter.onOptionsMenuClick()
                }
            }
        }
        // Reading appearanceColor here triggers its lazy evaluation once, after the arguments are
        // available.
        changeAppearance()
    }

    override fun onResume() {
        super.onResume()
        // The profile reloads on every resume, so returning from ProfileEditActivity shows fresh
        // fields.
        presenter.loadProfileAbout()
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun setupEmptyView() {
        // Posting defers navigation until the click has finished dispatching.
        binding.empty.setOnActionClickListener { v -> v.post { goToProfileEdit() } }
    }

    override fun showEmptyView() {
        // The empty state uses different wording for someone else's profile. The edit action uses
        // the same own-profile and build-flag test as the toolbar menu.
        if (userId != AuthUtils.getUserId()) {
            binding.empty.setTitle(R.string.profile_about_empty_title_other)
            binding.empty.setText(R.string.profile_about_empty_text_other)
        } else {
            binding.empty.setTitle(R.string.profile_about_empty_title)
            binding.empty.setText(R.string.profile_about_empty_text)
        }
        if (AppBuildConfig.get().ENABLE_EDIT_PROFILE && userId == AuthUtils.getUserId()) {
            binding.empty.showAction()
        } else {
            binding.empty.hideAction()
        }
        binding.empty.show()
        // The monochrome icon follows the "PEOPLE_IPHONE" appearance whatever the profile's role.
        binding.empty.enableMonochromeIcon(!AppearanceHandler.getAppearance("PEOPLE_IPHONE").isDefaultColor)
    }

    override fun hideEmptyView() {
        binding.empty.gone()
    }

    override fun showContent() {
        binding.content.show()
        // Showing content also hides the empty view, so only one of the two is ever visible.
        binding.empty.gone()
    }

    override fun hideContent() {
        binding.content.gone()
    }

    override fun showError(error: String) {
        // The error message is ignored, and the user only gets a retry dialog.
        showTryAgainDialog()
    }

    override fun setProfileAboutFields(fields: List<LabelItem>) {
        // Clearing first stops fields from piling up, since loading repeats on every resume.
        binding.fieldsContainer.removeAllViews()
        fields.forEach { label -> binding.fieldsContainer.addView(makeLabelFieldView(label, binding.fieldsContainer)) }
    }

    override fun showMenuDialog() {
        // The sheet has one item, so the click listener opens the editor without checking which
        // item was chosen.
        AppBottomSheetDialogFragment().Builder()
                .setItems(listOf(getString(R.string.profile_edit_ptofile))
                        .map { title -> AppBottomSheetDialogFragment.Item(title) })
                .setClickListener { goToProfileEdit() }
                .build().show(childFragmentManager, "edit")
    }

    override fun showOptionsMenu() {
        binding.appBar.toolbar.inflateMenu(R.menu.options)
    }

    /**
     * Shimmer visibility stands in for a progress indicator.
     */
    fun showProgress(isShow: Boolean) {
        val shimmerLayout = binding.shimmer.shimmerLayout
        if (isShow) shimmerLayout.show()
        else shimmerLayout.gone()
    }

    override fun goToProfileEdit() {
        // This passes the resolved userId, so a missing or non-positive argument id opens the
        // editor for the logged-in user.
        ProfileEditActivity.start(requireContext(), isCompany, isCompete, isAttendee, userId)
    }

    private fun makeLabelFieldView(field: LabelItem, parent: ViewGroup): View {
        // The cast requires the root of the label_field layout to be a LabelFieldView. Passing
        // false for attach lets the caller add the view itself.
        val labelFieldView = layoutInflater.inflate(R.layout.label_field, parent, false) as LabelFieldView
        labelFieldView.setItem(field)
        return labelFieldView
    }

    private fun changeAppearance() {
        binding.appBar.appBar.setBackgroundColor(appearanceColor)
        binding.empty.setActionColor(appearanceColor)
    }

    companion object {
        const val EXTRA_PROFILE_ID = "com.solviria.eventsthatflow.ui.component.profileabout.ProfileAboutFragment#extra_profile_id"
        const val EXTRA_IS_ATTENDEE = "com.solviria.eventsthatflow.ui.component.profileabout.ProfileAboutFragment#extra_is_attendee"
        const val EXTRA_IS_COMPETE = "com.solviria.eventsthatflow.ui.component.profileabout.ProfileAboutFragment#extra_is_compete"
        const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.profileabout.ProfileAboutFragment#extra_is_company"

        /**
         * All role flags default to false, so a plain call shows a generic profile with
         * profileSectionColor in default appearance mode.
         */
        fun newInstance(profileId: Long, isCompany: Boolean = false, isCompete: Boolean = false, isAttendee: Boolean = false): ProfileAboutFragment {
            val fragment = ProfileAboutFragment()
            val bundle = Bundle()
            bundle.putLong(EXTRA_PROFILE_ID, profileId)
            bundle.putBoolean(EXTRA_IS_COMPANY, isCompany)
            bundle.putBoolean(EXTRA_IS_COMPETE, isCompete)
            bundle.putBoolean(EXTRA_IS_ATTENDEE, isAttendee)
            fragment.arguments = bundle
            return fragment
        }
    }
}
