/*
 * Reuses the generic user-check screen to pick people for a company and returns them as a
 * parcelable list of persons. getIntent packs SearchUserParams with a seminar user source, the
 * already checked users, a title and the sponsors main color. createAdapter reads checkedUsers and
 * elementsColor from config. It seeds the adapter and forwards typed queries and check changes
 * into the search view model. finishWithResult converts the chosen users back to persons and
 * closes with RESULT_OK.
 */
package com.solviria.eventsthatflow.ui.component.companies.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.UserFilterAdapter
import com.solviria.eventsthatflow.ui.component.selectperson.CheckUsersActivity
import com.solviria.eventsthatflow.ui.component.selectperson.SelectAttendeeAdapter
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.SeminarUserSource
import com.solviria.eventsthatflow.ui.component.selectperson.model.SearchUserParams
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.utils.extention.Internal

class CompanyCreateSelectPeopleActivity : CheckUsersActivity() {


    override fun createAdapter(): UserFilterAdapter<UserCheckable> {
        val checkableAdapter = SelectAttendeeAdapter(this, config.elementsColor)
        val checkedUsers = config.checkedUsers
        // Seeds the adapter with the users that were already checked when the screen opened.
        checkableAdapter.setData(checkedUsers)
        checkableAdapter.queryChangeListener = { query -> searchViewModel.query.postValue(query) }
        // Every check change is sent to the view model as a fresh mutable copy of the checked
        // list.
        checkableAdapter.onCheckedChangeListener = { checked -> searchViewModel.checked.postValue(checked.toMutableList()) }

        return checkableAdapter
    }

    override fun finishWithResult(selected: List<UserCheckable>) {
        val bundle = Bundle().apply {
            // Each checked user is mapped to a person before being stored as a parcelable list
            // under RESULT_EXTRA_SELECTED_PEOPLE.
            val selectedPersons = selected.map { it.toPerson() }
            putParcelableArrayList(RESULT_EXTRA_SELECTED_PEOPLE, ArrayList<Parcelable>(selectedPersons))
        }
        val intent = Intent().apply { putExtras(bundle) }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val RESULT_EXTRA_SELECTED_PEOPLE = "com.solviria.eventsthatflow.ui.component.session_create#RESULT_EXTRA_SELECTED_ATTENDEE"

        fun getIntent(activity: Activity, selectedUsers: List<UserCheckable>, title: String): Intent =
                Internal.createIntent(
                        activity,
                        CompanyCreateSelectPeopleActivity::class.java,
                        arrayOf(
                                CheckUsersActivity.EXTRA_SEARCH_USER_PARAMS to SearchUserParams().apply {
                                    personsSourceMode = SeminarUserSource::class
                                    checkedUsers = selectedUsers
                                    activityTitle = title
                                    // Element color follows the sponsors appearance, the same key
                                    // the groups picker uses for its app bar.
                                    elementsColor = AppearanceHandler.getAppearance("SPONSORS").mainColor
                                }
                        )
                )
    }
}
