/*
 * Provides a form for a seminar location's name, address, zip, city, state and country. Another
 * activity opens it for a result through start, passing a name to prefill. onCreate inflates the
 * layout and wires the toolbar, and onPostCreate applies colors, hint behavior and the initial
 * name. Tapping save reads all six fields into a form model and hands it to the presenter. The
 * view methods let the presenter show progress or alerts, or return the location with RESULT_OK
 * and close the screen.
 */
package com.solviria.eventsthatflow.ui.component.event_create.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.text.toSpanned
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.ActivityCreateEventDetailsLocationBinding
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.event_create.location.model.CreateLocationFormDataModel
import com.solviria.eventsthatflow.ui.component.event_create.location.presenter.EventCreateLocationPresenter
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.HintCapitalizeTranslation
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.show

class EventCreateLocationActivity : AdminActivity(), EventCreateLocationView {

    private lateinit var binding: ActivityCreateEventDetailsLocationBinding
    /**
     * Built on first use, so it is only created when save is first tapped. It receives this
     * activity as its view.
     */
    private val presenter: EventCreateLocationPresenter by lazy { EventCreateLocationPresenter(this) }
    private val appearance: Appearance by AppearanceAdminDelegate { "EVENTS_IPHONE" }

    companion object {
        /**
         * Key for the prefilled location name. It is private, so only start writes it.
         */
        private const val EXTRA_LOCATION_NAME: String =
            "com.solviria.eventsthatflow.ui.component.event_create.create_location#LOCATION_NAME"


        /**
         * Key under which finishScreenWithResult stores the SeminarLocation in the result intent.
         * It is public so the caller can read it back.
         */
        const val RESULT_KEY_LOCATION: String =
            "com.solviria.eventsthatflow.ui.component.event_create.create_location#RESULT_KEY_LOCATION"

        /**
         * Launches the screen for a result. The caller gets requestCode back together with the
         * result intent.
         */
        fun start(activity: Activity, requestCode: Int, locationName: String) {
            val intent = Intent(activity, EventCreateLocationActivity::class.java)
            intent.putExtra(EXTRA_LOCATION_NAME, locationName)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent and not attached, then set as the content view, so
        // binding.root is the whole screen.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_create_event_details_location, null, false
        )
        setContentView(binding.root)

        binding.root.applyEdgeToEdge()
        changeStatusBarIconToLight()

        // Clears the app bar's own top padding before the top system-window inset is applied by
        // the next call.
        binding.includeAppBar.appBar.setPadding(
            binding.includeAppBar.appBar.paddingLeft,
            0,
            binding.includeAppBar.appBar.paddingRight,
            binding.includeAppBar.appBar.paddingBottom
        )
        binding.includeAppBar.appBar.applyOnlyPaddingSystemWindows(
            top = true
        )
        binding.nestedScrollEventDetailsContainer.apply {
            // Lets content scroll into the bottom inset padding instead of being clipped at it.
            clipToPadding = false

            applyOnlyPaddingSystemWindows(
                bottom = true
            )
        }
        binding.includeAppBar.toolbar.setTitle(R.string.create_event_create_location_title)
        binding.includeAppBar.toolbar.showArrow(true)
        // Reads the fields at tap time, so the presenter gets whatever is typed at that moment.
        binding.includeAppBar.toolbar.setOkButton(R.string.save) {
            presenter.onSaveButtonClick(getScreenData())
        }

        binding.includeAppBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs in onPostCreate, after onCreate has created the binding these calls use.
        updateAppearance(appearance)

        HintCapitalizeTranslation(
            binding.inputLayoutEventLocationName,
            binding.editEventDetailsName
        ).apply()
        HintCapitalizeTranslation(
            binding.inputLayoutEventLocationAddress,
            binding.editEventDetailsAddress
        ).apply()
        HintCapitalizeTranslation(
            binding.inputLayoutEventLocationZip,
            binding.editEventDetailsZip
        ).apply()
        HintCapitalizeTranslation(
            binding.inputLayoutEventLocationCity,
            binding.editEventDetailsCity
        ).apply()
        HintCapitalizeTranslation(
            binding.inputLayoutEventLocationState,
            binding.editEventDetailsState
        ).apply()
        HintCapitalizeTranslation(
            binding.inputLayoutEventLocationCountry,
            binding.editEventDetailsCountry
        ).apply()

        // Done on the country field, the last input, only drops focus. Returning false leaves the
        // default IME action handling in place.
        binding.editEventDetailsCountry.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.editEventDetailsCountry.clearFocus()
            }
            return@setOnEditorActionListener false
        }

        binding.editEventDetailsName.requestFocus()
        // A missing intent or extra leaves the name field empty.
        binding.editEventDetailsName.setText(intent?.extras?.getString(EXTRA_LOCATION_NAME) ?: "")
    }

    /**
     * Paints the app bar and the text of all six input fields with the appearance's main color.
     */
    private fun updateAppearance(appearance: Appearance) {
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)

        binding.editEventDetailsName.setTextColor(appearance.mainColor)
        binding.editEventDetailsAddress.setTextColor(appearance.mainColor)
        binding.editEventDetailsCity.setTextColor(appearance.mainColor)
        binding.editEventDetailsCountry.setTextColor(appearance.mainColor)
        binding.editEventDetailsState.setTextColor(appearance.mainColor)
        binding.editEventDetailsZip.setTextColor(appearance.mainColor)
    }

    override fun showErrorAlert(message: String?) {
        // A null message falls back to the try-again string, always under the error title.
        this.alert(
            message?.toSpanned() ?: getString(R.string.try_again).toSpanned(),
            titleRes = R.string.error
        )
    }

    /**
     * Shows the given string resource as the message under the same error title.
     */
    override fun showValidationAlert(textResId: Int) {
        this.alert(
            titleRes = R.string.error,
            messageRes = textResId
        )
    }

    override fun finishScreenWithResult(location: SeminarLocation) {
        // The location is stored as an intent extra, so SeminarLocation must be a type putExtra
        // accepts, such as Parcelable or Serializable.
        val intent = Intent().apply { putExtra(RESULT_KEY_LOCATION, location) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showProgress(show: Boolean) {
        binding.viewEventDetailProgress.show(show)
    }

    /**
     * Copies the six fields' text exactly as entered, with no trimming or validation here.
     */
    private fun getScreenData(): CreateLocationFormDataModel {
        val locationName = binding.editEventDetailsName.text.toString()
        val city = binding.editEventDetailsCity.text.toString()
        val address = binding.editEventDetailsAddress.text.toString()
        val country = binding.editEventDetailsCountry.text.toString()
        val state = binding.editEventDetailsState.text.toString()
        val zip = binding.editEventDetailsZip.text.toString()
        return CreateLocationFormDataModel(
            name = locationName,
            address = address,
            zip = zip,
            city = city,
            state = state,
            country = country
        )
    }
}
