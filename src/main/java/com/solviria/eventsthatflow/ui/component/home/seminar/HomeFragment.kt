/*
 * Renders the seminar home screen for HomePresenter and turns user actions back into presenter
 * calls or navigation. onViewCreated wires the listeners, builds the two-scene floating action
 * menu and the unread badge, subscribes the presenter to LivePollingArsManager, then starts
 * loading. onDestroyView unsubscribes and cancels the first-widget timer. The live poll,
 * presentation, ask-question and feed-post widgets share one first-widget slot. Ask-question and
 * feed-post each schedule a Timer task at their end date that calls notifyFirstWidget. Modality
 * clicks go to both the presenter and SeminarModalityManager, which reports back through the
 * material methods at the end.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionSet

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityHomeBinding
import com.solviria.eventsthatflow.deeplink.DeepLink
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.HomeNotification
import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.domain.model.HomeSectionLink
import com.solviria.eventsthatflow.domain.model.RegisterScoreboardScanResult
import com.solviria.eventsthatflow.domain.model.SeminarARSInstance
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.model.presentation.SeminarPresentationModel
import com.solviria.eventsthatflow.domain.utils.LivePollingArsManager
import com.solviria.eventsthatflow.notification.UnreadNotificationsCounter
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.CompanySponsorDetailFragment
import com.solviria.eventsthatflow.ui.component.eventfeed.CreateFeedPostActivity
import com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapFragment
import com.solviria.eventsthatflow.ui.component.home.SeminarModalityManager
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.LeadBarcodeScannerHelper
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.LeadCheckInActivity
import com.solviria.eventsthatflow.ui.component.home.seminar.model.SeminarHomeTimerViewModel
import com.solviria.eventsthatflow.ui.component.home.seminar.model.SeminarHomeViewModel
import com.solviria.eventsthatflow.ui.component.home.seminar.model.SessionHomeViewModel
import com.solviria.eventsthatflow.ui.component.home.seminar.model.WeatherDarkSkyViewModel
import com.solviria.eventsthatflow.ui.component.home.seminar.presenter.HomePresenter
import com.solviria.eventsthatflow.ui.component.home.seminar.view.HomeView
import com.solviria.eventsthatflow.ui.component.material.MaterialDownloadingDialogFragment
import com.solviria.eventsthatflow.ui.component.material.MaterialsPinCodeActivity
import com.solviria.eventsthatflow.ui.component.material.RegisteredUrlActivity
import com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment
import com.solviria.eventsthatflow.ui.component.speakerdetails.SpeakerDetailsFragment
import com.solviria.eventsthatflow.ui.component.weatherdetails.WeatherDetailsFragment
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.HomeNotificationLayout
import com.solviria.eventsthatflow.ui.widget.HomeSectionListView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hasActivityFor
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.loadAvatar
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.setWeather
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded

import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.launch

import org.koin.android.ext.android.get

import java.io.File
import java.util.Date
import java.util.Timer

/**
 * The event home: the seminar header (logo, dates, place, countdown or weather), the first widget
 * (live poll, presentation, question or feed post), the current session, the notifications and the
 * home sections, with the floating action menu. HomePresenter drives it.
 */
class HomeFragment : MainNavigationFragment(), HomeView, SeminarModalityManager.ViewInterface {

    companion object {
        private const val MATERIALS_PROGRESS_DIALOG_TAG = "progress_dialog"
        private const val MATERIALS_MENU_DIALOG_TAG = "download_material"
        private const val DEEP_LINK_INFO_DIALOG_TAG = "deep_link_info"
        /**
         * Request code that onActivityResult matches to route the pin-code result to the modality
         * manager.
         */
        private const val MATERIALS_PIN_CODE_REQUEST_CODE = 0x3B
    }

    /**
     * Internal so the action-menu helpers can reach the floating button. It is set in
     * onCreateView, and reading it earlier throws.
     */
    internal lateinit var binding: ActivityHomeBinding

    /**
     * Lazy and internal: the widget-end runnables call notifyFirstWidget on it from the UI thread.
     */
    internal val homePresenter: HomePresenter by lazy { HomePresenter(this) }

    /**
     * The repositories and the download manager are resolved from Koin with get() when the manager
     * is first used.
     */
    private val seminarModalityManager: SeminarModalityManager by lazy {
        SeminarModalityManager(
                view = this,
                ipadDataRepository = get(),
                digitalPrintDataRepository = get(),
                interactiveVideoDataRepository = get(),
                podcastDataRepository = get(),
                downloadMaterialManager = get()
        )
    }

