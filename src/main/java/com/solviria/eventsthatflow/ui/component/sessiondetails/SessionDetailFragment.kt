/*
 * Shows the details screen for one session. It reads its arguments, hands loading and decisions to
 * SessionDetailPresenter, and draws whatever the presenter pushes back through the
 * SessionDetailView callbacks. Control enters in onViewCreated, which styles the views and asks
 * the presenter to initialize, or to check the elective flag first when the screen comes from a
 * deep link. setSessionDetail then fills the header and runs the setup helpers for each section,
 * which share state through isMaterialEnabled and the visibility of the floating buttons. Material
 * downloads reuse one progressDialog field across several callbacks, and results from the edit and
 * PIN screens come back through onActivityResult.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.toSpanned
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.AppBarStateChangeListener
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.databinding.ActivitySessionDetailBinding
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.FacilitatorItem
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.ProgressIndicator
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.model.Track
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.model.type.WebsiteType
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.component.askquestion.AskQuestionListFragment
import com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatListFragment
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.material.MaterialDownloadingDialogFragment
import com.solviria.eventsthatflow.ui.component.material.MaterialsPinCodeActivity
import com.solviria.eventsthatflow.ui.component.material.RegisteredUrlActivity
import com.solviria.eventsthatflow.ui.component.schedule.getFormattedTimePeriod
import com.solviria.eventsthatflow.ui.component.session_create.NewSessionActivity
import com.solviria.eventsthatflow.ui.component.session_create.model.SessionEditModel
import com.solviria.eventsthatflow.ui.component.speakerdetails.SpeakerDetailsFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.AppTagStatic
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.alertWaitList
import com.solviria.eventsthatflow.utils.extention.getAppDisplayTimeZone
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.hasActivityFor
import com.solviria.eventsthatflow.utils.extention.hide
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.makeExpandableTextView
import com.solviria.eventsthatflow.utils.extention.replaceFragment
import com.solviria.eventsthatflow.utils.extention.setHtml
import com.solviria.eventsthatflow.utils.extention.setVisibleIfNeeded
import com.solviria.eventsthatflow.utils.extention.setVisibleOrGone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.helper.RoomHighlightHelper

import it.sephiroth.android.library.tooltip.Tooltip

import java.io.File

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.android.ext.android.inject

/**
 * Acts as the SessionDetailView for its presenter. Most user actions are forwarded to the
 * presenter, and nearly every override either updates views or opens another screen.
 */
class SessionDetailFragment: MainNavigationFragment(), SessionDetailView {

