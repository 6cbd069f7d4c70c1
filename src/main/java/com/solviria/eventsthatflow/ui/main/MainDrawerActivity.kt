/*
 * Hosts the signed-in app shell: a DrawerLayout with a chat drawer on the right, a navigation
 * drawer opposite it, and a main container into which each section and screen is added as a
 * fragment. Work reaches it by several routes: companion builders that start it with an action and
 * extras, menu taps through MenuActionListener, presenter callbacks through MainDrawerView and
 * MainNavigator, and a local broadcast that switches seminar. manageIntent, openSection and
 * executeDeepLink turn these into fragment transactions. currentScreenName and menuCurrentTab are
 * the shared state that decides whether a tap reopens a screen, which home a back press returns to
 * and how deep links resolve. Views are assigned in onCreate before onPostCreate wires insets,
 * drawers and the menu-tab streams.
 */
package com.solviria.eventsthatflow.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseActivity
import com.solviria.eventsthatflow.deeplink.DeepLink
import com.solviria.eventsthatflow.deeplink.DeepLinkHandler
import com.solviria.eventsthatflow.deeplink.MaterialDeepLink
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.ui.FullScreenViewController
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.DefaultAppearance
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentLocationMainFragment
import com.solviria.eventsthatflow.ui.component.appointment.AppointmentsFragment
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailFragment
import com.solviria.eventsthatflow.ui.component.attendees.AttendeesFragment
import com.solviria.eventsthatflow.ui.component.collections.CollectionsFragment
import com.solviria.eventsthatflow.ui.component.companies.groups.CompaniesFragment
import com.solviria.eventsthatflow.ui.component.compete.challenges.ChallengeAllFragment
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.LeaderboardsAllFragment
import com.solviria.eventsthatflow.ui.component.compete.teams.CompeteTeamsAllFragment
import com.solviria.eventsthatflow.ui.component.conversation.chat.ChatFragment
import com.solviria.eventsthatflow.ui.component.conversation.conversationlist.ConversationsFragment
import com.solviria.eventsthatflow.ui.component.customers.CustomerAttendanceFragment
import com.solviria.eventsthatflow.ui.component.customers.CustomersAllFragment
import com.solviria.eventsthatflow.ui.component.event.EventsFragment
import com.solviria.eventsthatflow.ui.component.event.change_dialog.ChangeEventDialogActivity
import com.solviria.eventsthatflow.ui.component.eventfeed.FeedsFragment
import com.solviria.eventsthatflow.ui.component.explore.ExploreFragment
import com.solviria.eventsthatflow.ui.component.gallery.GalleryFragment
import com.solviria.eventsthatflow.ui.component.home.company.CompanyHomeFragment
import com.solviria.eventsthatflow.ui.component.home.seminar.HomeFragment
import com.solviria.eventsthatflow.ui.component.leadprofile.LeadProfileFragment
import com.solviria.eventsthatflow.ui.component.leads.LeadsFragment
import com.solviria.eventsthatflow.ui.component.maps.MapListFragment
import com.solviria.eventsthatflow.ui.component.material.MaterialsFragment
import com.solviria.eventsthatflow.ui.component.notification.NotificationFragment
import com.solviria.eventsthatflow.ui.component.onboarding.OnboardingActivity
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.component.profileedit.ProfileEditActivity
import com.solviria.eventsthatflow.ui.component.schedule.ScheduleFragment
import com.solviria.eventsthatflow.ui.component.settings.SupportFragment
import com.solviria.eventsthatflow.ui.component.speaker.SpeakersFragment
import com.solviria.eventsthatflow.ui.main.MainNavigator.NavAnimationType
import com.solviria.eventsthatflow.ui.main.navigation.MenuActionListener
import com.solviria.eventsthatflow.ui.main.navigation.MenuPagerAdapter
import com.solviria.eventsthatflow.ui.main.navigation.NavigationFragment
import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem
import com.solviria.eventsthatflow.ui.main.navigation.model.NavDrawerItem
import com.solviria.eventsthatflow.ui.main.presenter.MainDrawerPresenter
import com.solviria.eventsthatflow.ui.main.view.MainDrawerView
import com.solviria.eventsthatflow.ui.widget.AppProgressBar
import com.solviria.eventsthatflow.utils.AppUtils
import com.solviria.eventsthatflow.utils.CompanyUtils
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.extention.addFragment
import com.solviria.eventsthatflow.utils.extention.replaceFragment
import com.solviria.eventsthatflow.utils.extention.hideKeyboard
import com.solviria.eventsthatflow.utils.extention.getScreenSize
import com.solviria.eventsthatflow.utils.extention.openImage
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.setWidthLayoutParams
import com.solviria.eventsthatflow.utils.extention.longToast
import com.solviria.eventsthatflow.utils.helper.ModalityHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Most navigation is delayed. Menu taps wait 350 ms on the handler, and openSection waits another
 * 350 ms in a coroutine, while openScreen and openScreens act at once. Code that reads
 * currentScreenName straight after openSection therefore still sees the old value until the
 * coroutine has run openScreen.
 */
