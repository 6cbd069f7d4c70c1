/*
 * Shows one person or company profile, picked by a ProfileStartModel stored in the fragment
 * arguments, and draws it from ProfileViewModel LiveData. onViewCreated sets up click handlers,
 * applies appearanceColor, registers observers and starts the connection and badge loads. The
 * profile itself is loaded in onResume, unless an avatar change is under way. Whether
 * args.profileId equals AuthUtils.userId decides what an avatar tap does, which options menu
 * appears, whether the photos and notes rows are shown, and which color is used. Permission
 * requests, photo picking and calls run as Rx subscriptions that are added to disposer.
 */
package com.solviria.eventsthatflow.ui.component.profile

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.databinding.ActivityProfileBinding
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.ImageViewActivity
import com.solviria.eventsthatflow.ui.component.profileabout.ProfileAboutFragment
import com.solviria.eventsthatflow.ui.component.profileedit.ProfileEditActivity
import com.solviria.eventsthatflow.ui.component.profileinfo.ProfileInfoFragment
import com.solviria.eventsthatflow.ui.component.profilejobrole.JobRoleFragment
import com.solviria.eventsthatflow.ui.component.profilephoto.ProfilePhotoFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.NetworkUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.capitalizeWords
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.hasActivityFor
import com.solviria.eventsthatflow.utils.extention.hideIfNeeded
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.longToast
import com.solviria.eventsthatflow.utils.extention.setAlphaColor
import com.solviria.eventsthatflow.utils.extention.setGoneIfNeeded
import com.solviria.eventsthatflow.utils.extention.setVisibleIfNeeded
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yalantis.ucrop.UCrop
import io.reactivex.rxkotlin.plusAssign
import org.koin.ext.getFullName
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Works both as a drawer destination (isMain) and as a screen pushed through navigator;
 * onCreateView uses this to choose between the burger and the back arrow.
 */
class ProfileFragment : MainNavigationFragment() {

    /**
     * Drawer item key: company profiles report COMPANY_PROFILE, and every other profile reports
     * PROFILE_IPHONE.
     */
    override fun getNavDrawerItem(): String =
        if (args.isCompany) "COMPANY_PROFILE" else "PROFILE_IPHONE"

    companion object {
        /**
         * Argument key built from the ProfileStartModel class name. newInstance writes under this
         * key and args reads under it, so the two must stay the same.
         */
        private val EXTRA_PROFILE_START_MODEL = ProfileStartModel::class.getFullName()
        /**
         * Request code passed to startActivityForResult when the system contact-insert screen is
         * opened.
         */
        private const val ADD_CONTACT_REQUEST_CODE = 12

        /**
         * Builds the fragment with its start model in the arguments. With the defaults it is a
         * non-main, non-company, non-compete, non-attendee profile with no custom title.
         */
        fun newInstance(
            profileId: Long,
            isMain: Boolean = false,
            isCompany: Boolean = false,
            title: String? = null,
            isCompete: Boolean = false,
            isAttendee: Boolean = false): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_PROFILE_START_MODEL,
                ProfileStartModel(profileId, isMain, isCompany, title, isCompete, isAttendee))
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: ActivityProfileBinding
    /**
     * Read once, on first access. If there are no arguments or no model under the key, it falls
     * back to a start model for AuthUtils.userId, so such a fragment shows the signed-in user's
     * profile.
     */
    internal val args by lazy { arguments?.getParcelable<ProfileStartModel>(EXTRA_PROFILE_START_MODEL)
            ?: ProfileStartModel(AuthUtils.userId) }
    internal val viewModel: ProfileViewModel by viewModel()
    /**
     * Created in onViewCreated from the host activity. saveAsContact reaches it through a safe
     * call, so a request made before that point does nothing.
     */
    private var rxPermissions: RxPermissions? = null

