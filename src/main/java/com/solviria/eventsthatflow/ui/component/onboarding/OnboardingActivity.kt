/*
 * Runs a step-by-step onboarding flow. setupScreens builds an ordered list of fragments from build
 * flags, the intent extra and the stored device-registration result, and a shared AtomicInteger
 * position picks which one openFragment shows. Fragments call back through OnboardingNavigation to
 * move forward or back. The profile-info and language steps are shown only after the presenter
 * loads their data and calls back into the OnboardingView methods. Moving past the last step marks
 * onboarding complete and finishes, opening the main screen unless only the disclaimer was asked
 * for. The position is saved and restored across recreation, so a language change resumes on the
 * following step.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseActivity
import com.solviria.eventsthatflow.buildsettings.AppBuildConfig
import com.solviria.eventsthatflow.data.api.service.IpadDataApiService
import com.solviria.eventsthatflow.data.repository.preference.RegisterDeviceResultReferences
import com.solviria.eventsthatflow.databinding.ActivityOnboardingBinding
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.UpdateUserSeminarProfileUseCase
import com.solviria.eventsthatflow.domain.model.Language
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import com.solviria.eventsthatflow.firebase.FirebaseSync
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.onboarding.presenter.OnboardingPresenter
import com.solviria.eventsthatflow.ui.component.onboarding.view.OnboardingView
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.toast
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get

class OnboardingActivity : BaseActivity(), OnboardingView, OnboardingNavigation {

    companion object {

        private const val STATE_FRAGMENT_POSITION = "com.solviria.eventsthatflow.ui.component.onboarding.OnboardingActivity#fragment_position"

        private const val EXTRA_TOKEN = "com.solviria.eventsthatflow.ui.component.onboarding.OnboardingActivity#token"

        private const val ACTION_WITH_TOKEN = "register_with_token"

        private const val EXTRA_EMAIL = "com.solviria.eventsthatflow.ui.component.onboarding.OnboardingActivity#email"

        private const val EXTRA_PASSWORD = "com.solviria.eventsthatflow.ui.component.onboarding.OnboardingActivity#password"

        private const val ACTION_WITH_USER_CREDENTIAL = "register_with_user_credential"

        private const val EXTRA_SHOW_ONLY_DISCLAIMER = "com.solviria.eventsthatflow.EXTRA_SHOW_ONLY_DISCLAIMER"

        /**
         * The resulting screen list holds only the disclaimer step, and finishing it sets
         * RESULT_OK without opening the main screen.
         */
        fun getOnlyDisclaimer(context: Context): Intent {
            val intent = Intent(context, OnboardingActivity::class.java)
            intent.putExtra(EXTRA_SHOW_ONLY_DISCLAIMER, true)
            return intent
        }

        /**
         * The credentials travel in extras, and registerPushNotification reads them back when the
         * action equals ACTION_WITH_USER_CREDENTIAL.
         */
        fun getIntent(context: Context, email: String, password: String): Intent {
            val intent = Intent(context, OnboardingActivity::class.java)
            intent.action = ACTION_WITH_USER_CREDENTIAL
            intent.putExtra(EXTRA_EMAIL, email)
            intent.putExtra(EXTRA_PASSWORD, password)
            return intent
        }

        /**
         * Any action other than the credential one, including this token action, makes
         * registerPushNotification send the token extra.
         */
        fun getIntent(context: Context, token: String): Intent {
            val intent = Intent(context, OnboardingActivity::class.java)
            intent.action = ACTION_WITH_TOKEN
            intent.putExtra(EXTRA_TOKEN, token)
            return intent
        }
    }

    private lateinit var binding: ActivityOnboardingBinding

    /**
     * Built on first use from Koin-resolved dependencies, with this activity as the view that
     * receives the presenter's callbacks.
     */
    private val presenter: OnboardingPresenter by lazy {
        val updateUserSeminarProfileUseCase: UpdateUserSeminarProfileUseCase = get()
        val dbUsersRepo: UsersRepository = get()
        val executors: AppExecutors = get()
        val currentSeminarUseCase: GetCurrentSeminarUseCase = get()
        val userProfileRepo: CurrentUserProfileRepository = get()
        val apiService: IpadDataApiService = get()
        val context: Context = get()
        val resProvider: ResProviderImpl = get()
        OnboardingPresenter(this, updateUserSeminarProfileUseCase, dbUsersRepo, executors, currentSeminarUseCase, userProfileRepo, apiService, context, resProvider)
    }

    private val preference: RegisterDeviceResultReferences by lazy(LazyThreadSafetyMode.NONE) {
        get<RegisterDeviceResultReferences>()
    }

    private var user: SeminarUser? = null

    private var selectLanguage: Language? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)

        binding.rootOnboardintContainer.applyEdgeToEdge()
        changeStatusBarIconToLight()

        // Restores the step index before the first openFragment call so the same step reopens
        // after recreation; on a first launch the index stays 0.
        savedInstanceState?.let {
            screenPosition.set(it.getInt(STATE_FRAGMENT_POSITION))
        }

        // The list must be filled before openFragment indexes into it.
        setupScreens()
        openFragment(screenPosition.get())
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    override fun onDestroy() {
        // Reading presenter here builds it if no step had used it yet.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Applies the fade on leaving as well as on entering.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved for onCreate to restore, which is what lets onLanguageSet resume on a later step
        // after recreate.
        outState.putInt(STATE_FRAGMENT_POSITION, screenPosition.get())
    }

    override fun nextScreen() {
        // Advances the shared index first; an index past the last step ends onboarding inside
        // openFragment.
        openFragment(screenPosition.incrementAndGet())
    }

    override fun onBackPress() {
        // Going below zero is clamped back to the first step by openFragment.
        openFragment(screenPosition.decrementAndGet())
    }

    override fun registerPushNotification() {
        // The progress bar stays visible until the presenter reports success. The step picks
        // credentials or token by intent action, so an intent carrying neither passes null token
        // extras.
        showLoading(true)
        if (intent.action == ACTION_WITH_USER_CREDENTIAL) {
            val email = intent.getStringExtra(EXTRA_EMAIL)
            val password = intent.getStringExtra(EXTRA_PASSWORD)
            presenter.registerPushNotification(email, password)
        } else {
            val token = intent.getStringExtra(EXTRA_TOKEN)
            presenter.registerPushNotification(token)
        }
    }

    override fun cleanBackStack() {
        // Pops every back-stack entry; changeFragment itself never adds to the back stack.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showLoading(isLoading: Boolean) {
        binding.bpProgressBarOnboarding.show(isLoading)
    }

    override fun pushTokenRegisteredSuccess() {
        // Moves to the next step, then hides the progress bar, which openFragment also hides.
        nextScreen()
        showLoading(false)
    }

    override fun showProfileInfoForm(user: SeminarUser) {
        // Called back after presenter.loadUser, which openFragment triggers when the profile step
        // is reached.
        changeFragment(OnboardingProfileInfoFragment.newInstance(user))
    }

    override fun showError(errorText: String?) {
        // For example, "Timeout" shows "Error: Timeout", while null or empty shows just "Error".
        toast("Error${if (!errorText.isNullOrEmpty()) ": $errorText" else ""}")
    }

    override fun onProfileInformFilled(user: SeminarUser, newImagePath: String?) {
        // Keeps the user, hands the filled profile to the presenter, and then asks it to complete
        // the profile right away.
        this.user = user
        presenter.onProfileInformFilled(user, newImagePath)
        presenter.onProfileComplete()
    }

    override fun onProfilePhotoChecked(user: SeminarUser, avatarPath: String?) {
        presenter.onProfilePhotoChecked(user, avatarPath)
    }

    override fun onProfileComplete() {
        presenter.onProfileComplete()
    }

    override fun onBackPressed() {
        // On the first step a back press does nothing and super is not called, so the activity
        // stays open.
        if (screenPosition.get() > 0) {
            onBackPress()
        }
    }

    override fun onLanguageSet(isNeedReload: Boolean) {
        // The index survives recreate through onSaveInstanceState, so incrementing it first makes
        // onCreate open the step after the language screen, with the new language applied.
        if (isNeedReload) {
            // Recreate activity, if a new language was selected
            screenPosition.incrementAndGet()
            recreate()
        } else {
            nextScreen()
        }
    }

    override fun setDefaultLanguage(current: Language) {
        // Stored for setLanguages, which needs it to build the language screen.
        this.selectLanguage = current
    }

    override fun skipLanguage() {
        nextScreen()
    }

    override fun setLanguages(languages: List<Language>) {
        val current = selectLanguage
        // Without a default language, the language step is skipped.
        if (current != null) {
            changeFragment(OnboardingSelectLanguageFragment.newInstance(current, languages))
        } else {
            nextScreen()
        }
    }

    override fun uploadComplete() {
        nextScreen()
    }

    override fun popStep() {
        onBackPress()
    }

    /**
     * Shared index into onboardingScreens. It can drop below 0 or pass lastIndex, and openFragment
     * handles both cases.
     */
    private val screenPosition = AtomicInteger(0)

    /**
     * Filled once per activity instance by setupScreens; its order is the step order.
     */
    private val onboardingScreens: MutableList<Fragment> = ArrayList()

    private fun openFragment(index: Int) {
        showLoading(false)
        when {
            // With four steps, index 2 shows the third step, 4 finishes, and -1 resets to 0. With
            // an empty list, index 0 goes straight to completeAndFinish. Steps that need data only
            // start a presenter load here, and the presenter shows them later through
            // showProfileInfoForm or setLanguages.
            index <= onboardingScreens.lastIndex -> {
                // Show some onboarding screen.
                val item = onboardingScreens[index]
                when (item) {
                    is OnboardingProfileInfoFragment -> presenter.loadUser()
                    is OnboardingSelectLanguageFragment -> presenter.loadLanguages()
                    else -> changeFragment(item)
                }
            }
            // Resets the shared index so later increments start again from the first step.
            index < 0 -> {
                // Return to the first screen
                screenPosition.set(0)
                changeFragment(onboardingScreens[0])
            }
            else -> {
                // Finish onboarding
                completeAndFinish()
            }
        }
    }

    private fun setupScreens() {
        // A disclaimer-only intent gets just the disclaimer. Otherwise every step, the disclaimer
        // included, is added only when ENABLE_ONBOAEDING_SETUP_PROFILE is set. With that flag
        // unset the list stays empty and onboarding finishes at once.
        if (!intent.getBooleanExtra(EXTRA_SHOW_ONLY_DISCLAIMER, false)) {
            with(onboardingScreens) {
                if (AppBuildConfig.get().ENABLE_ONBOAEDING_SETUP_PROFILE) {
                    add(OnboardingWelcomeFragment())
                    add(OnboardingSelectLanguageFragment())
                    if (AppBuildConfig.get().ENABLE_EDIT_PROFILE) {
                        add(OnboardingProfileInfoFragment())
                    }
                    add(OnboardingNotificationFragment())
                }

                // When no result is stored or it carries no disclaimer info, the disclaimer is
                // required by default.
                val needAcceptLegalDisclaimer = preference.get()?.legalDisclaimer?.legalDisclaimerPresent ?: true
                if (AppBuildConfig.get().ENABLE_ONBOAEDING_SETUP_PROFILE && needAcceptLegalDisclaimer) {
                    add(OnboardingDisclaimerFragment())
                }
            }
        } else {
            onboardingScreens.add(OnboardingDisclaimerFragment())
        }
    }

    private fun changeFragment(fragmentToView: Fragment) {
        // Replaces the current step without adding to the back stack, so step navigation relies on
        // screenPosition rather than on the fragment manager.
        supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.frameLayout_onboarding_fragment_container, fragmentToView).commit()
    }

    private fun completeAndFinish() {
        // Onboarding is marked done in every case. The feed update date is refreshed and the main
        // screen opened only for the full flow, not for the disclaimer-only one.
        AuthUtils.setOnboardingComplete()
        if (!intent.getBooleanExtra(EXTRA_SHOW_ONLY_DISCLAIMER, false)) {
            FirebaseSync.updateLastFeedUpdateDate()
            startActivity(Intent(this, MainDrawerActivity::class.java))
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

}