    companion object {

        const val LOG_TAG = "SessionDetail"

        private const val EXTRA_SESSION_ID = "com.solviria.eventsthatflow.SESSION_ID"
        private const val EXTRA_IS_ELECTIVE = "com.solviria.eventsthatflow.IS_ELECTIVE_EXTRA"
        /**
         * Read in onViewCreated to choose between checkElective and a direct initialize.
         */
        private const val EXTRA_FROM_DEEP_LINK = "com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailActivity#from_deep_link"
        /**
         * An optional title that, when non-empty, replaces the heading text set from the event in
         * setSessionDetail. The toolbar title keeps the event name.
         */
        private const val EXTRA_TITLE = "com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment#extra_title"

        /**
         * Joda pattern for the header date, whose result is upper-cased. In an English locale a
         * Monday, 4 March, gives MONDAY, MARCH 4.
         */
        private var DATE_FORMAT_PATTERN = "EEEE, MMMM d"

        private var TIME_FORMAT_PATTERN = "h:mm a"

        /**
         * These request codes let onActivityResult tell the edit screen's result apart from the
         * PIN screen's. The PIN code is not private.
         */
        private const val REQUEST_CODE_EDIT_SESSION = 91
        const val REQUEST_CODE_MATERIALS_CHECK_PIN = 92

        /**
         * Read only while building eventId. newInstance never writes this key.
         */
        private const val EXTRA_DEEP_LINK_EVENT_ID = "deep_link_event_id"
        /**
         * When true, initAskQuestion opens the question list as soon as session details arrive.
         */
        private const val EXTRA_DEEP_LINK_IS_ASK_QUESTION = "deep_link_is_ask_question"

        /**
         * Packs every option into the arguments bundle, so the options survive fragment
         * re-creation. EXTRA_SESSION_ID is always written, so for a fragment made here eventId
         * resolves to sessionId.
         */
        fun newInstance(sessionId: Long, isElective: Boolean = false, askQuestion: Boolean = false,
                        fromDeepLink: Boolean = false, title: String? = null): SessionDetailFragment {
            val args = Bundle().apply {
                putLong(EXTRA_SESSION_ID, sessionId)
                putBoolean(EXTRA_IS_ELECTIVE, isElective)
                putBoolean(EXTRA_FROM_DEEP_LINK, fromDeepLink)
                putBoolean(EXTRA_DEEP_LINK_IS_ASK_QUESTION, askQuestion)
                putString(EXTRA_TITLE, title)
            }

            val fragment = SessionDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView. Every view access below assumes that has already happened.
     */
    internal lateinit var binding: ActivitySessionDetailBinding
    /**
     * Created on first use, with this fragment as its view.
     */
    private val sessionDetailPresenter by lazy { SessionDetailPresenter(this)}
    internal val roomHighlightHelper: RoomHighlightHelper by inject()

    /**
     * Set by setConversationId. Null means no conversation is known yet, so the open-conversation
     * click asks the presenter to create one instead of joining.
     */
    private var conversationId: String? = null
    /**
     * Written by initMaterials and read by initAskQuestion, which is why materials are set up
     * first.
     */
    private var isMaterialEnabled = false

    /**
     * Null only when the fragment has no arguments. A missing key reads as false.
     */
    private val isElective: Boolean? by lazy {
        arguments?.getBoolean(EXTRA_IS_ELECTIVE)
    }

    /**
     * Main colour of the appearance for this screen's nav drawer key, with plain black replaced by
     * the default schedule colour. It is computed once, so later appearance changes are not picked
     * up here.
     */
    internal val appearanceColor: Int by lazy {
        val appearanceColor = AppearanceHandler.getAppearance(getNavDrawerItem()).mainColor
        if (appearanceColor == Color.BLACK) {
            DefaultAppearance.Color.scheduleSectionColor
        } else {
            appearanceColor
        }
    }

    // Session id argument, falling back to the deep link event id
    private val eventId: Long by lazy {
        // The !! cannot fail in this branch, because arguments are present and the lookup has a
        // default.
        if (arguments == null || arguments == null) SessionDetailsConstants.UNSUPPORTED_EVENT_ID
        else arguments?.getLong(EXTRA_DEEP_LINK_EVENT_ID, SessionDetailsConstants.UNSUPPORTED_EVENT_ID).let {
            arguments!!.getLong(EXTRA_SESSION_ID, it!!)
        }
    }

    /**
     * Created by showDownloadMaterialProgress. The progress, error, complete and hide callbacks
     * all use it, so they must only run after that call.
     */
    private lateinit var progressDialog: MaterialDownloadingDialogFragment

    /**
     * Maps isElective to an appearance key. True, false and null (no arguments) each pick a
     * different key, and that key also drives appearanceColor.
     */
    override fun getNavDrawerItem(): String {
            return if (isElective == true) {
                "SCHEDULE_SCHEDULE_AT_A_GLANCE"
            } else if (isElective == false) {
                "SCHEDULE_MY_SCHEDULE"
            } else {
                "SCHEDULE_IPHONE"
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the data-binding layout and keeps it in binding for the rest of the fragment's
        // life.
        binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.activity_session_detail, container, false) as ActivitySessionDetailBinding
        return binding.root
    }

    /**
     * Tints the toolbar scrim, app bar, ask-question button and subscription button with
     * appearanceColor. The subscription colour is later overwritten by the show...Button methods.
     */
    private fun updateAppearance() {
        binding.collapsingToolbar.setContentScrimColor(appearanceColor)
        binding.appBarLayout.setBackgroundColor(appearanceColor)
        binding.askQuestionButton.backgroundTintList = ColorStateList.valueOf(appearanceColor)
        binding.appBarLayout.setBackgroundColor(appearanceColor)
        binding.buttonSubscription.setBackgroundColor(appearanceColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateAppearance()

        binding.toolbar.hideTitle(true)
        binding.toolbar.showArrow()

        setNavigationClick(binding.toolbar)

        // The listener gets the toolbar height. Collapsing the app bar scales the three floating
        // buttons to zero over 100 ms and makes them unclickable, so hidden buttons cannot be
        // tapped. Coming back out of the toolbar reverses both, and any other state leaves the
        // buttons as they are.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener(binding.toolbar.height){
            override fun onStateChanged(appBarLayout: AppBarLayout, state: Int) {
                if (state == COLLAPSED){
                    binding.toolbar.hideTitle(false)
                    binding.materialsFab.animate().scaleX(0f).scaleY(0f).setDuration(100)
                    binding.askQuestionFab.animate().scaleX(0f).scaleY(0f).setDuration(100)
                    binding.openChatFab.animate().scaleX(0f).scaleY(0f).setDuration(100)

                    binding.materialsFab.isClickable = false
                    binding.askQuestionFab.isClickable = false
                    binding.openChatFab.isClickable = false
                } else if (state == OUR_OF_TOOLBAR) {
                    binding.toolbar.hideTitle(true)
                    binding.materialsFab.animate().scaleX(1f).scaleY(1f).setDuration(100)
                    binding.askQuestionFab.animate().scaleX(1f).scaleY(1f).setDuration(100)
                    binding.openChatFab.animate().scaleX(1f).scaleY(1f).setDuration(100)

                    binding.materialsFab.isClickable = true
                    binding.askQuestionFab.isClickable = true
                    binding.openChatFab.isClickable = true
                }
            }
        })

        // Both the back arrow and system back go through the presenter's onBackPressed.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.session_detail)
        binding.toolbar.setOnToolbarMenuItemSelectedListener { _, item ->
            if (item.itemId == R.id.options_menu_item) {
                sessionDetailPresenter.onOptionsMenuClick()
            }
        }
        binding.buttonSubscription.setOnClickListener {
            sessionDetailPresenter.changeUserSubscription()
        }

        // Deep links check the elective state first. A normal opening passes the elective flag
        // straight to initialize, treating a missing flag as false.
        if (arguments != null && arguments!!.getBoolean(EXTRA_FROM_DEEP_LINK, false)) {
            sessionDetailPresenter.checkElective(eventId)
        } else {
            sessionDetailPresenter.initialize(eventId, arguments?.getBoolean(EXTRA_IS_ELECTIVE, false) == true)
        }

        // Logging and attendee loading happen on every view creation, whichever path was taken
        // above.
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_SCHEDULE_DETAILS, eventId)

        sessionDetailPresenter.loadScheduleUsers(eventId)
    }