    /**
     * Menu labels are resolved lazily because getString needs an attached context. Click handling
     * in onToolbarMenuClick compares these label strings, not ids.
     */
    private val MENU_ITEM_EDIT_PROFILE by lazy { getString(R.string.profile_edit_ptofile) }
    private val MENU_ITEM_LOG_OUT by lazy { getString(R.string.log_out) }
    /**
     * Own-profile options, in display order: Edit profile (only if the build enables it), then Log
     * out. Example: with ENABLE_EDIT_PROFILE false the list is just [Log out], so index 0 maps to
     * log out.
     */
    private val MENU_OWN_PROFILE by lazy {
        val result = mutableListOf<String>()
        if (AppBuildConfig.get().ENABLE_EDIT_PROFILE) {
            result += MENU_ITEM_EDIT_PROFILE
        }
        result += MENU_ITEM_LOG_OUT
        result
    }

    private val MENU_ITEM_TAKE_PHOTO by lazy { getString(R.string.take_photo) }
    private val MENU_ITEM_CHOOSE_EXIST by lazy { getString(R.string.choose_existing) }
    /**
     * The order must match the labels shown by showTakePhotoMenuDialog, because the tapped index
     * is looked up in this list.
     */
    private val MENU_PHOTO by lazy { listOf(MENU_ITEM_TAKE_PHOTO, MENU_ITEM_CHOOSE_EXIST) }

    /**
     * True while the gallery picker runs. Coming back from the picker triggers onResume again, and
     * this flag keeps onResume from reloading the profile until the subscription in
     * takePhotoFromGallery clears it.
     */
    private var changeAvatarInProgress = false

    /**
     * Section color, computed once. The branches are checked top to bottom, and the own-company
     * case must come before the plain own-profile case. Example: another user's company profile
     * opened with isAttendee true gets attendeesSectionColor with default appearance. With a
     * custom appearance it gets the COMPANY_PEOPLE main color, because that branch tests
     * isAttendee && isCompany before plain isAttendee.
     */
    internal val appearanceColor: Int by lazy {
        if ( appearance.isDefaultColor) {
            when {
                (args.profileId == AuthUtils.userId) && args.isCompany ->
                    DefaultAppearance.Color.companyMenuColor
                args.profileId == AuthUtils.userId -> DefaultAppearance.Color.attendeesSectionColor
                args.isAttendee -> DefaultAppearance.Color.attendeesSectionColor
                args.isCompete -> DefaultAppearance.Color.competeSectionColor
                args.isCompany -> DefaultAppearance.Color.companyMenuColor
                else -> DefaultAppearance.Color.profileSectionColor
            }
        } else {
            // With a custom appearance, the color is the mainColor of the AppearanceHandler entry
            // whose key matches the context in which the profile was opened.
            when {
                (args.profileId == AuthUtils.userId) && args.isCompany -> {
                    AppearanceHandler.getAppearance("COMPANY_HOME").mainColor
                }
                args.profileId == AuthUtils.userId -> {
                    AppearanceHandler.getAppearance("HOME_IPHONE").mainColor
                }
                args.isAttendee && args.isCompany -> {
                    AppearanceHandler.getAppearance("COMPANY_PEOPLE").mainColor
                }
                args.isAttendee -> {
                    AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
                }
                args.isCompete -> {
                    AppearanceHandler.getAppearance("COMPETE").mainColor
                }
                args.isCompany -> {
                    AppearanceHandler.getAppearance("COMPANY_HOME").mainColor
                }
                else -> {
                    AppearanceHandler.getAppearance("HOME_IPHONE").mainColor
                }
            }
        }
    }

