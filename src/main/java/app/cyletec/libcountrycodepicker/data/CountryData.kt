/*
 * Holds one country's code, dial code and name for the picker.
 */
package app.cyletec.libcountrycodepicker.data

data class CountryData (
    var code: String,
    var dialCode: Int,
    var name: String
    )