    /**
     * Results other than RESULT_OK, including cancelled screens, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // After an edit, this screen's own result is marked OK so the caller can refresh. Then
            // the session is reloaded from the server along with its attendees.
            REQUEST_CODE_EDIT_SESSION -> {
                setResult(Activity.RESULT_OK)
                sessionDetailPresenter.reloadSessionRemote()
                sessionDetailPresenter.loadScheduleUsers(eventId)
            }
            // The PIN screen returns the unlocked material. It is opened against the presenter's
            // current event, which must already be loaded by then.
            REQUEST_CODE_MATERIALS_CHECK_PIN -> {
                data?.getParcelableExtra<SeminarModality>(MaterialsPinCodeActivity.EXTRA_MATERIAL_ITEM)?.let { item ->
                    sessionDetailPresenter.openMaterial(item, sessionDetailPresenter.event!!)
                }
            }
        }
    }

    override fun showMainDataErrorAlert() {
        // Dismissing the error leaves the screen through the presenter's back handling.
        alert(messageRes = R.string.try_again, titleRes = R.string.error,
                action = { onBackPressed() })
    }

    /**
     * Admins see Export and Edit; everyone else sees only Export. The click index follows the list
     * order, so index 1 can only come from the admin list. The sheet is shown only while a
     * fragment manager is attached.
     */
    override fun showMenuDialog(admin: Boolean) {
        AppBottomSheetDialogFragment().Builder()
                .setItems((if (admin) {
                    listOf(
                            getString(R.string.session_detail_option_menu_export_to_calendar),
                            getString(R.string.session_detail_option_menu_edit))
                } else {
                    listOf(getString(R.string.session_detail_option_menu_export_to_calendar))
                }).map { AppBottomSheetDialogFragment.Item(it) })
                        .setClickListener { index ->
                            when (index) {
                                0 -> sessionDetailPresenter.onExportToCalendarClick()
                                1 -> sessionDetailPresenter.onEditSessionClicked()
                            }
                        }
                        .build()
                        .let { fragment -> fragmentManager?.let { fragment.show(it, "menu") } }
    }

