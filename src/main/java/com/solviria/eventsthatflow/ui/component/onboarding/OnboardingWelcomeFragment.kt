/*
 * Shows the onboarding welcome screen. The base fragment inflates the layout passed to its
 * constructor, and this class binds to that view, fills the title with the app name and loads the
 * logo. Its one button stops taking clicks before it advances the navigator to the next screen.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentOnboardingWelcomeBinding
import com.solviria.eventsthatflow.utils.extention.applyOnlyMarginSystemWindows
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener

class OnboardingWelcomeFragment : OnboardingBaseFragment(R.layout.fragment_onboarding_welcome) {
    private lateinit var binding: FragmentOnboardingWelcomeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The !! assumes the base class returned the inflated layout; bind attaches the generated
        // binding to it instead of inflating again.
        binding = FragmentOnboardingWelcomeBinding.bind(view!!)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bpTextViewOnboardingWelcomeTitle.text =
            getString(R.string.onboarding_welcome_to_cadence, getString(R.string.app_name))

        loadLogo(binding.imageViewOnboardingWelcomeLogo.logo)

        binding.bpButtonOnboardingWelcomeSetupProfile.setOnSingleClickListener {
            // This is switched off before navigating and is never switched back on in this
            // fragment.
            it.isClickable = false
            navigator.get()?.nextScreen()
        }

        // Keeps the button clear of the bottom system bar through its margin, and the content
        // clear of the top bar through padding.
        binding.bpButtonOnboardingWelcomeSetupProfile.applyOnlyMarginSystemWindows(bottom = true)
        binding.content.applyOnlyPaddingSystemWindows(top = true)
    }
}
