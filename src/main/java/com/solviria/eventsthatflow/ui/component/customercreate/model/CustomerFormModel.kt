/*
 * Holds the editable fields of a customer form, normalising input on every assignment. Each text
 * property stores null instead of a blank value, and the address list keeps only non-blank
 * entries, so code reading the model only needs to check for null or an empty list.
 */
package com.solviria.eventsthatflow.ui.component.customercreate.model

/**
 * Every property starts empty (null or an empty list), so a new instance is a blank form.
 */
class CustomerFormModel {
    var prefix: String? = null
        set(value) {
            // Null, empty or whitespace-only input such as "  " is stored as null; any other text,
            // for example " Dr", is kept unchanged, including its spaces.
            field = if (value.isNullOrBlank()) null else value
        }
    var firstName: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }
    var lastName: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }
    var email: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }
    var phoneNumber: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }
    var affiliation: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }
    var affiliationAddresses: List<String> = emptyList()
        set(value) {
            // Blank entries are dropped, so ["Main St", " ", ""] becomes ["Main St"]; the list
            // itself is never null.
            field = value.filter { !it.isBlank() }
        }
    var title: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }
    var biography: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }

    /**
     * The assistant fields follow the same blank-to-null rule as the customer's own fields.
     */
    var assistantEmail: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }
    var assistantName: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }
    var assistantPhone: String? = null
        set(value) {
            field = if (value.isNullOrBlank()) null else value
        }
}
