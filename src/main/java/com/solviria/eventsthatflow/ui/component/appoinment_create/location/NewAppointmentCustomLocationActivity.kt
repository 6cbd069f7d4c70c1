/*
 * Lets an admin type an address, sends each user edit to the presenter, and shows the suggestions
 * it returns in a list. The presenter calls back into updateAutocompleteList, showProgress and
 * sendActivityResult. Two fields carry the state: resultLocation holds the picked place and is
 * cleared by every user edit, and skipSearch makes the text watcher ignore the one programmatic
 * setText done after a pick. The OK button stays disabled until a pick is made, and
 * createCustomLocation returns resultLocation as the activity result. Callers open it with
 * getStartIntent and read RESULT_CUSTOM_LOCATION.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.databinding.ActivityNewAppointmentCustomLocationBinding
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.presenter.NewAppointmentCustomLocationPresenter
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.view.NewAppointmentCustomLocationView
import com.solviria.eventsthatflow.ui.component.session_create.adapter.AutocompleteAdapter
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd
import com.solviria.eventsthatflow.utils.extention.show

class NewAppointmentCustomLocationActivity : AdminActivity(), NewAppointmentCustomLocationView {

    /**
     * Built lazily on first use with this activity as its view.
     */
    private val presenter: NewAppointmentCustomLocationPresenter by lazy { NewAppointmentCustomLocationPresenter(this) }

    /**
     * A tapped suggestion goes to the presenter. The second callback finishes with the current
     * pick and does nothing if no pick has been made.
     */
    private val autocompleteAdapter = AutocompleteAdapter(
        { presenter.onItemSelected(it) },
        { createCustomLocation() }
    )

    /**
     * One-shot flag. It is set just before a programmatic setText and cleared by the watcher on
     * the next change.
     */
    private var skipSearch = false

    /**
     * Null until a suggestion is picked, and reset to null by any later user edit.
     */
    private var resultLocation: PlaceAutocompleteModel? = null

    private lateinit var binding: ActivityNewAppointmentCustomLocationBinding

    private val appearance: Appearance by AppearanceAdminDelegate { "BOOK_ROOM_IPHONE" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_appointment_custom_location)
        binding.includeAppBar.toolbar.title = getString(R.string.appointment_location_custom_location_title)
        binding.includeAppBar.toolbar.showArrow()
        binding.includeAppBar.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.includeAppBar.appBar.apply {
            setBackgroundColor(appearance.mainColor)

            // Top padding is zeroed before the top system-window padding is applied on the next
            // line.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)

            this.applyOnlyPaddingSystemWindows(top = true)
        }

        binding.addressHintList.apply {
            // With clipping off, the list scrolls into the bottom padding added next instead of
            // being cut at it.
            clipToPadding = false
            this.applyOnlyPaddingSystemWindows(bottom = true)
        }

        binding.addressHintList.adapter = autocompleteAdapter
        binding.addressHintList.layoutManager = LinearLayoutManager(binding.addressHintList.context)
        binding.addressHintList.addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(binding.addressHintList.context, R.drawable.divider_15_both_side)!!))

        binding.editTextCustomLocation.requestFocus()
        binding.editTextCustomLocation.setTextColor(appearance.mainColor)
        binding.editTextCustomLocation.addSimpleTextWatcher {
            // Text set after picking a suggestion must not start a new search
            if (!skipSearch) {
                // A user edit makes the previous pick stale, so the pick is dropped, OK is
                // disabled and a new search runs.
                resultLocation = null
                binding.includeAppBar.toolbar.disableOkButton()
                presenter.onInputTextChanged(it)

            } else {
                // The flag is reset so that only that single change is skipped.
                skipSearch = false
            }
        }
    }

    /**
     * Prefills the field from the start intent once onCreate has set up the views. Blank text,
     * such as "  ", is ignored. OK stays disabled until a suggestion is picked.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        intent?.also {
            @Suppress("DEPRECATION")
            it.getParcelableExtra<PlaceAutocompleteModel>(EXTRA_LOCATION)?.also { location ->
                if (location.mainText.trim().isNotEmpty()) {
                    binding.editTextCustomLocation.setText(location.mainText)
                    binding.editTextCustomLocation.setSelectionToEnd()
                    binding.includeAppBar.toolbar.disableOkButton()
                    presenter.onInputTextChanged(location.mainText)
                }
            }
        }
    }

    override fun updateAutocompleteList(items: List<PlaceAutocompleteModel>) {
        autocompleteAdapter.updateItems(items)
    }

    override fun showProgress(show: Boolean) {
        binding.progress.show(show)
    }

    override fun sendActivityResult(autocompletePlace: PlaceAutocompleteModel) {
        // A custom entry with empty text is not accepted as a pick.
        if (autocompletePlace.isCustom && autocompletePlace.mainText.isEmpty()) {
            return
        }

        binding.includeAppBar.toolbar.enableOkButton()

        resultLocation = autocompletePlace
        // Set before setText, so the watcher skips this change instead of clearing the pick and
        // searching again.
        skipSearch = true
        binding.editTextCustomLocation.setText(autocompletePlace.mainText)
        binding.editTextCustomLocation.setSelectionToEnd()

        // When the list holds only the custom-location entry, there is nothing else to choose
        // from, so the activity returns at once.
        if (autocompleteAdapter.hasOnlyCustomLocation()) {
            createCustomLocation()
        }
    }

    private fun createCustomLocation() {
        // Does nothing when resultLocation is null, so the screen stays open.
        resultLocation?.also {
            val data = Intent()
            data.putExtra(RESULT_CUSTOM_LOCATION, it)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    companion object {

        /**
         * A null model still puts the extra. onPostCreate then reads null and skips the prefill.
         */
        fun getStartIntent(context: Context, autocompleteModel: PlaceAutocompleteModel? = null): Intent {
            return Intent(context, NewAppointmentCustomLocationActivity::class.java).apply {
                putExtra(EXTRA_LOCATION, autocompleteModel)
            }
        }

        private const val EXTRA_LOCATION = "com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentCustomLocationActivity#location"

        const val REQUEST_CODE = 1001
        const val RESULT_CUSTOM_LOCATION = "com.solviria.eventsthatflow.ui.component.appoinment_create.location.NewAppointmentCustomLocationActivity#custom_location"
    }
}
