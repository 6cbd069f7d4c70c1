/*
 * Specialises CheckUsersActivity to choose attendees. getIntent puts a SearchUserParams into the
 * launch intent, carrying the preselected users, the title, the colour and the seminar user
 * source. The list shows a SelectAttendeeAdapter that starts with those users checked. Each check
 * change is posted to searchViewModel.checked. On finish, the selection is converted to persons
 * and returned as an OK result.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.UserFilterAdapter
import com.solviria.eventsthatflow.ui.component.selectperson.CheckUsersActivity
import com.solviria.eventsthatflow.ui.component.selectperson.SelectAttendeeAdapter
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.SeminarUserSource
import com.solviria.eventsthatflow.ui.component.selectperson.model.toPerson
import com.solviria.eventsthatflow.ui.component.selectperson.model.SearchUserParams
import com.solviria.eventsthatflow.utils.extention.Internal

class NewSessionSelectAttendeeActivity : CheckUsersActivity() {

    /**
     * The instance appearance is resolved through the delegate. The companion keeps its own copy,
     * built eagerly, because getIntent runs before any instance exists.
     */
    private val appearance: Appearance by AppearanceAdminDelegate(SessionAppearanceName)

    companion object {

        // Initialised when the companion is first accessed; getIntent reads mainColor from this
        // value.
        private val appearance: Appearance= AppearanceHandler.getAppearance(SessionAppearanceName())

        // Callers read the returned persons from the result intent's extras under this key.
        const val RESULT_EXTRA_SELECTED_ATTENDEE = "com.solviria.eventsthatflow.ui.component.session_create#RESULT_EXTRA_SELECTED_ATTENDEE"

        fun getIntent(activity: Activity, activityTitle: String, selectedUsers: List<UserCheckable>) =
                Internal.createIntent(activity, NewSessionSelectAttendeeActivity::class.java, arrayOf(
                        CheckUsersActivity.EXTRA_SEARCH_USER_PARAMS to SearchUserParams().also {
                            it.checkedUsers = selectedUsers
                            it.activityTitle = activityTitle
                            it.elementsColor = appearance.mainColor
                            // Passed as a class reference, not an instance; CheckUsersActivity
                            // receives it inside the params.
                            it.personsSourceMode = SeminarUserSource::class
                        }))

    }

    override fun getOrInitListAdapter(): UserFilterAdapter<UserCheckable> {
        // An adapter that is already attached is reused, so repeated calls keep its checked state;
        // otherwise a new one is created and attached.
        return if (binding.selectPersonList.adapter is SelectAttendeeAdapter) {
            binding.selectPersonList.adapter as SelectAttendeeAdapter
        } else {
            val speakerAdapter = createAdapter()
            binding.selectPersonList.adapter = speakerAdapter
            return speakerAdapter
        }
    }

    override fun createAdapter(): UserFilterAdapter<UserCheckable> = SelectAttendeeAdapter(this, config.elementsColor).also {
        // toMutableList always makes a new list, so the posted value is independent of the
        // adapter's list. postValue hands the value to LiveData, which delivers it on the main
        // thread.
        it.onCheckedChangeListener = { value ->
            searchViewModel.checked.postValue(value.toMutableList())
        }
        // Preloads the adapter with the users passed in at launch.
        it.setData(config.checkedUsers)
    }

    override fun finishWithResult(selected: List<UserCheckable>) {
        val bundle = Bundle()
        // putParcelableArrayList needs an ArrayList, so the mapped list is wrapped. An empty
        // selection still returns RESULT_OK with an empty list.
        bundle.putParcelableArrayList(RESULT_EXTRA_SELECTED_ATTENDEE, ArrayList(selected.map { it.toPerson() }))
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }
}
