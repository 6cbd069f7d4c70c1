/*
 * Shows the company home screen: a header with the company's date, name, background and logo, a
 * column of widgets, and a scrollable list of home sections that slides up over the header. The
 * presenter is created lazily with this fragment as its view; onViewCreated starts it after a
 * short delay, and it pushes data back through the CompanyHomeView overrides. Scrolling drives the
 * header effects through changeScroll, which fades and hides header parts by their distance from
 * the details indicator. Section clicks go to the presenter and to SeminarModalityManager, which
 * holds this fragment as its ViewInterface and so can open details, menus, PIN entry, downloads
 * and sharing through the overrides further down.
 */
package com.solviria.eventsthatflow.ui.component.home.company

import android.animation.ObjectAnimator
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCompanyHomeBinding
import com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentBinding
import com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentHideableBinding
import com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentVisibleBinding
import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.domain.model.HomeSectionLink
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.domain.model.type.HomeSectionTypes
import com.solviria.eventsthatflow.domain.model.type.WebsiteType
import com.solviria.eventsthatflow.notification.UnreadNotificationsCounter
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.CompanySponsorDetailFragment
import com.solviria.eventsthatflow.ui.component.eventfeed.FeedsFragment
import com.solviria.eventsthatflow.ui.component.explorelocationmap.ExploreLocationMapFragment
import com.solviria.eventsthatflow.ui.component.home.SeminarModalityManager
import com.solviria.eventsthatflow.ui.component.home.company.viewmodel.CompanyFeedHomeWidgetViewModel
import com.solviria.eventsthatflow.ui.component.home.company.viewmodel.CompanyHomeViewModel
import com.solviria.eventsthatflow.ui.component.home.company.viewmodel.CompanyHomeWidgetViewModel
import com.solviria.eventsthatflow.ui.component.home.company.widget.CompanyFeedWidgetViewHolder
import com.solviria.eventsthatflow.ui.component.home.company.widget.CompanyWidgetViewHolder
import com.solviria.eventsthatflow.ui.component.home.seminar.HomeFragment
import com.solviria.eventsthatflow.ui.component.material.MaterialDownloadingDialogFragment
import com.solviria.eventsthatflow.ui.component.material.MaterialsPinCodeActivity
import com.solviria.eventsthatflow.ui.component.material.RegisteredUrlActivity
import com.solviria.eventsthatflow.ui.component.sessiondetails.SessionDetailFragment
import com.solviria.eventsthatflow.ui.component.speakerdetails.SpeakerDetailsFragment
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.HomeSectionListView
import com.solviria.eventsthatflow.user.isEventContentDisable
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.hasActivityFor
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.get

class CompanyHomeFragment : MainNavigationFragment(), CompanyHomeView, SeminarModalityManager.ViewInterface {

    companion object {

        /**
         * Fade distance in dp; onAttach turns it into pixels and stores it in approaching.
         */
        private const val APPROACHING = 10 //value of gradient. Visually analog: 10dp.

        /**
         * The badge shows counts up to this value and caps anything larger.
         */
        private const val NOTIFICATION_BADGE_MAX_VISIBLE_ITEMS_NUMBER = 9
        private const val MATERIALS_PROGRESS_DIALOG_TAG: String = "progress_dialog"
        private const val MATERIALS_MENU_DIALOG_TAG: String = "download_material"
        /**
         * Request code that onActivityResult matches to pass PIN entry results back to the
         * modality manager.
         */
        private const val MATERIALS_PIN_CODE_REQUEST_CODE = 0x3B

        /**
         * Creates new instance of the CompanyHomeFragment.
         *
         * @return new instance of the CompanyHomeFragment
         */
        fun newInstance() = CompanyHomeFragment()

        private val WIDGET_LAYOUT_RES_ID = R.layout.home_company_widget
        private val FEED_WIDGET_LAYOUT_RES_ID = R.layout.home_first_widget

        /**
         * A factor of 1.5 makes the curve 1 - (1 - x)^3, so the background moves fast at first and
         * then slows near the end of the range.
         */
        private val BACKGROUND_INTERPOLATOR = DecelerateInterpolator(1.5f)
    }

    /**
     * Fade distance in pixels, in use once onAttach has run; the scroll handlers use it as the
     * width of the partial fade band.
     */
    private var approaching: Int = 0

    private lateinit var binding: ActivityCompanyHomeBinding

    private lateinit var bindingVisibleContentPart: LayoutCompanyHomeContentVisibleBinding

