/*
 * Base fragment for screens hosted by a MainNavigator activity. On attach it casts the host to
 * MainNavigator, and back, close and open calls fall back to the activity when that cast fails.
 * Once the view exists, it sets the status bar icon style, listens for the app returning to the
 * foreground to request a reload, and follows appearance updates for its section. A result code
 * and Intent are kept across state saves and handed to the target fragment when the screen closes.
 */
package com.solviria.eventsthatflow.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.solviria.eventsthatflow.AppVisibilityStateEvent
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseFragment
import com.solviria.eventsthatflow.domain.interactor.GetSectionNameUseCase
import com.solviria.eventsthatflow.notification_in_app.NotificationInAppManager
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.appearance.getDefaultSectionColor
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.L
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject

abstract class MainNavigationFragment @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0
) : BaseFragment(contentLayoutId) {

    companion object {
        /**
         * Sentinel meaning no result was set; closeFragment delivers nothing while resultCode
         * still equals it.
         */
        const val NON_RESULT = -100
        private const val STATE_RESULT_CODE = "com.solviria.eventsthatflow.ui.main.MainNavigationFragment#result_code"
        private const val STATE_RESULT_DATA = "com.solviria.eventsthatflow.ui.main.MainNavigationFragment#result_data"
    }

    /**
     * Changed only through setResult or when view state is restored.
     */
    var resultCode: Int = NON_RESULT
        private set

    var resultData: Intent = Intent()
        private set

    protected val getTitle: GetSectionNameUseCase by inject()

    private val appVisibilityStateObservable: Observable<AppVisibilityStateEvent> by inject()

    private var appVisibilityStateDisposable: Disposable? = null
    private var isTransitionAnimationEnd: Boolean = false

    /**
     * Null when the host activity is not a MainNavigator, in which case back and close go to the
     * activity instead.
     */
    var navigator: MainNavigator? = null
        protected set

    /**
     * Resolved on first access, so it uses whatever section the subclass returns from
     * getNavDrawerItem.
     */
    val appearance: Appearance by lazy {
        AppearanceHandler.getAppearance(getNavDrawerItem())
    }

    /**
     * Returning "UNKNOWN" or an empty string makes onViewCreated skip the appearance subscription.
     */
    open fun getNavDrawerItem(): String {
        return "UNKNOWN"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = context as? MainNavigator
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable view consumes taps on its empty areas, so they don't reach views behind it.
        view.apply {
            isFocusable = true
            isClickable = true
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setSystemBarTheme(
                requireActivity(),
                isDarkStatusBar()
            )
        }
        // Only foreground events that arrive while the fragment is visible pass, and skip(1) drops
        // the first of them, so the second such event is the first to trigger
        // onContentReloadRequest; disposed in onDestroyView.
        appVisibilityStateDisposable = appVisibilityStateObservable
            .filter { it == AppVisibilityStateEvent.APP_IN_FOREGROUND }
            .filter { isVisible }
            .skip(1)
            .subscribe(
                { onContentReloadRequest() },
                { L.e(it) }
            )

        val navName = getNavDrawerItem()
        if (navName != "UNKNOWN" && navName.isNotEmpty()) {
            // The subject may be null, which leaves nothing subscribed; repeated equal appearances
            // are filtered out, and on error the section's default colour is applied instead.
            AppearanceHandler.getAppearanceSubject(navName)
                ?.distinctUntilChanged()
                ?.subscribe({ appearance ->
                    onAppearanceChange(appearance)
                }, { e ->
                    onAppearanceChange(Appearance(getDefaultSectionColor(navName), true))
                    L.e(e)
                })?.apply {
                    disposer += this
                }
        }

        //Notification handler
        NotificationInAppManager.updateNotificationState(javaClass.name)
    }

    open fun isDarkStatusBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Disposes only if not already disposed; the appearance subscription is tracked separately
        // by disposer.
        appVisibilityStateDisposable?.takeUnless { it.isDisposed }?.dispose()
        super.onDestroyView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without a saved bundle, the result falls back to NON_RESULT and an empty Intent.
        resultCode = savedInstanceState?.getInt(STATE_RESULT_CODE,NON_RESULT) ?: NON_RESULT
        resultData = savedInstanceState?.getParcelable(STATE_RESULT_DATA) ?: Intent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_RESULT_CODE, resultCode)
        outState.putParcelable(STATE_RESULT_DATA, resultData)
    }

    open fun setResult(resultCode: Int) {
        setResult(resultCode, Intent())
    }

    open fun setResult(resultCode: Int, data: Intent) {
        this.resultCode = resultCode
        this.resultData = data
    }

    /**
     * Unlike closeFragment, this pops asynchronously and delivers no result.
     */
    open fun onBackPressed() {
        if (navigator == null) {
            activity?.onBackPressed()
        } else {
            fragmentManager?.popBackStack()
        }
    }

    open fun closeFragment() {
        hideKeyboard()
        // For example, after openScreen(f, 5) and f.setResult(RESULT_OK), f.closeFragment() calls
        // onActivityResult(5, RESULT_OK, data) on the opener before popping; request code 0 or no
        // setResult sends nothing.
        if (targetRequestCode > 0 && resultCode != NON_RESULT) {
            targetFragment?.onActivityResult(targetRequestCode, resultCode, resultData)
        }
        if (navigator == null) {
            activity?.onBackPressed()
        } else {
            // Pops synchronously, so the back stack has already changed when this returns.
            parentFragmentManager.popBackStackImmediate()
        }
    }

    open fun getTransitionViews(): List<View> {
        return emptyList()
    }

    protected fun setSystemBarTheme(activity: Activity, isDark: Boolean) {
        val window = activity.window
        val decorView = window.decorView
        var systemUiVisibility = decorView.systemUiVisibility
        // A dark bar clears the light-status-bar flag so icons are drawn light; otherwise the flag
        // is set for dark icons, and other flags stay untouched.
        systemUiVisibility = if (isDark) {
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        decorView.systemUiVisibility = systemUiVisibility
    }

    protected fun getTitle(getTitleSuccess: (title: String) -> Unit, getTitleFail: (error: Throwable) -> Unit) {
        disposer += getTitle.getTitle(getNavDrawerItem())
            .subscribe({
                // A null section name falls back to the app name.
                getTitleSuccess(it.name ?: getString(R.string.app_name))
            }, { error ->
                L.e(error)
                getTitleFail(error)
            })
    }

    /**
     * Same as the other overload, but looks up the given name instead of this fragment's section.
     */
    protected fun getTitle(name: String, getTitleSuccess: (title: String) -> Unit, getTitleFail: (error: Throwable) -> Unit) {
        disposer += getTitle.getTitle(name)
            .subscribe({
                getTitleSuccess(it.name ?: getString(R.string.app_name))
            }, { error ->
                L.e(error)
                getTitleFail(error)
            })
    }


    /**
     * Set service or page title
     * @param toolbar AppToolbar instance for setting title
     */
    protected fun setTitle(toolbar: AppToolbar) {
        // Either way the toolbar gets a title: the section name, or the app name on failure.
        getTitle({ title ->
            toolbar.title = title
        }, {
            toolbar.title = getString(R.string.app_name)
        })
    }

    /**
     * Set navigation button action
     * @param toolbar AppToolbar instance for setting click action
     */
    protected fun setNavigationClick(toolbar: AppToolbar) {
        toolbar.setNavigationOnClickListener {
            // The arrow closes this screen; otherwise the button opens the drawer, and does
            // nothing without a navigator.
            if (toolbar.isShowArrow) {
                closeFragment() //close tab screen
            } else {
                if (navigator != null) {
                    navigator!!.openMenuDrawer()
                }
            }
        }
    }

    protected fun openScreen(
        fragment: MainNavigationFragment,
        animType: MainNavigator.NavAnimationType = MainNavigator.NavAnimationType.SLIDE
    ) {
        navigator?.openScreen(fragment, animType)
    }

    protected fun openScreen(
        fragment: MainNavigationFragment,
        requestCode: Int,
        animType: MainNavigator.NavAnimationType = MainNavigator.NavAnimationType.SLIDE
    ) {
        // Setting the target lets the opened fragment's closeFragment send its result back to this
        // one.
        fragment.setTargetFragment(this, requestCode)
        navigator?.openScreen(fragment, animType)
    }

    protected fun openProfileScreen(userId: Long) {
        // Does nothing when there is no navigator.
        navigator?.openScreen(ProfileFragment.newInstance(userId))
    }

    /**
     * Hook for subclasses, called on foreground return after the first, as set up in
     * onViewCreated.
     */
    open fun onContentReloadRequest() {

    }

    /**
     * Default only logs; subclasses restyle their views here.
     */
    protected open fun onAppearanceChange(appearance: Appearance) {
        L.d(this.javaClass.simpleName, "change appearance to [$appearance]")
    }

}
