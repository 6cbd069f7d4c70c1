/*
 * Lets an admin pick a room from rooms grouped under seminar locations and returns the pick to the
 * calling screen as an activity result. The caller launches it with the intent from getIntent,
 * which carries the currently chosen room. The presenter loads the locations and passes them back
 * through showRoomsList, which gives them to the adapter along with the id of the room from the
 * launch intent. Save passes the adapter's selected room to the presenter, and finishWithResult
 * sends a room back under RESULT_EXTRA_ROOM_LOCATION and closes the screen.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityNewSessionSelectLocationBinding
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.session_create.adapter.NewSessionRoomsListAdapter
import com.solviria.eventsthatflow.ui.component.session_create.presenter.NewSessionSelectLocationPresenter
import com.solviria.eventsthatflow.ui.component.session_create.view.NewSessionSelectLocationView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.HeaderItemDecoration
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class NewSessionSelectRoomLocationActivity : AdminActivity(), NewSessionSelectLocationView {

    companion object {
        const val RESULT_EXTRA_ROOM_LOCATION =
            "com.solviria.eventsthatflow.ui.component.session_create.activity_room_location#RESULT_EXTRA_ROOM_LOCATION"
        private const val EXTRA_ROOM_LOCATION =
            "com.solviria.eventsthatflow.ui.component.session_create.activity_room_location#EXTRA_ROOM_LOCATION"

        /**
         * A null room is allowed; showRoomsList then reads a null extra and passes a null id, so
         * the list opens with no preselection.
         */
        fun getIntent(activity: Activity, selectedRoom: Room?): Intent {
            return Intent(activity, NewSessionSelectRoomLocationActivity::class.java).apply {
                putExtra(EXTRA_ROOM_LOCATION, selectedRoom)
            }
        }
    }

    private val appearance by AppearanceAdminDelegate {
        "SCHEDULE_MY_SCHEDULE"
    }

    /**
     * Built lazily on first use, which is either the Save click or initialize in onPostCreate, so
     * it is only created once the activity is running.
     */
    private val presenter by lazy {
        NewSessionSelectLocationPresenter(
            this
        )
    }
    /**
     * Built during field initialization, so the appearance delegate is read here, before onCreate
     * runs.
     */
    private val roomsListAdapter = NewSessionRoomsListAdapter(appearance = appearance)

    lateinit var binding: ActivityNewSessionSelectLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the content view, so the binding exists before
        // any code below touches it.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_new_session_select_location,
            null,
            false
        )
        setContentView(binding.root)

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight(this)
        binding.includeAppBar.appBar.apply {
            // Zeroes the app bar's own top padding so the top system-window inset applied next
            // takes its place.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            applyOnlyPaddingSystemWindows(top = true)
        }
        binding.listLocations.apply {
            // Turning clipping off lets rows scroll through the bottom inset padding instead of
            // being cut off above it.
            clipToPadding = false
            applyOnlyPaddingSystemWindows(bottom = true)
        }
        binding.includeAppBar.toolbar.apply {
            setOkButton(R.string.save) {
                presenter.onSaveButtonClicked(roomsListAdapter.getSelectedRoom())
            }
            showArrow(false)
            title = getString(R.string.new_session_select_location_title)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        updateAppearance(appearance)
        binding.listLocations.adapter = roomsListAdapter
        binding.listLocations.layoutManager = LinearLayoutManager(this)

        // View type 0 marks a location header row
        binding.listLocations.addItemDecoration(
            HeaderItemDecoration(binding.listLocations, false) { pos ->
                pos >= 0 &&
                        roomsListAdapter.getItemViewType(pos) == 0
            }
        )

        // The empty-state icon turns monochrome only when the appearance is not the default color.
        binding.viewEmpty.enableMonochromeIcon(!appearance.isDefaultColor)
        // Called last, after the adapter and layout manager are attached, so presenter callbacks
        // that fill the adapter reach a list that is already wired up.
        presenter.initialize()
    }

    private fun updateAppearance(appearance: Appearance) {
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        binding.includeAppBar.toolbar.setBackgroundColor(appearance.mainColor)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes destruction on to the presenter so it can release whatever it holds for this
        // view.
        presenter.onDestroy()
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.gone()
    }

    override fun showErrorAlert(message: String) {
        alert(
            message = SpannedString.valueOf(message),
            titleRes = R.string.error
        )
    }

    override fun showErrorAlert(message: Int, isNoInternet: Boolean, tryAgainAction: (() -> Unit)?) {
        if (isNoInternet) {
            // The wrapper lambda is never null, so the dialog always gets an action; when no retry
            // is given, invoking it does nothing.
            alertInternetError(tryAgainAction = { tryAgainAction?.invoke() })
        } else {
            alert(messageRes = message, titleRes = R.string.error)
        }
    }

    override fun showEmptyState() {
        binding.viewEmpty.show()
        // With nothing in the list, the Save button is removed so no empty selection can be saved.
        binding.includeAppBar.toolbar.hideOkButton()
    }

    override fun showRoomsList(locationsList: List<SeminarLocation>) {
        // The preselected room is read from the launch intent each time the list is shown, so
        // every refresh keeps the caller's original choice.
        val extraRoomLocation = intent.getParcelableExtra<Room>(EXTRA_ROOM_LOCATION)
        roomsListAdapter.setData(locationsList, extraRoomLocation?.id)
    }

    override fun finishWithResult(selectedRoom: Room?) {
        // RESULT_OK is set even when selectedRoom is null, so the caller must handle a missing
        // room extra.
        setResult(RESULT_OK, Intent().apply {
            putExtra(RESULT_EXTRA_ROOM_LOCATION, selectedRoom)
        })
        finish()
    }
}