    /**
     * Title precedence: an explicit non-empty title comes first. Next, a main screen shows the
     * burger and the drawer title. Otherwise the screen shows a back arrow and the upper-cased
     * profile title.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityProfileBinding.inflate(inflater, container, false)
        when {
            !args.title.isNullOrEmpty() -> binding.includeAppBar.toolbar.title = args.title
            args.isMain -> {
                binding.includeAppBar.toolbar.showBurger()
                setTitle(binding.includeAppBar.toolbar)
            }
            else -> {
                binding.includeAppBar.toolbar.showArrow(false)
                binding.includeAppBar.toolbar.setTitle(getString(R.string.profile_title).toUpperCase())
            }
        }
        setNavigationClick(binding.includeAppBar.toolbar)
        // The options item with id options_menu_item is handled in onToolbarMenuClick, through the
        // listener set in onViewCreated.
        binding.includeAppBar.toolbar.inflateMenu(R.menu.options)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the own profile, tapping the avatar offers camera or gallery. On other profiles, the
        // `== true` check makes a null model, a null path and a blank path all do nothing.
        binding.profileHeaderSection.avatar.setOnClickListener {
            if (args.profileId == AuthUtils.userId) {
                showTakePhotoMenuDialog()
            } else {
                // Here we will open image viewer
                val profileModel = viewModel.profileModel.value
                if (profileModel?.avatarPath?.isNotBlank() == true) {
                    ImageViewActivity.start(requireActivity(), profileModel.avatarPath!!, binding.profileHeaderSection.avatar)
                }
            }
        }
        binding.includeAppBar.toolbar.setOnToolbarMenuItemSelectedListener { _: View, item: MenuItem -> onToolbarMenuClick(item) }
        // Sections start hidden. The display* LiveData in the view model reveal them once data
        // arrives.
        showEmptyView(false)
        showConnectionSection(false)
        showRowsSection(false)
        setupActions()
        rxPermissions = RxPermissions(requireActivity())
        // Viewing your own profile logs the event without an id. Other profiles log it with the
        // viewed profile id.
        if (args.profileId == AuthUtils.userId) {
            OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_PROFILE)
        } else {
            OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_PROFILE, args.profileId)
        }
        // The photos row and its divider are removed for other users' profiles, so the photos
        // screen is reachable only from your own profile.
        if (args.profileId != AuthUtils.userId) {
            binding.vDividerAfterPhotos.gone()
            binding.photos.gone()
        }
        // The colors are applied first, so the badges and the connect button are already tinted
        // when the first LiveData values arrive. The observers are then registered before the
        // connection loads start.
        changeAppearance()
        setupViewModel()
        reloadConnections()
    }

    /**
     * Requests the connection state and the users badge count for args.profileId. The results come
     * back through the observers registered in setupViewModel.
     */
    internal fun reloadConnections() {
        viewModel.loadConnections(args.profileId)
        viewModel.loadUsersBadgeCount(args.profileId)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so observers stop with the view and are
     * registered again when the view is recreated. Null errorDialog values are ignored. For other
     * values, the retry uses the error's defaultAction wrapped in ProfileErrorRetryAction.
     */
    private fun setupViewModel() {
        viewModel.profileModel.observe(viewLifecycleOwner, Observer {
            onProfileReceived(it)
        })
        viewModel.connectionsState.observe(viewLifecycleOwner, Observer { setConnectionState(it) })
        viewModel.photosBadgeCount.observe(viewLifecycleOwner, Observer { setPhotoCountBudge(it) })
        viewModel.connectionsBadgeCount.observe(viewLifecycleOwner, Observer { setConnectedUsersCountBadge(it) })
        viewModel.openConversation.observe(viewLifecycleOwner, Observer { openConversation(it.name, it.key) })
        viewModel.connectionPending.observe(viewLifecycleOwner, Observer {
            setupConnectionButton(it)
        })
        viewModel.displayConnectionSection.observe(viewLifecycleOwner, Observer {
            showConnectionSection(it)
        })
        viewModel.displayRoleSection.observe(viewLifecycleOwner, Observer { showMyRoleSection(it) })
        viewModel.displayRowSection.observe(viewLifecycleOwner, Observer { showRowsSection(it) })
        viewModel.displayProgress.observe(viewLifecycleOwner, Observer { showProgress(it) })
        viewModel.displayShimmering.observe(viewLifecycleOwner, Observer { showShimmerLoading(it) })
        viewModel.displayEmptyView.observe(viewLifecycleOwner, Observer { showEmptyView(it) })
        viewModel.errorDialog.observe(viewLifecycleOwner, Observer { it?.let { e -> showError(e.isNoInternet, ProfileErrorRetryAction(e.defaultAction)) } })
        viewModel.contentNotesCount.observe(viewLifecycleOwner, Observer {
            setupContentNotesBadge(it)
        })
        viewModel.pendingConnectionsCount.observe(viewLifecycleOwner, Observer {
            setupPendingConnectionsBadge(it)
        })
    }

    /**
     * Every navigation call goes through navigator?., so a tap does nothing while no navigator is
     * set. The notes row and its divider appear only on the user's own profile.
     */
    private fun setupActions() = with(binding) {
        profileConnectionSection.connect.setOnClickListener {
            viewModel.onConnectClick(args.profileId)
        }
        profileConnectionSection.phone.setOnClickListener {
            // The phone value is trimmed at both ends of every character up to and including
            // space, which covers control characters. Without a loaded model or a phone, the tap
            // does nothing.
            val profileModel = viewModel.profileModel.value ?: return@setOnClickListener
            if (profileModel.phone != null) {
                showPhoneMenuDialog(profileModel.phone!!.trim { it <= ' ' })
            }
        }
        profileConnectionSection.mail.setOnClickListener {
            viewModel.profileModel.value?.email?.let { showEmailMenuDialog(it) }
        }
        viewLifecycleOwner
        about.setOnClickListener { navigator?.openScreen(ProfileAboutFragment.newInstance(args.profileId, args.isCompany, args.isCompete, args.isAttendee)) }
        contactInfo.setOnClickListener { navigator?.openScreen(ProfileInfoFragment.newInstance(args.profileId, args.isCompany, args.isCompete, args.isAttendee)) }
        connections.setOnClickListener(ProfileConnectionsClickListener(this@ProfileFragment))
        jobRole.setOnClickListener {
            navigator?.openScreen(JobRoleFragment.newInstance(args.profileId, args.isCompany, args.isCompete, args.isAttendee))
        }
        photos.setOnClickListener {
            navigator?.openScreen(ProfilePhotoFragment.newInstance(
                    args.profileId, isCompany = args.isCompany, appearanceColor = appearanceColor))
        }
        notes.setVisibleOrGone(AuthUtils.userId == args.profileId)
        vDividerAfterNotes.setVisibleOrGone(AuthUtils.userId == args.profileId)
        notes.setOnClickListener(ProfileNotesClickListener(this@ProfileFragment))
        profileConnectionSection.chat.setOnClickListener { viewModel.openChat() }
        interests.setOnClickListener { }
    }

    /**
     * The profile is reloaded every time the screen resumes, so changes made in
     * ProfileEditActivity show up on return. This is skipped while an avatar change is in
     * progress.
     */
    override fun onResume() {
        if (!changeAvatarInProgress) {
            viewModel.loadProfile(args.profileId)
        }
        super.onResume()
    }

    /**
     * A null flag in ConnectionState counts as false, so the connect, phone and mail controls stay
     * disabled until the state says otherwise.
     */
    private fun setConnectionState(data: ConnectionState) {
        binding.profileConnectionSection.connect.text = data.connectTitle
        binding.profileConnectionSection.connect.isEnabled = data.connectEnable ?: false
        binding.profileConnectionSection.connect.isActivated = data.connectActivate ?: false
        binding.profileConnectionSection.phone.isEnabled = data.phoneEnable ?: false
        binding.profileConnectionSection.mail.isEnabled = data.mailEnable ?: false
    }

    private fun showRowsSection(show: Boolean) {
        if (show) {
            binding.rowsSection.setVisibleIfNeeded()
        } else {
            binding.rowsSection.setGoneIfNeeded()
        }
    }

    fun showProgress(isShown: Boolean) {
        if (isShown) {
            binding.progress.show()
        } else {
            binding.progress.gone()
        }
    }

    /**
     * The shimmer placeholder shows while loading. It is removed from layout rather than just
     * hidden.
     */
    private fun showShimmerLoading(isShow: Boolean) = with(binding.shimmer) {
        root.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showMessage(message: String) {
        longToast(message).show()
    }

    /**
     * Hides the progress first, then hands the name and key to the navigator through let2.
     */
    fun openConversation(fullName: String?, id: String?)
    {
        showProgress(false)
        let2(fullName, id) { name, key ->
            navigator?.openConversation(name, key)
        }
    }

    private fun showConnectionSection(show: Boolean) = with(binding.profileConnectionSection.connectionSection) {
        if (show) setVisibleIfNeeded() else setGoneIfNeeded()
    }

    private fun showMyRoleSection(show: Boolean) = with(binding) {
        jobRole.show(show)
        jobRoleDivider.show(show)
    }

    /**
     * Hiding uses hideIfNeeded, whereas the rows and connection sections are removed from layout
     * with setGoneIfNeeded.
     */
    fun showEmptyView(isShown: Boolean) {
        if (isShown) {
            binding.emptyView.setVisibleIfNeeded()
        } else {
            binding.emptyView.hideIfNeeded()
        }
    }

    /**
     * tryAgainAction is run only from the no-internet alert. Other errors show the generic
     * try-again dialog.
     */
    fun showError(isNoInternet: Boolean, tryAgainAction: () -> Unit) {
        if (isNoInternet) {
            alertInternetError(
                tryAgainAction = { tryAgainAction() })
        } else {
            showTryAgainDialog()
        }
    }

    /**
     * The placeholder shows the profile initials in appearanceColor, both while Glide loads and
     * when loading fails, so a null or broken avatar path still shows initials. DATA caches only
     * the original source bytes. The border is 3 dp and the text is 36 dp, both converted with
     * getDip.
     */
    private fun setProfileInfo(profile: ProfileModel) {
        val placeholder = DefaultAvatarDrawable(
                borderWidth = getDip(3f).toFloat(),
                textSize = getDip(36).toFloat(),
                color = appearanceColor,
                text = profile.initials
        )
        GlideApp
                .with(this)
                .load(profile.avatarPath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(placeholder)
                .error(placeholder)
                .into(binding.profileHeaderSection.avatar)
        binding.profileHeaderSection.name.text = profile.fullName
        binding.profileHeaderSection.position.text = profile.position
        binding.profileHeaderSection.company.text = profile.company
    }

    /**
     * The header lines are shown or removed first, so that an empty name, position or company
     * leaves no blank line. Then the texts and avatar are set and the progress is hidden.
     */
    private fun onProfileReceived(it: ProfileModel){
        showFullNameInfo(!it.fullName.isNullOrEmpty())
        showPositionInfo(!it.position.isNullOrEmpty())
        showCompanyInfo(!it.company.isNullOrEmpty())
        setProfileInfo(it)
        showProgress(false)
    }

    private fun showFullNameInfo(show: Boolean) {
        if (show) {
            binding.profileHeaderSection.name.setVisibleIfNeeded()
        } else {
            binding.profileHeaderSection.name.goneIfNeeded()
        }
    }

    private fun showPositionInfo(show: Boolean) {
        if (show) {
            binding.profileHeaderSection.position.setVisibleIfNeeded()
        } else {
            binding.profileHeaderSection.position.goneIfNeeded()
        }
    }

    private fun showCompanyInfo(show: Boolean) {
        if (show) {
            binding.profileHeaderSection.company.setVisibleIfNeeded()
        } else {
            binding.profileHeaderSection.company.goneIfNeeded()
        }
    }

    /**
     * A count below 1 removes the badge, but its text is still set. Example: 0 leaves a hidden
     * badge with the text "0", and 5 shows "5".
     */
    private fun setPhotoCountBudge(items: Int)  {
        if (items < 1) {
            binding.photosBudge.goneIfNeeded()
        } else {
            binding.photosBudge.setVisibleIfNeeded()
        }
        binding.photosBudge.text = items.toString()
    }

    /**
     * Uses the same rule as the photos badge: counts below 1 remove it from layout.
     */
    private fun setConnectedUsersCountBadge(items: Int)  {
        if (items < 1) {
            binding.connectionsBudge.goneIfNeeded()
        } else {
            binding.connectionsBudge.setVisibleIfNeeded()
        }
        binding.connectionsBudge.text = items.toString()
    }

    /**
     * Returns true when a network is available. Otherwise it shows the no-internet alert and
     * returns false, and callers must then skip the action.
     */
    private fun checkInternetConnection(): Boolean {
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(requireContext())
        return if (!isNetworkAvailable) {
            alert(messageRes = R.string.no_internet_alert_dialog_text, buttonTextRes = R.string.no_internet)
            false
        } else true
    }

    /**
     * The profile is read before the permission request, so the contact uses the model as it was
     * at tap time. A denied permission does nothing. A stream error is only logged. The
     * subscription goes into disposer.
     */
    private fun saveAsContact() {
        val profile = viewModel.profileModel.value ?: return
        rxPermissions?.request(Manifest.permission.WRITE_CONTACTS)
            ?.subscribe(
                { granted ->
                    if (granted) {
                        startAddContactActivity(profile)
                    }
                },
                { L.e(it) }
            )?.let {
                disposer += it
            }
    }

    /**
     * Pre-fills the system contact-insert screen with name, phone, email and company from the
     * profile. Null fields are passed as null extras.
     */
    private fun startAddContactActivity(profile: ProfileModel) {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = ContactsContract.Contacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.NAME, profile.fullName)
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, profile.phone)
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, profile.email)
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, profile.company)
        startActivityForResult(intent, ADD_CONTACT_REQUEST_CODE)
    }

    /**
     * Crops to a 1:1 square and limits the size to 800. The in-progress flag is set before the
     * picker opens. After a successful pick, the file path goes to saveAvatar. On success and on
     * error the flag is cleared. Results without a file are filtered out. Result code 2 or 3 shows
     * the permission_error_take_photo toast.
     */
    private fun takePhotoFromGallery() {
        val ucrop = UCrop.Options().apply {
            withAspectRatio(1f, 1f)
        }
        changeAvatarInProgress = true
        disposer.add(RxPaparazzo.single(requireActivity())
            .crop(ucrop)
            .size(CustomMaxSize(800))
            .usingGallery()
            .doOnNext {
                if (it.resultCode() == 2 || it.resultCode() == 3) {
                    longToast(getString(R.string.permission_error_take_photo)).show()
                }
            }
            .map { it.data() }
            .filter { it.file != null }
            .subscribe({
                viewModel.saveAvatar(it.file.path, args.profileId)
                changeAvatarInProgress = false
            }, {
                L.e(it)
                changeAvatarInProgress = false
            }))
    }

    /**
     * Same crop, size and result handling as the gallery path, but RxPaparazzo is bound to this
     * fragment rather than to the activity.
     */
    private fun takePhotoFromCamera() {
        val ucrop = UCrop.Options().apply {
            withAspectRatio(1f, 1f)
        }
        changeAvatarInProgress = false
        disposer.add(RxPaparazzo.single(this)
            .crop(ucrop)
            .size(CustomMaxSize(800))
            .usingCamera()
            .doOnNext {
                if (it.resultCode() == 2 || it.resultCode() == 3) {
                    longToast(getString(R.string.permission_error_take_photo)).show()
                }
            }
            .map { it.data() }
            .filter { it.file != null }
            .subscribe({
                viewModel.saveAvatar(it.file.path, args.profileId)
                changeAvatarInProgress = false
            }, {
                changeAvatarInProgress = false
                L.e(it)
            }))
    }

    /**
     * The labels are built from the same two strings, in the same order as MENU_PHOTO. The tapped
     * index maps to camera or gallery through that list.
     */
    private fun showTakePhotoMenuDialog() {
        AppBottomSheetDialogFragment()
                .Builder()
                .setItems(listOf(getString(R.string.take_photo), getString(R.string.choose_existing)).map {
                    AppBottomSheetDialogFragment.Item(it)
                })
                .build()
                .apply {
                    setOnItemClickListener {
                        val item = MENU_PHOTO[it]
                        when (item) {
                            MENU_ITEM_TAKE_PHOTO -> {
                                takePhotoFromCamera()
                            }
                            MENU_ITEM_CHOOSE_EXIST -> {
                                takePhotoFromGallery()
                            }
                        }
                    }
                }
                .show(childFragmentManager, "photo_dialog")
    }

    /**
     * Index 0 places a call and index 1 opens a text message. Any other index is ignored.
     */
    private fun showPhoneMenuDialog(phone: String) {
        AppBottomSheetDialogFragment()
                .Builder()
                .setItems(listOf(getString(R.string.call), getString(R.string.text).capitalizeWords()).map {
                    AppBottomSheetDialogFragment.Item(it)
                })
                .build()
                .apply {
                    setOnItemClickListener {
                        when (it) {
                            0 -> {
                                makeCall(phone)
                            }
                            1 -> {
                                makeTextMessage(phone)
                            }
                        }
                    }
                }
                .show(childFragmentManager, "phone")
    }

    /**
     * A one-item sheet showing the address. Tapping it opens a mailto SENDTO intent when some app
     * can handle it. Otherwise an alert says no suitable app exists.
     */
    internal fun showEmailMenuDialog(email: String) {
        AppBottomSheetDialogFragment()
            .Builder()
            .setItems(listOf(email).map {
                AppBottomSheetDialogFragment.Item(it)
            })
            .build()
            .apply {
                setOnItemClickListener {
                    val openEmailScreen = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", email, null)
                    )
                    if (this@ProfileFragment.hasActivityFor(openEmailScreen)) {
                        this@ProfileFragment.startActivity(openEmailScreen)
                    } else {
                        showAppError()
                    }
                }
            }
            .show(childFragmentManager, "email_dialog")
    }

    private fun showAppError()  = alert(messageRes = R.string.dont_have_app, buttonTextRes = R.string.error)

    /**
     * State order matters: the enabled entry is listed first, and the negated entry matches every
     * disabled view. Example: a disabled phone icon is drawn in iconsColor at 25% alpha.
     */
    private fun setupIcons(iconsColor: Int) = with(binding.profileConnectionSection) {
        val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(
                iconsColor,
                iconsColor.setAlphaColor(0.25f)
        )
        val colorStateList = ColorStateList(states, colors)
        phone.imageTintList = colorStateList
        mail.imageTintList = colorStateList
        chat.imageTintList = colorStateList
    }

    /**
     * When the connection is pending, the border and text use appearanceColor at 25% alpha. The
     * corner radius is 5 dp and the stroke is one dp in pixels. Example: at density 2.0 that gives
     * a 10 px radius and a 2 px stroke.
     */
    private fun setupConnectionButton(buttonPending: Boolean) = with (binding) {
        val color = if (buttonPending) {
            appearanceColor.setAlphaColor(0.25f)
        } else {
            appearanceColor
        }

        val density = resources.displayMetrics.density
        val cornerRadius = 5 * density
        val offStateDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setCornerRadius(cornerRadius)
            setColor(Color.TRANSPARENT)
            setStroke(density.toInt(), color)
        }
        val onStateDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setCornerRadius(cornerRadius)
            setColor(appearanceColor)
            setStroke(density.toInt(), color)
        }
        // Three state combinations are styled. Enabled with activated, and disabled with not
        // activated, get the outlined transparent shape. Disabled with activated gets the shape
        // filled with appearanceColor and white text. setConnectionState drives which one applies.
        val background = StateListDrawable()
        val enabledAndActivatedState = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_activated)
        val disabledNotActivatedState = intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_activated)
        val disabledActivatedState = intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_activated)
        background.addState(enabledAndActivatedState, offStateDrawable)
        background.addState(disabledNotActivatedState, offStateDrawable)
        background.addState(disabledActivatedState, onStateDrawable)
        profileConnectionSection.connect.background = background

        val colorStates = arrayOf(enabledAndActivatedState, disabledNotActivatedState, disabledActivatedState)
        val colorsList = intArrayOf(color, color, Color.WHITE)
        profileConnectionSection.connect.setTextColor(ColorStateList(colorStates, colorsList))
    }

    /**
     * Asks for CALL_PHONE each time. ACTION_CALL dials directly. When no app handles it, an error
     * alert is shown. A denial shows an alert made of the app name, the permission_call text and a
     * closing bracket. Errors are only logged.
     */
    private fun makeCall(phone: String) {
        disposer.add(RxPermissions(requireActivity()).request(Manifest.permission.CALL_PHONE)
                .subscribe({
                    if (it) {
                        val intent = Intent(Intent.ACTION_CALL).apply {
                            data = Uri.parse("tel:" + phone)
                        }
                        if (hasActivityFor(intent)) {
                            startActivity(intent)
                        } else {
                            showAppError()
                        }
                    } else {
                        alert(SpannedString.valueOf(getString(R.string.app_name)
                            .plus(getString(R.string.permission_call))
                            .plus(")")))
                    }
                }, { L.e(it) }))
    }

    /**
     * Your own profile gets MENU_OWN_PROFILE, and Edit profile first checks connectivity. Other
     * profiles get a single Save to contacts item, and any click on that sheet runs saveAsContact.
     * The sheet goes on the activity's fragment manager and is skipped when no activity is
     * attached.
     */
    private fun onToolbarMenuClick(item: MenuItem) {
        if (item.itemId == R.id.options_menu_item) {
            val menuBuilder = AppBottomSheetDialogFragment()
                    .
                    Builder()
                    .also { builder ->
                        if (args.profileId == AuthUtils.userId) {
                            builder
                                    .setItems(MENU_OWN_PROFILE.map { AppBottomSheetDialogFragment.Item(it) })
                                    .setClickListener {
                                        val item = MENU_OWN_PROFILE[it]
                                        when (item) {
                                            MENU_ITEM_EDIT_PROFILE -> {
                                                if (checkInternetConnection()) {
                                                    editProfile()
                                                }
                                            }
                                            MENU_ITEM_LOG_OUT -> {
                                                viewModel.signOut()
                                            }
                                        }
                                    }
                        } else {
                            builder
                                    .setItems(listOf(getString(R.string.profile_save_to_contacts)).map {
                                        AppBottomSheetDialogFragment.Item(it)
                                    })
                                    .setClickListener { saveAsContact() }
                        }
                    }
            activity?.supportFragmentManager?.let {
                menuBuilder.build().show(it, "profile_menu")
            }
        }
    }

    /**
     * Opens the edit screen with the same context flags. onResume reloads the profile when the
     * user comes back.
     */
    private fun editProfile() {
        ProfileEditActivity.start(requireContext(), args.isCompany, args.isCompete, args.isAttendee, args.profileId)
    }

    /**
     * Opens an smsto: URI with the default category. If no app can take it, the
     * ActivityNotFoundException is caught and an alert is shown.
     */
    private fun makeTextMessage(phone: String)
    {
        val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(String.format("smsto:" + phone)))
        sendIntent.addCategory(Intent.CATEGORY_DEFAULT)
        try {
            startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            showAppError()
        }
    }

    /**
     * Tints the app bar, icons, connect button and every badge with appearanceColor. The empty
     * view switches to a monochrome icon when the PEOPLE_IPHONE appearance is not the default
     * color.
     */
    private fun changeAppearance() = with(binding) {
        setupIcons(appearanceColor)
        setupConnectionButton(false)
        includeAppBar.appBar.setBackgroundColor(appearanceColor)
        connectionsBudge.background.setTint(appearanceColor)
        photosBudge.background.setTint(appearanceColor)
        interestsBadge.background.setTint(appearanceColor)
        notesBadge.background.setTint(appearanceColor)
        emptyView.enableMonochromeIcon(!AppearanceHandler.getAppearance("PEOPLE_IPHONE").isDefaultColor)

    }

    /**
     * Only null hides the notes badge. Any number, including 0, shows it. Example: 0 shows a
     * visible badge with the text "0".
     */
    internal fun setupContentNotesBadge(count: Int?) {
        if (count == null) {
            binding.notesBadge.setGoneIfNeeded()
        } else {
            binding.notesBadge.setVisibleIfNeeded()
        }
        count?.let {
            binding.notesBadge.text = it.toString()
        }
    }

    /**
     * Both null and 0 remove the pending badge. The text is set whenever the count is not null, so
     * 0 leaves a hidden badge with "0".
     */
    private fun setupPendingConnectionsBadge(count: Int?) {
        if (count == null || count == 0) {
            binding.pendingConnectionsBudge.setGoneIfNeeded()
        } else {
            binding.pendingConnectionsBudge.setVisibleIfNeeded()
        }
        count?.let {
            binding.pendingConnectionsBudge.text = it.toString()
        }
    }
}
