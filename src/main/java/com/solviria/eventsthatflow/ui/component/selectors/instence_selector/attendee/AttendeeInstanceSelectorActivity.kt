/*
 * Shows the seminar's attendees in a searchable list so the user can pick one and hand it back to
 * the calling screen. A caller opens it with start(), optionally passing a preselected id, and
 * reads the pick with getResult() in its result callback. The one load stores the full list in
 * attendees, and search filters that cached copy rather than asking the repository again. The
 * adapter holds the selection. Save returns the adapter's selected item, and back navigation
 * finishes without setting a result.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.attendee

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.selectors.instence_selector.CommonInstanceSelectorActivity
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.getDip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

class AttendeeInstanceSelectorActivity : CommonInstanceSelectorActivity(), AttendeeInstancesAdapter.ActionListener {
    private lateinit var itemsAdapter: AttendeeInstancesAdapter
    private lateinit var itemsLayoutManager: LinearLayoutManager

    private val repository: UserRepository by inject()

    private var attendees = listOf<SeminarUser>()
    /**
     * Its main color tints both the app bar and the adapter.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "PEOPLE_IPHONE" }

    companion object {
        private const val EXTRA_RESULT_ATTENDEE = "com.solviria.eventsthatflow.ui.component.selectors.instence_selector#EXTRA_RESULT_ATTENDEE"
        private const val EXTRA_KEY_SELECTED_ID = "com.solviria.eventsthatflow.ui.component.selectors.instence_selector#EXTRA_KEY_SELECTED_ID"

        fun start(activity: Activity, requestCode: Int, selectedItemId: Long? = null) {
            val intent = Intent(activity, AttendeeInstanceSelectorActivity::class.java).apply {
                putExtra(EXTRA_KEY_SELECTED_ID, selectedItemId)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Returns null when data is null or has no attendee extra.
         */
        fun getResult(data: Intent?): SeminarUser? = data?.getParcelableExtra(EXTRA_RESULT_ATTENDEE)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        appBarView.setBackgroundColor(appearance.mainColor)
        // The uppercased title is shared by the toolbar and the list header text.
        val session = getString(R.string.attendees).toUpperCase()
        toolBarView.setTitle(session)
        toolBarView.showArrow()
        toolBarView.setNavigationOnClickListener { finish() }
        toolBarView.setOkButton(R.string.save) {
            val intent = Intent().apply {
                putExtra(EXTRA_RESULT_ATTENDEE, itemsAdapter.getSelectedItem())
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        itemsTitleView.text = session
        searchView.setHint(getString(R.string.search_attendees_groups))
        searchView.addSimpleTextWatcher { filterItems(it) }

        // A missing extra reads back as -1, which means no preselection, so an attendee whose id
        // is -1 would never be preselected.
        val selectedItemId = intent.getLongExtra(EXTRA_KEY_SELECTED_ID, -1).let { if (it == -1L) null else it }

        itemsAdapter = AttendeeInstancesAdapter(this, appearance.mainColor, selectedItemId).apply {
            // Whenever rows are inserted, the list jumps back to the preselected attendee, 36dp
            // below the top. This also happens after a search, not only after the first load.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    selectedItemId?.let {
                        // itemsLayoutManager is assigned only after this observer is registered.
                        // That works because the callback runs after setup, once data arrives.
                        itemsLayoutManager.scrollToPositionWithOffset(itemsAdapter.getItemPosition(selectedItemId), getDip(36))
                    }
                }
            })
        }

        itemsLayoutManager = LinearLayoutManager(applicationContext)

        itemsListView.adapter = itemsAdapter
        itemsListView.layoutManager = itemsLayoutManager

        // view type 0 marks a header row
        itemsListView.addItemDecoration(HeaderItemDecoration(itemsListView, false) {
            // Negative positions are rejected before getItemViewType is queried.
            it >= 0 && itemsAdapter.getItemViewType(it) == 0
        })

        loadScheduleItems()
    }

    override fun onAttendeeItemSelected(item: SeminarUser) {
        // The selection is keyed by userId, so it can be matched in both filtered and full lists.
        itemsAdapter.setSelectedItemId(item.userId)
    }

    /**
     * Matching is a case-insensitive substring test on fullName, so "ann" matches "Joanna".
     * Attendees with a null name never match a non-empty search. Before loading finishes,
     * attendees is empty, so any search shows nothing.
     */
    private fun filterItems(searchString: String) {
        val data = if (searchString.isEmpty()) {
            attendees
        } else {
            attendees.filter { it.fullName?.contains(searchString, true) ?: false }
        }
        itemsAdapter.setNewData(data)
    }

    /**
     * One request asks for page 1 with up to 5000 attendees; failed results are filtered out, and
     * the progress indicator stops on the first list, on completion or on error.
     */
    private fun loadScheduleItems() {
        // The fetch runs on a new thread and results are delivered on the main thread.
        // distinctUntilChanged drops a list equal to the one just emitted.
        disposables += repository
                .getAttendees(null, SeminarUtils.getSeminarId(), 1, 5000, "")
                .filter { it.result is Result.Success }
                .map { (it.result as Result.Success).data as List<SeminarUser> }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progress.show()
                }
                .subscribe({
                    progress.gone()
                    // This replaces whatever the adapter shows, so search text typed during
                    // loading is not reapplied to the new list.
                    itemsAdapter.setNewData(it)
                    // The list is cached so that later searches filter it.
                    attendees = it
                }, {
                    progress.gone()
                    L.e(it)
                }, {
                    progress.gone()
                })
    }
}
