/*
 * Shows a user's contact-info fields as a list and turns taps on them into calls, texts, emails,
 * browser links or social-app links. A ProfileInfoPresenter built from the user-id argument
 * receives this fragment as its ProfileInfoView, and the view methods here are the ones it can
 * call. onResume asks it to load, and field taps reach it through onViewClick. A header color is
 * picked once from the argument flags and the current appearance, then applied to the toolbar, the
 * list and the empty view in onViewCreated.
 */
package com.solviria.eventsthatflow.ui.component.profileinfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.databinding.ActivityProfileInfoBinding
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.component.profileedit.ProfileEditActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.LabelFieldView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.capitalizeWords
import com.solviria.eventsthatflow.utils.extention.checkAppInstalled
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.makeCall
import com.solviria.eventsthatflow.utils.extention.setVisibleIfNeeded
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

class ProfileInfoFragment : MainNavigationFragment(), ProfileInfoView, LabelFieldView.OnViewClickInterceptor {

    companion object {
        const val EXTRA_USER_ID = "com.solviria.eventsthatflow.ui.component.profileinfo.ProfileInfoFragment#user_id"
        const val EXTRA_IS_COMPETE = "com.solviria.eventsthatflow.ui.component.profileinfo.ProfileInfoFragment#is_compete"
        const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.profileinfo.ProfileInfoFragment#is_company"
        const val EXTRA_IS_ATTENDEE = "com.solviria.eventsthatflow.ui.component.profileinfo.ProfileInfoFragment#is_attendee"

        /**
         * Stores the id and the three flags in the arguments Bundle, so they survive fragment
         * recreation; the lazy properties below read them back.
         */
        fun newInstance(
            userId: Long, isCompany: Boolean = false, isCompete: Boolean = false,
            isAttendee: Boolean = false
        ): ProfileInfoFragment {
            val fragment = ProfileInfoFragment()
            fragment.arguments = Bundle().apply {
                putLong(EXTRA_USER_ID, userId)
                putBoolean(EXTRA_IS_COMPANY, isCompany)
                putBoolean(EXTRA_IS_COMPETE, isCompete)
                putBoolean(EXTRA_IS_ATTENDEE, isAttendee)
            }

            return fragment
        }
    }

    /**
     * Built on first use, which is the first onResume or an earlier toolbar edit tap; with no
     * arguments at all the presenter gets -1 as the user id.
     */
    private val profilePresenter by lazy {
        ProfileInfoPresenter(this, arguments?.getLong(EXTRA_USER_ID, -1L) ?: -1L)
    }

    private val isAttendee by lazy { arguments?.getBoolean(EXTRA_IS_ATTENDEE) ?: false }
    private val isCompete by lazy { arguments?.getBoolean(EXTRA_IS_COMPETE) ?: false }
    private val isCompany by lazy { arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false }
    private val userId by lazy { arguments?.getLong(EXTRA_USER_ID) ?: -1L }
    /**
     * Computed once, on first access in changeAppearance. Branch order matters: the signed-in
     * user's own profile is checked before the flags. For example, with userId equal to
     * AuthUtils.getUserId(), isCompany false and isCompete true, default mode gives
     * attendeesSectionColor and custom mode gives the HOME_IPHONE main color. Only the custom
     * branch separates attendee-of-company (COMPANY_PEOPLE) from plain attendee.
     */
    private val appearanceColor: Int by lazy {
        if (appearance.isDefaultColor) {
            when {
                userId == AuthUtils.getUserId() && isCompany -> DefaultAppearance.Color.companyMenuColor
                userId == AuthUtils.getUserId() -> DefaultAppearance.Color.attendeesSectionColor
                isAttendee -> DefaultAppearance.Color.attendeesSectionColor
                isCompete -> DefaultAppearance.Color.competeSectionColor
                isCompany -> DefaultAppearance.Color.companyMenuColor
                else -> DefaultAppearance.Color.profileSectionColor
            }
        } else {
            when {
                userId == AuthUtils.getUserId() && isCompany -> AppearanceHandler.getAppearance(
                    "COMPANY_HOME"
                ).mainColor
                userId == AuthUtils.getUserId() -> AppearanceHandler.getAppearance("HOME_IPHONE").mainColor
                isAttendee && isCompany -> AppearanceHandler.getAppearance("COMPANY_PEOPLE").mainColor
                isAttendee -> AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
                isCompete -> AppearanceHandler.getAppearance("COMPETE").mainColor
                isCompany -> AppearanceHandler.getAppearance("COMPANY_HOME").mainColor
                else -> AppearanceHandler.getAppearance("HOME_IPHONE").mainColor
            }
        }
    }

