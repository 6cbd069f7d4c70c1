/*
 * Lets the user pick one schedule session (an Event) of the current seminar and hands it back to
 * the calling activity. A caller opens the screen with start, optionally passing a preselected id,
 * and reads the chosen Event from the result intent with getResult. After creation the screen sets
 * up the toolbar, search box and list, then subscribes to the repository's event stream. Each
 * emission replaces both the adapter data and the events cache that the search filter reads. The
 * selection itself lives in the adapter: taps update it through onScheduleItemSelected, and the
 * save button copies it into the result.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.schedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.selectors.instence_selector.CommonInstanceSelectorActivity
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.dip
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

class ScheduleInstanceSelectorActivity : CommonInstanceSelectorActivity(), ScheduleInstancesAdapter.ActionListener {

    companion object {
        private const val EXTRA_KEY_SELECTED_ID = "com.solviria.eventsthatflow.ui.component.selectors.instence_selector#EXTRA_KEY_SELECTED_ID"
        private const val EXTRA_RESULT_EVENT = "com.solviria.eventsthatflow.ui.component.selectors.instence_selector#RESULT_EVENT"

        /**
         * The id is read back with getLongExtra and a default of -1, so an absent extra counts as
         * no preselection.
         */
        fun start(activity: Activity, requestCode: Int, selectedItemId: Long? = null) = activity.startActivityForResult(
            Intent(activity, ScheduleInstanceSelectorActivity::class.java).apply {
                putExtra(EXTRA_KEY_SELECTED_ID, selectedItemId)
            },
            requestCode
        )

        /**
         * Yields null when data is null, for example after leaving through the back arrow, which
         * sets no result.
         */
        fun getResult(data: Intent?): Event? = data?.getParcelableExtra(EXTRA_RESULT_EVENT)
    }

    private lateinit var itemsAdapter: ScheduleInstancesAdapter
    private lateinit var itemsLayoutManager: LinearLayoutManager
    private val eventRepository: com.solviria.eventsthatflow.domain.repository.EventRepository by inject()
    /**
     * Holds the last full list from the repository; filterItems always works on this rather than
     * on the adapter's current data, so clearing the search restores every session.
     */
    private var events: List<Event> = emptyList()

    private val appearance: Appearance by AppearanceAdminDelegate { "SCHEDULE_IPHONE" }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        appBarView.setBackgroundColor(appearance.mainColor)
        toolBarView.run {
            setTitle(R.string.schedule_sessions)
            showArrow()
            setNavigationOnClickListener { finish() }
            // Returns whatever the adapter holds as selected at tap time; if that is nothing,
            // getResult on the caller's side yields null.
            setOkButton(R.string.save) {
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(EXTRA_RESULT_EVENT, itemsAdapter.getSelectedItem())
                    }
                )
                finish()
            }
        }
        itemsTitleView.run { text = getString(R.string.sessions) }
        searchView.run {
            hint = getString(R.string.search_session)
            addSimpleTextWatcher { filterItems(it) }
        }
        // -1 means no session was preselected
        val selectedItemId = intent.getLongExtra(EXTRA_KEY_SELECTED_ID, -1L).let { if (it == -1L) null else it }
        // The adapter is built before itemsLayoutManager is assigned, but the observer only
        // touches the layout manager when items are inserted, which happens after loading has
        // started.
        itemsAdapter = ScheduleInstancesAdapter(this, appearance.mainColor, selectedItemId).apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Scroll to the preselected session once items are loaded
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    selectedItemId?.let {
                        // Places the preselected row 36 dip below the top of the list instead of
                        // flush against it.
                        itemsLayoutManager.scrollToPositionWithOffset(itemsAdapter.getItemPosition(it), 36.dip)
                    }
                }
            })
        }
        itemsLayoutManager = LinearLayoutManager(applicationContext)
        itemsListView.run {
            adapter = itemsAdapter
            layoutManager = itemsLayoutManager
            // Positions whose view type is 0 are drawn as headers; the it >= 0 check keeps
            // negative positions out of getItemViewType.
            addItemDecoration(HeaderItemDecoration(itemsListView, false) { it >= 0 && itemsAdapter.getItemViewType(it) == 0 })
        }
        loadScheduleItems()
    }

    override fun onScheduleItemSelected(item: Event) {
        itemsAdapter.setSelectedItemId(item.eventId)
    }

    /**
     * An empty string shows the whole list, while "yoga" keeps "Morning Yoga" because matching
     * ignores case; events with a null name never match.
     */
    private fun filterItems(searchString: String) {
        itemsAdapter.setNewData(
            events.takeIf { searchString.isEmpty() }
                ?: events.filter { it.name?.contains(searchString, true) ?: false }
        )
    }

    private fun loadScheduleItems() {
        disposables += eventRepository
            .getEvents(SeminarUtils.getSeminarId())
            .distinctUntilChanged()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progress.show() }
            .subscribe(
                {
                    progress.gone()
                    itemsAdapter.setNewData(it)
                    events = it
                },
                {
                    // On error the list keeps whatever it showed before; only the spinner is
                    // hidden and the error logged.
                    progress.gone()
                    L.e(it)
                }
            )
    }
}
