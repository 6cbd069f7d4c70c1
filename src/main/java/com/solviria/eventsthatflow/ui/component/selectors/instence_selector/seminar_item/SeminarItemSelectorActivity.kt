/*
 * Shows a searchable list of seminar items and returns the one the user taps to the calling
 * activity. The companion builds the launch intent with an optional color extra. onPostCreate
 * colors the app bar with it, wires the search field to filterItems and starts loadScheduleItems.
 * Loaded items are kept in seminarItems, the unfiltered source that every search filters from. A
 * tap calls onScheduleItemSelected, which stores the item in the result and finishes; getResult
 * reads it back in onActivityResult.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.seminar_item

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.interactor.GetSeminarItemsUseCase
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.selectors.instence_selector.CommonInstanceSelectorActivity
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin

/**
 * Activity for select schedule item from list
 */
class SeminarItemSelectorActivity : CommonInstanceSelectorActivity(), SeminarItemAdapter.ActionListener {

    /**
     * Resolved from Koin on first use, inside loadScheduleItems. NONE skips locking, so it is safe
     * to touch only from one thread, here the main thread.
     */
    private val getSeminarItemsUseCase by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<GetSeminarItemsUseCase>() }

    private lateinit var itemsAdapter: SeminarItemAdapter
    /**
     * Holds the full list from the last load. It starts empty, so searching before loading
     * finishes shows nothing.
     */
    private var seminarItems: List<SeminarItem> = listOf()
    private val appearance: Appearance by AppearanceAdminDelegate { "SCHEDULE_IPHONE" }
    /**
     * Read from the launch intent on first access in onPostCreate. If the extra holds no int, the
     * appearance main color is used.
     */
    private val appearanceColor: Int by lazy { intent.getIntExtra(EXTRA_APPEARANCE_COLOR, appearance.mainColor) }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        appBarView.setBackgroundColor(appearanceColor)
        toolBarView.setTitle(R.string.select_seminar)
        toolBarView.showArrow()
        toolBarView.setNavigationOnClickListener {
            // Back navigation sets no data, so getResult on the returned data yields null.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        itemsTitleView.text = getString(R.string.seminar)
        searchView.addSimpleTextWatcher { filterItems(it) }

        // The adapter must exist before the load starts, because the success callback writes into
        // it.
        itemsAdapter = SeminarItemAdapter(this)
        itemsListView.adapter = itemsAdapter
        itemsListView.layoutManager = LinearLayoutManager(applicationContext)
        loadScheduleItems()
    }

    override fun onScheduleItemSelected(item: SeminarItem) {
        val intent = Intent().apply { putExtra(EXTRA_RESULT_EVENT, item) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun filterItems(value: String) {
        // An empty query restores the full list. Otherwise the match is a case-insensitive
        // substring, so "ai" matches "Main Hall", and items with a null name never match.
        val filteredItems = if (value.isEmpty()) {
            seminarItems
        } else {
            seminarItems.filter { it.name?.contains(value, ignoreCase = true) ?: false }
        }
        itemsAdapter.setNewData(filteredItems)
    }

    private fun loadScheduleItems() {
        // Added to disposables so it is cleared with the activity's other subscriptions. Work runs
        // on a new thread and callbacks run on the main thread. Progress is shown at subscribe and
        // hidden on success or error. distinctUntilChanged drops an emission equal to the previous
        // one.
        disposables.add(
            getSeminarItemsUseCase.react(Unit)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { progress.show() }
                .subscribe(
                    {
                        progress.gone()
                        itemsAdapter.setNewData(it)
                        seminarItems = it
                    },
                    {
                        progress.gone()
                        // On error the shown list stays unchanged and the failure is only logged.
                        L.e(it)
                    }
                )
        )
    }

    companion object {
        private const val EXTRA_APPEARANCE_COLOR = "com.solviria.eventsthatflow.ui.component.selectors.instence_selector.seminar_item.SeminarItemSelectorActivity#EXTRA_APPEARAMCE_COLOR"
        private const val EXTRA_RESULT_EVENT = "com.solviria.eventsthatflow.ui.component.selectors.instence_selector.seminar_item.SeminarItemSelectorActivity#RESULT_EVENT"

        /**
         * Start activity to select schedule item
         * @param activity Activity, which launch schedule item selector
         * @param requestCode code of event to get result
         * @param appearanceColor pass int extra to change color of selector
         */
        fun start(activity: Activity, requestCode: Int, @ColorInt appearanceColor: Int? = null) {
            val intent = Intent(activity, SeminarItemSelectorActivity::class.java).apply {
                putExtra(EXTRA_APPEARANCE_COLOR, appearanceColor)
            }
            // The result arrives in the caller's onActivityResult under requestCode.
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Start activity to select schedule item
         * @param context context, which must start activity
         * @param appearanceColor pass int extra to change color of selector
         */
        fun start(context: Context, @ColorInt appearanceColor: Int? = null): Intent {
            // Only builds the intent; the caller must launch it.
            return Intent(context, SeminarItemSelectorActivity::class.java)
                .apply { putExtra(EXTRA_APPEARANCE_COLOR, appearanceColor) }
        }

        /**
         * Gets result of activity
         * @param data argument of onActivityResult function
         * @return selected schedule item on success, null - otherwise
         */
        fun getResult(data: Intent?): SeminarItem? {
            return data?.getParcelableExtra(EXTRA_RESULT_EVENT)
        }
    }
}