class MainDrawerActivity : BaseActivity(),
    MainNavigator,
    MainDrawerView,
    MenuActionListener {

    /**
     * Action strings select the branch taken by manageIntent, and the EXTRA keys name its
     * arguments. Each builder below pairs one action with the extras that branch reads.
     */
    companion object {
        const val ONBOARDING_REQUEST_CODE = 14

        private const val STATE_SECTION_NAME = "com.solviria.eventsthatflow.ui.component.home.HomeActivity#section_name"
        /**
         * Keys accepted by openDrawer, together with NAV_DRAWER_TYPE; any other value makes
         * openDrawer throw IllegalArgumentException.
         */
        private const val CHAT_DRAWER_TYPE = 0
        private const val STATE_APPEARANCE = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#appearance"

        private const val ACTION_OPEN_SECTION = "open_section"
        private const val ACTION_OPEN_LEAD_PROFILE = "open_lead_profile"
        private const val ACTION_OPEN_APPOINTMENT_DATA = "open_appointment_data"
        private const val ACTION_OPEN_CONVERSATION = "open_conversation"
        private const val ACTION_OPEN_MODALITY = "open_modality"
        private const val ACTION_EXECUTE_DEEPLINK = "execute_deeplink"

        private const val EXTRA_SECTION = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#section"
        private const val EXTRA_SECTION_DATA = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#section_data"
        private const val EXTRA_CONVERSATION_KEY = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#conversation_key"
        private const val EXTRA_CONVERSATION_NAME = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#conversation_name"
        private const val EXTRA_CONVERSATION_AS_SECTION = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#conversation_as_section"
        private const val EXTRA_OPEN_MODALITY = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#open_modality"
        private const val EXTRA_SCREEN_DATA = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#screen_data"
        private const val EXTRA_DEEPLINK = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#deeplink"
        private const val EXTRA_DEEPLINK_TITLE = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#deeplink_title"
        private const val EXTRA_DEEPLINK_NOTIFICATION_ID = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#deeplink_notification_id"
        private const val EXTRA_MODALITY_ID = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#modality_id"
        private const val EXTRA_MODALITY_TITLE = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#modality_title"
        private const val EXTRA_MODATITY_MAIN_COLOR = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#modatity_main_color"
        private const val EXTRA_MODALITY_ACTIVITY_ID = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#modatity_activity_id"
        private const val EXTRA_MODALITY_PROGRESS = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#modatity_progress"

        private const val NAV_DRAWER_TYPE = 1
        private const val EXTRA_SEMINAR_ID = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#seminar_id"
        private const val EXTRA_NOTIFICATION_DEEP_LINK = "com.solviria.eventsthatflow.ui.main.MainDrawerActivity#notification_deep_link"
        /**
         * Local broadcast action handled by the changeSeminar receiver; manageIntent has no branch
         * for it, so it does nothing as an activity action.
         */
        private const val ACTION_CHANGE_SEMINAR_TO_DEFAULT = "change_seminar_to_default"

        const val ACTION_VIEW_NAME = "action_view_name"

        /**
         * Builds the broadcast for changeSeminar. It names no component and is meant for
         * LocalBroadcastManager, where onCreate registers the receiver. Either extra is left out
         * when null, and the receiver reads that back as no seminar id or no deep link.
         */
        fun getChangeEventIntent(seminarId: Long? = null, deepLink: Uri? = null) = Intent(ACTION_CHANGE_SEMINAR_TO_DEFAULT).also {
            seminarId?.let { id ->
                it.putExtra(EXTRA_SEMINAR_ID, id)
            }

            deepLink?.let { link ->
                it.putExtra(EXTRA_NOTIFICATION_DEEP_LINK, link)
            }
        }

        /**
         * The section code later goes through openSection(code, bundle), so an unknown code opens
         * HomeFragment, and a non-null bundle becomes that fragment's arguments.
         */
        fun getIntentOpenSection(context: Context, section: String, bundle: Bundle? = null) =
            Intent(context, MainDrawerActivity::class.java).apply {
                action = ACTION_OPEN_SECTION
                putExtra(EXTRA_SECTION, section)
                putExtra(EXTRA_SECTION_DATA, bundle)
            }

        fun openSection(context: Context, section: String, bundle: Bundle? = null) {
            context.startActivity(getIntentOpenSection(context, section, bundle))
        }

        /**
         * The bundle becomes the arguments of a LeadProfileFragment, which manageIntent pushes
         * with openScreen rather than as a section.
         */
        fun openLeadProfile(context: Context, bundle: Bundle) {
            val intent = Intent(context, MainDrawerActivity::class.java).apply {
                action = ACTION_OPEN_LEAD_PROFILE
                putExtra(EXTRA_SCREEN_DATA, bundle)
            }

            context.startActivity(intent)
        }

        /**
         * The parameter named content is the Context. asSection decides in openConversation
         * whether the chat opens through the delayed section path or is pushed at once with a
         * fade.
         */
        fun getIntentOpenConversation(content: Context, key: String, name: String, asSection: Boolean = false): Intent =
            Intent(content, MainDrawerActivity::class.java).apply {
                action = ACTION_OPEN_CONVERSATION
                putExtra(EXTRA_CONVERSATION_NAME, name)
                putExtra(EXTRA_CONVERSATION_KEY, key)
                putExtra(EXTRA_CONVERSATION_AS_SECTION, asSection)
            }

        fun openConversation(content: Context, key: String, name: String, asSection: Boolean = false) {
            content.startActivity(getIntentOpenConversation(content, key, name, asSection))
        }

        /**
         * The string is parsed and resolved through DeepLinkHandler once manageIntent receives it,
         * in onPostCreate or onNewIntent.
         */
        fun executeDeepLink(context: Context, url: String) = context.startActivity(getExecuteDeepLink(context, url))

        /**
         * manageIntent compares the stored id against -1 to choose the overload that stamps it
         * onto a MaterialDeepLink.
         */
        fun executeDeepLinkFromNotification(context: Context, url: String, notificationId: Long) = context.startActivity(
            getExecuteDeepLink(context, url).apply { putExtra(EXTRA_DEEPLINK_NOTIFICATION_ID, notificationId) }
        )

        fun getExecuteDeepLink(context: Context, url: String) = Intent(context, MainDrawerActivity::class.java).apply {
            action = ACTION_EXECUTE_DEEPLINK
            putExtra(EXTRA_DEEPLINK, url)
        }

        /**
         * openModality is the modality code passed to ModalityHelper, which picks between a pop-up
         * and a fragment. color defaults to the materials section color, the same fallback
         * manageIntent uses when the extra is missing.
         */
        fun openModality(
            context: Context,
            openModality: String,
            entityId: Long,
            title: String,
            color: Int = DefaultAppearance.Color.materialsSectionColor,
            activityId: Long? = null,
            progress: Double? = null
        ) {
            val intent = Intent(context, MainDrawerActivity::class.java).apply {
                action = ACTION_OPEN_MODALITY
                putExtra(EXTRA_OPEN_MODALITY, openModality)
                putExtra(EXTRA_MODALITY_ID, entityId)
                putExtra(EXTRA_MODALITY_TITLE, title)
                putExtra(EXTRA_MODATITY_MAIN_COLOR, color)
                putExtra(EXTRA_MODALITY_ACTIVITY_ID, activityId)
                putExtra(EXTRA_MODALITY_PROGRESS, progress)
            }

            context.startActivity(intent)
        }
    }

    /**
     * Assigned in assignViews; reading any of these lateinit views before that runs throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var drawerLayout: DrawerLayout

    internal lateinit var navDrawer: CoordinatorLayout
    internal lateinit var chatDrawer: CoordinatorLayout

    /**
     * Banner that toggleOnlineView shows while offline and hides when back online.
     */
    private lateinit var offlineTextView: TextView

    /**
     * Set by the first back press on a home screen and cleared by a 2-second timer; a second press
     * while it is true finishes the activity.
     */
    private var doubleBackPressed: Boolean = false

    private val deepLinkHandler by inject<DeepLinkHandler>()
    /**
     * Read once on first use and then cached, so showFirstSectionScreen keeps the first value for
     * the life of the activity. onCreate calls the function directly instead of using this.
     */
    private val isEventContentDisable: Boolean by lazy {
        com.solviria.eventsthatflow.user.isEventContentDisable()
    }

    private lateinit var root: CoordinatorLayout
    private lateinit var mainContent: ViewGroup
    private lateinit var navContent: View
    private lateinit var chatContent: View
    private lateinit var progress: AppProgressBar

    /**
     * Each section and screen fragment is added to this container, and back handling and
     * activityTopFragmentName look fragments up by this id.
     */
    internal val mainContainerId = R.id.main_content
    /**
     * Last tab reported by the navigation menu pager. It is null until the pager first emits;
     * while it is null, exitToHome opens nothing and deep links resolve with the company flag
     * false.
     */
    private var menuCurrentTab: MenuTab? = null

    /**
     * Main-looper handler used to delay section switches by 350 ms after the navigation drawer
     * starts closing.
     */
    private val handler = Handler(Looper.getMainLooper())

    @NavDrawerItem.ItemId
    internal var currentScreenName: String = NavDrawerItem.HOME

    /**
     * Receives the ACTION_CHANGE_SEMINAR_TO_DEFAULT broadcast built by getChangeEventIntent and
     * asks the presenter to load that seminar.
     */
    private val changeSeminar = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {

            // A missing seminar id reads back as -1 and becomes null, and a missing deep link
            // reads as null, so the presenter gets null for either absent value and never the -1
            // sentinel.
            presenter.loadSeminar(
                intent?.getLongExtra(EXTRA_SEMINAR_ID, -1)
                    ?.takeIf { it != -1L },
                deepLink = intent
                    ?.run {
                        getParcelableExtra<Uri>(EXTRA_NOTIFICATION_DEEP_LINK)
                    }
            )
        }
    }

    /**
     * Created on first use, with this activity as both its context and its view.
     */
    internal val presenter: MainDrawerPresenter by lazy { MainDrawerPresenter(this, this) }

    /**
     * Only RESULT_OK is handled. A cancelled or failed onboarding disclaimer is ignored, and
     * onboardingComplete is called only for ONBOARDING_REQUEST_CODE.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != android.app.Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            ONBOARDING_REQUEST_CODE -> presenter.onboardingComplete()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no stored user (id -1), the login screen opens and onCreate returns. Services,
        // views, the first section and the seminar receiver are all skipped.
        if (AuthUtils.userId == -1L) {
            AppUtils.goToLogin()
            return
        } else {
            presenter.initServices()
        }

        presenter.checkIsSeminarInProgress()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        setContentView(R.layout.activity_base_drawer)
        // retrieve current section

        if (savedInstanceState != null) {
            // Restores the screen code and appearance that onSaveInstanceState exported, before
            // any view or fragment setup reads them.
            currentScreenName = savedInstanceState.getString(STATE_SECTION_NAME, NavDrawerItem.HOME)
            savedInstanceState.getSerializable(STATE_APPEARANCE)?.let(AppearanceHandler::importData)
        }

        assignViews()

        // Registered before the first section is added, so even the first back stack change passes
        // through the listener.
        initBackStackListener()

        // Only an empty fragment manager gets a first section; after recreation the restored
        // fragments are kept. On a fresh start with the company menu available,
        // CompanyHomeFragment opens. A restored state with no fragments skips that check and falls
        // through to the event-menu flags.
        if (supportFragmentManager.fragments.isEmpty()) {
            if (savedInstanceState == null && CompanyUtils.isCompanyMenuAvailable(this)) {
                openSection(CompanyHomeFragment(), selectMenuItem = true)
            } else if (AuthUtils.isEventMenuHidden || com.solviria.eventsthatflow.user.isEventContentDisable()) {
                openSection(CompanyHomeFragment(), selectMenuItem = true)
            } else {
                openSection(HomeFragment(), selectMenuItem = true)
            }
        }

        // Registered on the local broadcast manager only, so only intents sent through it reach
        // changeSeminar; onDestroy unregisters it.
        LocalBroadcastManager
            .getInstance(this)
            .registerReceiver(changeSeminar, IntentFilter().apply {
                addAction(ACTION_CHANGE_SEMINAR_TO_DEFAULT)
            })

        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    /**
     * Picks the root section from the cached event flags: company home when the event menu is
     * hidden or event content is disabled, otherwise the seminar home.
     */
    private fun showFirstSectionScreen() {
        if (AuthUtils.isEventMenuHidden || isEventContentDisable) {
            openSection(CompanyHomeFragment(), selectMenuItem = true)
        } else {
            openSection(HomeFragment(), selectMenuItem = true)
        }
    }

    override fun onResume() {
        super.onResume()

        // onStart and onResume both redirect to login when the stored user id is -1, so the check
        // repeats each time the activity becomes visible, not only on creation.
        if (AuthUtils.userId == -1L) {
            AppUtils.goToLogin()
        }
    }

    override fun onStart() {
        super.onStart()

        if (AuthUtils.userId == -1L) {
            AppUtils.goToLogin()
        }
    }

    /**
     * Must run after setContentView, since each lookup reads the inflated activity_base_drawer
     * layout.
     */
    private fun assignViews() {
        drawerLayout = findViewById(R.id.drawerLayout)
        navDrawer = findViewById(R.id.navdrawer)
        chatDrawer = findViewById(R.id.chatdrawer)
        offlineTextView = findViewById(R.id.tv_offline)
        mainContent = findViewById(R.id.main_content)
        navContent = findViewById(R.id.navigation_content)
        chatContent = findViewById(R.id.chat_content)
        progress = findViewById(R.id.progress)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The main content drops the left, top and right system insets and keeps only the bottom
        // one, which becomes 0 while the chat drawer is open. With a 48 px bottom inset, the
        // content receives 48 when the chat drawer is closed and 0 when it is open.
        ViewCompat.setOnApplyWindowInsetsListener(mainContent) { v, insets ->
            val paddingBottom = when {
                isConversationMenuOpen() -> 0
                else -> insets.systemWindowInsetBottom
            }
            val replacedInsets = insets.replaceSystemWindowInsets(
                /*left = */0,
                /*top = */0,
                /*right = */0,
                paddingBottom
            )
            ViewCompat.onApplyWindowInsets(v, replacedInsets)
            replacedInsets
        }

        // Drawer listeners and widths are set before setupDrawers puts the drawer fragments in
        // place and starts presenter.init.
        setupDrawersInitialParams()
        setupDrawers(false)

        // Follows the menu pager tab, but only while a home screen is shown. Once the tab has been
        // stable for 500 ms, it is mapped to its home code and the other home replaces the current
        // one. On HOME_IPHONE, switching to the COMPANY tab opens CompanyHomeFragment; on any
        // other screen the emission is filtered out.
        disposables += NavigationFragment.getMenuPagerCurrentPageObservable()
            .filter {
                currentScreenName == "COMPANY_HOME" || currentScreenName == "HOME_IPHONE"
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .map {
                when (it) {
                    MenuTab.EVENT -> "HOME_IPHONE"
                    MenuTab.COMPANY -> "COMPANY_HOME"
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ code ->
                if (code != null) {
                    when {
                        code == "HOME_IPHONE" && currentScreenName == "COMPANY_HOME" -> openSection(
                            HomeFragment(), selectMenuItem = true)
                        code == "COMPANY_HOME" && currentScreenName == "HOME_IPHONE" -> openSection(
                            CompanyHomeFragment.newInstance(), selectMenuItem = true)
                    }
                }
            }, {
            })

        // Records each distinct tab regardless of the current screen. exitToHome and deep link
        // resolution read this value.
        disposables += NavigationFragment.getMenuPagerCurrentPageObservable()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                menuCurrentTab = it
                L.d("Menu_tag: tab - $menuCurrentTab")
            }, {
            })

        // The launch intent is handled only on a fresh creation, so a recreated activity does not
        // replay it; later intents arrive through onNewIntent.
        if (savedInstanceState == null) manageIntent(intent)
    }

    /**
     * Replaces both drawer fragments and re-runs presenter.init. reinit calls this with
     * onEventChange true, which is passed to NavigationFragment as priorityOnCompany.
     */
    private fun setupDrawers(onEventChange: Boolean) {
        setUpNavigationDrawers(onEventChange)
        setupChatDrawer()
        presenter.init()
    }

    /**
     * Both values are read back in onCreate before views are assigned.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SECTION_NAME, currentScreenName)
        outState.putSerializable(STATE_APPEARANCE, AppearanceHandler.exportData())
    }

    override fun recreate() {
        super.recreate()
    }

    /**
     * Unregistering matches the registration made in onCreate; the presenter is released
     * afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()

        LocalBroadcastManager
            .getInstance(this)
            .unregisterReceiver(changeSeminar)

        presenter.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        // A signed-out user is sent to login and the intent is dropped. Otherwise the intent is
        // handled before the superclass call, then logged to both analytics services as a home
        // screen open.
        if (AuthUtils.userId == -1L) {
            AppUtils.goToLogin()
            return
        }

        manageIntent(intent)
        super.onNewIntent(intent)
        AppAnalytics.get().logEvent(LogEventKey.APPLICATION_OPEN_HOME_SCREEN)
        OutsideAnalytics.get()
            .logEvent(OutsideLogEventKey.OPEN_SECTION_HOME_PAGE)
    }

    /**
     * Class name of the fragment on top. With a non-empty back stack, it is the fragment tagged
     * with the top entry's name; otherwise it is whatever sits in the main container, or an empty
     * string when nothing is found. The tag lookup relies on the back stack name and the tag being
     * the same string, as openScreens sets them.
     */
    val activityTopFragmentName: String
        get() {
            val currentFragment: Fragment? = if (supportFragmentManager.backStackEntryCount > 0) {
                val backEntry = supportFragmentManager
                    .getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
                supportFragmentManager.findFragmentByTag(backEntry.name)
            } else {
                supportFragmentManager.findFragmentById(mainContainerId)
            }

            return currentFragment?.javaClass?.name ?: ""
        }

    /**
     * Back runs in priority order and the first match wins. It closes the chat drawer, then the
     * navigation drawer, dismisses a full-screen view, delegates to or pops the top back stack
     * entry, and only then acts on the root fragment.
     */
    override fun onBackPressed() {
        when {
            drawerLayout.isDrawerOpen(chatDrawer) -> drawerLayout.closeDrawer(chatDrawer, true)
            drawerLayout.isDrawerOpen(navDrawer) -> drawerLayout.closeDrawer(navDrawer, true)
            FullScreenViewController.hasFullScreenView() -> FullScreenViewController.dismiss()
            supportFragmentManager.backStackEntryCount > 0 -> {
                val entry = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
                val fragment = supportFragmentManager.findFragmentByTag(entry.name)

                // A MainNavigationFragment on top handles back itself and decides whether to pop;
                // any other fragment, or a missing one, is popped directly.
                if (fragment != null && fragment is MainNavigationFragment) {
                    fragment.onBackPressed()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }

            else -> {
                // At the root, notifications return home and reopen the chat drawer, a chat
                // fragment handles back itself, either home starts the double-press exit, and any
                // other section returns to the current tab's home. An empty container does
                // nothing.
                val fragment = supportFragmentManager.findFragmentById(mainContainerId)
                fragment?.let {
                    when (it) {
                        is NotificationFragment -> backFromConversationScreen()
                        is ChatFragment -> it.onBackPressed()
                        is HomeFragment -> closeActivity()
                        is CompanyHomeFragment -> closeActivity()
                        else -> exitToHome()
                    }
                }
            }
        }
    }

    /**
     * openChatDrawer returns early if either drawer is still open at this point.
     */
    private fun backFromConversationScreen() {
        exitToHome()

        openChatDrawer(false)
    }

    /**
     * Chooses the home by menuCurrentTab, so a screen reached from the company tab returns to
     * company home. Before the pager reports a tab, nothing opens.
     */
    private fun exitToHome() {
        menuCurrentTab?.let {
            when (it) {
                MenuTab.COMPANY -> openSection(CompanyHomeFragment.newInstance(), selectMenuItem = true)
                MenuTab.EVENT -> openSection(HomeFragment(), selectMenuItem = true)
            }
        }
    }

    override fun goToProfileActivity(isCompany: Boolean) {
        val profileSectionCode = if (isCompany) "COMPANY_PROFILE"
        else "PROFILE_IPHONE"
        if (profileSectionCode != currentScreenName ||
            currentScreenName == "COMPANY_PROFILE" ||
            currentScreenName == "PROFILE_IPHONE") {

            // isOpen is false, so this closes the navigation drawer with animation; the profile
            // opens 350 ms later, and openSection adds another 350 ms, about 700 ms in total.
            openDrawer(NAV_DRAWER_TYPE, false, true)
            try {
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        openSection(ProfileFragment.newInstance(AuthUtils.userId, true, isCompany),
                                    selectMenuItem = true)
                        currentScreenName = profileSectionCode
                    }
                }, 350L)
            } catch (ex: Exception) {
                L.e(ex)
            }
        } else {
            openDrawer(NAV_DRAWER_TYPE, false, true)
        }
    }

    /**
     * The profile section switch is delayed, so ProfileEditActivity starts first and the profile
     * section is added behind it.
     */
    override fun goToProfileEditActivity(isCompany: Boolean) {
        goToProfileActivity(isCompany)
        ProfileEditActivity.start(this, isCompany, userId = AuthUtils.userId)
    }

    /**
     * Goes through the code-based openSection, which also selects the matching menu item.
     */
    override fun goToCompanyHomeActivity() {
        openSection("COMPANY_HOME")
    }

    /**
     * After each back stack change, the fragment now in the main container gets userVisibleHint
     * true, so a fragment revealed by a pop is marked visible again.
     */
    private fun initBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener {
            val fragment = supportFragmentManager.findFragmentById(mainContainerId)
            fragment?.userVisibleHint = true
        }
    }

    private fun isConversationMenuOpen(): Boolean {
        return drawerLayout.isDrawerOpen(chatDrawer)
    }

    /**
     * The first press shows a toast and sets doubleBackPressed, and a 2-second timer clears it.
     * Presses 1.5 s apart finish the activity; presses 3 s apart show the toast twice.
     */
    private fun closeActivity() {
        if (doubleBackPressed) {
            finish()
        } else {
            doubleBackPressed = true
            Toast.makeText(this, getString(R.string.press_back), Toast.LENGTH_SHORT).show()
            disposables.add(
                Observable.timer(2, TimeUnit.SECONDS)
                    .subscribe({ doubleBackPressed = false }) { })
        }
    }

    override fun goToActivityByMenuItem(drawerMenuItem: DrawerMenuItem) {
        val code = drawerMenuItem.code
        // Tapping the current section only closes the drawer, but profile codes always reopen. Any
        // other tap closes the drawer, hides the keyboard, opens the section after 350 ms and logs
        // analytics.
        if (code == currentScreenName &&
            code != "COMPANY_PROFILE" && code != "PROFILE_IPHONE") {

            openDrawer(NAV_DRAWER_TYPE, false, true)
        } else {
            openDrawer(NAV_DRAWER_TYPE, false, true)
            hideKeyboard(this)
            try {
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        openSection(drawerMenuItem)
                    }
                }, 350L)
            } catch (ex: Exception) {
                L.e(ex)
                return
            }

            // The analytics key depends only on navigationData, not on the code. Blank data logs a
            // menu-item event with the seminar id and menu code; non-blank data logs an external
            // URL event with that data.
            if (drawerMenuItem.navigationData.isNullOrBlank()) {
                AppAnalytics.get().logEvent(LogEventKey.APPLICATION_OPEN_MENU_ITEM,
                    AppLogParams(
                        seminarId = SeminarUtils.getSeminarId(),
                        clickedMenuId = drawerMenuItem.code
                    )
                )
            } else {
                AppAnalytics.get().logEvent(LogEventKey.APPLICATION_OPEN_EXTERNAL_URL,
                    AppLogParams(
                        url = drawerMenuItem.navigationData
                    )
                )
            }

            OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_OPEN_MENU_ITEM, drawerMenuItem.name)
        }
    }

    /**
     * Waits 350 ms off the main thread, then on the main thread pushes the fragment through
     * openScreen, so sections also go on the back stack. When selectMenuItem is true, it
     * highlights the fragment's menu item; an empty nav drawer item leaves the selection
     * unchanged.
     */
    override fun openSection(fragment: MainNavigationFragment, animationType: NavAnimationType, selectMenuItem: Boolean) {
        hideKeyboard(this)

        launch(Dispatchers.IO) {
            delay(350L)

            launch(Dispatchers.Main) {
                runOnUiThread {
                    launch {
                        openScreen(fragment, animationType)

                        if (selectMenuItem) {
                            if (fragment.getNavDrawerItem().isNotEmpty()) {
                                MenuPagerAdapter.selectMenuItem(fragment.getNavDrawerItem())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun openMenuDrawer(withAnimation: Boolean) {
        hideKeyboard(this)

        // Does nothing while either drawer is open, so it never swaps one drawer for the other.
        // Otherwise it opens the navigation drawer and closes the chat drawer.
        if (drawerLayout.isDrawerOpen(navDrawer)
            || drawerLayout.isDrawerOpen(chatDrawer)) {

            return
        }

        drawerLayout.run {
            openDrawer(navDrawer, withAnimation)
            closeDrawer(chatDrawer, withAnimation)
        }

    }

    override fun openChatDrawer(withAnimation: Boolean) {
        hideKeyboard(this)

        // Same guard as openMenuDrawer, with the roles of the two drawers reversed.
        if (drawerLayout.isDrawerOpen(chatDrawer)
            || drawerLayout.isDrawerOpen(navDrawer)) {

            return
        }

        drawerLayout.run {
            openDrawer(chatDrawer, withAnimation)
            closeDrawer(navDrawer, withAnimation)
        }

    }

    override fun openScreen(fragment: MainNavigationFragment, animationType: NavAnimationType) {
        hideKeyboard(this)

        // Screens are always added, never replaced, under the fragment's toString as tag and with
        // the back stack enabled. SLIDE and FADE add animations; any other type adds none.
        when (animationType) {
            NavAnimationType.SLIDE -> addFragment(mainContainerId, fragment, fragment.toString(), addBackStack = true, includeAnimation = true)
            NavAnimationType.FADE -> addFragment(mainContainerId, fragment, fragment.toString(), addBackStack = true, includeAnimation = true, enableFadeAnimation = true)
            else -> addFragment(mainContainerId, fragment, fragment.toString(), addBackStack = true)

        }

        currentScreenName = fragment.getNavDrawerItem()
    }

    /**
     * Pushes a chain of screens, one committed transaction each, so each fragment is its own back
     * stack entry and back pops them in reverse. A fragment already present under the same tag is
     * re-added in place of the new instance.
     */
    override fun openScreens(fragments: List<MainNavigationFragment>) {
        hideKeyboard(this)

        fragments.forEach {
            val transaction = supportFragmentManager.beginTransaction()

            transaction.setCustomAnimations(
                R.anim.slide_in_right_without_fade,
                R.anim.slide_out_left_without_fade,
                R.anim.slide_in_left_without_fade,
                R.anim.slide_out_right_without_fade
            )

            val tag = it.toString()
            val fragment = supportFragmentManager.findFragmentByTag(tag) ?: it

            transaction.addToBackStack(tag)
            transaction.add(mainContainerId, fragment, tag)
            transaction.commitAllowingStateLoss()
        }

        // currentScreenName follows the last fragment, and an empty list leaves it unchanged.
        fragments.lastOrNull()?.let {
            currentScreenName = it.getNavDrawerItem()
        }
    }

    override fun openFullScreenImage(imagePath: String?, view: View?) {
        hideKeyboard(this)

        // Without a view there is nothing to open the image from, and the call does nothing.
        view?.let { openImage(imagePath, it) }
    }

    override fun openConversation(name: String, key: String, openAsSection: Boolean) {
        hideKeyboard(this)
        // Closes the chat drawer first. As a section, the chat goes through the delayed
        // openSection; otherwise it is pushed at once with a fade.
        openDrawer(CHAT_DRAWER_TYPE, false, false)

        val fragment = ChatFragment.newInstance(key, name, openAsSection)
        if (openAsSection) {
            openSection(fragment)
        } else {
            openScreen(fragment, NavAnimationType.FADE)
        }
    }

    override fun openNotification() {
        hideKeyboard(this)
        openDrawer(CHAT_DRAWER_TYPE, false, false)

        val fragment = NotificationFragment()
        currentScreenName = fragment.getNavDrawerItem()

        // Unlike other screens, notifications clear the whole back stack and replace the
        // container's content, so they become the root. onBackPressed then takes its root branch,
        // returning home and reopening the chat drawer.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        replaceFragment(mainContainerId, fragment, currentScreenName)
    }

    override fun openModality(openModality: String, entityId: Long, eventId: Long?, entityTitle: String
        , color: Int, activityId: Long?, progress: Double?) {
        hideKeyboard(this)

        // Pop-up modalities go straight to ModalityHelper, and the rest become a fragment pushed
        // as a screen. A missing activityId is passed as -1 and missing progress as 0.0; a null
        // fragment means nothing opens.
        if (ModalityHelper.isPopUpScreen(openModality)) {
            ModalityHelper.openPopUpModality(this, openModality, entityId, eventId, entityTitle, color,
                activityId ?: -1, progress ?: 0.0)

        } else {
            val modalityFragment = ModalityHelper.getModalityFragment(
                openModality, entityId, eventId, entityTitle, color,
                activityId ?: -1, progress ?: 0.0
            )
            modalityFragment?.let {
                openScreen(it)
            }
        }
    }

    override fun executeDeepLink(deepLink: Uri, name: String?) {
        // The company flag is true only when the menu tab is COMPANY. A link that DeepLinkHandler
        // cannot resolve returns null and is dropped.
        deepLinkHandler.getDeepLink(deepLink, name, menuCurrentTab == MenuTab.COMPANY)?.let {
            executeDeepLink(it, name)
        }
    }

    private fun executeDeepLink(deepLink: Uri, name: String?, notificationId: Long) {
        // Works like the public overload but stamps the notification id on a MaterialDeepLink
        // before running it; other link types ignore the id.
        deepLinkHandler.getDeepLink(deepLink, name, menuCurrentTab == MenuTab.COMPANY)?.let { dl ->
            if (dl is MaterialDeepLink) {
                dl.notificationId = notificationId
            }

            executeDeepLink(dl, name)
        }
    }

    /**
     * String forms are parsed with Uri.parse and then resolved the same way as the Uri forms.
     */
    override fun executeDeepLink(deepLink: String, name: String?) = executeDeepLink(Uri.parse(deepLink), name)
    private fun executeDeepLink(deepLink: String, name: String?, notificationId: Long) = executeDeepLink(Uri.parse(deepLink), name, notificationId)

    override fun executeDeepLink(deepLink: DeepLink, name: String?) {
        // Invalid links are dropped. A link for the current seminar runs its model through
        // doDeepLinkAction in a coroutine; a link for another seminar opens
        // ChangeEventDialogActivity with the target seminar id and the original uri.
        deepLink.takeIf { it.isValid() }?.let { link ->
            hideKeyboard(this)

            when (link.isForCurrentSeminar()) {
                true -> launch {
                    doDeepLinkAction(link.getModelFromSeminar())
                }

                false -> changeEvent(seminarId = link.seminarId, deepLink = deepLink.deepLink)
            }
        }
    }

    override fun reinit() {
        // Resets to the first section, rebuilds both drawers 300 ms later with company priority,
        // and calls recreateIfNeeded 2 s after that. The steps share one coroutine, so each delay
        // counts from the previous step.
        launch {
            showFirstSectionScreen()
            delay(300)
            setupDrawers(true)
            delay(2000)
            recreateIfNeeded()
        }
    }

    /**
     * Same presenter call the changeSeminar receiver makes, here without a deep link.
     */
    override fun changeSeminarTo(seminarId: Long) = presenter.loadSeminar(seminarId)

    override fun closeScreen() {
        finish()
    }

    override fun openScreen(uri: Uri, name: String?) {
        executeDeepLink(uri, name)
    }

    override fun toggleOnlineView(isOnline: Boolean) {
        // Posting to mainContent runs the visibility change on the UI thread, whichever thread the
        // presenter calls from.
        if (isOnline) {
            mainContent.post(object : Runnable {
                override fun run() {
                    offlineTextView.gone()
                }
            })
        } else {
            mainContent.post(object : Runnable {
                override fun run() {
                    offlineTextView.show()
                }
            })
        }
    }

    override fun startOnboardingDisclaimer() {
        // The result returns to onActivityResult under ONBOARDING_REQUEST_CODE and, when OK,
        // reaches presenter.onboardingComplete.
        startActivityForResult(OnboardingActivity.getOnlyDisclaimer(this),
                               ONBOARDING_REQUEST_CODE)
    }

    override fun openUpgradeAppLink(upgradeIntent: Intent) {
        // A failure to start the upgrade intent, such as no app able to handle it, is only logged.
        try {
            startActivity(upgradeIntent)
        } catch (ex: Exception) {
            L.e(ex)
        }
    }

    override fun hideLoading() {
        progress.gone()
    }

    override fun showLoading() {
        progress.show()
    }

    override fun showMessage(message: String) {
        longToast(message).show()
    }

    override fun onAppModeChange(isCompanyMode: Boolean) {
        // Only a switch to company mode while on the event home moves to the company home; the
        // reverse switch keeps the current screen.
        if (currentScreenName == "HOME_IPHONE" && isCompanyMode) {
            showFirstSectionScreen()
        }
    }

    private fun changeEvent(seminarId: Long, deepLink: Uri? = null) {
        ChangeEventDialogActivity.start(this, seminarId, deepLink)
    }

    internal fun doDeepLinkAction(model: DeepLink.Model) {
        // Runs the first present target in this order: an intent, a section code, a single screen
        // (which also selects its menu item), a list of screens, a view uri, then a wheel code. A
        // model with both a section and a screen opens only the section. A view uri that no app
        // can open is logged and shows the try-again dialog.
        when {
            model.intent != null -> startActivity(model.intent)
            model.section != null -> openSection(model.section!!)
            model.screen != null -> {
                model.screen?.let {
                    openScreen(it)
                    MenuPagerAdapter.selectMenuItem(it.getNavDrawerItem())
                }
            }
            model.screens.isNotEmpty() -> openScreens(model.screens)
            model.action != null -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply { setData(model.action) }
                    startActivity(intent)
                } catch (ex: Exception) {
                    L.e(ex)
                    showTryAgainDialog()
                }
            }

            // A wheel code that starts with the app's deep link endpoint is itself a deep link and
            // is executed again. Any other wheel code is treated as a section code, and unknown
            // codes open HomeFragment.
            model.wheelCode?.startsWith(getString(R.string.deep_link_endpoint)) == true ->
                executeDeepLink(model.wheelCode ?: "")
            model.wheelCode != null -> {
                model.wheelCode?.let {
                    openSection(it)
                }
            }
        }
    }

    /**
     * The first listener locks the other drawer while one slides open; the second moves the main
     * content with the drawer.
     */
    private fun setupDrawersInitialParams() {
        drawerLayout.addDrawerListener(DrawerStateListener(this))
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Which drawer is moving is read from whether the right-hand drawer is visible, so
                // the right drawer is taken to be the chat drawer.
                val isChatDrawer = drawerLayout.isDrawerVisible(Gravity.RIGHT)
                val multiplier = if (isChatDrawer) -1 else 1
                // Main content follows the drawer edge, while the drawer's own content starts 40%
                // of the width behind and catches up as it opens. An 800 px drawer at slideOffset
                // 0.5 shifts the main content by 400 px and the drawer content by 160 px (320 ×
                // 0.5); for the chat drawer both values are negative, -400 and -160.
                val offset = drawerView.width * multiplier

                mainContent.translationX = offset * slideOffset

                val subOffset = (offset * 0.4).toInt()
                if (isChatDrawer) {
                    chatContent.translationX = subOffset * (1 - slideOffset)
                } else {
                    navContent.translationX = subOffset * (1 - slideOffset)
                }
            }

            // A keyboard opened inside a drawer is hidden once that drawer closes.
            override fun onDrawerClosed(drawerView: View) {
                hideKeyboard(this@MainDrawerActivity)
            }
        })

        // Both drawers take the screen width minus the drawer offset
        mainContent.post(object : Runnable {
            override fun run() {
                // With a 1080 px wide screen and a 120 px offset, each drawer is 960 px, leaving a
                // 120 px strip of main content visible beside an open drawer.
                val drawerOffset = resources.getDimensionPixelOffset(R.dimen.navdrawer_offset)

                val windowSize = getScreenSize().x - drawerOffset

                navDrawer.setWidthLayoutParams(windowSize)
                navDrawer.requestLayout()

                chatDrawer.setWidthLayoutParams(windowSize)
                chatDrawer.requestLayout()
            }
        })
    }

    /**
     * Uses replace rather than add, so repeated setupDrawers calls keep a single
     * ConversationsFragment in the chat content.
     */
    private fun setupChatDrawer() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.chat_content, ConversationsFragment(), "ConversationsFragment")
            .commitAllowingStateLoss()
    }

    private fun setUpNavigationDrawers(onEventChange: Boolean) {
        navDrawer.run {
            isNestedScrollingEnabled = false

            // Shift the navigation content down by half of the top system inset
            setOnApplyWindowInsetsListener { _, insets ->
                val marginValue = insets.systemWindowInsetTop
                    .takeIf { it > 0 }

                // A 48 px top inset sets a 24 px top margin, and a zero inset leaves the margin as
                // it was. The insets are returned unchanged for the children.
                marginValue?.let { value ->
                    val params = navContent.layoutParams as ViewGroup.MarginLayoutParams

                    params.run {
                        val offset = value / 2

                        topMargin = offset
                        navContent.layoutParams = this
                    }
                }

                insets
            }
        }

        // priorityOnCompany is true only when called from reinit, after an event change; the first
        // setup in onPostCreate passes false.
        supportFragmentManager.beginTransaction()
                .replace(R.id.navigation_content, NavigationFragment.getInstance(priorityOnCompany = onEventChange), "NavigationFragment#TAG")
                .commitAllowingStateLoss()
    }

    /**
     * Locking closed keeps both drawers shut and stops the user swiping either one open until
     * unLockDrawerNavigation is called.
     */
    fun lockDrawerNavigation() = drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

    fun unLockDrawerNavigation() = drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

    private fun openSection(menuItem: DrawerMenuItem) {
        // Maps a tapped menu item's code to its section; the list differs from openSection(code).
        // CHALLENGES, FAKE_BOOK_ROOM_VIEW_AVAILABILITY and the two feed category codes are handled
        // only here, and the feed categories take their title from the item name. Unlisted codes
        // fall to the external link branch instead of HomeFragment.
        when (menuItem.code) {
            "BOOK_ROOM_IPHONE" -> openSection(AppointmentsFragment())

            "COMPANY_HOME" -> openSection(CompanyHomeFragment.newInstance())
            "COMPANY_CUSTOMERS" -> openSection(CustomersAllFragment.newInstance(isCompany = true))
            "COMPANY_PEOPLE" -> openSection(AttendeesFragment.newInstance(isCompany = true))
            "COMPANY_EVENTS" -> openSection(EventsFragment.newInstance(isCompany = true))
            "COMPANY_NOTIFICATIONS" -> openSection(NotificationFragment.openAsSection())
            "COMPANY_PROFILE" -> openSection(ProfileFragment.newInstance(AuthUtils.userId, true, true))
            "COMPANY_COLLECTIONS" -> openSection(CollectionsFragment.newInstance(isCompany = true))
            "COMPETE" -> openSection(LeaderboardsAllFragment.newInstance(isCompete = true))
            "COMPANY_LIVE_FEED" -> openSection(FeedsFragment.newInstance(isCompany = true))
            "COMPANY_SUPPORT" -> openSection(SupportFragment.newInstance(isCompany = true))

            "CUSTOMERS" -> openSection(CustomersAllFragment())
            "CUSTOMERS_MASTER_LIST" -> openSection(CustomersAllFragment.newInstance(isMasterList = true))
            "CUSTOMERS_ATTENDANCE" -> openSection(CustomerAttendanceFragment.newInstance())
            "CUSTOMERS_ENGAGEMENTS" -> openSection(CustomersAllFragment.newInstance(isEngagements = true))

            "HOME_IPHONE" -> openSection(HomeFragment())
            "MATERIALS_IPHONE" -> openSection(MaterialsFragment())
            "MAPS_IPHONE" -> openSection(MapListFragment())
            "PROFILE_IPHONE" -> openSection(ProfileFragment.newInstance(AuthUtils.userId, true))
            "PEOPLE_IPHONE" -> openSection(AttendeesFragment())
            "EVENTS_IPHONE" -> openSection(EventsFragment())
            "SUPPORT_IPHONE" -> openSection(SupportFragment())
            "GALLERY_IPHONE" -> openSection(GalleryFragment())
            "CATALOG" -> openSection(CollectionsFragment())
            "SPONSORS" -> openSection(CompaniesFragment())
            "LEAD_IPHONE" -> openSection(LeadsFragment())
            "GUIDES_IPHONE" -> openSection(ExploreFragment())
            "SPEAKERS_IPHONE" -> openSection(SpeakersFragment())
            "EVENT_FEED_IPHONE" -> openSection(FeedsFragment.newInstance(isCompany = false))

            "SCHEDULE_IPHONE" -> openSection(ScheduleFragment.newInstance())
            "SCHEDULE_MY_SCHEDULE" -> openSection(ScheduleFragment.newInstance(isElective = false))
            "SCHEDULE_SCHEDULE_AT_A_GLANCE" -> openSection(ScheduleFragment.newInstance(isElective = true))

            "COMPETE_COMPETITIONS" -> openSection(ChallengeAllFragment())
            "COMPETE_LEADERBOARD",
            "LEADERBOARD" -> openSection(LeaderboardsAllFragment.newInstance(false))

            "COMPETE_TEAMS" -> openSection(CompeteTeamsAllFragment())

            "BOOK_ROOM_IPHONE_MY" -> openSection(AppointmentsFragment.newSectionInstance("BOOK_ROOM_IPHONE_MY"))
            "BOOK_ROOM_IPHONE_ALL" -> openSection(AppointmentsFragment.newSectionInstance("BOOK_ROOM_IPHONE_ALL"))
            "FAKE_BOOK_ROOM_VIEW_AVAILABILITY" -> openSection(NewAppointmentLocationMainFragment.newInstance())
            "CHALLENGES" -> openSection(ChallengeAllFragment())

            "ActivityFeedCategory_DEFAULT" ->
                openSection(FeedsFragment.newInstance(isCompany = false, title = menuItem.name))

            "ActivityFeedCategory_COMPANY_DEFAULT" ->
                openSection(FeedsFragment.newInstance(title = menuItem.name, isCompany = true))

            else -> {
                // Unknown codes with navigation data open it with ACTION_VIEW and carry the item
                // name as the deep link title. A failed start is only logged, and blank data does
                // nothing.
                val navigationData = menuItem.navigationData

                if (!navigationData.isNullOrBlank()) {
                    // If this activity handles the uri, processDeepLink reads the title back from
                    // EXTRA_DEEPLINK_TITLE.
                    val intent = Intent(Intent.ACTION_VIEW, toUri(navigationData))
                    intent.putExtra(EXTRA_DEEPLINK_TITLE, menuItem.name)

                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        L.log(e)
                    }
                }
            }
        }
    }

    fun openSection(code: String, bundle: Bundle? = null) {
        // Builds the section for a code and falls back to HomeFragment for any unlisted code. A
        // given bundle replaces the fragment's arguments, including any set by newInstance. The
        // menu item is selected from the fragment's own nav drawer item, not from the code, before
        // the delayed openSection.
        val nextScreen: MainNavigationFragment = when (code) {
            "COMPANY_HOME" -> CompanyHomeFragment.newInstance()
            "COMPANY_CUSTOMERS" -> CustomersAllFragment.newInstance(isCompany = true)
            "COMPANY_PEOPLE" -> AttendeesFragment.newInstance(isCompany = true)
            "COMPANY_EVENTS" -> EventsFragment.newInstance(isCompany = true)
            "COMPANY_NOTIFICATIONS" -> NotificationFragment.openAsSection()
            "COMPANY_PROFILE" -> ProfileFragment.newInstance(AuthUtils.userId, true, true)
            "COMPANY_COLLECTIONS" -> CollectionsFragment.newInstance(isCompany = true)
            "COMPETE" -> LeaderboardsAllFragment.newInstance(isCompete = true)
            "COMPANY_LIVE_FEED" -> FeedsFragment.newInstance(isCompany = true)
            "COMPANY_SUPPORT" -> SupportFragment.newInstance(isCompany = true)

            "CUSTOMERS" -> CustomersAllFragment()
            "CUSTOMERS_MASTER_LIST" -> CustomersAllFragment.newInstance(isMasterList = true)
            "CUSTOMERS_ATTENDANCE" -> CustomerAttendanceFragment.newInstance()
            "CUSTOMERS_ENGAGEMENTS" -> CustomersAllFragment.newInstance(isEngagements = true)

            "HOME_IPHONE" -> HomeFragment()
            "MATERIALS_IPHONE" -> MaterialsFragment()
            "MAPS_IPHONE" -> MapListFragment()
            "PROFILE_IPHONE" -> ProfileFragment.newInstance(AuthUtils.userId, true)
            "PEOPLE_IPHONE" -> AttendeesFragment()
            "EVENTS_IPHONE" -> EventsFragment()
            "GALLERY_IPHONE" -> GalleryFragment()
            "SPEAKERS_IPHONE" -> SpeakersFragment()
            "SPONSORS" -> CompaniesFragment()
            "EVENT_FEED_IPHONE" -> FeedsFragment.newInstance(isCompany = false)
            "GUIDES_IPHONE" -> ExploreFragment()
            "PREFERENCES_IPHONE" -> SupportFragment()
            "SUPPORT_IPHONE" -> SupportFragment()

            "SCHEDULE_IPHONE" -> ScheduleFragment.newInstance()
            "SCHEDULE_SCHEDULE_AT_A_GLANCE" -> ScheduleFragment.newInstance(isElective = true)
            "SCHEDULE_MY_SCHEDULE" -> ScheduleFragment.newInstance(isElective = false)

            "COMPETE_COMPETITIONS" -> ChallengeAllFragment()
            "COMPETE_LEADERBOARD",
            "LEADERBOARD" -> LeaderboardsAllFragment.newInstance(false)
            "COMPETE_TEAMS" -> CompeteTeamsAllFragment()
            "CATALOG",
            "CATALOG_IPHONE" -> CollectionsFragment()

            "BOOK_ROOM_IPHONE_ALL" -> AppointmentsFragment.newSectionInstance("BOOK_ROOM_IPHONE_ALL")
            "BOOK_ROOM_IPHONE_MY" -> AppointmentsFragment.newSectionInstance("BOOK_ROOM_IPHONE_MY")
            "BOOK_ROOM_IPHONE" -> AppointmentsFragment()
            "LEAD_IPHONE" -> LeadsFragment()
            else -> HomeFragment()
        }

        bundle?.let(nextScreen::setArguments)
        val navDrawerItem = nextScreen.getNavDrawerItem()
        MenuPagerAdapter.selectMenuItem(
            DrawerMenuItem(navDrawerItem, "")
        )

        openSection(nextScreen)
    }

    /**
     * isOpen true opens the drawer for key and false closes it. When opening, nothing happens if
     * either drawer is already open; unknown keys throw IllegalArgumentException.
     */
    fun openDrawer(key: Int, isOpen: Boolean, animate: Boolean) {
        val isDrawerNavigationOpen = drawerLayout.isDrawerOpen(navDrawer)
        val isDrawerChatOpen = drawerLayout.isDrawerOpen(chatDrawer)

        if (isOpen && (isDrawerChatOpen || isDrawerNavigationOpen)) {
            return
        }

        val drawer: View = when(key) {
            NAV_DRAWER_TYPE -> navDrawer
            CHAT_DRAWER_TYPE -> chatDrawer
            else -> throw IllegalArgumentException("Incorrect drawerType parameter, must be DRAWER_CHAT or DRAWER_NAVIGATION.")
        }

        drawer.let {
            if (isOpen) {
                drawerLayout.openDrawer(it, animate)
            } else {
                drawerLayout.closeDrawer(it, animate)
            }
        }?: L.e("drawer is null")
    }

    private fun manageIntent(intent: Intent) {
        // Dispatches by action. Branches that read a string extra with !! throw
        // NullPointerException if it is missing, so intents for them come from the companion
        // builders. ACTION_SEND and actions with no branch are ignored.
        when (intent.action) {
            ACTION_OPEN_SECTION -> openSection(intent.getStringExtra(EXTRA_SECTION)!!, intent.getBundleExtra(EXTRA_SECTION_DATA))
            ACTION_OPEN_LEAD_PROFILE -> {
                val fragment = LeadProfileFragment().apply {
                    arguments = intent.getBundleExtra(EXTRA_SCREEN_DATA)
                }
                openScreen(fragment)
            }
            Intent.ACTION_SEND -> { }
            Intent.ACTION_VIEW -> processDeepLink(intent)
            ACTION_OPEN_APPOINTMENT_DATA -> {
                val fragment = AppointmentDetailFragment()
                fragment.arguments = intent.getBundleExtra(EXTRA_SCREEN_DATA)

                openScreen(fragment)
            }
            ACTION_OPEN_CONVERSATION -> openConversation(intent.getStringExtra(EXTRA_CONVERSATION_NAME)!!,
                intent.getStringExtra(EXTRA_CONVERSATION_KEY)!!,
                intent.getBooleanExtra(EXTRA_CONVERSATION_AS_SECTION, false))
            "reload_seminar" -> openSection(HomeFragment())
            ACTION_EXECUTE_DEEPLINK -> {
                // -1 marks an intent without a notification id, as built by executeDeepLink rather
                // than executeDeepLinkFromNotification.
                if (intent.getLongExtra(EXTRA_DEEPLINK_NOTIFICATION_ID, -1) != -1L) {
                    executeDeepLink(intent.getStringExtra(EXTRA_DEEPLINK)!!, null,
                        intent.getLongExtra(EXTRA_DEEPLINK_NOTIFICATION_ID, -1))
                } else {
                    executeDeepLink(intent.getStringExtra(EXTRA_DEEPLINK)!!)
                }
            }
            // eventId is always -1 on this path. A missing title becomes an empty string, and a
            // missing color becomes the materials default.
            ACTION_OPEN_MODALITY -> openModality(intent.getStringExtra(EXTRA_OPEN_MODALITY)!!,
                intent.getLongExtra(EXTRA_MODALITY_ID, -1),
                -1L,
                intent.getStringExtra(EXTRA_MODALITY_TITLE) ?: "",
                intent.getIntExtra(EXTRA_MODATITY_MAIN_COLOR, DefaultAppearance.Color.materialsSectionColor),
                intent.getLongExtra(EXTRA_MODALITY_ACTIVITY_ID, -1),
                intent.getDoubleExtra(EXTRA_MODALITY_PROGRESS, 0.0))
            Intent.ACTION_CREATE_SHORTCUT -> intent.data?.run(::manageShortcutIntent)
        }
    }

    // Maps the special menu links to the calendar and SMS apps
    private fun toUri(data: String): Uri = when (data) {
        "calshow:" -> CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build()
        "message://" -> Uri.parse("sms:")
        else -> Uri.parse(data)
    }

    /**
     * Links whose path starts with /dl/ are rewritten to the app's own scheme before the presenter
     * sees them; other links pass as they are. An intent with no data does nothing.
     */
    private fun processDeepLink(intent: Intent) {
        val extraTitle = intent.getStringExtra(EXTRA_DEEPLINK_TITLE)
        val link = intent.data

        if (link != null) {
            if (intent.data?.path?.startsWith("/dl/") == true) {
                convertToRegularDeepLink(intent)?.let {
                    presenter.manageDeepLink(it, extraTitle)
                }
            } else {
                presenter.manageDeepLink(link.toString(), extraTitle)
            }
        }
    }

    private fun convertToRegularDeepLink(intent: Intent): String? {
        val intentData = intent
            .data
            ?.toString()

        val cleanedData = if (intent.data != null && intentData != null) {
            intentData.replace("${intent.data?.host}/dl/", "")
        } else {
            null
        }

        return when {
            cleanedData?.contains("http://") == true -> cleanedData.replace(
                "http",
                getString(R.string.deep_link_endpoint)
            )
            cleanedData != null -> cleanedData.replace(
                "https",
                getString(R.string.deep_link_endpoint)
            )
            else -> null
        }
    }

    private fun manageShortcutIntent(data: Uri) {
        when (data.host) {
            else -> L.e("I don't know [$data] shortcut deep link.")
        }
    }
}