    private lateinit var bindingMainContentPart: LayoutCompanyHomeContentBinding
    private lateinit var bindingHideableContentPart: LayoutCompanyHomeContentHideableBinding

    /**
     * Both animators target the title's alpha with auto-cancel on, so starting one stops the other
     * if it is still running.
     */
    private lateinit var eventDetailTitleShowAnimator: ObjectAnimator
    private lateinit var eventDetailTitleHideAnimator: ObjectAnimator

    /**
     * Created on first use, which in practice is the initialize call in onViewCreated or a click.
     */
    private val presenter: CompanyHomePresenter by lazy { CompanyHomePresenter(this) }

    /**
     * The repositories and download manager come from Koin; the fragment is passed as the
     * manager's view, so the manager can answer through the ViewInterface overrides below.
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

    private var widgetViewHolder: CompanyWidgetViewHolder? = null

    private var feedWidgetViewHolder: CompanyFeedWidgetViewHolder? = null

    private val homeSectionClickListener = object : HomeSectionListView.ClickListener {

        override fun onProfileClick(userId: Long) {
            openProfileScreen(userId)
        }

        override fun onSpeakerDetails(spekerId: Long) {
            openScreen(SpeakerDetailsFragment.newInstance(spekerId))
        }

        override fun onSessionClickListener(eventId: Long) {
            openScreen(SessionDetailFragment.newInstance(eventId))
        }

        override fun onCompanySponsorDetailClick(sponsorID: Long) {
            openScreen(CompanySponsorDetailFragment.newInstance(sponsorID))
        }

        override fun onLinkClick(view: View, link: HomeSectionLink) {
            // Throws if the link has no id; the map screen needs both the id and the location.
            openScreen(ExploreLocationMapFragment.newInstance(link.id!!, link.location))
        }

        override fun onSeminarModalityClick(view: View, modality: SeminarModality) {
            // The presenter is told about the click before the manager opens the modality.
            presenter.onSeminarModalityClick(modality)
            seminarModalityManager.openSeminarModality(modality)
        }

        override fun onSeminarModalityOptionMenuClicked(modality: SeminarModality) {
            presenter.onSeminarModalityOptionsClick(modality)
            seminarModalityManager.openSeminarModalityOptionMenu(modality)
        }
    }

    /**
     * Read with the same key that getNavDrawerItem returns; it tints the title bar and the
     * sections container.
     */
    private var appearanceColor = AppearanceHandler.getAppearance("COMPANY_HOME").mainColor

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Rounds dp to the nearest pixel, for example 10 dp at density 3.0 gives (30 +
        // 0.5).toInt() = 30 px.
        approaching = (APPROACHING * resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends presenter work and frees the modality manager's data together with the fragment.
        presenter.onDestroy()
        seminarModalityManager.releaseManagerData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return

        if (requestCode == MATERIALS_PIN_CODE_REQUEST_CODE) {
            // If getResult returns null there is nothing to give the manager, and the result is
            // dropped.
            MaterialsPinCodeActivity.getResult(data)?.let {
                seminarModalityManager.onPinCodeActivityResult(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_company_home, container, false)

        // The nested bindings are cached once here so the scroll handlers don't walk the binding
        // tree on every scroll event.
        bindingMainContentPart = binding.companyHomeContent
        bindingVisibleContentPart = bindingMainContentPart.companyHomeContentVisible
        bindingHideableContentPart = bindingMainContentPart.companyHomeContentHideable

        // Both start from the title's current alpha, so each runs only part of the way when it
        // interrupts the other.
        eventDetailTitleShowAnimator = ObjectAnimator.ofFloat(binding.eventDetailTitle, View.ALPHA, 1f).apply { setAutoCancel(true) }
        eventDetailTitleHideAnimator = ObjectAnimator.ofFloat(binding.eventDetailTitle, View.ALPHA, 0f).apply { setAutoCancel(true) }

        binding.eventDetailTitle.setBackgroundColor(appearanceColor)
        binding.companyHomeContent.companyHomeContentHideable.sectionsContainer.setCompanyAppearanceColor(appearanceColor)

        // An empty GradientDrawable with only a size gives blank spacing between the widgets, with
        // no spacing before the first or after the last.
        bindingVisibleContentPart.linearCompanyHomeWidgetContainer.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = GradientDrawable().apply {
                setSize(getDip(8), getDip(8))
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNavigationClick(binding.toolbar)
        binding.btnChat.setOnClickListener { navigator?.openChatDrawer() }

        bindingHideableContentPart.sectionsContainer.setOnSeminarModalityClickListener(homeSectionClickListener)

        // Scroll events feed changeScroll, which updates the parallax, the title and the header
        // fades together.
        bindingMainContentPart.scrollViewCompanyHomeScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            changeScroll(scrollY, v)
        })

        setupNotificationBadge()

        binding.companyHomeContent.companyHomeContentVisible.detailsIndicator.setOnClickListener {
            // Scrolls down by one viewport height in 500 ms, which brings scrollY to the point
            // where changeScroll shows the title bar.
            ObjectAnimator.ofInt(binding.companyHomeContent.scrollViewCompanyHomeScroll, "scrollY", binding.companyHomeContent.scrollViewCompanyHomeScroll.height).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
            }.start()
        }

        // Waits 200 ms before the presenter starts, so its first view calls arrive after the view
        // has been set up.
        launch {
            delay(200)
            presenter.initialize()
        }
    }

    override fun onResume() {
        super.onResume()
        // A new listener is added on each resume and removes itself after its first layout pass.
        binding.frameLayoutCompanyHomeContent.viewTreeObserver?.let { treeObserver ->
            treeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Both the visible header and the empty view are set to the content frame's
                    // measured height, so each fills one screen of the scroll area.
                    val layoutParamsVisible = bindingVisibleContentPart.root.layoutParams
                    val layoutParamsHideable = bindingHideableContentPart.emptyViewCompanyHome.layoutParams

                    // Forcefully update heights after we know what they actually are
                    layoutParamsVisible.height = binding.frameLayoutCompanyHomeContent.height
                    layoutParamsHideable.height = binding.frameLayoutCompanyHomeContent.height

                    bindingVisibleContentPart.root.layoutParams = layoutParamsVisible
                    bindingHideableContentPart.emptyViewCompanyHome.layoutParams = layoutParamsHideable
                    L.d("Home fragment sizes: visibleContainer = ${layoutParamsVisible.height}, hideableContainer = ${layoutParamsHideable.height}")

                    // The observer captured earlier may have been replaced; removing through a
                    // dead observer throws, so the listener stays on that one instead.
                    if (!treeObserver.isAlive) {
                        return
                    }
                    treeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun showCompanyHomeData(dataViewModel: CompanyHomeViewModel) {
        with(bindingVisibleContentPart) {
            textViewCompanyHomeDate.text = dataViewModel.dateString
            textViewCompanyHomeName.text = dataViewModel.name
            // The beach drawable shows while the background loads and also stays if the load
            // fails.
            GlideApp.with(this@CompanyHomeFragment)
                    .load(dataViewModel.bgImagePath)
                    .placeholder(R.drawable.bg_login_beach)
                    .error(R.drawable.bg_login_beach)
                    .into(binding.imageViewCompanyHomeBgImage)
            GlideApp.with(this@CompanyHomeFragment)
                    .load(dataViewModel.logoImagePath)
                    .into(binding.imageCompanyHomeLogo)
        }
    }

    override fun showCompanyWidgets(dataViewModel: CompanyHomeWidgetViewModel) {
        // Reuses the holder from an earlier call when there is one, so repeated data only rebinds
        // the same view.
        widgetViewHolder = getWidget(dataViewModel)

        bindingVisibleContentPart.linearCompanyHomeWidgetContainer.apply {
            // Removing before adding keeps the same view from being added twice; adding a view
            // that already has a parent would throw.
            removeView(widgetViewHolder!!.view)
            addView(widgetViewHolder!!.view)
        }

        widgetViewHolder!!.view.setOnSingleClickListener {
            presenter.changeSeminar()
        }
    }

    override fun showFeedPostCompanyWidgets(dataViewModel: CompanyFeedHomeWidgetViewModel) {
        feedWidgetViewHolder = getFeedWidget(dataViewModel)

        bindingVisibleContentPart.linearCompanyHomeWidgetContainer.apply {
            removeView(feedWidgetViewHolder!!.binding.root)
            // Index 0 puts the feed widget above the company widget, which is appended at the end.
            addView(feedWidgetViewHolder!!.binding.root, 0)
        }

        feedWidgetViewHolder!!.binding.root.setOnSingleClickListener {
            // Marks the last post as read and drops the widget at once, then opens the company
            // feed.
            presenter.readLastPost()
            bindingVisibleContentPart.linearCompanyHomeWidgetContainer.removeView(feedWidgetViewHolder!!.binding.root)
            navigator?.openSection(FeedsFragment.newInstance(isCompany = true))
        }
    }

    override fun hideCompanyWidgets() {
        // Removes both widgets from the screen, but only the company holder is cleared; the feed
        // holder is kept and rebound if the feed widget comes back.
        bindingVisibleContentPart.linearCompanyHomeWidgetContainer.removeAllViews()
        widgetViewHolder = null
    }

    override fun showCompanyHomeSectionsLoading(show: Boolean) {
        bindingHideableContentPart.progressCompanyHome.show(show)
    }

    override fun showEmptyState(show: Boolean) {
        bindingHideableContentPart.emptyViewCompanyHome.show(show)
    }

    override fun showCompanyHomeSection(homeSections: List<HomeSection>) {
        // Only sections whose type is handled and that have materials, links or non-blank HTML
        // count towards the empty state; the container gets homeSections as given.
        val filteredSectionsByType = homeSections.filter {
            isNotImplemented(it.sectionType).not()
        }

        val filteredSectionsByContent = filteredSectionsByType.filter { hs ->
            hs.materials.isNotEmpty() ||
                    hs.links.isNotEmpty() ||
                    hs.textHtml.isNullOrBlank().not()
        }

        showEmptyState(filteredSectionsByContent.isEmpty())

        lifecycleScope.launch {
            bindingHideableContentPart.sectionsContainer.setSectionList(homeSections)
        }
    }

    /**
     * A null type matches no branch and counts as implemented.
     */
    private fun isNotImplemented(type: Int?) = when (type) {
        HomeSectionTypes.announcements,
        HomeSectionTypes.programs,
        HomeSectionTypes.systems,
        HomeSectionTypes.unknown -> true
        else -> false
    }

    override fun changeSeminarTo(seminarId: Long) {
        // Resets the hidden-menu flag before any check reads it.
        AuthUtils.saveEventMenuHidden(false)
        // Picking the seminar that is already current opens its home screen when event content is
        // allowed; any other id makes the navigator switch seminars.
        if (seminarId == SeminarUtils.getSeminarId()) {
            if (!AuthUtils.isEventMenuHidden && !isEventContentDisable()) {
                navigator?.openSection(HomeFragment())
            }
        } else {
            navigator?.changeSeminarTo(seminarId)
        }
    }

    private fun getWidget(dataViewModel: CompanyHomeWidgetViewModel): CompanyWidgetViewHolder {
        // The view is inflated without being attached; showCompanyWidgets adds it to the container
        // itself.
        return (widgetViewHolder ?: CompanyWidgetViewHolder(layoutInflater.inflate(WIDGET_LAYOUT_RES_ID, bindingVisibleContentPart.linearCompanyHomeWidgetContainer, false))).also {
            it.bind(dataViewModel)
        }
    }

    private fun getFeedWidget(dataViewModel: CompanyFeedHomeWidgetViewModel): CompanyFeedWidgetViewHolder {
        return (feedWidgetViewHolder ?: CompanyFeedWidgetViewHolder(DataBindingUtil.inflate(layoutInflater, FEED_WIDGET_LAYOUT_RES_ID, bindingVisibleContentPart.linearCompanyHomeWidgetContainer, false))).also {
            it.bind(dataViewModel)
        }
    }

    private fun setupNotificationBadge() {
        binding.badgeView.maxDisplayCount = NOTIFICATION_BADGE_MAX_VISIBLE_ITEMS_NUMBER
        // Counts from the shared subject are delivered on the main thread so the badge can be set
        // directly; errors are only logged. The subscription goes into disposer.
        disposer += UnreadNotificationsCounter
                .totalCountSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { unreadCount ->
                            binding.badgeView.setBadge(unreadCount)
                        },
                        { error ->
                            L.e(error)
                        })
    }

    private fun changeScroll(scrollY: Int, view: NestedScrollView) {
        // Progress is scrollY over 1.5 viewport heights, capped at 1; for height 1000 and scrollY
        // 300 it is 300 / 15 / 100 = 0.2.
        val height = view.height
        var persentage = scrollY / (height * 1.5f / 100f) / 100f

        if (persentage > 1) {
            persentage = 1f
        }
        // Moving the header data down by the scroll amount keeps it in place on screen while the
        // content scrolls over it.
        bindingVisibleContentPart.frameLayoutCompanyHomeVisibleData.translationY = scrollY.toFloat()

        // The title shows once a full viewport has been scrolled and hides below that; the alpha
        // checks skip animators that are not needed.
        when {
            scrollY >= height && binding.eventDetailTitle.alpha != 1f -> eventDetailTitleShowAnimator.apply { if (!this.isRunning) this.start() }
            scrollY < height && binding.eventDetailTitle.alpha != 0f -> eventDetailTitleHideAnimator.apply { if (!this.isRunning) this.start() }
        }

        // Parallax shift of the background image
        var translationResult = (-height * 1.5f * BACKGROUND_INTERPOLATOR.getInterpolation(persentage)).toInt()
        // Continuing the example, the curve gives 1 - 0.8^3 = 0.488, so -1000 * 1.5 * 0.488 =
        // -732, and integer division by 10 moves the background up 73 px.
        translationResult /= 10
        binding.frameLayoutCompanyHomeBgContainer.translationY = translationResult.toFloat()

        changeIndicatorContainer(scrollY)
        changeStateWidgetContainer(scrollY)
        changeDataTopContainer(scrollY)
    }

    private fun changeDataTopContainer(scrollY: Int) {
        // y is how far the details indicator sits below the top of the viewport after scrolling.
        val defaultScrollPositionY = bindingVisibleContentPart.detailsIndicator.top
        val y = defaultScrollPositionY - scrollY
        // Fully shown when y is more than approaching px below the section's bottom, gone at or
        // above its bottom, and partly faded in between; with bottom 200, approaching 30 and y 215
        // the alpha is 15 / 30 = 0.5.
        if (y > bindingVisibleContentPart.linearLayoutCompanyHomeVisibleDataTopSection.bottom + approaching) {
            if (bindingVisibleContentPart.linearLayoutCompanyHomeVisibleDataTopSection.alpha != 1f) {
                bindingVisibleContentPart.linearLayoutCompanyHomeVisibleDataTopSection.alpha = 1f
            }
            bindingVisibleContentPart.linearLayoutCompanyHomeVisibleDataTopSection.show()
        } else if (y <= bindingVisibleContentPart.linearLayoutCompanyHomeVisibleDataTopSection.bottom) {
            if (bindingVisibleContentPart.linearLayoutCompanyHomeVisibleDataTopSection.alpha != 0f) {
                bindingVisibleContentPart.linearLayoutCompanyHomeVisibleDataTopSection.alpha = 0f
            }
            bindingVisibleContentPart.linearLayoutCompanyHomeVisibleDataTopSection.gone()
        } else {
            bindingVisibleContentPart.linearLayoutCompanyHomeVisibleDataTopSection.show()
            val persentage = (y - bindingVisibleContentPart.linearLayoutCompanyHomeVisibleDataTopSection.bottom) / approaching.toFloat()
            bindingVisibleContentPart.linearLayoutCompanyHomeVisibleDataTopSection.alpha = persentage
        }
    }

    private fun changeIndicatorContainer(scrollY: Int) {
        val defaultScrollPositionY = bindingVisibleContentPart.detailsIndicator.top
        val y = defaultScrollPositionY - scrollY
        // With approaching 30, y above 30 gives full alpha, y at or below 0 gives none, and y = 15
        // gives 0.5.
        if (y > approaching) {
            if (bindingVisibleContentPart.detailsIndicator.alpha != 1f) bindingVisibleContentPart.detailsIndicator.alpha = 1f
        } else if (y <= 0) {
            if (bindingVisibleContentPart.detailsIndicator.alpha != 0f) bindingVisibleContentPart.detailsIndicator.alpha = 0f
        } else {
            bindingVisibleContentPart.detailsIndicator.alpha = y / approaching.toFloat()
        }
    }

    private fun changeStateWidgetContainer(scrollY: Int) {
        val defaultScrollPositionY = bindingVisibleContentPart.detailsIndicator.top
        val y = defaultScrollPositionY - scrollY
        // Same fade band as changeDataTopContainer, measured from the widget container's bottom,
        // so the widgets fade out before the higher top section does.
        if (y > bindingVisibleContentPart.linearCompanyHomeWidgetContainer.bottom + approaching) {
            if (bindingVisibleContentPart.linearCompanyHomeWidgetContainer.alpha != 1f) {
                bindingVisibleContentPart.linearCompanyHomeWidgetContainer.alpha = 1f
            }
            bindingVisibleContentPart.linearCompanyHomeWidgetContainer.show()
        } else if (y <= bindingVisibleContentPart.linearCompanyHomeWidgetContainer.bottom) {
            if (bindingVisibleContentPart.linearCompanyHomeWidgetContainer.alpha != 0f) {
                bindingVisibleContentPart.linearCompanyHomeWidgetContainer.alpha = 0f
            }
            bindingVisibleContentPart.linearCompanyHomeWidgetContainer.gone()
        } else {
            bindingVisibleContentPart.linearCompanyHomeWidgetContainer.show()
            val persentage = (y - bindingVisibleContentPart.linearCompanyHomeWidgetContainer.bottom) / approaching.toFloat()
            bindingVisibleContentPart.linearCompanyHomeWidgetContainer.alpha = persentage
        }
    }

    private fun openModalityDetails(modality: SeminarModality) {
        // Throws if the modality, its open type or its entity id is missing.
        navigator?.openModality(
                openModality = modality.modality!!.openModality!!,
                entityId = modality.modalityEntityId!!,
                entityTitle = modality.name ?: ""
        )
    }

    private fun openModalityRegisteredUrlDetails(modality: SeminarModality, registeredUrl: RegisteredUrl) {
        when (registeredUrl.websiteType) {
            // Native viewer links open inside the app, and others go to an external ACTION_VIEW
            // intent; if that fails, for example when no app can handle the link, the error is
            // only logged. A null type does nothing.
            WebsiteType.NATIVE_VIEWER -> RegisteredUrlActivity.start(requireContext(), modality.modalityEntityId!!, registeredUrl)
            WebsiteType.SAFARI_BROWSER -> try {
                val uri = Uri.parse(registeredUrl.url)
                val intent = Intent(Intent.ACTION_VIEW).apply { data = uri }
                startActivity(intent)
            } catch (e: Exception) {
                L.e(e)
            }
            null -> Unit
        }
    }

    override fun showEnterPinCodeActivityForResult(rightPin: String?, data: SeminarModality) {
        // The entered PIN comes back through onActivityResult under
        // MATERIALS_PIN_CODE_REQUEST_CODE.
        startActivityForResult(MaterialsPinCodeActivity.getIntent(activity = requireActivity(), seminarModality = data), MATERIALS_PIN_CODE_REQUEST_CODE)
    }

    override fun openCommonModalityDetails(modality: SeminarModality) = openModalityDetails(modality)

    override fun openRegisteredUrlDetails(modality: SeminarModality, registeredUrl: RegisteredUrl) =
            openModalityRegisteredUrlDetails(modality, registeredUrl)

    override fun openModalityOptionMenu(menuItems: List<Triple<Int, () -> Unit, Int?>>) {
        // In each triple the first value is the string resource for the label and the second is
        // the action run when that row is tapped; rows map to triples by position.
        val fragment = AppBottomSheetDialogFragment().Builder()
                .setItems(menuItems.map {
                    AppBottomSheetDialogFragment.Item(
                            itemName = this.getString(it.first)
                    )
                }).setClickListener { position ->
                    menuItems[position].second()
                }.build()
        // If the fragment has no fragment manager, no menu is shown.
        fragmentManager?.let { fragment.show(it, MATERIALS_MENU_DIALOG_TAG) }
    }

    override fun showOpenErrorMessage(stringMessageResId: Int) {
        alert(messageRes = stringMessageResId, titleRes = R.string.error)
    }

    override fun showDataLoading(show: Boolean) {
        binding.progress.show(show)
    }

    override fun showDataLoadingStateDialog(dialog: MaterialDownloadingDialogFragment) {
        // Shown in the child fragment manager, so it belongs to this fragment rather than the
        // activity.
        dialog.show(childFragmentManager, MATERIALS_PROGRESS_DIALOG_TAG)
    }

    override fun shareFile(shareFile: File) {
        context?.let {
            // The read grant on the intent lets the receiving app open this content URI without
            // file access of its own.
            val uri = FileProvider.getUriForFile(it, "mobile.appUDnIDUnMCq.file_provider", shareFile)
            val intent = Intent(Intent.ACTION_SEND).apply {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            // Starting an intent that no app can take would throw, so the user gets a toast
            // instead.
            if (hasActivityFor(intent = intent)) {
                startActivity(intent)
            } else {
                Toast.makeText(it, R.string.dont_have_app, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun shareUrl(shareName: String, shareUrl: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        // Opens the share target as its own document task where supported; a chooser is always
        // shown, even when one app is the default.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        share.putExtra(Intent.EXTRA_TEXT, shareUrl)
        startActivity(Intent.createChooser(share, "Share material!"))
    }

    /**
     * Key for this screen's drawer item; the same key selects the appearance colour.
     */
    override fun getNavDrawerItem(): String = "COMPANY_HOME"
}
