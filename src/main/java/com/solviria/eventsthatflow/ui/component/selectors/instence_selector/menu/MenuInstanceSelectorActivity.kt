/*
 * Lets an admin pick one menu wheel entry from the local SQLite table and hands the choice back to
 * the calling activity. A caller opens it with start, passing a request code and an optional
 * preselected id, and later reads the pick with getResult. onCreate binds views and the Save
 * button; onPostCreate then builds the adapter from the passed id and starts an async load that
 * fills it. Taps only move the adapter's selection, and Save is what turns that selection into the
 * activity result.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.data.entity.SeminarWheelEntity
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject

class MenuInstanceSelectorActivity :
    AdminActivity(),
    MenuInstancesAdapter.ActionListener {

    companion object {
        private const val EXTRA_KEY_SELECTED_ID = "com.solviria.eventsthatflow.ui.component.selectors.instence_selector#EXTRA_KEY_SELECTED_ID"
        private const val EXTRA_RESULT_MENU = "com.solviria.eventsthatflow.ui.component.selectors.instence_selector#EXTRA_RESULT_MENU"

        /**
         * A null selectedItemId arrives at onPostCreate as the -1 default, which means nothing is
         * preselected.
         */
        fun start(activity: Activity, requestCode: Int, selectedItemId: Long?) {
            val intent = Intent(activity, MenuInstanceSelectorActivity::class.java)
            intent.putExtra(EXTRA_KEY_SELECTED_ID, selectedItemId)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Returns null when data is null, for example after the back arrow calls finish without
         * setResult, so callers must handle a missing pick.
         */
        fun getResult(data: Intent?): MenuWheelModel? {
            return data?.getParcelableExtra(EXTRA_RESULT_MENU)
        }

    }

    private lateinit var root: ViewGroup
    private lateinit var itemsListView: RecyclerView
    private lateinit var progress: View
    private lateinit var appBarView: AppBarLayout
    private lateinit var toolBarView: AppToolbar

    private val storIOSQLite: StorIOSQLite by inject()

    private val appearance: Appearance by AppearanceAdminDelegate {
        "EVENTS_IPHONE"
    }

    private lateinit var itemsAdapter: MenuInstancesAdapter

    private var originalItems: List<MenuWheelModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_selector_nemu_section_instance)
        root = findViewById(R.id.main_content)
        itemsListView = findViewById(R.id.listView_selectorInstance_items)
        progress = findViewById(R.id.progress)
        appBarView = findViewById(R.id.app_bar)
        toolBarView = findViewById(R.id.toolbar)


        root.applyEdgeToEdge()
        changeStatusBarIconToLight()


        // Top padding is cleared here while the side and bottom padding from the layout are kept.
        // The next call then deals with the top system-window area.
        appBarView.setPadding(
                appBarView.paddingLeft,
                0,
                appBarView.paddingRight,
                appBarView.paddingBottom
        )
        appBarView.applyOnlyPaddingSystemWindows(top = true)

        // Turning off clipping lets rows scroll through the bottom inset padding instead of being
        // cut off above it.
        itemsListView.clipToPadding = false
        itemsListView.applyOnlyPaddingSystemWindows(bottom = true)


        // Reads itemsAdapter, which onPostCreate creates, so this listener must not fire before
        // that step has run.
        toolBarView.setOkButton(R.string.save) {
            val intent = Intent()
            intent.putExtra(EXTRA_RESULT_MENU, itemsAdapter.getSelectedItem())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)


        appBarView.setBackgroundColor(appearance.mainColor)
        toolBarView.setTitle("MENU ITEMS")
        toolBarView.showArrow()
        toolBarView.setNavigationOnClickListener { finish() }


        // An absent extra yields -1, which becomes null, so a real id of -1 would also start with
        // no selection.
        val selectedId = intent.getLongExtra(EXTRA_KEY_SELECTED_ID, -1)
        itemsAdapter = MenuInstancesAdapter(
                this,
                if (selectedId != -1L) selectedId else null
        )
        itemsListView.adapter = itemsAdapter
        itemsListView.layoutManager = LinearLayoutManager(applicationContext)

        loadMenuItems()
    }


    private fun loadMenuItems() {
        // Adding the subscription to disposables ties it to the activity's disposable container.
        // The query reads every row of seminar_wheels with no filter or order.
        disposables += storIOSQLite.get()
                .listOfObjects(SeminarWheelEntity::class.java)
                .withQuery(Query.builder()
                        .table("seminar_wheels")
                        .build()
                )
                .prepare()
                .asRxSingle()
                .map {
                    // The id is the code's hashCode widened to Long, so two codes with equal
                    // hashes would share an id. A null name becomes "" and a null ordinal becomes
                    // 0. A null code throws inside map, which sends the Single to the error
                    // branch.
                    it.map { entity ->
                        MenuWheelModel(
                                entity.code!!.hashCode().toLong(),
                                entity.name ?: "",
                                false,
                                false,
                                null,
                                entity.ordinal ?: 0,
                                entity.code!!
                        )
                    }
                }
                .map { list ->
                    list.filter { isItemAllowInList(it) }
                }
                .doOnSubscribe { progress.show() }
                .subscribe({ result ->
                    originalItems = result
                    // Replaces the adapter's rows with the filtered list, keeping whatever
                    // selection the adapter already holds.
                    itemsAdapter.setNewData(result)
                    progress.gone()

                }) { e ->
                    L.e(e)

                    // Clears the spinner on failure as well, which leaves the list empty.
                    progress.gone()

                }

    }

    /**
     * An exact, case-sensitive allow-list of seven codes; any other code, including
     * "EVENTS_IPHONE", is dropped from the list.
     */
    private fun isItemAllowInList(item: MenuWheelModel): Boolean {
        return when (item.code) {
            "BOOK_ROOM_IPHONE" -> true
            "MATERIALS_IPHONE" -> true
            "EVENT_FEED_IPHONE" -> true
            "HOME_IPHONE" -> true
            "PEOPLE_IPHONE" -> true
            "SCHEDULE_IPHONE" -> true
            "COMPETE" -> true
            else -> false
        }
    }


    /**
     * Changes only the highlighted row; nothing goes back to the caller until Save is pressed.
     */
    override fun onMenuItemSelected(item: MenuWheelModel) {
        itemsAdapter.setSelectedItemId(item.menuWheelID)
    }
}