    /** The scene the action menu shows now: closed (scene1) or open. */
    internal var currentMenuScene: Scene? = null

    /**
     * Set by showFirstWidget and cleared by hideFirstWidget, and readable by the package's
     * helpers.
     */
    internal var firstWidgetIsDisplayed = false

    /**
     * Holds at most one pending end task, because scheduleFirstWidgetEnd cancels any earlier timer
     * before creating a new one.
     */
    private var firstWidgetTimer: Timer? = null

    /** The action menu's items, in order: title and action. */
    private var actionMenuItems: List<Pair<Int, () -> Unit>> = emptyList()

    /**
     * One listener serves every home-section row. Profile, speaker, session, sponsor and link
     * clicks navigate directly, while a modality click is both reported to the presenter and
     * opened by the modality manager.
     */
    private val homeSectionClickListener = object : HomeSectionListView.ClickListener {
        override fun onProfileClick(userId: Long) = openProfileScreen(userId)

        override fun onSpeakerDetails(spekerId: Long) = openScreen(SpeakerDetailsFragment.newInstance(spekerId))

        override fun onSessionClickListener(eventId: Long) = goToSession(eventId)

        override fun onCompanySponsorDetailClick(sponsorID: Long) =
                openScreen(CompanySponsorDetailFragment.newInstance(sponsorID))

        // A link needs an id here; the !! throws for a link without one.
        override fun onLinkClick(view: View, link: HomeSectionLink) =
                openScreen(ExploreLocationMapFragment.newInstance(link.id!!, link.location))

        override fun onSeminarModalityClick(view: View, modality: SeminarModality) {
            homePresenter.onSeminarModalityClick(modality)
            seminarModalityManager.openSeminarModality(modality)
        }

        override fun onSeminarModalityOptionMenuClicked(modality: SeminarModality) {
            homePresenter.onSeminarModalityOptionsClick(modality)
            seminarModalityManager.openSeminarModalityOptionMenu(modality)
        }
    }

    override fun getNavDrawerItem(): String = "HOME_IPHONE"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNavigationClick(binding.toolbar)
        binding.btnChat.setOnClickListener { navigator?.openChatDrawer() }

        with(binding.contentHome) {
            sectionsContainer.setOnSeminarModalityClickListener(homeSectionClickListener)
            homeCommonContent.weatherContainer.setOnSingleClickListener { openScreen(WeatherDetailsFragment()) }
            homeCommonContent.notificationLayout.setOnHomeNotificationListener(object : HomeNotificationLayout.OnHomeNotificationListener {
                override fun onNotificationSelect(notification: HomeNotification) = homePresenter.notificationSelect(notification)
                override fun onNotificationClose(notification: HomeNotification) = homePresenter.notificationClose(notification)
                override fun onNotificationViewAllClick() {
                    homePresenter.notificationViewAllClick()
                }
            })
        }
        setupActionButton()
        setupNotificationBadge()

