/*
 * Builds the user-search screen so that a pick can be limited to one user, or allow several,
 * depending on the configured behaviour mode. createAdapter wires the search adapter's checked
 * list straight into searchViewModel.checked. The companion's getIntent packs the caller's options
 * into SearchUserParams under EXTRA_SEARCH_USER_PARAMS, so the screen reads its config from that.
 */
package com.solviria.eventsthatflow.ui.component.selectperson

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.UserFilterAdapter
import com.solviria.eventsthatflow.ui.component.selectperson.adapter.UserSearchAdapter
import com.solviria.eventsthatflow.ui.component.selectperson.datasource.UsersSource
import com.solviria.eventsthatflow.ui.component.selectperson.model.SearchUserParams
import com.solviria.eventsthatflow.utils.extention.Internal
import kotlin.reflect.KClass

class CheckOneUserActivity: CheckUsersActivity() {
    override fun createAdapter(): UserFilterAdapter<UserCheckable> {

        // These behaviour modes allow picking only a single user
        val multiCheckable = when (config.behaviourMode) {
            5004,
            5003 -> false

            else -> true
        }

        // A null config.searchHint falls back to R.string.search_users. The trailing lambda runs
        // on add-item clicks.
        return UserSearchAdapter(this, config.listTitle, config.elementsColor, multiCheckable, config.searchHint
                ?: R.string.search_users) {
            onAddItemClick()
        }.also { adapter ->
            // the picked person is what Confirm returns
            adapter.onCheckedChangeListener = { checked -> searchViewModel.checked.postValue(checked.toMutableList()) }
        }
    }

    companion object {
        fun getIntent(activity: Activity,
                      checkedUsers: List<UserCheckable> = emptyList(),
                      apiSource: KClass<out UsersSource>,
                      activityTitle: String,
                      elementsColor: Int? = null,
                      listTitle: String? = null,
                      behaviourMode: Int? = null,
                      searchHint: Int? = null): Intent {

            val params = SearchUserParams()
            params.checkedUsers = checkedUsers
            params.personsSourceMode = apiSource
            params.activityTitle = activityTitle
            // A null colour becomes Color.BLACK, so params.elementsColor is never left unset here.
            params.elementsColor = elementsColor ?: Color.BLACK
            params.listTitle = listTitle
            params.searchHint = searchHint
            // Only a given mode is written, so SearchUserParams keeps its own default otherwise.
            behaviourMode?.let {
                params.behaviourMode = behaviourMode
            }

            return Internal.createIntent(activity, CheckOneUserActivity::class.java, arrayOf(EXTRA_SEARCH_USER_PARAMS to params))
        }
    }
}
