/*
 * Lets the user set the online meeting link and info for an appointment and hands the result back
 * to the caller. The caller builds the start intent with getStarterIntent, passing any saved data,
 * the ask-customer flag and an optional default teleconference type. onCreate fills two panels:
 * editable manual fields and read-only default text. If a default type is given, a switcher
 * chooses between the panels; otherwise only the manual panel is shown. onSwitchStateChanged swaps
 * the panel shown in the container. onDoneClick reads the active panel, puts an OnlineMeetingData
 * into the result intent and finishes, and callers read it back with getResult.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.onlinemeeting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.google.android.material.appbar.AppBarLayout
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceEntityTypes
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceTypes
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceAdminDelegate
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.ui.widget.AppToolbar
import com.solviria.eventsthatflow.ui.widget.SwitchWithText
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.setSelectionToEnd
import com.solviria.eventsthatflow.utils.extention.show

class NewAppointmentOnlineMeetingActivity : AdminActivity(), SwitchWithText.SwitchStateChangedListener {

    private val toolbar by lazy { findViewById<AppToolbar>(R.id.toolbar) }
    private val appBar by lazy { findViewById<AppBarLayout>(R.id.app_bar) }
    private val scrollableContent by lazy { findViewById<ViewGroup>(R.id.scroll_view) }
    private val groupViewsSwitcher by lazy { findViewById<SwitchWithText>(R.id.views_group_switcher) }
    private val groupViewsContainer by lazy { findViewById<FrameLayout>(R.id.views_group_container) }
    private val groupViewsSwitcherGroup by lazy { findViewById<Group>(R.id.switcher_group) }

    /**
     * Both panels are inflated lazily with attachToRoot false, so neither is in the container yet.
     * The same instances are removed and re-added when switching, so text typed in one panel
     * survives a switch to the other and back.
     */
    private val manualIntegrationViews by lazy { layoutInflater.inflate(R.layout.layout_appointment_online_meeting_manual, groupViewsContainer, false) }
    private val manualLink by lazy { manualIntegrationViews.findViewById<EditText>(R.id.link) }
    private val manualInfo by lazy { manualIntegrationViews.findViewById<EditText>(R.id.info) }

    private val defaultIntegrationViews by lazy { layoutInflater.inflate(R.layout.layout_appointment_online_meeting_default, groupViewsContainer, false) }
    private val defaultLabel by lazy { defaultIntegrationViews.findViewById<TextView>(R.id.label) }
    private val defaultInfo by lazy { defaultIntegrationViews.findViewById<TextView>(R.id.info) }
    private val defaultLink by lazy { defaultIntegrationViews.findViewById<TextView>(R.id.link) }
    private val defaultLinkGroup by lazy { defaultIntegrationViews.findViewById<Group>(R.id.link_group) }

    /**
     * Supplies mainColor, which tints both the app bar and the switcher.
     */
    private val appearance: Appearance by AppearanceAdminDelegate { "BOOK_ROOM_IPHONE" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_appointment_online_meeting)

        toolbar.setTitle(getString(R.string.appointment_main_online_meeting_empty_title))
        toolbar.setTitleUpperCase(true)
        toolbar.setOkButton(R.string.done) { onDoneClick() }
        toolbar.showArrow()
        toolbar.setNavigationOnClickListener { onBackPressed() }
        appBar.setBackgroundColor(appearance.mainColor)
        findViewById<ViewGroup>(R.id.main_content).applyEdgeToEdge()
        changeStatusBarIconToLight()
        appBar.setPadding(appBar.paddingLeft, 0, appBar.paddingRight, appBar.paddingBottom)
        appBar.applyOnlyPaddingSystemWindows(top = true)
        // Without this, content scrolled under the bottom inset padding would be clipped instead
        // of drawn beneath it.
        scrollableContent.clipToPadding = false
        scrollableContent.applyOnlyPaddingSystemWindows(bottom = true)
        val initState: OnlineMeetingData? = intent.getParcelableExtra(KEY_EXTRA_DATA)
        val isAskCustomer: Boolean = intent.getBooleanExtra(KEY_EXTRA_ASK_CUSTOMER, false)
        val defaultTeleconferenceTypes: TeleconferenceTypes? =
            intent.getStringExtra(KEY_EXTRA_DEF_TELECON_TYPE)?.let { TeleconferenceTypes.valueOf(it) }
        // Both panels are filled up front because the switcher can reveal either one at any time.
        initializeManualPageViews(initState)
        initializeDefaultPageViews(initState, isAskCustomer)
        if (defaultTeleconferenceTypes != null) {
            groupViewsSwitcher.setLeftTet(defaultTeleconferenceTypes.itemName + " Integration")
            groupViewsSwitcher.setMainColor(appearance.mainColor)
            groupViewsSwitcher.setSwitchStateChangedListener(this)
            // A null initState or null type counts as DEFAULT. The switcher therefore starts
            // checked (manual) only when the saved data was MANUAL.
            val isManual: Boolean =
                (initState?.type ?: TeleconferenceEntityTypes.DEFAULT) == TeleconferenceEntityTypes.MANUAL
            groupViewsSwitcher.setSwitcherChecked(isManual)
        } else {
            // With no default type, only the manual panel exists. This matches onDoneClick, which
            // maps a missing type to MANUAL whatever the switch says.
            groupViewsSwitcherGroup.gone()
            groupViewsContainer.removeAllViews()
            groupViewsContainer.addView(manualIntegrationViews)
        }
    }

    /**
     * Fields are prefilled only from saved MANUAL data. A null or blank link or info leaves that
     * field as the layout defines it.
     */
    private fun initializeManualPageViews(initState: OnlineMeetingData?) {
        if (initState?.type == TeleconferenceEntityTypes.MANUAL) {
            initState.link
                ?.takeIf { it.isNotBlank() }
                ?.let { manualLink.setText(it) }
            initState.info
                ?.takeIf { it.isNotBlank() }
                ?.let { manualInfo.setText(it) }
            manualLink.setSelectionToEnd()
        }
    }

    /**
     * The info text depends on isAskCustomer. If saved DEFAULT data has a non-blank link, the link
     * is shown as a clickable group, the info is hidden, and the method returns early. Any other
     * case, including a blank link or MANUAL data, falls through to hiding the link group and
     * showing the info.
     */
    private fun initializeDefaultPageViews(initState: OnlineMeetingData?, isAskCustomer: Boolean) {
        defaultInfo.setText(if (isAskCustomer) R.string.appointment_online_meeting_default_info_ask_customer else R.string.appointment_online_meeting_default_info)
        if (initState?.type == TeleconferenceEntityTypes.DEFAULT) {
            initState.link
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    defaultLink.text = it
                    // Linkify.ALL makes web URLs, emails, phone numbers and map addresses in the
                    // link tappable.
                    Linkify.addLinks(defaultLink, Linkify.ALL)
                    defaultLinkGroup.show(true)
                    defaultInfo.show(false)
                    return
                }
        }
        defaultLinkGroup.show(false)
        defaultInfo.show(true)
    }

    /**
     * Left means the default integration panel and right means manual, the same mapping
     * onDoneClick uses.
     */
    override fun onSwitchStateChanged(isSwitchOnLeft: Boolean) {
        if (isSwitchOnLeft) {
            groupViewsContainer.removeAllViews()
            groupViewsContainer.addView(defaultIntegrationViews)
        } else {
            groupViewsContainer.removeAllViews()
            groupViewsContainer.addView(manualIntegrationViews)
        }
    }

    private fun onDoneClick() {
        // Re-reads and parses the start extra rather than keeping the value from onCreate, so both
        // places decide the same way.
        val defaultTeleconferenceTypes: TeleconferenceTypes? =
            intent.getStringExtra(KEY_EXTRA_DEF_TELECON_TYPE)?.let { TeleconferenceTypes.valueOf(it) }
        // Example: with a default type present and the switch on the right, the manual panel is
        // read. With no default type, the switch state is ignored.
        val teleconferenceType: TeleconferenceEntityTypes = when {
            defaultTeleconferenceTypes == null -> TeleconferenceEntityTypes.MANUAL
            groupViewsSwitcher.isSwitchOnLeft -> TeleconferenceEntityTypes.DEFAULT
            else -> TeleconferenceEntityTypes.MANUAL
        }
        when (teleconferenceType) {
            TeleconferenceEntityTypes.DEFAULT -> {
                // Reads the TextViews as displayed. The info is the explanatory resource string
                // chosen in initializeDefaultPageViews, and the link is whatever text defaultLink
                // holds.
                val defaultLinkText: String = defaultLink.text.toString()
                val defaultInfoText: String = defaultInfo.text.toString()
                val result: OnlineMeetingData? = OnlineMeetingData(
                    defaultLinkText,
                    defaultInfoText,
                    TeleconferenceEntityTypes.DEFAULT
                )
                setResult(RESULT_OK, Intent().putExtra(KEY_RESULT_DATA, result))
            }
            TeleconferenceEntityTypes.MANUAL -> {
                // A manual link is required to produce data. A blank link returns RESULT_OK with
                // no extra, so getResult yields null. A blank info is stored as an empty string.
                val manualLinkText: String? = manualLink.text.toString().takeIf { it.isNotBlank() }
                if (manualLinkText != null) {
                    val manualInfoText: String? = manualInfo.text.toString().takeIf { it.isNotBlank() }
                    val result: OnlineMeetingData? =
                        OnlineMeetingData(manualLinkText, manualInfoText ?: "", TeleconferenceEntityTypes.MANUAL)
                    setResult(RESULT_OK, Intent().putExtra(KEY_RESULT_DATA, result))
                } else {
                    setResult(RESULT_OK, Intent())
                }
            }
            else -> {
            }
        }
        // The activity finishes on every path, having set a result first.
        finish()
    }

    /**
     * The keys are private, so the extras can only be written by getStarterIntent and read by
     * getResult and onCreate.
     */
    companion object {
        private const val KEY_EXTRA_DATA: String = "NewAppointmentOnlineMeetingActivity#KEY_EXTRA_DATA"
        private const val KEY_EXTRA_ASK_CUSTOMER: String =
            "NewAppointmentOnlineMeetingActivity#KEY_EXTRA_ASK_CUSTOMER"
        private const val KEY_RESULT_DATA: String = "NewAppointmentOnlineMeetingActivity#KEY_RESULT_DATA"
        private const val KEY_EXTRA_DEF_TELECON_TYPE: String =
            "NewAppointmentOnlineMeetingActivity#KEY_EXTRA_DEF_TELECON_TYPE"
        const val REQUEST_CODE: Int = 59

        fun getStarterIntent(
            context: Context,
            onlineMeetingData: OnlineMeetingData?,
            isAskCustomer: Boolean,
            defaultTeleconferenceTypes: TeleconferenceTypes?
        ): Intent {
            return Intent(context, NewAppointmentOnlineMeetingActivity::class.java)
                .putExtra(KEY_EXTRA_DATA, onlineMeetingData)
                .putExtra(KEY_EXTRA_ASK_CUSTOMER, isAskCustomer)
                .putExtra(KEY_EXTRA_DEF_TELECON_TYPE, defaultTeleconferenceTypes?.name)
        }

        /**
         * Returns null when the intent is null or when the manual link was left blank.
         */
        fun getResult(data: Intent?): OnlineMeetingData? {
            return data?.getParcelableExtra(KEY_RESULT_DATA)
        }
    }
}
