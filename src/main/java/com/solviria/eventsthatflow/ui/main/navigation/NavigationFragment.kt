/*
 * Hosts the app's navigation menu: a ViewPager of menu tabs with a custom tab strip, a page
 * indicator, a button that closes the event menu, and a profile header. After the view is created,
 * the presenter is initialized and calls back into onMenuAvailable and setProfile as an
 * AppNavigationView. configureMenu rebuilds the pager adapter and re-subscribes to menu item
 * selections, switching to the tab the item belongs to. Each page change is pushed into a
 * companion BehaviorSubject shared by all instances, so late subscribers still receive the last
 * tab. Navigation to other screens goes through the host activity's MenuActionListener.
 */
package com.solviria.eventsthatflow.ui.main.navigation

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.databinding.FragmentAppNavigationBinding
import com.solviria.eventsthatflow.firebase.EventFeedSync
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.main.HideEventMenuDialogFragment
import com.solviria.eventsthatflow.ui.main.MenuTab
import com.solviria.eventsthatflow.ui.main.model.MenuProfileViewModel
import com.solviria.eventsthatflow.user.isEventContentDisable
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.beginDelayedTransition
import com.solviria.eventsthatflow.utils.extention.containsWhere
import com.solviria.eventsthatflow.utils.extention.enableStateList
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.getFont
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.loadAvatar
import com.solviria.eventsthatflow.utils.extention.selectStateList
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import org.koin.android.ext.android.inject

/**
 * Can only be attached to a context that implements MenuActionListener; onAttach throws otherwise.
 */
class NavigationFragment : BaseFragment(), AppNavigationView {

    /**
     * Assigned in onAttach; every navigation call below assumes attach has already happened.
     */
    private lateinit var menuActionListener: MenuActionListener

    private val resProvider: ResProviderImpl by inject()
    /**
     * Lazy, so the presenter is first built in onViewCreated when initialize is called.
     */
    private val presenter: AppNavigationPresenter by lazy { AppNavigationPresenter(this) }

    /**
     * Null until the first configureMenu; the page listener and isCompanyPage do nothing or return
     * null while it is null.
     */
    private var menuPagesAdapter: MenuPagerAdapter? = null

    /**
     * Subscription to MenuPagerAdapter.menuItemObserver, replaced on every configureMenu and
     * disposed in onDestroyView.
     */
    private var menuItemSelectionDisposable: Disposable? = null

