/*
 * Lets the user search for a session location and returns the chosen place to the calling screen
 * as an activity result. Typing clears any current choice, disables the toolbar OK button and
 * passes the text to the presenter. The view methods updateAutocompleteList, showProgress and
 * sendActivityResult feed suggestions, loading state and a chosen place back into the screen. A
 * skipSearch flag lets sendActivityResult write the chosen text into the field without starting a
 * new search. The result is sent only once resultLocation is set, through the adapter's
 * custom-location callback or automatically when the list holds only the custom entry.
 */
package com.solviria.eventsthatflow.ui.component.session_create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.recycleView.decorator.DividerItemDecoration
import com.solviria.eventsthatflow.databinding.ActivityNewSessionSelectLocationCustomBinding
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.session_create.adapter.AutocompleteAdapter
import com.solviria.eventsthatflow.ui.component.session_create.presenter.NewSessionSelectCustomLocationPresenter
import com.solviria.eventsthatflow.ui.component.session_create.view.NewSessionSelectCustomLocationView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.addSimpleTextWatcher
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.hideKeyboard
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd
import com.solviria.eventsthatflow.utils.extention.show

class NewSessionSelectCustomLocationActivity: AdminActivity(),
    NewSessionSelectCustomLocationView {
    companion object {
        private const val EXTRA_REAL_LOCATION =
            "com.solviria.eventsthatflow.ui.component.session_create.activity_real_location#EXTRA_REAL_LOCATION"
        const val RESULT_EXTRA_REAL_LOCATION =
            "com.solviria.eventsthatflow.ui.component.session_create.activity_real_location#RESULT_EXTRA_REAL_LOCATION"

        /**
         * Builds the launch intent; a null model still goes in as the extra, and onPostCreate then
         * skips the prefill.
         */
        fun getIntent(activity: Activity, autocompleteModel: PlaceAutocompleteModel?): Intent =
            Intent(activity, NewSessionSelectCustomLocationActivity::class.java).apply {
                putExtra(EXTRA_REAL_LOCATION, autocompleteModel)
            }
    }
    //region fields
    private lateinit var binding: ActivityNewSessionSelectLocationCustomBinding
    //region appearance
    private val appearance: Appearance by AppearanceAdminDelegate { "SCHEDULE_MY_SCHEDULE" }
    //endregion

    //region flags
    private var skipSearch: Boolean = false
    //endregion

    //region presenter
    private val presenter: NewSessionSelectCustomLocationPresenter by lazy {
        // Created on first use; the adapter's item callback reaches it only when an item is
        // tapped, so building the adapter during construction does not create the presenter.
        NewSessionSelectCustomLocationPresenter(this)
    }
    //endregion

    //region adapter
    private val autocompleteAdapter: AutocompleteAdapter = AutocompleteAdapter(
        { presenter.onItemSelected(it) },
        { createCustomLocation() }
    )

    //endregion

    private var resultLocation: PlaceAutocompleteModel? = null
    //endregion

    //region lifecycle
    //region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_new_session_select_location_custom,
            null,
            false
        )
        setContentView(binding.root)

        binding.root.applyEdgeToEdge()
        binding.apply {
            changeStatusBarIconToLight()
            includeAppBar.appBar
                .apply {
                    // Clears the layout's own top padding so that the top inset applied next
                    // starts from zero.
                    setPadding(
                        paddingLeft,
                        0,
                        paddingRight,
                        paddingBottom
                    )
                    applyOnlyPaddingSystemWindows(top = true)
                }
            listCustomLocationAutocompleteItems
                .apply {
                    // With clipping off, list items can scroll through the bottom inset padding
                    // instead of being cut off at its edge.
                    clipToPadding = false
                    applyOnlyPaddingSystemWindows(bottom = true)
                }
            includeAppBar.toolbar.setTitle(R.string.location)
            includeAppBar.toolbar.showArrow()
            includeAppBar.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }
    //endregion

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        updateAppearance(appearance)
        // The flag swallows one text change: after sendActivityResult sets the field text, the
        // next callback only resets skipSearch, so the chosen place and the enabled OK button
        // survive.
        binding.editCustomLocationInput.addSimpleTextWatcher { editable ->
            if (!skipSearch) {
                resultLocation = null
                binding.includeAppBar.toolbar.disableOkButton()
                presenter.onInputTextChanged(editable)
            } else {
                skipSearch = false
            }
        }
        // Prefills from the launch extra; a missing model, a null mainText or text that is blank
        // after trimming skips this block. For example, "  Park  " is entered as "Park" and
        // searched.
        intent.getParcelableExtra<PlaceAutocompleteModel?>(EXTRA_REAL_LOCATION)
            ?.mainText
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { mainText -> // prefill the input with the passed location and search for it
                binding.editCustomLocationInput.setText(mainText)
                binding.editCustomLocationInput.setSelectionToEnd()
                binding.includeAppBar.toolbar.disableOkButton()
                presenter.onInputTextChanged(mainText)
            }
        // The list is set up after the prefill; suggestions arrive through updateAutocompleteList,
        // which hands them to this adapter.
        binding.listCustomLocationAutocompleteItems.adapter = autocompleteAdapter
        binding.listCustomLocationAutocompleteItems.layoutManager = LinearLayoutManager(this)
        binding.listCustomLocationAutocompleteItems.addItemDecoration(
            DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_15_both_side)!!)
        )

        binding.editCustomLocationInput.requestFocus()
    }

    //endregion

    private fun updateAppearance(appearance: Appearance) {
        // Colors come from the appearance delegate for the "SCHEDULE_MY_SCHEDULE" key and are
        // applied before the text watcher is added.
        binding.includeAppBar.appBar.setBackgroundColor(appearance.mainColor)
        binding.includeAppBar.toolbar.setBackgroundColor(appearance.mainColor)
        binding.editCustomLocationInput.setTextColor(appearance.mainColor)
    }

    //endregion

    //region view
    override fun updateAutocompleteList(items: List<PlaceAutocompleteModel>) {
        autocompleteAdapter.updateItems(items)
    }

    override fun showProgress(isShown: Boolean) {
        binding.progress.show(isShown)
    }

    override fun sendActivityResult(autocompletePlace: PlaceAutocompleteModel) {
        // A custom entry with empty text is ignored, so no nameless location can be selected and
        // the OK button stays disabled.
        if (autocompletePlace.isCustom && autocompletePlace.mainText==""){
            return
        }

        binding.includeAppBar.toolbar.enableOkButton()
        resultLocation = autocompletePlace
        // Set before setText below so the watcher does not treat the programmatic text as a new
        // query.
        skipSearch=true

        binding.editCustomLocationInput.setText(autocompletePlace.mainText)
        binding.editCustomLocationInput.setSelectionToEnd()

        // When the adapter reports only the custom location, the selection is returned at once
        // instead of waiting for a further tap.
        if (autocompleteAdapter.hasOnlyCustomLocation())
            createCustomLocation()
    }

    private fun createCustomLocation() {
        // Does nothing while resultLocation is null, which is the case after any typed edit until
        // a place is chosen.
        resultLocation?.let { resultLocation ->
            val intent = Intent()
            intent.putExtra(RESULT_EXTRA_REAL_LOCATION, resultLocation)
            // The caller reads the place under RESULT_EXTRA_REAL_LOCATION; the keyboard is hidden
            // before the activity finishes.
            setResult(RESULT_OK, intent)
            hideKeyboard()
            finish()
        }
    }
    //endregion
}
