/*
 * Lets the user narrow a speaker list by name and returns the chosen query to the caller. A caller
 * builds the intent with getStarterIntent, and the screen shows a search field with a name
 * suggestion dropdown and a result count. SpeakersFilterPresenter is built lazily around this
 * view, gets the starting values in onPostCreate, and receives the apply and reset clicks. When
 * the presenter calls finishFilterWithResult, the query goes back under KEY_RESULT_DATA with
 * RESULT_OK.
 */
package com.solviria.eventsthatflow.ui.component.speakersfilter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.component.speakersfilter.presenter.SpeakersFilterPresenter
import com.solviria.eventsthatflow.ui.component.speakersfilter.view.SpeakerFilterView
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.filterview.search.FilterSearchSimpleAdapter
import com.solviria.eventsthatflow.ui.widget.filterview.search.FilterSearchView
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows

class SpeakersFilterActivity : AdminActivity(), SpeakerFilterView {

    private val presenter: SpeakersFilterPresenter by lazy { SpeakersFilterPresenter(this) }

    private val filterSearch: FilterSearchView by lazy { findViewById<FilterSearchView>(R.id.filter_search) }
    private val resultTextView: TextView by lazy { findViewById<TextView>(R.id.result_text) }
    private val resetButton: Button by lazy { findViewById<Button>(R.id.reset_button) }

    private val toolbar: AppToolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar: AppBarLayout by lazy { findViewById<AppBarLayout>(R.id.app_bar) }
    /**
     * Colors come from the appearance entry keyed "SPEAKERS_IPHONE", and onPostCreate uses its
     * mainColor to tint the app bar, search view and reset button.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "SPEAKERS_IPHONE" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_speakers_filter)

        toolbar.setTitle(getString(R.string.speaker_filter_title))
        // Apply reads the search text at click time, so the presenter filters on whatever the
        // field holds then, whether typed or picked from the suggestions.
        toolbar.setOkButton(getString(R.string.apply)) { presenter.applyFilter(filterSearch.getSearchText()) }
        // Cancel finishes without calling setResult, so the caller gets RESULT_CANCELED and no
        // data.
        toolbar.setCancelButton(getString(R.string.cancel)) { finish() }

        // Zeroes only the top padding, keeping left, right and bottom, before the system-window
        // padding helper below runs.
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(false, true)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // This runs in onPostCreate, after onCreate has set the layout, so the presenter's
        // callbacks can reach the views. The two !! throw if the intent lacks the query or the
        // names, and getStarterIntent always supplies both; a missing count falls back to 0.
        presenter.init(
            intent.getIntExtra(KEY_ITEMS_COUNT, 0),
            intent.getStringExtra(KEY_SEARCH_QUERY)!!,
            intent.getStringArrayListExtra(KEY_NAMES_LIST)!!)

        resetButton.setOnClickListener { presenter.resetButtonClicked() }

        appBar.setBackgroundColor(appearance.mainColor)
        filterSearch.setMainColor(appearance.mainColor)
        resetButton.setTextColor(appearance.mainColor)

        // Logged every time onPostCreate runs, including after the activity is recreated.
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.OPEN_SECTION_SPEAKERS_FILTER)
    }

    override fun initSearchField(searchQuery: String) {
        filterSearch.setSearchText(searchQuery)
        filterSearch.toFocusedScene()
    }

    override fun initSearchHelpList(namesList: ArrayList<String>) {
        filterSearch.setAdapter(object : FilterSearchSimpleAdapter<String>(this@SpeakersFilterActivity, namesList) {
            override fun getDisplayString(item: String): String {
                return item
            }

            // Picking a suggestion only fills the field and closes the dropdown, and the filter is
            // applied only when Apply is pressed.
            override fun onItemSelected(item: String) {
                filterSearch.setSearchText(getDisplayString(item))
                filterSearch.hideDropDownPopup()
            }
        })
    }

    override fun updateResultItemsCount(itemsCount: Int) {
        resultTextView.text = getString(R.string.displaying_count_speakers, itemsCount)
    }

    override fun finishFilterWithResult(searchQuery: String) {
        val data = Intent()
        data.putExtra(KEY_RESULT_DATA, searchQuery)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun hideKeyboard() {
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        var view: View? = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun clearSearchField() {
        filterSearch.clearState()
    }

    companion object {
        private const val EXTRA = "com.solviria.eventsthatflow.ui.component.speakersfilter.SpeakersFilterActivity#"
        private const val KEY_NAMES_LIST = EXTRA + "#names_list"
        private const val KEY_ITEMS_COUNT = EXTRA + "items_count"
        private const val KEY_SEARCH_QUERY = EXTRA + "search_query"
        /**
         * Public so the caller can read the returned query from the result intent; the other keys
         * are used only inside this class.
         */
        const val KEY_RESULT_DATA = EXTRA + "result_data"

        /**
         * Builds the launch intent with the three extras that onPostCreate reads back. Pass the
         * current query even when it is empty, because a missing query throws there.
         */
        fun getStarterIntent(activity: Activity, namesList: ArrayList<String>,
                             itemsCount: Int, searchQuery: String) : Intent {
            val intent = Intent(activity, SpeakersFilterActivity::class.java)
            intent.putExtra(KEY_NAMES_LIST, namesList)
            intent.putExtra(KEY_ITEMS_COUNT, itemsCount)
            intent.putExtra(KEY_SEARCH_QUERY, searchQuery)
            return intent
        }
    }
}
