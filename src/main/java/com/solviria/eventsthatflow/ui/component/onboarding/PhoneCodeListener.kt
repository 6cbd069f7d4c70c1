/*
 * A country picker callback that updates the onboarding fragment's flag image and dial code text.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import app.cyletec.libcountrycodepicker.data.CountryData

import com.solviria.eventsthatflow.utils.extention.getDrawableId

import java.util.Locale

/**
 * Shows the country picked in the country code dialog beside the phone number: its flag
 * ("ic_flag_" and the lower-cased country code) and its dial code.
 */
internal class PhoneCodeListener(private val fragment: OnboardingProfileInfoFragment) : (CountryData) -> Unit {

    override fun invoke(country: CountryData) {
        // Example: code "DE" looks up the drawable "ic_flag_de".
        fragment.flag.setImageResource(fragment.requireContext().getDrawableId("ic_flag_" + country.code.lowercase(Locale.getDefault())))
        // Example: dial code 49 shows as "+49".
        fragment.phoneCode.text = "+${country.dialCode}"
    }
}