    /**
     * Any failure to launch the calendar intent, such as no app handling it, is only logged, and
     * the user gets no feedback.
     */
    override fun saveEventToCalendar(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: Exception) {
            L.e(e)
        }
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.gone()
    }

    override fun showShimmering() {
        binding.shimmer.show()
        binding.shimmer.startShimmerAnimation()
    }

    override fun hideShimmering() {
        binding.shimmer.gone()
        binding.shimmer.stopShimmerAnimation()
    }

    override fun onBackPressed() {
        sessionDetailPresenter.onBackPressed()
    }

    override fun finishActivityWithUpdateFlag() {
        setResult(Activity.RESULT_OK)
        closeFragment()
    }

    override fun setActivityResultWithUpdateFlag() {
        setResult(Activity.RESULT_OK)
    }

    override fun finishActivity() {
        closeFragment()
    }

    /**
     * Offers plain-text sharing through a chooser. The subject is the toolbar title, which
     * setSessionDetail sets to the event name, and the body is the url.
     */
    override fun shareUrl(name: String, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra(Intent.EXTRA_SUBJECT,
            binding.toolbar.title
        )
        intent.putExtra(Intent.EXTRA_TEXT, url)
        val chooserTitle = "Share material!"
        startActivity(Intent.createChooser(intent, chooserTitle))
    }

    /**
     * Launches the PIN screen for this material. Its result arrives in onActivityResult under
     * REQUEST_CODE_MATERIALS_CHECK_PIN.
     */
    override fun showEnterPinCodeDialog(pin: String, seminarModality: SeminarModality) {
        startActivityForResult(
                MaterialsPinCodeActivity.getIntent(requireActivity(), null, seminarModality),
                REQUEST_CODE_MATERIALS_CHECK_PIN)
    }

    /**
     * Builds a new dialog on each call and stores it in progressDialog. Its cancel button hands
     * control back to the presenter.
     */
    override fun showDownloadMaterialProgress() {
        progressDialog = MaterialDownloadingDialogFragment.newInstance(appearanceColor)
        progressDialog.onCancelButtonClickListener = {
            sessionDetailPresenter.onDownloadDialogCancelClick()
        }
        fragmentManager?.let { progressDialog.show(it, "progress_dialog") }
    }

    /**
     * This and the next three callbacks act on the dialog created in showDownloadMaterialProgress.
     */
    override fun onMaterialDownloadingEmitProgress(progress: ProgressIndicator) {
        progressDialog.moveProgress(progress)
    }

    override fun onMaterialDownloadingError() {
        progressDialog.showDownloadingErrorState()
    }

    override fun onMaterialDownloadingComplete() {
        progressDialog.showDownloadCompleteState()
    }

    override fun hideProgressDialog() {
        progressDialog.dismiss()
    }

    override fun onDeleteMaterialSuccess() {
        alert("Document is removed".toSpanned(), title = "Success".toSpanned())
    }

    override fun onDeleteMaterialFailure() {
        alert("Document is not removed".toSpanned(), title = "Failure".toSpanned())
    }

    /**
     * Each Triple holds a label string resource, a click action and an optional third value passed
     * to the sheet item. A click runs the action at the same index, so a label and its action
     * always stay paired.
     */
    override fun showMaterialOptionsMenu(itemsList: List<Triple<Int, (() -> Unit), Int?>>) {
        AppBottomSheetDialogFragment().Builder()
                .setItems(itemsList.map { AppBottomSheetDialogFragment.Item(
                        getString(it.first),
                        it.third)
                })
                .setClickListener { index -> itemsList[index].second.invoke() }
                .build()
                .let { fragment -> fragmentManager?.let { fragment.show(it, "download_material") } }
    }

    override fun shareMaterialFile(file: File) {
        // Shares the file as a PDF through a FileProvider content URI and grants read permission,
        // so the receiving app can open it without file-system access. When no app can take the
        // intent, a toast is shown instead.
        val uri = FileProvider.getUriForFile(requireContext(), "mobile.appUDnIDUnMCq.file_provider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        if (this.hasActivityFor(intent)) {
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), "No application to open file!", Toast.LENGTH_LONG).show()
        }
    }

    override fun openMaterialDetails(material: SeminarModality, event: Event) {
        // Does nothing unless the material has both an openModality and an entity id. After this
        // check the !! below cannot fail, and a missing modality name becomes an empty string.
        if (material.modality?.openModality.isNullOrEmpty() || material.modalityEntityId == null) {
            return
        }
        navigator?.openModality(
                material.modality?.openModality!!,
                material.modalityEntityId!!,
                event.eventId,
                material.modality?.name ?: ""
        )
    }

    override fun openMaterialRegisteredUrlDetails(
        material: SeminarModality,
        registeredUrl: RegisteredUrl,
        event: Event
    ) {
        // The website type decides where the link opens: the in-app viewer, or an external
        // ACTION_VIEW intent whose launch errors are only logged. Any other type is ignored.
        when (registeredUrl.websiteType) {
            WebsiteType.NATIVE_VIEWER -> {
                RegisteredUrlActivity.start(
                    requireContext(),
                    material.modalityEntityId!!,
                    registeredUrl
                )
            }
            WebsiteType.SAFARI_BROWSER -> {
                try {
                    val uri = Uri.parse(registeredUrl.url)
                    val browserIntent = Intent(Intent.ACTION_VIEW)
                    browserIntent.data = uri
                    startActivity(browserIntent)
                } catch (e: Exception) {
                    L.e(e)
                }
            }
            else -> {
            }
        }
    }

    override fun toggleConversation(event: Event) {
        // Reruns the conversation setup, which re-evaluates visibility and asks the presenter for
        // the conversation again.
        initConversation(event)
    }

    override fun showRemoveSubscriptionButton() {
        // Each show...Button method sets the subscription button's label and colour for one state.
        // Only the add state uses appearanceColor; the others use fixed colours.
        binding.buttonSubscriptionContent.text = getString(R.string.schedule_remove_from_schedule)
        binding.buttonSubscription.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_tangerine))
    }

    override fun showAddSubscriptionButton() {
        binding.buttonSubscriptionContent.text = getString(R.string.schedule_add_to_schedule)
        binding.buttonSubscription.setBackgroundColor(appearanceColor)
    }

    override fun showFullSubscriptionButton() {
        binding.buttonSubscriptionContent.text = getString(R.string.schedule_capacity_full)
        binding.buttonSubscription.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_gray))
    }

    override fun showWaitListSubscriptionButton() {
        binding.buttonSubscriptionContent.text = getString(R.string.schedule_join_waitlist)
        binding.buttonSubscription.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_two))
    }

    override fun showOnWaitListButton() {
        binding.buttonSubscriptionContent.text = getString(R.string.schedule_on_waitlist)
        binding.buttonSubscription.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_two))
    }

    override fun showRegisterButton() {
        binding.buttonSubscriptionContent.text = getString(R.string.schedule_register_waitlist)
        binding.buttonSubscription.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black_two))
    }

    override fun showRemoveDialog(inLine: Int) {
        // The dialog text is the count sentence followed by the info sentence. Only the count part
        // is enlarged 1.5 times and coloured black: if it is 14 characters long, characters 0 to
        // 13 get both spans. Confirming unregisters the user.
        val text = getString(R.string.remove_from_waitlist_count, inLine) + getString(R.string.remove_from_waitlist_info)
        val str = SpannableString(text)
        val countPositionSpan = getString(R.string.remove_from_waitlist_count, inLine)

        str.setSpan(RelativeSizeSpan(1.5f), 0, countPositionSpan.length, 0)
        str.setSpan(ForegroundColorSpan(Color.BLACK), 0, countPositionSpan.length, 0)

        alertDialog(
                message = str,
                titleRes = R.string.remove_from_waitlist_question,
                titleImage = R.drawable.ic_waitlist,
                leftButtonTextRes = R.string.close,
                leftButtonColor = R.color.scarlet,
                rightButtonTextRes = R.string.yes,
                rightButtonColor = R.color.black,
                rightButtonAction = { sessionDetailPresenter.unregisterUserFromEvent() },
        )
    }

    override fun showAddToWitelistDialog() {
        // Uses the same image, buttons and colours as the remove dialog above; only the message
        // and the confirm action differ.
        alertDialog(
                messageRes = R.string.add_to_waitlist_dialog,
                titleRes = R.string.add_to_waitlist,
                titleImage = R.drawable.ic_waitlist,
                leftButtonTextRes = R.string.close,
                leftButtonColor = R.color.scarlet,
                rightButtonTextRes = R.string.yes,
                rightButtonColor = R.color.black,
                rightButtonAction = { sessionDetailPresenter.registerUserToEvent(true) },
        )
    }

    override fun showRemoveWaitingListAlert() {
        alertWaitList(messageRes = R.string.schedule_remove_waiting_list_info, titleRes = R.string.removed_from_waitlist, buttonTextRes = R.string.close
        )
    }

    override fun showWaitingListAlert(inLine: Int) {
        alertWaitList(inLineCount = inLine)
    }

    override fun electiveInternetAlert() {
        // Only elective sessions get a retry dialog. Close leaves the screen, and Try again
        // repeats the same initialize call used in onViewCreated. Non-elective sessions just
        // close.
        if (isElective == true) {
            AppCustomizableDialogFragment().Builder()
                .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_ALERT)
                .setHeaderText(null, R.string.no_internet_connection)
                .setHeaderImage(R.drawable.ic_wifi)
                .addBodyPlainTextView(null, R.string.no_internet_alert_dialog_text, null, 17)
                .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_TWO_BUTTONS_ARROW)
                .setFooterLeftButtonText(null, R.string.close)
                .setFooterLeftButtonTextColor(R.color.scarlet)
                .setFooterLeftButtonAction {
                    closeFragment()
                }
                .setFooterRightButtonText(null, R.string.try_again_button)
                .setFooterRightButtonTextColor(R.color.black_two)
                .setFooterRightButtonAction {
                    sessionDetailPresenter.initialize(eventId, arguments?.getBoolean(EXTRA_IS_ELECTIVE, false) == true)
                }
                .build()
                .apply { setOnItemClickListener { } }
                .let { fragment -> fragmentManager?.let { fragment.show(it, "no_internet_popup_schedule_details_elective") } }
        } else {
            closeFragment()
        }
    }

    /**
     * Builds one static tag per track. A null name or colour is left at the builder's default, and
     * a colour string that parseColor rejects, such as a misspelled name, is logged and also left
     * at the default. The caller clears the container first.
     */
    private fun setupTracksList(tracksContainer: FlexboxLayout, tracks: List<Track>) {
        for (track in tracks) {
            val builder = AppTagStatic.Builder(requireContext())
            if (track.name != null) {
                builder.setTagText(track.name)
            }
            if (track.color != null) {
                var parsedColor: Int? = null
                try {
                    parsedColor = Color.parseColor(track.color)
                } catch (e: IllegalArgumentException) {
                    L.d("Parse color error!")
                }
                if (parsedColor != null) {
                    builder.setContentColor(parsedColor)
                    builder.setTextColor(parsedColor)
                }
            }
            tracksContainer.addView(builder.build())
        }
    }

    private fun initLocation(event: Event) {
        // Hands location display to SessionLocationProcessor, which reports back through a
        // LocationResultListener bound to this fragment.
        SessionLocationProcessor(LocationResultListener(this)).processSessionData(event)
    }

    override fun setOnlineMeetingData(onlineMeetingData: OnlineMeetingData?) {
        binding.onlineMeetingJoin.backgroundTintList = ColorStateList.valueOf(appearance.mainColor)
        binding.onlineMeetingToglArrow.setColorFilter(appearance.mainColor)

        // With non-blank info, the HTML info starts collapsed behind a toggle with the arrow
        // unrotated. With blank info, the toggle and arrow are hidden and only the join button
        // remains.
        if (onlineMeetingData != null) {
            binding.onlineMeetingContainer.show()

            val info = onlineMeetingData.info
            if (!info.isNullOrBlank()) {
                binding.onlineMeetingInfo.text = HtmlCompat.fromHtml(info, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.onlineMeetingInfoTogl.show()
                binding.onlineMeetingDivider.gone()
                binding.onlineMeetingInfo.gone()
                binding.onlineMeetingToglArrow.show()
                binding.onlineMeetingToglArrow.rotation = 0F
            } else {
                binding.onlineMeetingInfoTogl.gone()
                binding.onlineMeetingDivider.gone()
                binding.onlineMeetingInfo.gone()
                binding.onlineMeetingToglArrow.gone()
            }

            // Tapping anywhere in the toggle row flips the toggle, which fires the listener below.
            binding.onlineMeetingToglContainer.setOnClickListener {
                binding.onlineMeetingInfoTogl.isChecked = !binding.onlineMeetingInfoTogl.isChecked
            }

            // Checked shows the info and divider, turns the arrow 180 degrees and switches the
            // label to hide. Unchecked reverses all four.
            binding.onlineMeetingInfoTogl.setOnCheckedChangeListener { buttonView, isChecked ->
                binding.onlineMeetingInfo.show(isChecked)
                binding.onlineMeetingDivider.show(isChecked)
                binding.onlineMeetingToglArrow.rotation = if (isChecked) 180F else 0F
                buttonView.setText(if (isChecked) R.string.session_detail_label_online_meeting_togl_hide else R.string.session_detail_label_online_meeting_togl_show)
            }

            // A new OnlineMeetingLinkClickListener is built on each click, holding the data given
            // to this call.
            binding.onlineMeetingJoin.setOnClickListener {
                OnlineMeetingLinkClickListener(onlineMeetingData, this@SessionDetailFragment).onClick(it)
            }
        } else {
            binding.onlineMeetingContainer.gone()
        }
    }

    override fun setSessionDetail(event: Event) {
        // Called once the event is available. It fills the header first, then runs the section
        // setup. Without an image URL, a placeholder view replaces the image.
        if (event.eventIphoneMediumImageUrl.isNullOrEmpty()) {
            binding.imageEmpty.show()
            binding.image.gone()
        } else {
            binding.imageEmpty.gone()
            binding.image.show()
            GlideApp.with(this).load(event.eventIphoneMediumImageUrl)
                    .placeholder(R.color.black_two)
                    .into(binding.image)
        }

        // The date line formats the start instant in UTC, for example MONDAY, MARCH 4.
        val startDateTime = DateTime(event.startDateTime?.time, DateTimeZone.UTC)
        binding.date.text = startDateTime.toString(DATE_FORMAT_PATTERN).toUpperCase()
        binding.time.text = event.getFormattedTimePeriod(TIME_FORMAT_PATTERN, getAppDisplayTimeZone())

        binding.title.text = event.originName
        binding.toolbar.title = event.originName

        if (!event.subtitle.isNullOrEmpty()) {
            binding.subtitle.text = event.subtitle
        } else {
            binding.subtitle.visibility = View.GONE
        }

        // Existing tags are removed before new ones are added, so repeated calls do not duplicate
        // them.
        if (event.tracks.isNotEmpty()) {
            binding.tracksContainer.setVisibleIfNeeded()
            binding.tracksContainer.removeAllViews()
            setupTracksList(binding.tracksContainer, event.tracks)
        } else {
            binding.tracksContainer.visibility = View.GONE
        }
        // Order matters here. initMaterials sets isMaterialEnabled for initAskQuestion, and
        // initConversation places the chat button according to the visibility the two earlier
        // steps gave the materials and ask-question buttons.
        initLocation(event)
        initDescription(event)
        initMaterials(event)
        initPresenters((event))
        initAskQuestion((event))
        initConversation((event))

        // A title passed in the arguments replaces the event name in the heading only.
        if (arguments != null && arguments?.getString(EXTRA_TITLE)?.isNotEmpty() == true) {
            binding.title.text = arguments?.getString(EXTRA_TITLE)
        }

        // Resets the scroll position to the top after a 500 ms delay, once the content set above
        // is in place.
        binding.scrollView.postDelayed( {
            binding.scrollView.scrollTo(0, 0)
        }, 500)

    }

    private fun initDescription(event: Event) {
        // The section is shown only for non-empty text. The text is rendered as HTML and then
        // passed to makeExpandableTextView with 5.
        val descriptionAvailable = !event.description.isNullOrEmpty()
        binding.descriptionContainer.setVisibleOrGone(descriptionAvailable)
        if (descriptionAvailable) {
            event.description?.let { binding.description.setHtml(it) }
            binding.description.makeExpandableTextView(5)
        }
    }

    private fun initMaterials(event: Event) {
        // Collects materials from every section, in order.
        val materialsItem = event.sections
            .flatMap { it.materials }

        isMaterialEnabled = materialsItem.isNotEmpty()
        binding.materialsContainer.setVisibleOrGone(isMaterialEnabled)
        binding.materialsFab.setVisibleOrGone(isMaterialEnabled)
        binding.materialsList.layoutManager = LinearLayoutManager(requireContext())
        binding.materialsList.setHasFixedSize(false)
        binding.materialsList.addItemDecoration(
                MaterialDividerItemDecoration(requireContext())
        )
        val materialsAdapter = SessionDetailMaterialsAdapter()

        // Both taps and menu taps are forwarded with the material. The event is the one captured
        // by this call.
        materialsAdapter.setOnMaterialClickListener(object : SessionDetailMaterialsAdapter.OnMaterialClickListener {
            override fun onMaterialClick(view: View, material: SeminarModality) {
                sessionDetailPresenter.onMaterialItemClicked(material, event)
            }

            override fun onMenuClick(v: View, material: SeminarModality) {
                sessionDetailPresenter.onMaterialMenuItemClicked(material)
            }
        })

        binding.materialsList.adapter = materialsAdapter

        // With no materials, the section and its button are hidden, and the method stops before
        // the adapter gets a list or the button gets a click handler.
        if (!isMaterialEnabled) {
            return
        }

        val material = event.sections
            .flatMap { it.materials }

        materialsAdapter.setList(material)

        // Collapses the app bar and scrolls so the materials section moves toward the top.
        binding.materialsFab.setOnClickListener {
            binding.appBarLayout.setExpanded(false, true)
            binding.scrollView.smoothScrollTo(0, binding.materialsContainer.top)
        }
    }

    override fun setConversationId(conversationId: String?, event: Event) {
        // Stores the id for the open-conversation click. Both branches label the section with the
        // event name and one member; only a non-null id also embeds the chat list.
        this.conversationId = conversationId

        binding.conversationContainer.show()
        binding.openChatFab.show()

        if (conversationId == null) {
            binding.conversationEmptyMessage.show()
            binding.conversationChannelText.text = event.name
            binding.conversationPeopleText.text = buildConversationMemberLabel(1)
        } else {
            binding.conversationEmptyMessage.show()
            binding.conversationChannelText.text = event.name
            binding.conversationPeopleText.text = buildConversationMemberLabel(1)
            replaceFragment(binding.chatListContainer.id, ChatListFragment.newInstance(conversationId, true))
        }
    }

    override fun setEmptyConversation() {
        binding.conversationContainer.gone()
        binding.openChatFab.gone()
    }

    private fun initConversation(event: Event) {
        // Chat is hidden when the session is elective or not marked either way and the user is
        // explicitly not in the seats list, or when chat is disabled. A null isUserInSeatsList
        // does not hide it.
        if ((event.isElective != false && event.isUserInSeatsList == false) || event.disableChat) {
            binding.conversationContainer.gone()
            binding.openChatFab.gone()
            return
        }

        binding.conversationContainer.show()
        binding.openChatFab.show()
        sessionDetailPresenter.getSessionConversation(event)
        binding.openConversation.setOnClickListener {
            // Shows progress, then either creates a conversation when none is known yet or opens
            // or joins the stored one.
            showProgress()
            if (conversationId == null) {
                sessionDetailPresenter.createNewSessionConversation(event)
            } else {
                sessionDetailPresenter.openOrJoinToConversation(conversationId!!)
            }
        }

        // Collapses the app bar and scrolls toward the conversation section.
        binding.openChatFab.setOnClickListener {
            binding.appBarLayout.setExpanded(false, true)
            binding.scrollView.smoothScrollTo(0, binding.conversationContainer.top)
        }

        // The chat button shifts left by 72 dp when either the ask-question button or the
        // materials button is absent. If both are absent, the next block overrides this with
        // 15 dp, which puts it at the edge.
        if (!binding.askQuestionFab.isVisible() || !binding.materialsFab.isVisible()) {
            // Density converts dp to pixels: 72 dp at density 2.0 gives 144 px.
            val scale: Float = resources.displayMetrics.density
            val lp = binding.openChatFab.layoutParams as ViewGroup.MarginLayoutParams
            lp.rightMargin = (72 * scale).toInt()
            binding.openChatFab.layoutParams = lp
        }

        if (!binding.materialsFab.isVisible() && !binding.askQuestionFab.isVisible()) {
            val scale: Float = resources.displayMetrics.density
            val lp = binding.openChatFab.layoutParams as ViewGroup.MarginLayoutParams
            lp.rightMargin = (15 * scale).toInt()
            binding.openChatFab.layoutParams = lp
        }
    }

    /**
     * Counts above one use the plural string. Anything else, including zero, shows 1 with the
     * singular string. For example, 3 gives 3 followed by the members text.
     */
    private fun buildConversationMemberLabel(number: Int): String {
        return if (number > 1)
            "$number ${activity?.getString(R.string.members).orEmpty()}"
        else
            "1 ${activity?.getString(R.string.member).orEmpty()}"
    }

    override fun openChat(name: String, conversationId: String) {
        navigator?.openConversation(name, conversationId)
    }

    override fun setConversation(conversation: Conversation) {
        // The empty message shows when the message count is zero or less. A null participant list
        // counts as one member.
        binding.conversationEmptyMessage.show(conversation.messagesCount <= 0)
        binding.conversationChannelText.text = conversation.name
        binding.conversationPeopleText.text = buildConversationMemberLabel(conversation.participantUsersId?.size ?: 1)
        binding.openChatFab.show()
    }

    override fun showError(isNoInternet: Boolean, tryAgain: (() -> Unit)?) {
        // A no-internet failure offers the caller's retry action. Any other failure shows the
        // generic try-again dialog.
        if (isNoInternet) {
            alertInternetError(tryAgainAction = { tryAgain?.invoke() })
        } else {
            showTryAgainDialog()
        }
    }

    private fun initAskQuestion(event: Event) {
        // A missing support flag counts as false. When there are no materials, the ask-question
        // button moves to a 15 dp right margin.
        val supportAskQuestion = event.supportAskQuestion ?: false
        binding.askQuestionFab.setVisibleOrGone(supportAskQuestion)
        binding.askQuestionContainer.setVisibleOrGone(supportAskQuestion)

        if (supportAskQuestion && !isMaterialEnabled) {
            val scale: Float = resources.displayMetrics.density
            val lp = binding.askQuestionFab.layoutParams as ViewGroup.MarginLayoutParams
            lp.rightMargin = (15 * scale).toInt()
            binding.askQuestionFab.layoutParams = lp
        }

        binding.askQuestionFab.setOnClickListener { goToAskQuestionActivity(event) }
        binding.askQuestionButton.setOnClickListener { goToAskQuestionActivity(event) }

        // With the deep-link flag, the question list opens straight away. This happens every time
        // session details are set.
        val isAskQuestionDeepLink = arguments?.getBoolean(EXTRA_DEEP_LINK_IS_ASK_QUESTION, false)
        if (isAskQuestionDeepLink == true) {
            goToAskQuestionActivity(event)
        }
    }

    private fun goToAskQuestionActivity(event: Event) {
        // Requires event.id to be non-null. A missing name becomes empty, and a missing vote
        // permission becomes false.
        openScreen(AskQuestionListFragment.newInstance(event.id!!, event.name.orEmpty(),
            event.allowVotesForQuestions ?: false
        ))
    }

    private fun initPresenters(event: Event) {
        // The section is shown only when the event has facilitators. A tap asks for a profile only
        // when the item's first component is non-null.
        binding.presentersList.layoutManager = LinearLayoutManager(requireContext())
        binding.presentersList.setHasFixedSize(true)

        val presentersAdapter = SessionDetailPresentersAdapter()
        binding.presentersList.adapter = presentersAdapter

        val facilitators = event.facilitators
        val facilitatorsAvailable = facilitators.isNotEmpty()
        binding.presentersContainer.setVisibleOrGone(facilitatorsAvailable)

        if (facilitatorsAvailable) {
            presentersAdapter.setList(facilitators)
            presentersAdapter.setOnPresenterClickListener(object : SessionDetailPresentersAdapter.OnPresenterClickListener {
                override fun onPresenterClick(view: View, item: FacilitatorItem) {
                    item.component1()?.let {
                        sessionDetailPresenter.loadFacilitatorProfile(it)
                    }
                }
            })
        }
    }

    override fun closeFragment() {
        super.closeFragment()
    }

    override fun showSubscriptionButton() {
        // Adds 60 dp of bottom padding to the scroll view before showing the button.
        binding.scrollView.setPadding(0, 0, 0, getDip(60))
        binding.buttonSubscription.show()
    }

    override fun closeScreen() {
        closeFragment()
    }

    override fun openFacilitatorProfile(facilitatorId: Long) {
        // Two overloads open the speaker screen, one by id and one with a full facilitator.
        openScreen(SpeakerDetailsFragment.newInstance(facilitatorId))
    }

    override fun openFacilitatorProfile(facilitator: Facilitator) {
        openScreen(SpeakerDetailsFragment.newInstance(facilitator))
    }

    override fun openSessionEditActivity(sessionEditModel: SessionEditModel) {
        // The result arrives in onActivityResult under REQUEST_CODE_EDIT_SESSION. The editor also
        // receives appearanceColor.
        startActivityForResult(NewSessionActivity.getIntentForEdit(requireActivity(), sessionEditModel, appearanceColor), REQUEST_CODE_EDIT_SESSION)
    }

    override fun showEventAttendees(isShow: Boolean, users: List<User>) {
        // Hidden when not requested or when there are no users.
        if (!isShow || users.isEmpty()) {
            binding.attendeesContainer.goneIfNeeded()
            return
        }

        // The view-all text and arrow take the people-section colour only when that appearance is
        // not the default.
        if (!AppearanceHandler.getAppearance("PEOPLE_IPHONE").isDefaultColor) {
            val color: Int = AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
            binding.attendeesViewAll.setTextColor(color)
            binding.attendeesArrow.imageTintList = ColorStateList.valueOf(color)
        }
        binding.attendeesContainer.showIfNeeded()
        binding.attendeesContainer.setOnClickListener {
            sessionDetailPresenter.processAttendeeClick(eventId)
        }
        // With several attendees, the label shows the view-all text plus the count (5 users gives
        // " (5) "), and only the first and last users' avatars are shown. Both avatars fall back
        // to initials drawables.
        if (users.size > 1) {
            val title = StringBuilder()
            title.append(requireContext().getString(R.string.session_detail_view_all))
            title.append(" (").append(users.size).append(") ")
            binding.attendeesViewAll.text = title.toString()
            binding.attendeesIconsSingle.hide()
            binding.attendeesIconsFirst.show()
            binding.attendeesIconsLast.show()
            GlideApp.with(requireContext()).load(users.first().iconPath)
                    .error(getDefaultDrawable(users.first()))
                    .placeholder(getDefaultDrawable(users.first()))
                    .fitCenter()
                    .into(binding.attendeesIconsFirst)
            GlideApp.with(requireContext()).load(users.last().iconPath)
                    .error(getDefaultDrawable(users.last()))
                    .placeholder(getDefaultDrawable(users.last()))
                    .fitCenter()
                    .into(binding.attendeesIconsLast)
        } else {
            // A single attendee uses the single avatar slot and keeps the existing view-all text.
            binding.attendeesIconsSingle.show()
            binding.attendeesIconsFirst.goneIfNeeded()
            binding.attendeesIconsLast.goneIfNeeded()
            GlideApp.with(requireContext()).load(users.first().iconPath)
                    .error(getDefaultDrawable(users.first()))
                    .placeholder(getDefaultDrawable(users.first()))
                    .fitCenter()
                    .into(binding.attendeesIconsSingle)
        }
    }

    /**
     * Builds an initials avatar, coloured with the people-section colour or, when that is the
     * default, the default attendees colour.
     */
    private fun getDefaultDrawable(user: User): Drawable? {
        val color = if (AppearanceHandler.getAppearance("PEOPLE_IPHONE").isDefaultColor)
            DefaultAppearance.Color.attendeesSectionColor
        else
            AppearanceHandler.getAppearance("PEOPLE_IPHONE").mainColor
        return DefaultAvatarDrawable(color, user.getInitials())
    }

    override fun processAttendeeClick(listOfConnectionIds: List<Long>, showConnectionsPage: Boolean) {
        // Opens the attendee list limited to these connection ids for this event, titled with the
        // attendees string.
        openScreen(AttendeesFragment.newInstance(
                null,
                null,
                false,
                true,
                listOfConnectionIds,
                eventId,
                requireContext().getString(R.string.attendees), showConnectionsPage))
    }

    private fun showFailurePasswordAlert() {
        alert(messageRes = R.string.materials_pin_code_invalid, titleRes = R.string.alert)
    }

    override fun showAskQuestionToolTip() {
        // Anchors a tooltip above the ask-question button, with an arrow and no overlay. The font
        // is set on the builder before build so the tooltip uses it.
        val builder = Tooltip.Builder(102)
            .anchor(binding.askQuestionFab, Tooltip.Gravity.TOP)
            .closePolicy(Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, true), 0)
            .text(resources, R.string.schedule_ask_question_tip)
            .withArrow(true)
            .withOverlay(false)
            .withStyleId(R.style.AppToolTipStyle)
        builder.typeface(ResourcesCompat.getFont(requireContext(), R.font.gotham_rounded_book))
        Tooltip.make(requireContext(), builder.build()).show()
    }
}
