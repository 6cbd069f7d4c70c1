/*
 * Shows a list of languages passed in through the arguments and applies the chosen one when the
 * user leaves by the toolbar arrow or by back. Leaving calls changeLanguage, which closes at once
 * if the selection matches the starting language. Otherwise it asks the presenter to set the new
 * language for the current seminar. The presenter answers through onChangeLanguageSuccess or
 * onChangeLanguageError, and both close the fragment. The company flag picks which appearance
 * colors the app bar, and later appearance changes recolor it.
 */
package com.solviria.eventsthatflow.ui.component.language

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivitySelectLanguageBinding
import com.solviria.eventsthatflow.domain.model.Language
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.show

class SelectLanguageFragment : MainNavigationFragment(), SelectLanguageView {
    companion object {
        private const val EXTRA_IS_COMPANY = "is_company"
        private const val EXTRA_LANGUAGES = "languages"
        private const val EXTRA_SELECT_LANGUAGE = "current_language"
        @JvmStatic
        fun newInstance(current: Language, languages: List<Language>, isCompany: Boolean = false): SelectLanguageFragment {
            val fragment = SelectLanguageFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_SELECT_LANGUAGE, current)
            bundle.putSerializable(EXTRA_LANGUAGES, ArrayList(languages))
            bundle.putBoolean(EXTRA_IS_COMPANY, isCompany)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set while a setLanguage request is pending so that repeated back presses send only one; only
     * the error path clears it, since success closes the fragment.
     */
    private var applyingInProgress = false

    private val presenter by lazy { SelectLanguagePresenter(this) }
    private lateinit var binding: ActivitySelectLanguageBinding
    private lateinit var defaultLanguage: Language

    private var adapter = SelectLanguageAdapter()

    /**
     * Arguments are attached after construction in newInstance, so they are still null here and
     * this initializer takes the SUPPORT_IPHONE branch; onCreate recomputes the color once the
     * arguments exist.
     */
    private var appearanceColor = if (arguments?.getBoolean(EXTRA_IS_COMPANY) == true) AppearanceHandler.getAppearance(
        "COMPANY_SUPPORT").mainColor else AppearanceHandler.getAppearance("SUPPORT_IPHONE").mainColor


    override fun getNavDrawerItem(): String = if (arguments?.getBoolean(EXTRA_IS_COMPANY) == true) "COMPANY_SUPPORT" else "SUPPORT_IPHONE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appearanceColor = AppearanceHandler.getAppearance(getNavDrawerItem()).mainColor
    }

    override fun onAppearanceChange(appearance: Appearance) {
        changeAppearance(appearance)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_select_language, container, false)
        binding.includeAppBar.toolbar.title = getString(R.string.language_title)
        binding.includeAppBar.toolbar.showArrow()
        binding.includeAppBar.toolbar.setNavigationOnClickListener { changeLanguage() }
        changeAppearance()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        val itemDecoration = DividerItemDecoration(requireContext(), layoutManager.orientation)
        // The divider is added only when the drawable resolves; otherwise the list has no
        // separators.
        getResDrawable(R.drawable.divider_15)?.also {
            itemDecoration.setDrawable(it)
            binding.list.addItemDecoration(itemDecoration)
        }
        binding.list.layoutManager = layoutManager
        binding.list.adapter = adapter
        val languages = (arguments?.getSerializable(EXTRA_LANGUAGES) as ArrayList<Language>)
        defaultLanguage = (arguments?.getSerializable(EXTRA_SELECT_LANGUAGE) as Language)
        adapter.setData(languages, defaultLanguage)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        changeLanguage()
    }

    override fun showLoading(isShow: Boolean) {
        binding.progress.show(isShow)
    }

    override fun onChangeLanguageSuccess(languageCode: String) {
        // Switches only when the returned code is non-empty and differs ignoring case, so "DE"
        // against a default of "de" just closes without setting RESULT_OK.
        if (languageCode.isNotEmpty() && languageCode.toLowerCase() != defaultLanguage.code?.toLowerCase()) {
            presenter.changeLanguageTo(languageCode)
            setResult(Activity.RESULT_OK)
            closeFragment()
        } else {
            closeFragment()
        }
    }

    override fun onChangeLanguageError() {
        applyingInProgress = false
        closeFragment()
    }

    private fun changeLanguage() {
        if (applyingInProgress) return
        // Compares the selected code exactly with the starting code; an unchanged selection closes
        // without sending any request.
        if (adapter.getSelectedLanguage() != defaultLanguage.code) {
            applyingInProgress = true
            presenter.setLanguage(adapter.getSelectedLanguage(), SeminarUtils.getSeminarId())
        } else {
            closeFragment()
        }
    }

    private fun changeAppearance(appearance: Appearance? = null) {
        // With no argument the stored color is reapplied, which is how onCreateView colors the bar
        // when the view is first inflated.
        appearance?.let {
            appearanceColor = it.mainColor
        }
        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)

    }

}