    /**
     * Expose the current menu page selection (when changes) to any interested module
     */
    private val pageListenerCurrentPage: ViewPager.SimpleOnPageChangeListener by lazy {
        object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Looks up the tab at the pager's current item and emits it; for tabs [EVENT,
                // COMPANY], selecting page 1 emits COMPANY.
                menuPagesAdapter?.getMenuTabs()?.let { tabs ->
                    menuPagerCurrentPagePublisher.onNext(tabs[binding.menuPager.currentItem])
                }

            }

        }
    }

    /**
     * Enables the close button only while page 1 is selected; with a single tab, position 1 is
     * never reached, so the button stays disabled.
     */
    private val pagerListenerSeminarCloseAvailable: ViewPager.SimpleOnPageChangeListener by lazy {
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.ivCloseEventMenu.beginDelayedTransition {
                    it.isEnabled = position == 1
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAppNavigationBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast at attach time rather than on the first navigation click.
        menuActionListener = context as? MenuActionListener
                ?: throw Exception("Parent activity must implement [${MenuActionListener::class.java.name}]!")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppNavigationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same lazy listener instances are added here and removed in onDestroyView, so a
        // recreated view does not stack duplicate listeners.
        binding.menuPager.addOnPageChangeListener(pageListenerCurrentPage)
        binding.menuPager.addOnPageChangeListener(pagerListenerSeminarCloseAvailable)
        binding.tabLayout.background = ColorDrawable(Color.WHITE)
        // The tab strip is hidden when isEventContentDisable() returns true.
        binding.tabLayout.show(!isEventContentDisable())
        binding.ivCloseEventMenu.setOnClickListener {
            closeEventMenu()
        }

        // The tint is built from the event appearance's main color and black_two40, so the icon
        // color follows the button's enabled state.
        binding.ivCloseEventMenu.imageTintList = enableStateList(
            AppearanceHandler.getAppearance("HOME_IPHONE").mainColor,
            ContextCompat.getColor(requireContext(), R.color.black_two40)
        )

        // Starts disabled; only pagerListenerSeminarCloseAvailable turns it on.
        binding.ivCloseEventMenu.isEnabled = false

        // Runs last, so any menu callback from the presenter finds the listeners and close button
        // already configured.
        presenter.initialize()
    }

    override fun onDestroyView() {
        // The presenter is stopped and the selection subscription disposed before the view goes
        // away, so no later callback touches a dead binding.
        presenter.onDestroy()
        menuItemSelectionDisposable?.disposeIfNeeded()
        binding.menuPager.removeOnPageChangeListener(pageListenerCurrentPage)
        binding.menuPager.removeOnPageChangeListener(pagerListenerSeminarCloseAvailable)
        super.onDestroyView()
    }

    override fun onMenuAvailable(menuTabs: List<MenuTab>) {
        configureMenu(menuTabs)
    }

    /**
     * Also called from hideEventMenu with only COMPANY; each call builds a fresh adapter from the
     * given list.
     */
    internal fun configureMenu(menuTabs: List<MenuTab>) {
        // The custom tab provider is set before setViewPager, because the tab strip creates its
        // tab views when the pager is attached.
        setupCustomTabLayout(menuTabs)
        menuPagesAdapter = MenuPagerAdapter(childFragmentManager, menuTabs, resProvider)
        binding.menuPager.adapter = menuPagesAdapter
        binding.tabLayout.setViewPager(binding.menuPager)
        binding.menuPageIndicator.setPager(binding.menuPager)

        // With [COMPANY] only, as after hiding the event menu, the count is 1 and the button is
        // hidden.
        binding.ivCloseEventMenu.show(menuTabs.count() > 1)
        // publish the first tab as the current page
        menuTabs.firstOrNull()?.let { menuPagerCurrentPagePublisher.onNext(it) }

        // listen to menu item selections and switch to the tab the selected item belongs to
        menuItemSelectionDisposable?.disposeIfNeeded()
        // Runs on the main thread. An item whose code is in the company wheels switches to COMPANY
        // if that tab exists. Otherwise, an item in the event wheels switches to EVENT. Any other
        // item is ignored. Company is checked first, so an item in both caches goes to COMPANY. An
        // error is logged, and under RxJava rules it ends this subscription.
        menuItemSelectionDisposable = MenuPagerAdapter.menuItemObserver
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ item ->
                if (WheelMemoryCache.companyWheels.containsWhere { it.code == item.code }
                    && menuTabs.contains(MenuTab.COMPANY)
                ) {
                    // The adapter is built from the same list, so a tab's index is its page; with
                    // [EVENT, COMPANY] this sets page 1.
                    binding.menuPager.currentItem = menuTabs.indexOf(MenuTab.COMPANY)
                } else if (WheelMemoryCache.wheels.containsWhere { it.code == item.code }
                    && menuTabs.contains(MenuTab.EVENT)
                ) {
                    binding.menuPager.currentItem = menuTabs.indexOf(MenuTab.EVENT)
                }

            }, { L.e(it) })
    }

    private fun closeEventMenu() {
        // Persists the hidden flag, sends the host to the company home, releases the event feed
        // sync, and reduces the menu to COMPANY alone.
        fun hideEventMenu() {
            AuthUtils.saveEventMenuHidden(true)
            menuActionListener.goToCompanyHomeActivity()
            EventFeedSync.release()
            configureMenu(listOf(MenuTab.COMPANY))
        }

        // Once the user has asked not to see the dialog again, the menu is hidden right away.
        if (AuthUtils.getDeniedShowHideMenuDialog()) {
            hideEventMenu()
        } else {
            HideEventMenuDialogFragment().apply {
                // A true value stores the "don't ask again" preference; either way, confirming
                // hides the menu.
                confirmClickListener = { denied ->
                    if (denied) {
                        AuthUtils.deniedShowHideMenuDialog()
                    }
                    hideEventMenu()
                }
            }.show(
                childFragmentManager, "hide_menu"
            )
        }
    }

    /**
     * Sets the per-tab indicator colors and the custom tab views.
     */
    private fun setupCustomTabLayout(menuTabs: List<MenuTab>) {
        // The when is exhaustive over MenuTab, so any new tab needs a color here.
        fun tabMainColor(tab: MenuTab) = when (tab) {
            MenuTab.EVENT -> AppearanceHandler.getAppearance("HOME_IPHONE").mainColor
            MenuTab.COMPANY -> AppearanceHandler.getAppearance("COMPANY_HOME").mainColor
        }

        val tabFontSelected = requireContext().getFont(R.font.gotham_rounded_medium)
        val tabFont = requireContext().getFont(R.font.gotham_rounded_book)
        val defaultTextColor = ContextCompat.getColor(requireContext(), R.color.black_two40)
        val tabMargin = getDip(15)

        // One indicator color per tab, in the same order as the pages.
        binding.tabLayout.setSelectedIndicatorColors(*menuTabs.map { tabMainColor(it) }.toIntArray())
        binding.tabLayout.setCustomTabView(object : SmartTabLayout.TabProvider {
            override fun createTabView(container: ViewGroup?, position: Int, adapter: PagerAdapter): AppCompatTextView {
                // The anonymous subclass ties the font to the selection state, so selecting a tab
                // switches it to the medium font.
                val tv = object : AppCompatTextView(requireContext()) {

                    /**
                     * Switches the font depending on the selection state.
                     */
                    override fun setSelected(selected: Boolean) {
                        super.setSelected(selected)
                        typeface = if (selected)
                            tabFontSelected
                        else
                            tabFont
                    }
                }
                with(tv) {
                    // The tab's own main color is used when selected and black_two40 otherwise.
                    setTextColor(selectStateList(tabMainColor(menuTabs[position]), defaultTextColor))
                    text = adapter.getPageTitle(position)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                    typeface = tabFontSelected
                    // This goes through the overridden setSelected, which replaces the medium font
                    // set just above with the book font.
                    isSelected = false
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        // Only tabs 0 and 1 get margins, giving a 30dp gap between them (15dp end
                        // plus 15dp start); later positions get none.
                        when (position) {
                            0 -> marginEnd = tabMargin
                            1 -> marginStart = tabMargin
                        }
                    }
                }
                return tv
            }
        })
    }

    override fun setProfile(profile: MenuProfileViewModel) {
        binding.profileAvatar.loadAvatar(
            icon = profile.avatarUrl,
            initials = profile.initials,
            color = getResColor(R.color.black)
        )
        binding.profileFullName.text = profile.fullName
        binding.profileFullName.setTextColor(getResColor(R.color.black))

        // With a company line, the title is limited to one line; without it, the title may wrap to
        // two.
        if (profile.company != null) {
            binding.profileCompany.text = profile.company
            binding.profileCompany.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_two60))
            binding.profileCompany.setTypeface(binding.profileCompany.typeface, Typeface.NORMAL)

            binding.profileTitle.maxLines = 1
            binding.profileCompany.showIfNeeded()
        } else {
            binding.profileTitle.maxLines = 2
            binding.profileCompany.goneIfNeeded()
        }

        // Clearing the click listener removes any "update profile" action set by an earlier call.
        if (profile.position != null) {
            binding.profileTitle.text = profile.position
            binding.profileTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_two60))
            binding.profileTitle.setTypeface(binding.profileTitle.typeface, Typeface.NORMAL)
            binding.profileTitle.setOnClickListener(null)

            binding.profileTitle.showIfNeeded()
        } else binding.profileTitle.apply {
            // With no position, the title is hidden if a company is present. Otherwise, when
            // profile editing is enabled in the build config, it becomes an italic "update
            // profile" link; in any other case it stays hidden.
            when {
                !profile.company.isNullOrEmpty() -> gone()
                (profile.position as String?).isNullOrEmpty() && AppBuildConfig.get().ENABLE_EDIT_PROFILE -> {
                    showIfNeeded()
                    text = getString(R.string.update_profile)
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.united_nations_blue))
                    setTypeface(binding.profileTitle.typeface, Typeface.ITALIC)

                    setOnClickListener { openProfileEdit() }
                }
                else -> gone()
            }
        }

        // A single-click listener opens the profile for whichever tab is current.
        with(binding.profileClick) {
            setOnSingleClickListener { openProfile() }
        }
    }

    /**
     * Does nothing while no adapter is set, because isCompanyPage returns null.
     */
    private fun openProfile() {
        isCompanyPage()?.let { menuActionListener.goToProfileActivity(it) }
    }

    private fun openProfileEdit() {
        isCompanyPage()?.let { menuActionListener.goToProfileEditActivity(it) }
    }

    /**
     * Maps the current page's tab to true for COMPANY and false for EVENT, or returns null before
     * the first configureMenu.
     */
    private fun isCompanyPage(): Boolean? {
        menuPagesAdapter?.getMenuTabs()?.let {
            return when (it[binding.menuPager.currentItem]) {
                MenuTab.EVENT -> false
                MenuTab.COMPANY -> true
            }
        } ?: return null
    }

    companion object {

        const val TAG = "NavigationFragment#TAG"
        /**
         * Argument key under which getInstance stores priorityOnCompany.
         */
        private const val EXTRA_KEY_PRIORITY_ON_COMPANY = "NavigationFragment#KEY_PRIORITY_ON_COMPANY"

        /**
         * Companion-level state, so it outlives any fragment instance and replays the last emitted
         * tab to each new subscriber.
         */
        private val menuPagerCurrentPagePublisher: Subject<MenuTab> = BehaviorSubject.create()
        private val menuPagerCurrentPageObservable: Observable<MenuTab> = menuPagerCurrentPagePublisher

        /**
         * Posts notification on every menu page change. (one time fired on created)
         *
         */
        fun getMenuPagerCurrentPageObservable(): Observable<MenuTab> = menuPagerCurrentPageObservable

        /**
         * Creates the fragment with priorityOnCompany placed in its arguments bundle.
         */
        fun getInstance(priorityOnCompany: Boolean) = NavigationFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_KEY_PRIORITY_ON_COMPANY, priorityOnCompany)
            }
        }

    }
}