        homePresenter.initThis()
        // The presenter receives live-poll updates from here until onDestroyView removes it.
        LivePollingArsManager.getInstance().addSubscriber(homePresenter)
        homePresenter.loadSeminarInfo()
        homePresenter.initialize()
    }

    override fun onDestroyView() {
        LivePollingArsManager.getInstance().removeSubscriber(homePresenter)
        // Stops the widget-end timer so no task runs after the view is gone.
        releaseFirstWidgetTimer()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter and the modality manager live until the fragment itself is destroyed,
        // unlike the view-bound work released in onDestroyView.
        homePresenter.onDestroy()
        seminarModalityManager.releaseManagerData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return

        if (requestCode == MATERIALS_PIN_CODE_REQUEST_CODE) {
            // A null result from getResult leaves the manager untouched.
            MaterialsPinCodeActivity.getResult(data)?.let {
                seminarModalityManager.onPinCodeActivityResult(it)
            }
        }
    }

    // ---- Action menu ----

    private fun setupActionButton() {
        // Scene1 is an empty FrameLayout, so the closed state leaves the scene root blank. Scene2
        // is the menu layout, inflated once and reused on every toggle.
        val sceneRoot = binding.contentHome.sceneRoot
        val scene1 = Scene(sceneRoot, FrameLayout(requireContext()))
        val scene2View = layoutInflater.inflate(R.layout.home_action_menu, sceneRoot, false)
        val scene2 = Scene(sceneRoot, scene2View)
        val transitionSet = TransitionSet().addTransition(Fade())
        // Starts closed, and the toggle listener relies on that to open on the first tap.
        currentMenuScene = scene1
        val dismiss = ActionMenuDismiss(this, scene1, transitionSet)
        binding.contentHome.floatingActionButton.setOnClickListener(
                ActionButtonToggleListener(this, scene1, scene2View, dismiss, scene2, transitionSet))
    }

    /**
     * Fills the menu's list inside container, if it holds one: its first row is the header, then
     * one row per item.
     */
    internal fun createActionMenu(container: ViewGroup, onClick: (Int) -> Unit) {
        // A container without the item list is left untouched.
        val items = container.findViewById<LinearLayout>(R.id.action_menu_items) ?: return
        // Keeps child 0, the header, and drops the previous rows so repeated toggles do not stack
        // items. With only the header present, removeViews(1, 0) removes nothing.
        items.removeViews(1, items.childCount - 1)
        actionMenuItems.forEach { (title, _) ->
            val item = layoutInflater.inflate(R.layout.home_action_menu_item, items, false) as TextView
            item.setText(title)
            // Each row gets its own listener over the same list, which maps the row's position
            // back to an index into actionMenuItems.
            item.setOnClickListener(ActionMenuItemClickListener(items, onClick))
            items.addView(item)
        }
    }

    internal fun onClickActionMenu(index: Int) {
        // The index comes from a row position; an out-of-range or negative index runs nothing.
        actionMenuItems.getOrNull(index)?.second?.invoke()
    }

    override fun setupActionButtonAdditionalItems(
            checkInEnable: Boolean, quickbookEnable: Boolean,
            createAppointmentEnable: Boolean,
            enableAddPost: Boolean
    ) {
        // Take photo and scan lead are always present, and the other four appear only when their
        // flag is true, keeping this order. With only checkInEnable true, the menu is take photo,
        // scan lead, check in, so item index 2 runs check-in.
        actionMenuItems = listOfNotNull(
                R.string.home_action_take_photo to { takePhoto() },
                R.string.home_action_scan_lead to { LeadBarcodeScannerHelper.startActivity(requireActivity()) },
                (R.string.home_action_check_in to { LeadCheckInActivity.start(requireActivity()) }).takeIf { checkInEnable },
                (R.string.home_action_quick_book to { homePresenter.onQuickBookAppointment() }).takeIf { quickbookEnable },
                (R.string.home_action_create_appointment to { homePresenter.goToCreateAppointment() }).takeIf { createAppointmentEnable },
                (R.string.home_action_add_post to {
                    startActivity(CreateFeedPostActivity.getIntent(requireContext(), openFeed = true))
                }).takeIf { enableAddPost }
        )
        // The first two entries are always present, so the list is never empty here and the button
        // is always shown.
        binding.contentHome.floatingActionButton.show(actionMenuItems.isNotEmpty())
    }

    private fun takePhoto() {
        // The capture is added to disposer. Results without a file are dropped by the filter, the
        // rest reach the presenter by path, and errors go to TakePhotoErrorHandler.
        disposer.add(RxPaparazzo.single(requireActivity())
                .usingCamera()
                .map(TakePhotoResponseMapper)
                .filter { it.file != null }
                .subscribe({ homePresenter.savePhoto(it.file.path) }, TakePhotoErrorHandler))
    }

    private fun setupNotificationBadge() {
        // The badge follows the shared unread counter on the main thread for as long as disposer
        // holds the subscription.
        disposer += UnreadNotificationsCounter
                .totalCountSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ unreadCount -> binding.badgeView.setBadge(unreadCount) }, NotificationBadgeErrorConsumer)
    }

    // ---- Seminar header ----

    override fun showSeminarInfo(viewModel: SeminarHomeViewModel) {
        with(binding.contentHome.homeCommonContent) {
            name.text = viewModel.name
            date.text = viewModel.date ?: viewModel.dateTime
            address.text = viewModel.address
            // The address and location rows hide when null or empty, so no blank lines remain.
            address.show(!viewModel.address.isNullOrEmpty())
            location.text = viewModel.location
            location.show(!viewModel.location.isNullOrEmpty())
        }
        // The logo loads through Glide bound to this fragment, so the request stops with the
        // fragment's lifecycle.
        GlideApp.with(this).load(viewModel.logo).into(binding.contentHome.logo)
    }

    override fun changeTimerInfo(timerInfo: SeminarHomeTimerViewModel?) {
        val timer = binding.contentHome.homeCommonContent.seminarTimerView
        // A null model hides the countdown, the same as hideTimer.
        if (timerInfo == null) {
            timer.root.gone()
            return
        }
        timer.root.showIfNeeded()
        timer.timerDays.text = timerInfo.days
        timer.timerHours.text = timerInfo.hours
        timer.timerMins.text = timerInfo.minutes
        timer.timerSecs.text = timerInfo.seconds
    }

    override fun hideTimer() = binding.contentHome.homeCommonContent.seminarTimerView.root.gone()

    override fun setWeatherDarkSky(weatherViewModel: WeatherDarkSkyViewModel?) {
        with(binding.contentHome.homeCommonContent) {
            // A null weather model hides the container, which also removes its tap target to the
            // weather details.
            if (weatherViewModel == null) {
                weatherContainer.gone()
                return
            }
            weatherContainer.showIfNeeded()
            weatherIcon.setWeather(weatherViewModel.icon)
            weatherConditions.text = weatherViewModel.label
        }
    }

    override fun showWeatherTip() {
        Toast.makeText(requireContext(), R.string.home_weather_tip, Toast.LENGTH_LONG).show()
        // Unlike showAddressTip, this tip reports back to the presenter once it is shown.
        homePresenter.weatherTipShown()
    }

    override fun showAddressTip() {
        Toast.makeText(requireContext(), R.string.home_address_tip, Toast.LENGTH_LONG).show()
    }

    override fun isAdmin(isAdmin: Boolean) {
        L.d("home: current user is admin = $isAdmin")
    }

    // ---- Session ----

    override fun showSession(sessionInfo: SessionHomeViewModel) {
        with(binding.contentHome.homeCommonContent.seminarSession) {
            sessionTitle.text = sessionInfo.title
            sessionName.text = sessionInfo.name
            sessionLocation.text = sessionInfo.location
            sessionLocation.show(!sessionInfo.location.isNullOrEmpty())
            sessionTime.text = sessionInfo.time
            root.showIfNeeded()
            // The click listener is replaced on every call, so it always opens the session shown
            // last.
            root.setOnSingleClickListener { homePresenter.onSessionClick(sessionInfo.id) }
        }
    }

    override fun hideSession() = binding.contentHome.homeCommonContent.seminarSession.root.gone()

    /**
     * Reached from the presenter's session tile, from section rows and from the ask-question
     * widget.
     */
    override fun goToSession(id: Long) = openScreen(SessionDetailFragment.newInstance(id))

    // ---- First widget ----

    internal fun releaseFirstWidgetTimer() {
        // Does nothing when no timer is pending. Cancel drops the scheduled task and ends the
        // timer's background thread.
        firstWidgetTimer?.cancel()
        firstWidgetTimer = null
    }

    /** Asks the presenter for the next widget once this one's end date has passed. */
    private fun scheduleFirstWidgetEnd(endDate: Date, task: java.util.TimerTask) {
        releaseFirstWidgetTimer()
        // Timer.schedule with a Date runs the task once at that time, or right away if the date
        // has already passed.
        firstWidgetTimer = Timer().apply { schedule(task, endDate) }
    }

    private fun showFirstWidget(title: String, name: CharSequence, onClick: (View) -> Unit) {
        firstWidgetIsDisplayed = true
        with(binding.contentHome.homeCommonContent.firstWidget) {
            this.title.text = title
            this.name.text = name
            // The avatar is hidden for every widget; only showFeedPost shows it again after this
            // call.
            avatar.gone()
            root.showIfNeeded()
            // Replaces the previous widget's click target, so a tap always matches the widget on
            // screen.
            root.setOnSingleClickListener(onClick)
        }
    }

    override fun showArs(seminarArsInstance: SeminarARSInstance) {
        // A live poll has no end timer, so any timer left by an earlier widget is cancelled first.
        releaseFirstWidgetTimer()
        showFirstWidget(getString(R.string.home_widget_live_poll), seminarArsInstance.name) {
            goToLivePollingAssessmentActivity(seminarArsInstance)
        }
    }

    override fun showPresentation(presentation: SeminarPresentationModel) {
        // runOnUiThread runs ShowPresentationWidget at once when already on the UI thread and
        // posts it otherwise. Nothing happens when the fragment has no activity.
        activity?.runOnUiThread(ShowPresentationWidget(this, presentation))
    }

    override fun showAskQuestion(event: Event, endDate: Date) {
        showFirstWidget(getString(R.string.ask_question_title),
                getString(R.string.ask_question_intro, event.name ?: "")) {
            // A missing event id becomes -1, which is still passed to the session screen.
            goToSession(event.eventId ?: -1L)
        }
        // Scheduled after the widget is shown; scheduleFirstWidgetEnd cancels any earlier end task
        // first.
        scheduleFirstWidgetEnd(endDate, AskQuestionWidgetEndTask(this))
    }

    override fun showFeedPost(seminarUser: SeminarUser, feedCategoryId: Long?, seminarFeedEndDate: Date) {
        // Here the title slot holds the poster's name and the name slot holds the fixed new-post
        // text.
        showFirstWidget(seminarUser.fullName ?: "", getString(R.string.home_widget_new_post)) {
            homePresenter.postWidgetClick()
            startActivity(CreateFeedPostActivity.getIntent(requireContext(), openFeed = true, categoryId = feedCategoryId))
        }
        with(binding.contentHome.homeCommonContent.firstWidget) {
            // Shown after showFirstWidget, which hides the avatar for every widget.
            avatar.showIfNeeded()
            avatar.loadAvatar(seminarUser)
        }
        scheduleFirstWidgetEnd(seminarFeedEndDate, FeedPostWidgetEndTask(this))
    }

    override fun hideFirstWidget() {
        firstWidgetIsDisplayed = false
        releaseFirstWidgetTimer()
        binding.contentHome.homeCommonContent.firstWidget.root.goneIfNeeded()
    }

    override fun goToLivePollingAssessmentActivity(arsInstance: SeminarARSInstance) {
        // Without a question set id, nothing opens. A null assessment intent opens nothing either.
        LivePollingArsManager.getInstance()
                .getAssessmentIntent(arsInstance.questionSetID ?: return, arsInstance.eventID, appearance.mainColor)
                ?.let { openScreen(it) }
    }

    override fun showArsExpiredDialog() {
        alert(messageRes = R.string.live_polling_expired_date, titleRes = R.string.error)
    }

    // ---- Notifications ----

    override fun setNotification(newsFeed: Pair<List<HomeNotification>, Int>) =
            binding.contentHome.homeCommonContent.notificationLayout.setNotifications(newsFeed)

    override fun showNotification() = binding.contentHome.homeCommonContent.notificationLayout.showIfNeeded()

    override fun hideNotification() = binding.contentHome.homeCommonContent.notificationLayout.goneIfNeeded()

    override fun goToAllNotifications() {
        navigator?.openNotification()
    }

    override fun goToConversation(uuid: String) {
        // Only the uuid is known here, so the conversation name is passed as an empty string.
        navigator?.openConversation("", uuid)
    }

    // ---- Home sections ----

    override fun showScrollContainer() = binding.contentHome.scrollView.showIfNeeded()

    override fun setHomeSectionList(homeSectionViewModelList: List<HomeSection>) {
        // setSectionList runs in a coroutine bound to the fragment's lifecycle, so it is cancelled
        // if the fragment is destroyed first.
        lifecycleScope.launch {
            binding.contentHome.sectionsContainer.setSectionList(homeSectionViewModelList)
        }
    }

    override fun showHomeSection() = binding.contentHome.sectionsContainer.showIfNeeded()

    override fun hideHomeSection() = binding.contentHome.sectionsContainer.goneIfNeeded()

    override fun showHomeSectionEmptyView() = binding.contentHome.empty.showIfNeeded()

    override fun hideHomeSectionEmptyView() = binding.contentHome.empty.goneIfNeeded()

    // ---- Navigation ----

    override fun goToCreateAppointment(currentSeminarUser: SeminarUser) {
        // Quick book, below, passes a location that may be null, while this path passes the
        // current seminar user.
        startActivity(NewAppointmentActivity.getIntentForCreateSimpleAppointment(requireActivity(), currentSeminarUser))
    }

    override fun goToBookAppointment(location: Location?) {
        startActivity(NewAppointmentActivity.getIntentForQuickBook(requireActivity(), location))
    }

    /**
     * All intents start as one back stack, with the last one on top.
     */
    override fun openActivities(intents: Array<Intent>) = requireActivity().startActivities(intents)

    override fun openActivity(intent: Intent) = startActivity(intent)

    /**
     * Opens the gallery as a drawer section by its key, the same key GalleryFragment returns from
     * getNavDrawerItem.
     */
    override fun openGallery() = MainDrawerActivity.openSection(requireContext(), "GALLERY_IPHONE")

    override fun executeDeeplink(deepLink: Uri, type: String?) {
        navigator?.executeDeepLink(deepLink, type)
    }

    override fun executeDeeplink(deepLink: DeepLink) {
        navigator?.executeDeepLink(deepLink)
    }

    override fun showDeepLinkInfoDialog(result: RegisterScoreboardScanResult) {
        DeepLinkInfoDialogFragment.newInstance(result).apply {
            // The dialog's positive button runs the navigation data it carries through the
            // navigator.
            setPositiveClickListener { navigationData -> navigator?.executeDeepLink(navigationData) }
        }.show(childFragmentManager, DEEP_LINK_INFO_DIALOG_TAG)
    }

    override fun showEnterPinCodeActivity(scoreboard: String, modality: SeminarModality) =
            showEnterPinCodeActivityForResult(scoreboard, modality)

    override fun closeScreen() {
        activity?.finish()
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    /**
     * showDataLoading drives the same progress view for modality loads.
     */
    override fun showProgress() = binding.progress.show()

    override fun hideProgress() = binding.progress.gone()

    override fun setForeground(bitmap: Bitmap) = binding.contentHome.staticBackground.setImageBitmap(bitmap)

    override fun setBlurBackground(bitmap: Bitmap) = binding.contentHome.blurBackground.setImageBitmap(bitmap)

    // ---- Materials of the home sections (SeminarModalityManager) ----

    override fun showDataLoading(show: Boolean) = binding.progress.show(show)

    override fun showDataLoadingStateDialog(dialog: MaterialDownloadingDialogFragment) {
        dialog.show(childFragmentManager, MATERIALS_PROGRESS_DIALOG_TAG)
    }

    override fun openRegisteredUrlDetails(modality: SeminarModality, registeredUrl: RegisteredUrl) =
            RegisteredUrlActivity.start(requireContext(), modality.modalityEntityId!!, registeredUrl)

    override fun openCommonModalityDetails(modality: SeminarModality) {
        // The modality, its openModality and its modalityEntityId must all be set, and a null name
        // becomes an empty title.
        navigator?.openModality(
                openModality = modality.modality!!.openModality!!,
                entityId = modality.modalityEntityId!!,
                entityTitle = modality.name ?: ""
        )
    }

    override fun showEnterPinCodeActivityForResult(rightPin: String?, data: SeminarModality) {
        // Only the modality goes into the intent. The result comes back through onActivityResult
        // under MATERIALS_PIN_CODE_REQUEST_CODE.
        startActivityForResult(MaterialsPinCodeActivity.getIntent(activity = requireActivity(), seminarModality = data), MATERIALS_PIN_CODE_REQUEST_CODE)
    }

    override fun showOpenErrorMessage(stringMessageResId: Int) {
        alert(messageRes = stringMessageResId, titleRes = R.string.error)
    }

    override fun openModalityOptionMenu(menuItems: List<Triple<Int, () -> Unit, Int?>>) {
        // Each entry's first value is the string resource for the item name. The whole list also
        // goes to ModalityOptionMenuClickHandler, so a picked index matches the same entry.
        val fragment = AppBottomSheetDialogFragment().Builder()
                .setItems(menuItems.map {
                    AppBottomSheetDialogFragment.Item(
                            itemName = this.getString(it.first)
                    )
                }).setClickListener(ModalityOptionMenuClickHandler(menuItems))
                .build()
        fragment.show(childFragmentManager, MATERIALS_MENU_DIALOG_TAG)
    }

    override fun shareUrl(shareName: String, shareUrl: String) {
        // The share name titles the chooser and also becomes the subject, while the URL is sent as
        // the text.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, shareName)
            putExtra(Intent.EXTRA_TEXT, shareUrl)
        }, shareName))
    }

    override fun shareFile(shareFile: File) {
        // Nothing happens when the fragment has no context.
        context?.let {
            // The file is shared through a FileProvider content URI under the authority given
            // here, which must match the provider declared for the app.
            val uri = FileProvider.getUriForFile(it, "mobile.appUDnIDUnMCq.file_provider", shareFile)
            val intent = Intent(Intent.ACTION_SEND).apply {
                // The read grant lets the receiving app open the content URI without file
                // permissions of its own.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            // Checked first, so a device with no app that accepts the PDF share gets a toast
            // instead of an ActivityNotFoundException.
            if (hasActivityFor(intent = intent)) {
                startActivity(intent)
            } else {
                Toast.makeText(it, R.string.dont_have_app, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
