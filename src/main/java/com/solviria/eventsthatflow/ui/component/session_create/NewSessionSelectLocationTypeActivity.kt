/*
 * Lets an admin choose whether a new session's location is a room or a custom place, then hands
 * the choice back to whoever started it. The caller's current room and place arrive as intent
 * extras and are passed unchanged to the matching picker, which is launched for a result. A picker
 * result with RESULT_OK is wrapped into this activity's own result under a single key, and the
 * activity finishes. onCreate must run first: onPostCreate relies on the binding it sets up to
 * color the app bar and attach the click listeners.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityNewSessionSelectLocationTypeBinding
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight

class NewSessionSelectLocationTypeActivity : AdminActivity() {

    /**
     * Built by AppearanceAdminDelegate from the given key. It is only read in onPostCreate, where
     * its main color tints the app bar and toolbar.
     */
    private val appearance: Appearance
            by AppearanceAdminDelegate {
                "SCHEDULE_MY_SCHEDULE"
            }
    private lateinit var binding : ActivityNewSessionSelectLocationTypeBinding


    /**
     * These are the caller's previous choices, and either may be null. They are never changed
     * here, only forwarded to the picker the user taps.
     */
    private var selectedRoom: Room? = null
    private var selectedCustomLocation: PlaceAutocompleteModel? = null

    companion object {

        private const val EXTRA_SELECTED_ROOM_LOCATION =
                "com.solviria.eventsthatflow.ui.component.session_create.activity_location_type#EXTRA_SELECTED_ROOM_LOCATION"
        private const val EXTRA_SELECTED_REAL_LOCATION =
                "com.solviria.eventsthatflow.ui.component.session_create.activity_location_type#EXTRA_SELECTED_REAL_LOCATION"

        /**
         * These two codes tell onActivityResult which picker answered, so they must stay distinct.
         */
        private const val REQUEST_CODE_SELECT_ROOM_LOCATION = 5
        private const val REQUEST_CODE_SELECT_REAL_LOCATION = 6


        /**
         * These are public keys the caller reads from the returned intent. Each result carries
         * exactly one of them, so the other will be absent.
         */
        const val RESULT_SELECTED_ROOM_LOCATION =
                "com.solviria.eventsthatflow.ui.component.session_create.activity_location_type#RESULT_SELECTED_ROOM_LOCATION"
        const val RESULT_SELECTED_REAL_LOCATION =
                "com.solviria.eventsthatflow.ui.component.session_create.activity_location_type#RESULT_SELECTED_REAL_LOCATION"

        /**
         * Builds the launch intent; null selections are allowed. The extra keys are private, so
         * callers must use this to start the activity.
         */
        fun getIntentForResult(
                activity: Activity,
                selectedRoomLocation: Room?,
                selectedRealLocation: PlaceAutocompleteModel?
        ): Intent = Intent(activity, NewSessionSelectLocationTypeActivity::class.java).apply {
            putExtra(EXTRA_SELECTED_ROOM_LOCATION, selectedRoomLocation)
            putExtra(EXTRA_SELECTED_REAL_LOCATION, selectedRealLocation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.activity_new_session_select_location_type, null, false)
        setContentView(binding.getRoot())

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()
        // Clears the top padding while keeping the other sides, so the system-window padding
        // applied next is not added on top of padding from the layout.
        binding.includeAppBar.appBar.setPadding(binding.includeAppBar.appBar.paddingLeft,
            0,
            binding.includeAppBar.appBar.paddingRight,
            binding.includeAppBar.appBar.paddingBottom)
        binding.includeAppBar.appBar.applyOnlyPaddingSystemWindows(false, true, false, false)
        binding.frameLayout.applyOnlyPaddingSystemWindows(false, false, false, true)




        binding.includeAppBar.toolbar
                .setTitle(getString(R.string.activity_new_session_location_type_title))
        binding.includeAppBar.toolbar.showArrow()
        binding.includeAppBar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The extras are read here, after the binding exists. The click lambdas read the fields when
     * tapped, not when attached.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        updateAppearance(appearance)

        selectedRoom = intent.getParcelableExtra(EXTRA_SELECTED_ROOM_LOCATION)
        selectedCustomLocation = intent.getParcelableExtra(EXTRA_SELECTED_REAL_LOCATION)

        binding.imageLocationTypeRooms.setOnClickListener { goToSelectRoomActivity(selectedRoom) }
        binding.imageLocationTypeLocations.setOnClickListener { goToSelectCustomLocationActivity(selectedCustomLocation) }
    }

    private fun updateAppearance(appearance: Appearance) {
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        binding.includeAppBar.toolbar.setBackgroundColor(appearance.mainColor)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If a picker was cancelled, it is ignored and this screen stays open for another choice.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_SELECT_ROOM_LOCATION -> {
                // This key must match the one the room picker uses to store its result. If data or
                // the extra is missing, null is still returned with RESULT_OK.
                val room = data?.getParcelableExtra<Room>(
                        "com.solviria.eventsthatflow.ui.component.session_create.activity_room_location#RESULT_EXTRA_ROOM_LOCATION")
                setActivityResult(room)
                // Finishing right after setResult passes the choice straight back to the caller
                // without stopping on this screen.
                finish()
            }
            REQUEST_CODE_SELECT_REAL_LOCATION -> {
                val customLocation =
                        data?.getParcelableExtra<PlaceAutocompleteModel>(
                                "com.solviria.eventsthatflow.ui.component.session_create.activity_real_location#RESULT_EXTRA_REAL_LOCATION")
                setActivityResult(customLocation)
                finish()
            }
        }
    }

    private fun goToSelectRoomActivity(selectedRoomLocation: Room?) {
        startActivityForResult(
                NewSessionSelectRoomLocationActivity.getIntent(this, selectedRoomLocation),
                REQUEST_CODE_SELECT_ROOM_LOCATION)
    }

    private fun goToSelectCustomLocationActivity(selectedRealLocation: PlaceAutocompleteModel?) {
        startActivityForResult(
                NewSessionSelectCustomLocationActivity.getIntent(this, selectedRealLocation),
                REQUEST_CODE_SELECT_REAL_LOCATION
        )
    }

    /**
     * Kotlin picks between the two overloads by the argument's declared type. A Room sets only the
     * room key, and a PlaceAutocompleteModel sets only the place key.
     */
    private fun setActivityResult(selectedRoom: Room?) {
        val resultIntent = Intent()
                .putExtra(RESULT_SELECTED_ROOM_LOCATION, selectedRoom)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    private fun setActivityResult(selectedCustomLocation: PlaceAutocompleteModel?) {
        val resultIntent = Intent()
                .putExtra(RESULT_SELECTED_REAL_LOCATION, selectedCustomLocation)
        setResult(Activity.RESULT_OK, resultIntent)
    }
}
