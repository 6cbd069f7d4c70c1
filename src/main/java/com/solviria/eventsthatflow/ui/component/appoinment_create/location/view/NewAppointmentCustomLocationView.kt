/*
 * Declares what a custom-location screen must support: toggling progress, refreshing the
 * autocomplete suggestion list, and handing back one chosen PlaceAutocompleteModel.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel

interface NewAppointmentCustomLocationView : BaseView {
    fun showProgress(show: Boolean)
    fun updateAutocompleteList(items: List<PlaceAutocompleteModel>)
    fun sendActivityResult(autocompletePlace: PlaceAutocompleteModel)
}
