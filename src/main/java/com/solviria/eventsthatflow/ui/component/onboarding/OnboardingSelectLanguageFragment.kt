/*
 * Lets the user pick a language during onboarding from a list passed in the fragment arguments,
 * with the starting language marked as the default in the adapter. The next button compares the
 * adapter's selection with that default. The same language moves straight on, a different one goes
 * to the presenter, and no selection reports the language as set. The presenter answers through
 * onChangeLanguageSuccess or onChangeLanguageError, and a success hands the outcome to the
 * navigator. Arguments must come from newInstance, because both keys are read back and cast with
 * no fallback.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentOnboardingSelectLanguageBinding
import com.solviria.eventsthatflow.domain.model.Language
import com.solviria.eventsthatflow.ui.component.onboarding.adapter.SelectLanguageAdapter
import com.solviria.eventsthatflow.ui.component.onboarding.presenter.OnboardingSelectLanguagePresenter
import com.solviria.eventsthatflow.ui.component.onboarding.view.OnboardingSelectLanguageView
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.isVisible
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import java.util.ArrayList

class OnboardingSelectLanguageFragment : OnboardingBaseFragment(), OnboardingSelectLanguageView {
    /**
     * Built lazily on first use with this fragment as its view; onDestroy forwards to it before
     * the fragment's own teardown.
     */
    private val presenter by lazy { OnboardingSelectLanguagePresenter(this) }
    private lateinit var binding: FragmentOnboardingSelectLanguageBinding
    private lateinit var adapter: SelectLanguageAdapter

    private lateinit var defaultLanguage: Language

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.fragment_onboarding_select_language,
                container,
                false
            ) as FragmentOnboardingSelectLanguageBinding
        binding.rootContainer.applyOnlyPaddingSystemWindows(top = true, bottom = true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! and the cast throw unless the fragment was built through newInstance; the value
        // is kept for the next-button comparison.
        defaultLanguage = arguments!!.getSerializable(EXTRA_LANGUAGE) as Language

        loadLogo(binding.onboardingCadenceLogo.logo)
        setupList()

        binding.footer.next.setOnSingleClickListener {
            // Taps are ignored while the progress view is shown, so a second tap during loading
            // does nothing.
            if (binding.progress.isVisible())
                return@setOnSingleClickListener

            val language = adapter.getSelectedLanguage()

            // A null selection never equals the non-null default, so it falls through to the last
            // branch.
            if (defaultLanguage == language) {
                navigator.get()?.nextScreen()
            } else if (language != null) {
                // The !! throws if the selected language has no code.
                presenter.setLanguage(language.code!!, SeminarUtils.getSeminarId())
            } else {
                // Nothing is selected, so the step is reported as done without calling the
                // presenter.
                navigator.get()?.onLanguageSet(true)
            }
        }

        binding.footer.back.setOnSingleClickListener {
            // This is the same loading guard the next button uses.
            if (binding.progress.isVisible())
                return@setOnSingleClickListener
            navigator.get()?.onBackPress()
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoading(isShow: Boolean) {
        navigator.get()?.showLoading(isShow)
    }

    override fun onChangeLanguageSuccess(languageCode: String) {
        // Reads the default again from the arguments instead of the field; the safe call still
        // ends in a cast that throws when arguments are missing.
        val defaultLanguage = arguments?.getSerializable(EXTRA_LANGUAGE) as Language
        // Success means the returned code differs from the default, ignoring case. For example,
        // "EN" against a default of "en" gives false. A default with a null code is compared
        // against an empty string.
        val isSuccess = languageCode.toLowerCase() != (defaultLanguage.code?.toLowerCase() ?: "")

        // Only a non-empty, changed code is applied, but the navigator hears the outcome either
        // way.
        if (languageCode.isNotEmpty() && isSuccess) {
            presenter.changeLanguageTo(languageCode)
        }
        navigator.get()?.onLanguageSet(isSuccess)
    }

    override fun onChangeLanguageError() {
        alert(
            messageRes = R.string.try_again, titleRes = R.string.error
        )
    }

    private fun setupList() {
        // Without a context the adapter and list stay unset.
        context ?: return
        adapter = SelectLanguageAdapter(context!!)
        binding.languageList.layoutManager = LinearLayoutManager(context)
        binding.languageList.adapter = adapter

        val defaultLanguage = arguments?.getSerializable(EXTRA_LANGUAGE) as Language
        val languages = arguments?.getSerializable(EXTRA_LANGUAGES) as List<Language>

        adapter.setDefaultLanguage(defaultLanguage)
        // An empty list skips the choice by reporting the language as already set.
        if (languages.isEmpty()) {
            navigator.get()?.onLanguageSet(true)
        } else {
            adapter.setData(languages)
        }

    }

    companion object {
        private const val EXTRA_LANGUAGE = "com.solviria.eventsthatflow.ui.component.onboarding#language"
        private const val EXTRA_LANGUAGES = "com.solviria.eventsthatflow.ui.component.onboarding#languages"

        /**
         * The list is copied into an ArrayList so it can be stored in the bundle as a
         * Serializable.
         */
        fun newInstance(selectLanguage: Language, languages: List<Language>) = OnboardingSelectLanguageFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_LANGUAGE, selectLanguage)
                putSerializable(EXTRA_LANGUAGES, ArrayList(languages))
            }
        }
    }
}
