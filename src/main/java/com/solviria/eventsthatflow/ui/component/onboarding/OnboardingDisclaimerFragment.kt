/*
 * Shows the event's legal disclaimer during onboarding and lets the user accept it only after
 * scrolling to the end of the text. The presenter gets this fragment as its view and is asked for
 * the company disclaimer once the view exists. It answers through the view callbacks here: the
 * terms text, the seminar name, progress, errors and completion. The scroll listener is attached
 * only after the terms text has been set. That listener enables the accept button, which hands
 * acceptance back to the presenter, and completion moves the navigator to the next screen.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentOnboardingDisclaimerBinding
import com.solviria.eventsthatflow.ui.component.onboarding.presenter.OnboardingDisclaimerPresenter
import com.solviria.eventsthatflow.ui.component.onboarding.view.OnboardingDisclaimerView
import com.solviria.eventsthatflow.ui.widget.ScrollViewWithReachedBottomListener
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.loadImage
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.toHtml

internal class OnboardingDisclaimerFragment : OnboardingBaseFragment(), OnboardingDisclaimerView,
    ScrollViewWithReachedBottomListener.OnBottomReachedListener {

    /**
     * Created on first access, which is the getCompanyDisclaimer call in onViewCreated, with this
     * fragment passed as its view.
     */
    private val presenter by lazy { OnboardingDisclaimerPresenter(this) }

    /**
     * Assigned in onCreateView, so any view callback that runs before that point would throw for
     * an uninitialized property.
     */
    private lateinit var binding: FragmentOnboardingDisclaimerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_onboarding_disclaimer, container, false
        )

        // Pads the root for the top and bottom system windows so content is not drawn under the
        // status or navigation bar.
        binding.rootContainer.applyOnlyPaddingSystemWindows(top = true, bottom = true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.getCompanyDisclaimer()

        val navDrawerImageFile = SeminarUtils.getEventNavDrawerLogoPath()
        // A null or empty path uses the bundled logo, and a failed load falls back to the same
        // drawable through error().
        if (navDrawerImageFile != null && navDrawerImageFile.isNotEmpty()) {
            val imageView = binding.onboardingCadenceLogo.logo
            imageView.loadImage(navDrawerImageFile) {
                error(R.drawable.all_cadence_logo_black)
            }
        } else {
            binding.onboardingCadenceLogo.logo.setImageResource(R.drawable.all_cadence_logo_black)
        }

        binding.buttonDisclaimerAccept.setOnClickListener {
            presenter.acceptDisclaimer()
        }
    }

    override fun onDestroy() {
        // The presenter is released before the fragment finishes its own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showProgress(isShow: Boolean) = binding.progressbarDisclaimer.show(isShow)

    override fun setTermsAndConditionText(legalDisclaimer: String?) {
        binding.textviewDisclaimerTermsAndConditionText.text = legalDisclaimer?.toHtml()

        // Posting delays attaching the listener until the view has processed the new text, rather
        // than attaching it during this call.
        binding.textviewDisclaimerTermsAndConditionText.post { setScrollListener() }
    }

    override fun setSeminarName(seminarName: String?) {
        binding.textviewDisclaimerDescription.text =
            getString(R.string.onboarding_disclaimer_description, seminarName)
    }

    override fun showErrorMessage() {
        alert(
            messageRes = R.string.try_again,
            titleRes = R.string.error
        )
    }

    /**
     * Reaching the end of the scrolled terms is the only place here that enables the accept
     * button.
     */
    override fun onBottomReached() {
        binding.buttonDisclaimerAccept.isEnabled = true
    }

    override fun onDisclaimerComplete() {
        // If get() returns null, the tap does nothing.
        navigator.get()?.nextScreen()
    }

    //region helper
    private fun setScrollListener() {
        binding.scrollDisclaimerContent.setReachBottomListener(this)
    }
    //endregion
}
