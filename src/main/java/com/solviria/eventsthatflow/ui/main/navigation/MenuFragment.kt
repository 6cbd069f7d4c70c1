/*
 * Builds the navigation drawer menu from the view model's item list and keeps it in step with feed
 * badge counts, the selected item and a logo that follows the list. Menu items arrive through
 * LiveData and are handed to setupAdapter, which creates the adapter once and later only swaps its
 * data, then schedules logo placement, badge refresh and selection restore on short delays. Badge
 * numbers come from one of two feed sync objects, chosen by the company flag in the fragment
 * arguments. The logo is placed by positionMenuLogo from three callers: scroll events, a one-off
 * placement, and recycler size changes, which animate it.
 */
package com.solviria.eventsthatflow.ui.main.navigation

import android.animation.TimeInterpolator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.firebase.CompanyFeedSync
import com.solviria.eventsthatflow.firebase.EventFeedSync
import com.solviria.eventsthatflow.firebase.FeedSync
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.DrawerMenuAdapterNew
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.DrawerMenuDivider
import com.solviria.eventsthatflow.ui.main.navigation.adapter_new.OnNavigationItemClickListener
import com.solviria.eventsthatflow.ui.main.navigation.model.DrawerMenuItem
import com.solviria.eventsthatflow.ui.widget.AppRecyclerView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.getDip

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MenuFragment : BaseFragment(),
    SharedPreferences.OnSharedPreferenceChangeListener, OnNavigationItemClickListener {

    companion object {
        /**
         * Argument key for the company flag; both the view model parameter and isCompanyMenu read
         * it, so a fragment built without newInstance has no arguments and requireArguments
         * throws.
         */
        private const val EXTRA_FOR_COMPANY = "com.solviria.eventsthatflow.ui.main.navigation.MenuFragment#for_company"

        @JvmStatic
        fun newInstance(forCompany: Boolean): MenuFragment {
            val args = Bundle()
            args.putBoolean(EXTRA_FOR_COMPANY, forCompany)
            val fragment = MenuFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onAttach; the host must implement MenuActionListener, because the cast plus !! throws
     * as soon as the fragment is attached to any other context.
     */
    private lateinit var menuActionListener: MenuActionListener

    private lateinit var recycler: AppRecyclerView

    private lateinit var logo: ImageView

    private lateinit var scroll: NestedScrollView

    /**
     * The company flag is passed to the view model as its constructor parameter, so the company
     * and event menus get differently built item lists.
     */
    private val menuViewModel by viewModel<MenuViewModel> {
        parametersOf(
            requireArguments().getBoolean(EXTRA_FOR_COMPANY)
        )
    }

    private var adapter: DrawerMenuAdapterNew? = null

    /**
     * Lazy so the arguments are read once, on first use, which is after the fragment has been
     * created with them.
     */
    internal val isCompanyMenu: Boolean by lazy {
        requireArguments().getBoolean(EXTRA_FOR_COMPANY)
    }

    private val seminarId: Long by lazy { SeminarUtils.getSeminarId() }

    /**
     * Only one selection subscription is kept at a time; each new menu list disposes the old one
     * before subscribing again.
     */
    private var menuItemSelectListenerDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        menuActionListener = (context as? MenuActionListener)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_main_menu, container, false).apply {
            recycler = findViewById(R.id.navigation_recycler)
            logo = findViewById(R.id.navdrawer_image_logo)
            scroll = findViewById(R.id.scroll)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler.setHasFixedSize(false)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        (recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The recycler sits inside a NestedScrollView, which does the scrolling, so the recycler's
        // own nested scrolling is turned off.
        recycler.isNestedScrollingEnabled = false

        // Guard so the divider is not added a second time to a recycler that already has one.
        if (recycler.itemDecorationCount == 0) {
            recycler.addItemDecoration(DrawerMenuDivider(recycler.context))
        }

        menuViewModel.menuItems.observe(viewLifecycleOwner, Observer { menuItems ->
            setupAdapter(menuItems)

            // Each emission of the item list re-subscribes to the shared selection stream;
            // disposing first prevents two listeners from selecting items in parallel.
            menuItemSelectListenerDisposable?.disposeIfNeeded()
            menuItemSelectListenerDisposable = MenuPagerAdapter
                .menuItemObserver
                .distinctUntilChanged()
                .subscribe({ menuItem ->

                    view.post {
                        // Posted so the selection is applied after the adapter set up just above
                        // has reached the view.
                        adapter?.setSelectedItem(menuItem)
                    }

                }, { throwable -> L.e(throwable) })
        })

        setupFeedSubscribers()

        initNavDrawerLogo()
    }

    /**
     * Only the selection subscription is disposed here; the feed subscriptions are added to
     * disposer.
     */
    override fun onDestroyView() {
        menuItemSelectListenerDisposable?.disposeIfNeeded()
        super.onDestroyView()
    }

    private fun setupFeedSubscribers() {
        disposer += feedSync().newFeedPostsCount
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newFeedPostsCount ->
                    view?.post {
                        // The main feed badge is keyed by a fixed menu code, "COMPANY_LIVE_FEED"
                        // for the company menu and "EVENT_FEED_IPHONE" otherwise.
                        adapter?.setBadgeCount(
                            if (isCompanyMenu) "COMPANY_LIVE_FEED" else "EVENT_FEED_IPHONE",
                            newFeedPostsCount
                        )
                    }
                },
                { throwable -> L.e(throwable) }
            )

        disposer += feedSync().newFeedPostsCountForCategories
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Builds each category badge key from the category id. A null category gives
                    // "ActivityFeedCategory_DEFAULT", or "ActivityFeedCategory_COMPANY_DEFAULT"
                    // for the company menu. Category 5 with seminarId 42 gives
                    // "ActivityFeedCategory_5_42" for the event menu and "ActivityFeedCategory_5_"
                    // for the company menu.
                    it.forEach { categoryStatistic ->
                        val id = StringBuilder("ActivityFeedCategory")
                            .append("_")
                            .apply {
                                val category = categoryStatistic.category
                                if (category == null) {
                                    append(if (isCompanyMenu) "COMPANY_DEFAULT" else "DEFAULT")
                                } else {
                                    append(category.toLong())
                                    append("_")
                                    if (!isCompanyMenu) {
                                        append(seminarId)
                                    }
                                }
                            }
                            .toString()

                        adapter?.setBadgeCount(id, categoryStatistic.count)
                    }
                },
                { throwable -> L.e(throwable) }
            )
    }

    /**
     * Picks the sync source by the company flag; both subscriptions and the badge refresh in
     * setupAdapter read from the same object.
     */
    private fun feedSync(): FeedSync {
        return if (isCompanyMenu) CompanyFeedSync else EventFeedSync
    }

    /**
     * Turned off by onPreCollapse for 100 ms so that scroll events during a collapse do not move
     * the logo.
     */
    var enableLogoScroll = true

    /**
     * Measures once and attaches a scroll listener that reuses the arrays and values captured here
     * on every scroll event, so later screen or parent moves are not picked up until setup runs
     * again.
     */
    private fun setupLogo() {
        val lastViewLocationInWindow = IntArray(2)
        val logoLocationInWindow = IntArray(2)
        val logoDefaultMargin = 20.getDip()
        val recyclerLocationInWindow = IntArray(2)
        val menuFragmentTopYinWindow = recyclerLocationInWindow[1]
        recycler.getLocationInWindow(recyclerLocationInWindow)

        val screenSize = Point()
        requireActivity().windowManager.defaultDisplay.getSize(screenSize)

        val logoHeight = 56.getDip()
        // Lowest allowed logo top: screen height minus logo height and margin. With a 1920 px
        // screen, 112 px logo and 40 px margin this is 1768.
        val minimumLogoYinWindow = (screenSize.y - (logoHeight + logoDefaultMargin)).toFloat()

        val logoParentLocationInWindow = IntArray(2)
        val logoParent = logo.parent as? View ?: return
        logoParent.getLocationInWindow(logoParentLocationInWindow)

        scroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                if (!enableLogoScroll) return@OnScrollChangeListener

                positionMenuLogo(
                    lastViewLocationInWindow,
                    logoLocationInWindow,
                    logoDefaultMargin,
                    menuFragmentTopYinWindow,
                    minimumLogoYinWindow,
                    logoParentLocationInWindow
                )
            }
        )
    }

    // Moves the logo below the last menu item, but never above the bottom edge of the screen
    private fun positionMenuLogo(
        lastViewLocationInWindow: IntArray,
        logoLocationInWindow: IntArray,
        logoMinimumMargin: Int,
        menuFragmentTopYinWindow: Int,
        minimumLogoYinWindow: Float,
        logoParentLocationInWindow: IntArray,
        duration: Int = 0,
        interpolator: TimeInterpolator? = null
    ) {
        // Returns without moving the logo when there is no adapter or the last row is not laid
        // out, since there is nothing to measure.
        val lastPosition = adapter?.itemCount?.minus(1) ?: return
        val lastMenuView = recycler.layoutManager?.findViewByPosition(lastPosition) ?: return
        lastMenuView.getLocationInWindow(lastViewLocationInWindow)
        logo.getLocationInWindow(logoLocationInWindow)

        val lastMenuViewBottomYinWindow = lastViewLocationInWindow[1] + lastMenuView.height
        // Places the logo a margin below the last row's bottom, then raises it to at least the
        // floor. With the last row's bottom at 900, a top offset of 0 and a 40 px margin it would
        // be 940, which is lifted to a floor of 1768. With the bottom at 2000 it stays at 2040.
        var logoYInWindow =
            (lastMenuViewBottomYinWindow - menuFragmentTopYinWindow + logoMinimumMargin).toFloat()
        if (logoYInWindow < minimumLogoYinWindow) logoYInWindow = minimumLogoYinWindow

        // The window coordinate is turned into one relative to the logo's parent, because View.y
        // is measured in the parent. A duration of 0 moves the logo at once.
        logo.animate()
            .y((logoYInWindow - logoParentLocationInWindow[1]))
            .setDuration(duration.toLong())
            .also {
                if (interpolator != null) {
                    it.interpolator = interpolator
                }
            }
            .start()
    }

    /**
     * Repeats the measurements of setupLogo for a single placement. The default duration of 0
     * makes the logo jump rather than animate.
     */
    private fun positionLogo(duration: Int = 0) {
        val lastViewLocationInWindow = IntArray(2)
        val logoLocationInWindow = IntArray(2)
        val logoDefaultMargin = 20.getDip()
        val recyclerLocationInWindow = IntArray(2)
        val menuFragmentTopYinWindow = recyclerLocationInWindow[1]
        recycler.getLocationInWindow(recyclerLocationInWindow)

        val screenSize = Point()
        requireActivity().windowManager.defaultDisplay.getSize(screenSize)

        val logoHeight = 56.getDip()
        val minimumLogoYinWindow = (screenSize.y - (logoHeight + logoDefaultMargin)).toFloat()
        L.d(
            "LOGO_DEBUG",
            "minimumLogoYinWindow=[$minimumLogoYinWindow], logoHeight=[$logoHeight], screen size=[${screenSize.y}]"
        )

        val logoParentLocationInWindow = IntArray(2)
        val logoParent = logo.parent as? View ?: return
        logoParent.getLocationInWindow(logoParentLocationInWindow)

        positionMenuLogo(
            lastViewLocationInWindow,
            logoLocationInWindow,
            logoDefaultMargin,
            menuFragmentTopYinWindow,
            minimumLogoYinWindow,
            logoParentLocationInWindow,
            duration
        )
    }

    /**
     * On the first call the adapter is created and attached. On later calls the same adapter is
     * kept, reattached if the recycler lost it, given the new data, and the logo is placed again
     * after 400 ms so the new rows have been laid out.
     */
    internal fun setupAdapter(menuItems: List<DrawerMenuItem>) {
        if (adapter == null) {
            adapter = object : DrawerMenuAdapterNew(
                menuItems,
                this@MenuFragment,
                isCompanyMenu
            ) {
                // Called by the adapter before a collapse; scroll-driven logo moves are paused for
                // 100 ms so they do not fight the size-change animation.
                override fun onPreCollapse() {
                    enableLogoScroll = false
                    recycler.postDelayed(
                        {
                            try {
                                enableLogoScroll = true
                            } catch (e: Exception) {
                            }
                        },
                        100L
                    )
                }
            }
            recycler.adapter = adapter
        } else {
            if (recycler.adapter !== adapter) recycler.adapter = adapter
            adapter?.updateData(menuItems)
            recycler.postDelayed(
                {
                    try {
                        positionLogo()
                    } catch (e: Exception) {
                    }
                },
                400L
            )
        }

        // Seeds the main feed badge from the sync's current value, or 0 when it has none, so a
        // fresh adapter shows the count without waiting for the next emission.
        view?.post {
            adapter!!.setBadgeCount(
                if (isCompanyMenu) "COMPANY_LIVE_FEED" else "EVENT_FEED_IPHONE",
                feedSync().newFeedPostsCount.value ?: 0
            )
        }

        initNavDrawerLogo()

        setupLogoWithDelay()

        // Selection is restored after 150 ms, the logo is set up after 300 ms and, on updates,
        // placed again after 400 ms; any exception inside these delayed blocks is caught and
        // dropped.
        view?.postDelayed(
            {
                try {
                    setupMenuCurrentSelectedItem(menuItems)
                } catch (e: Exception) {
                }
            },
            150L
        )
    }

    private fun setupLogoWithDelay() {
        recycler.postDelayed(
            {
                try {
                    setupLogoBehaviour()
                } catch (e: Exception) {
                }
            },
            300L
        )
    }

    /**
     * Collects the drawer code of every MainNavigationFragment in the fragment manager, keeps only
     * those with a matching menu item, and selects the last match. With fragments for codes A then
     * B, both in the menu, B is selected.
     */
    private fun setupMenuCurrentSelectedItem(menuItems: List<DrawerMenuItem>) {
        val navDrawerItems = fragmentManager?.fragments
            ?.run {
                filter { it is MainNavigationFragment }
                    .map { (it as MainNavigationFragment).getNavDrawerItem() }
            }
            ?: emptyList()

        navDrawerItems
            .mapNotNull { navDrawerItem ->
                menuItems.firstOrNull { it.code == navDrawerItem }
            }
            .lastOrNull()
            ?.let {
                adapter?.setSelectedItem(it)
            }
    }

    /**
     * Navigation runs at once, but the shared selection stream is only told after 1250 ms, which
     * also reaches the observer set up in onViewCreated.
     */
    override fun onNavigationItemClick(drawerMenuItem: DrawerMenuItem) {
        view?.postDelayed(
            {
                try {
                    MenuPagerAdapter.selectMenuItem(drawerMenuItem)
                } catch (e: Exception) {
                }
            },
            1250L
        )
        menuActionListener.goToActivityByMenuItem(drawerMenuItem)
    }

    private fun initNavDrawerLogo() {
        // The logo path depends on the company flag; the default menu logo is shown while loading
        // and when loading fails.
        val url = if (isCompanyMenu) SeminarUtils.getCompanyNavDrawerLogoPath()
            else SeminarUtils.getEventNavDrawerLogoPath()

        GlideApp.with(requireContext()).load(url)
            .error(R.drawable.logo_default_menu)
            .placeholder(R.drawable.logo_default_menu)
            .into(logo)
    }

    /**
     * Order matters: the scroll listener is attached first, the logo is then placed once, and only
     * after that do size changes start animating it.
     */
    private fun setupLogoBehaviour() {
        setupLogo()
        positionLogo()
        setupRecyclerViewSizeListener()
    }

    /**
     * Recomputes the same measurements as setupLogo and keeps them for every later size change of
     * the recycler.
     */
    private fun setupRecyclerViewSizeListener() {
        val lastViewLocationInWindow = IntArray(2)
        val logoLocationInWindow = IntArray(2)
        val logoDefaultMargin = 20.getDip()
        val recyclerLocationInWindow = IntArray(2)
        val menuFragmentTopYinWindow = recyclerLocationInWindow[1]
        recycler.getLocationInWindow(recyclerLocationInWindow)

        val screenSize = Point()
        requireActivity().windowManager.defaultDisplay.getSize(screenSize)

        val logoHeight = 56.getDip()
        val minimumLogoYinWindow = (screenSize.y - (logoHeight + logoDefaultMargin)).toFloat()

        val logoParentLocationInWindow = IntArray(2)
        val logoParent = logo.parent as? View ?: return
        logoParent.getLocationInWindow(logoParentLocationInWindow)

        // Base number for both animation durations; if getDip returns 98 here, growth takes 196 ms
        // and shrinking 294 ms.
        val logoHeightSum = 49.getDip()
        recycler.setSizeChangeListener(
            object : AppRecyclerView.SizeChangedListener {
                override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
                    // True when the new height is greater than the old one: oldh 400 and h 600
                    // give -200, which is below 0. That case uses the shorter linear animation,
                    // and the other uses the longer accelerating one.
                    val isCollapsing = (oldh - h) < 0
                    val duration: Int
                    val interpolator: TimeInterpolator

                    if (isCollapsing) {
                        duration = logoHeightSum * 2
                        interpolator = LinearInterpolator()
                    } else {
                        duration = logoHeightSum * 3
                        interpolator = AccelerateInterpolator()
                    }

                    positionMenuLogo(
                        lastViewLocationInWindow,
                        logoLocationInWindow,
                        logoDefaultMargin,
                        menuFragmentTopYinWindow,
                        minimumLogoYinWindow,
                        logoParentLocationInWindow,
                        duration,
                        interpolator
                    )
                }
            }
        )
    }

    override fun onDestroy() {
        // Releases the recycler and removes this fragment as a shared preference listener before
        // the fragment is destroyed.
        recycler.release()
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the "navdrawer_logo" key is handled; changing it reloads the logo image, and every
        // other key is ignored.
        when (key) {
            "navdrawer_logo" -> initNavDrawerLogo()
        }
    }
}
