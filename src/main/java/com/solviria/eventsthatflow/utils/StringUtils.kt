/*
 * Checks a password against fixed rules and returns the first rule it breaks, as an enum whose
 * messageRes names the string to show the user.
 */
package com.solviria.eventsthatflow.utils

import com.solviria.eventsthatflow.R

object StringUtils {

    /**
     * Checks run in this order: length, uppercase, symbol, digit. So "abcdefgh" yields
     * NO_UPPERCASE_LETTERS and "Abcdefgh" yields NO_SPECIAL_SYMBOLS. \W counts any non-word
     * character, a space included, as a symbol.
     */
    fun validatePass(pass: String): PassValidationResult {
        if (pass.length < 8) return PassValidationResult.WRONG_LENGTH
        if (!pass.matches(Regex("^(?=.*[A-Z]).+\$"))) return PassValidationResult.NO_UPPERCASE_LETTERS
        if (!pass.matches(Regex("^(?=.*[\\W]).+\$"))) return PassValidationResult.NO_SPECIAL_SYMBOLS
        if (!pass.matches(Regex("^(?=.*[0-9]).+\$"))) return PassValidationResult.NO_NUMBERS
        return PassValidationResult.OK
    }

    enum class PassValidationResult(val messageRes: Int? = null) {
        OK,
        WRONG_LENGTH(R.string.pass_validation_use_8_or_more_characters_in_your_password),
        NO_UPPERCASE_LETTERS(R.string.pass_validation_use_an_upper_case_letter_in_your_password),
        NO_NUMBERS(R.string.pass_validation_use_a_number_in_your_password),
        NO_SPECIAL_SYMBOLS(R.string.pass_validation_use_a_symbol_in_your_password)
    }
}