    private lateinit var binding: ActivityProfileInfoBinding

    private var adapter: LabelItem.Adapter? = null

    /**
     * Company profiles report a different drawer key, so the navigation highlights the company
     * entry.
     */
    override fun getNavDrawerItem(): String {
        return if (isCompany) "COMPANY_PROFILE" else "PROFILE_IPHONE"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityProfileInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNavigationClick(binding.appbar.toolbar)
        binding.appbar.toolbar.showArrow(true)
        binding.appbar.toolbar.setTitle(R.string.profile_contact_info_title)

        // The edit button appears only on the signed-in user's own profile, and only when the
        // build enables profile editing.
        if (userId == AuthUtils.getUserId() && AppBuildConfig.get().ENABLE_EDIT_PROFILE) {
            binding.appbar.toolbar.setOkButton(getString(R.string.edit).capitalize()) { profilePresenter.onEditProfileClick() }
        }

        // The adapter must exist before changeAppearance runs at the end of this method, since
        // that call tints it.
        adapter = LabelItem.Adapter(layoutInflater)

        binding.fieldsContainer.layoutManager = LinearLayoutManager(requireContext())
        binding.fieldsContainer.setHasFixedSize(true)
        binding.fieldsContainer.adapter = adapter

        binding.empty.setOnActionClickListener { profilePresenter.onEmptyActionClick() }

        // The empty view's action is shown under the same build flag as the edit button.
        if (AppBuildConfig.get().ENABLE_EDIT_PROFILE) {
            binding.empty.showAction()
        } else {
            binding.empty.hideAction()
        }

        // The empty-state icon turns monochrome whenever the PEOPLE_IPHONE appearance uses a
        // custom color.
        binding.empty.enableMonochromeIcon(!AppearanceHandler.getAppearance("PEOPLE_IPHONE").isDefaultColor)

        changeAppearance()
    }

    /**
     * Loading here rather than once in onViewCreated means returning from ProfileEditActivity
     * reloads the fields.
     */
    override fun onResume() {
        profilePresenter.loadProfileInfo()
        super.onResume()
    }

    override fun onDestroy() {
        // The presenter is released before the fragment finishes its own teardown.
        profilePresenter.onDestroy()
        super.onDestroy()
    }

    override fun hideEmptyView() {
        binding.empty.hideIfNeeded()
    }

    override fun showEmptyView() {
        binding.empty.setVisibleIfNeeded()
    }

    override fun hideContent() {
        binding.fieldsContainer.hideIfNeeded()
    }

    override fun showContent() {
        binding.fieldsContainer.setVisibleIfNeeded()
    }

    /**
     * Skipped silently if the adapter has not been created yet.
     */
    override fun setProfileInfoFields(fields: List<LabelItem>) {
        adapter?.updateList(fields)
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    override fun showMenuDialog() {
        AppBottomSheetDialogFragment()
            .Builder()
            .setItems(listOf(getString(R.string.profile_edit_ptofile)).map { AppBottomSheetDialogFragment.Item(it) })
            .setClickListener { }
            .build()
            .show(childFragmentManager, "edit")
    }

    override fun showOptionsMenu() {
        binding.appbar.toolbar.inflateMenu(R.menu.options)
    }

    override fun goToProfileEdit() {
        ProfileEditActivity.start(requireContext(), isCompany, isCompete, isAttendee, userId)
    }

    /**
     * Any failure, such as no app handling the URI, is only logged; the user sees nothing, unlike
     * tryOpenLinkWithApp, which shows an alert.
     */
    override fun openUrlInBrowser(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            L.e(e)
        }
    }

