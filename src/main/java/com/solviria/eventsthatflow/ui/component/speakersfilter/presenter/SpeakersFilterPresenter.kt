/*
 * Presenter for the speakers search filter. init fills the search field, shows the result count
 * and, when names exist, the suggestion list. applyFilter hides the keyboard and ends the filter
 * with the query. The reset button only clears the field.
 */
package com.solviria.eventsthatflow.ui.component.speakersfilter.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.ui.component.speakersfilter.view.SpeakerFilterView

import java.util.ArrayList

class SpeakersFilterPresenter(view: SpeakerFilterView) : BasePresenter<SpeakerFilterView>(view) {
    private var namesList: ArrayList<String>? = null

    fun init(itemsCount: Int, searchQuery: String, namesList: ArrayList<String>) {
        this.namesList = namesList

        view?.initSearchField(searchQuery)
        view?.updateResultItemsCount(itemsCount)

        // An empty names list leaves the suggestion list uninitialised.
        if (!namesList.isEmpty()) {
            view?.initSearchHelpList(namesList)
        }
    }

    fun applyFilter(searchQuery: String) {
        view?.hideKeyboard()

        view?.finishFilterWithResult(searchQuery)
    }

    fun resetButtonClicked() {
        view?.clearSearchField()
    }
}
