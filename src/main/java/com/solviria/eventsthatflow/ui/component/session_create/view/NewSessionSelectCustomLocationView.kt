/*
 * View contract for a place-autocomplete screen. It toggles progress and replaces the shown
 * suggestion list, and it hands one chosen PlaceAutocompleteModel back as the activity result.
 */
package com.solviria.eventsthatflow.ui.component.session_create.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel

interface NewSessionSelectCustomLocationView : BaseView {
    fun showProgress(isShown: Boolean)
    fun updateAutocompleteList(items: List<PlaceAutocompleteModel>)
    fun sendActivityResult(autocompletePlace: PlaceAutocompleteModel)
}