    /**
     * Builds a two-item sheet whose click indices follow the list order.
     */
    override fun onPhoneClicked(phoneNumber: String) {
        val phoneFragment = AppBottomSheetDialogFragment()
            .Builder()
            .setItems(
                listOf(getString(R.string.call), getString(R.string.text).capitalizeWords()).map {
                    AppBottomSheetDialogFragment.Item(
                        it
                    )
                }
            )
            .build()

        phoneFragment.setOnItemClickListener { item ->
            when (item) {
                // Index 0 is the first item (call) and 1 the second (text); any other index does
                // nothing.
                0 -> makeCall(phoneNumber)
                1 -> makeTextMessage(phoneNumber)
            }
        }

        phoneFragment.show(childFragmentManager, "phone")
    }

    override fun onEmailClicked(emailAddress: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        // This MIME type limits the chooser to mail-capable apps; the EXTRA_EMAIL extra carries the
        // recipient.
        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        // Wrapping the intent in a chooser lets the user pick among mail apps instead of going to
        // a default.
        startActivity(Intent.createChooser(emailIntent, "Send email"))
    }

    override fun onUserClick(userId: Long) {
        // The parameter shadows the userId property, so the clicked user's id is the one opened.
        openScreen(ProfileFragment.newInstance(userId, false, false, null, false, true))
    }

    override fun onViewClick(labelItem: LabelItem?) {
        // Forwards the tapped field, possibly null, to the presenter, which decides which click
        // handler applies.
        profilePresenter.onInfoFieldClicked(labelItem)
    }

    override fun onInstagramClicked(profileAddress: String) {
        val profile = if (profileAddress.startsWith("@")) profileAddress.removePrefix("@") else profileAddress
        tryOpenLinkWithApp("com.instagram.android", "http://instagram.com/_u/$profile")
    }

    override fun onLinkedInClicked(profileAddress: String) {
        // The address is appended unchanged, with no "@" handling.
        tryOpenLinkWithApp("com.linkedin.android", "https://www.linkedin.com/in/$profileAddress")
    }

    override fun onTwitterClicked(profileAddress: String) {
        val profile = if (profileAddress.startsWith("@")) profileAddress.removePrefix("@") else profileAddress
        tryOpenLinkWithApp("com.twitter.android", "https://twitter.com/$profile", "twitter://user?screen_name=$profile")
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            binding.shimmerProgress.shimmerLayout.show()
        } else {
            binding.shimmerProgress.shimmerLayout.gone()
        }
    }

    // Uses the app's own link when the app is installed, otherwise falls back to the web link.
    private fun tryOpenLinkWithApp(packagePath: String, defaultUrl: String, appUrl: String? = null) {
        val isApp = requireContext().checkAppInstalled(packagePath)
        // The app URL is chosen only when the app is installed and the URL is non-empty. For
        // Instagram and LinkedIn, which pass none, the web URL is used even when the app is
        // installed.
        val url = if (isApp && !appUrl.isNullOrEmpty()) appUrl else defaultUrl
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        if (isApp) {
            // Pinning the package sends the intent to that app alone, so an installed app opens
            // the link without a chooser.
            intent.`package` = packagePath
        }

        try {
            startActivity(intent)
        } catch (e: Exception) {
            // If no activity accepts the intent, the user gets an alert instead of a crash.
            alert(SpannedString.valueOf(getString(R.string.No_app_to_handle_click)))
        }
    }

    private fun changeAppearance() {
        // This first read triggers the lazy color calculation; the same color is then reused for
        // the list and the empty-view action.
        binding.appbar.appBar.setBackgroundColor(appearanceColor)
        adapter?.setColor(appearanceColor)
        binding.empty.setActionColor(appearanceColor)
    }

    private fun makeTextMessage(phone: String) {
        // An "smsto:" URI with ACTION_SENDTO opens a messaging app with the number prefilled as
        // recipient.
        val uri = Uri.parse(String.format("smsto:${phone}"))
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        startActivity(intent)
    }
}
