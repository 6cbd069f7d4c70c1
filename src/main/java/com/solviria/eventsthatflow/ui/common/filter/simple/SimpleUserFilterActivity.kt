/*
 * Shows a checkable list of users, preselects the persons the caller passed in, and returns the
 * checked ones as Person objects. A caller builds the launch intent with getIntent. onCreate
 * styles the toolbar from the SimpleUserFilterSetup extra, and onPostCreate builds the adapter and
 * list before loadUsers subscribes to the use case. setUsers hands the loaded users and the
 * preselected ids to the adapter, and the OK button runs finishWithResult, which maps the
 * adapter's checked items to Person and sets RESULT_OK. The adapter field is shared by the list,
 * its decoration and the result path, so it must be assigned before loadUsers runs.
 */
package com.solviria.eventsthatflow.ui.common.filter.simple

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.interactor.GetUsersForSelectUseCase
import com.solviria.eventsthatflow.ui.common.filter.UserCheckable
import com.solviria.eventsthatflow.ui.common.filter.UserItemDecoration
import com.solviria.eventsthatflow.ui.component.selectperson.model.Person
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeColorTo
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.getResDrawable
import com.solviria.eventsthatflow.utils.extention.let2
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog
import com.solviria.eventsthatflow.utils.extention.Internal

import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

class SimpleUserFilterActivity : AdminActivity() {

    //region static
    companion object {
        /**
         * Copies selectedPersons into an ArrayList so it can travel as a list extra; setUsers
         * later reads only their ids back. filterCurrentUser becomes the use case parameter.
         */
        fun getIntent(activity: Activity,
                      filterCurrentUser: Boolean,
                      data: SimpleUserFilterSetup,
                      selectedPersons: List<Person> = emptyList()): Intent {
            return Internal.createIntent(activity, SimpleUserFilterActivity::class.java, arrayOf(
                    EXTRA_PERSONS to ArrayList(selectedPersons),
                    EXTRA_DATA to data,
                    EXTRA_FILTER_CURRENT_USER to filterCurrentUser
            ))
        }
        private const val EXTRA_PERSONS = "com.solviria.eventsthatflow.ui.common.filter.simple.SimpleUserFilterActivity#persons"
        private const val EXTRA_DATA = "com.solviria.eventsthatflow.ui.common.filter.simple.SimpleUserFilterActivity#data"
        private const val EXTRA_FILTER_CURRENT_USER = "com.solviria.eventsthatflow.ui.common.filter.simple.SimpleUserFilterActivity#filter_current_user"
        /**
         * Key of the Person list in the result intent; it is public so callers can read the result
         * with it.
         */
        const val RESULT_EXTRA_SELECTED_ATTENDEE = "com.solviria.eventsthatflow.ui.common.filter.simple.SimpleUserFilterActivity#RESULT_EXTRA_SELECTED_ATTENDEE"
    }
    //endregion

    //region private field
    private val getUsersUseCases by inject<GetUsersForSelectUseCase>()
    /**
     * These lookups are lazy, so they must first be read after setContentView in onCreate.
     */
    private val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar by lazy { findViewById<AppBarLayout>(R.id.app_bar) }
    private lateinit var list: RecyclerView
    private lateinit var adapter: SimpleUserFilterAdapter
    //endregion

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_user_filter)
        findViewById<View>(R.id.main_content).applyEdgeToEdge()
        this.changeStatusBarIconToLight()
        with(appBar) {
            // Keeps the left, right and bottom padding but zeroes the top before the top
            // system-window padding is applied.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        // The setup extra is required: launching without EXTRA_DATA throws here because of the
        // non-null assertion.
        intent.getParcelableExtra<SimpleUserFilterSetup>(EXTRA_DATA)!!.setupToolbar()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The adapter is created before the list so that the item decoration and the list use the
        // same instance.
        adapter = SimpleUserFilterAdapter(this)
        list = findViewById<RecyclerView>(R.id.user_list).apply {
            clipToPadding = true
            applyOnlyPaddingSystemWindows(bottom = true)
            layoutManager = LinearLayoutManager(this@SimpleUserFilterActivity)
            val divider = getResDrawable(R.drawable.divider_appointment_attendee)
            divider?.changeColorTo(this@SimpleUserFilterActivity.getResColor(R.color.white_tree))
            // The decoration is added only when both the divider drawable and the adapter are
            // non-null. If the drawable is missing, the list shows no dividers.
            let2(divider, this@SimpleUserFilterActivity.adapter) { drawable, adapter ->
                addItemDecoration(UserItemDecoration(drawable, adapter))
            }
            adapter = this@SimpleUserFilterActivity.adapter
        }
        loadUsers()
    }
    //endregion

    //region private methods
    private fun loadUsers() {
        // A missing extra or intent falls back to true, so the use case filters the current user
        // unless the caller passed false. On error, the failure is logged and a try-again dialog
        // is shown.
        disposables += getUsersUseCases
                .react(GetUsersForSelectUseCase.Params(intent?.getBooleanExtra(EXTRA_FILTER_CURRENT_USER, true) ?: true))
                .subscribe(::setUsers, {
                    L.e(it)
                    showTryAgainDialog()
                })
    }

    private fun setUsers(users: List<UserCheckable>) {
        // Only the ids of the preselected persons go to the adapter. With no extra the list is
        // empty, so nothing starts checked.
        val selected = intent?.getParcelableArrayListExtra<Person>(EXTRA_PERSONS)?.mapTo(ArrayList(), {
            it.id
        }) ?: arrayListOf<Long>()
        adapter.setData(users, selected)
    }

    private fun SimpleUserFilterSetup.setupToolbar() {
        toolbar.title = title
        appBar.setBackgroundColor(mainColor)
        // An empty cancel label switches to the back arrow. Both paths finish without calling
        // setResult, so the caller gets RESULT_CANCELED.
        if (cancelButtonText.isNotEmpty()) {
            toolbar.setCancelButton(cancelButtonText, { finish() })
        } else {
            toolbar.showArrow(true)
            toolbar.setNavigationOnClickListener { finish() }
        }
        // With a custom OK label the button uses that label; either way the OK button returns
        // the selection.
        if (onButtonText.isNotEmpty()) {
            toolbar.setOkButton(onButtonText, { finishWithResult() })
        } else {
            toolbar.setOkButton(R.string.add, { finishWithResult() })

        }
        // A value of zero or less means unset; a positive value is resolved as a color resource.
        if (menuItemsTint > 0) {
            toolbar.setMenuItemsTint(ContextCompat.getColor(this@SimpleUserFilterActivity, menuItemsTint))
        }
        if (textViewsColor > 0) {
            toolbar.setTextViewsColor(ContextCompat.getColor(this@SimpleUserFilterActivity, textViewsColor))
        }
    }

    /**
     * Builds the Person list on the IO dispatcher, then sets the result and finishes once back in
     * the launching context.
     */
    private fun finishWithResult() = launch {
        val selectedPersons = withContext(Dispatchers.IO) {
            getSelectedUsers()
        }
        val bundle = Bundle()
        bundle.putParcelableArrayList(RESULT_EXTRA_SELECTED_ATTENDEE, ArrayList(selectedPersons))
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Null first, last and full names become empty strings, and the fifth constructor argument is
     * always false.
     */
    internal fun getSelectedUsers(): List<Person> {
        return adapter.getChecked().map {
            Person(it.id, it.firstName ?: "", it.lastName ?: "", it.fullName ?: "", false, it.icon,
                   it.email, it.company, it.position)
        }
    }
    //endregion
}
