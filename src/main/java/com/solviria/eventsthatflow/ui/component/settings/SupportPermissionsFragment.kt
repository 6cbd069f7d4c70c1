/*
 * Builds a settings screen that lists a header row and six permission rows, each with a switch, in
 * a RecyclerView. Turning a switch on asks for its runtime permission and records the switch under
 * its request code, so the result callback can set it to the user's answer. The notifications row
 * shows an alert instead. Turning a permission switch off opens a dialog that can send the user to
 * the app's device settings, and the list is rebuilt on return. The app bar and adapter colour
 * comes from AppearanceHandler, keyed by the same string that getNavDrawerItem returns.
 */
package com.solviria.eventsthatflow.ui.component.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.kyleduo.switchbutton.SwitchButton
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.databinding.FragmentSupportPermissionsBinding
import com.solviria.eventsthatflow.ui.appearance.Appearance
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.component.settings.adapter.PermissionsAdapter
import com.solviria.eventsthatflow.ui.component.settings.presenter.SupportPermissionsPresenter
import com.solviria.eventsthatflow.ui.component.settings.view.SupportPermissionsView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.alertDialog
import com.solviria.eventsthatflow.utils.sharedpreference.AppPrefUtils

class SupportPermissionsFragment : MainNavigationFragment(), PermissionsAdapter.SwitcherClickListener, SupportPermissionsView {
    private val presenter: SupportPermissionsPresenter by lazy { SupportPermissionsPresenter(this) }

    /**
     * The header row has no permission, so onSwitchItemClick does nothing for its position.
     */
    private val label: PermissionItem by lazy { PermissionItem(subTitle = context?.getString(R.string.permissions_label)!!, isItem = false) }
    /**
     * Its permission is non-null, so clicks on this row pass the permission check. Its code is
     * null, so it must never reach the request branch; the index comparisons against this row keep
     * it out.
     */
    private val notifications: PermissionItem by lazy { PermissionItem(context?.getString(R.string.notifications)!!, context?.getString(R.string.permissions_subtitle_notifications)!!, true, "notification", null) }
    /**
     * Adapter positions index straight into this list, so the order here is the order on screen.
     * The lazy delegates let it refer to items declared further down.
     */
    private val valuesList: MutableList<PermissionItem> by lazy {
        mutableListOf(label, notifications, location, camera, photoLibrary, contacts, microphone)
    }

    companion object {
        /**
         * Each code is passed to requestPermissions, stored in the request queue and matched again
         * in onRequestPermissionsResult; all the values must stay distinct.
         */
        private const val MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 101
        private const val MY_PERMISSIONS_REQUEST_CAMERA = 102
        private const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 103
        private const val MY_PERMISSIONS_REQUEST_WRITE_CONTACTS = 104
        private const val MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 105

        private const val EXTRA_IS_COMPANY = "com.solviria.eventsthatflow.ui.component.settings.SupportPermissionsFragment#is_company"
        /**
         * Kept apart from the permission codes so onActivityResult can recognise the return from
         * device settings.
         */
        private const val SETTINGS_REQUEST_CODE = 201
        

        /**
         * The isCompany flag picks both the navigation drawer item and the appearance whose main
         * colour the screen uses.
         */
        fun newInstance(isCompany: Boolean = false) =
                SupportPermissionsFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(EXTRA_IS_COMPANY, isCompany)
                    }
                }
    }

    /**
     * isItem false marks a header row rather than a permission row; title is used in the text of
     * the turn-off dialog.
     */
    inner class PermissionItem constructor(val title: String? = null, val subTitle: String, val isItem: Boolean, val permission: String? = null, val code: Int? = null)

    /**
     * Links the switch that started a request to its request code, so the asynchronous result can
     * update that switch.
     */
    inner class RequestQueueItem (val switch: SwitchButton, val code: Int)

    /**
     * The same key also selects the appearance colour in onCreateView.
     */
    override fun getNavDrawerItem() = if (arguments?.getBoolean(EXTRA_IS_COMPANY) == true) "COMPANY_SUPPORT" else "SUPPORT_IPHONE"

    override fun onAppearanceChange(appearance: Appearance) = changeAppearance(appearance)

    private lateinit var adapter: PermissionsAdapter
    /**
     * Entries are added just before each permission request and removed by processPermissionResult
     * when the matching result arrives.
     */
    private val requestQueue = mutableListOf<RequestQueueItem>()
    /**
     * newInstance assigns arguments only after construction, so at this point the SUPPORT_IPHONE
     * colour is chosen. onCreateView looks the colour up again once the arguments are set.
     */
    private var appearanceColor = if (arguments?.getBoolean(EXTRA_IS_COMPANY) == true) AppearanceHandler.getAppearance("COMPANY_SUPPORT").mainColor else AppearanceHandler.getAppearance("SUPPORT_IPHONE").mainColor

    private val location: PermissionItem by lazy { PermissionItem(context?.getString(R.string.location)!!, context?.getString(R.string.permissions_subtitle_location)!!, true, Manifest.permission.ACCESS_COARSE_LOCATION, MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION) }
    private val camera: PermissionItem by lazy { PermissionItem(context?.getString(R.string.camera)!!, context?.getString(R.string.permissions_subtitle_camera)!!, true, Manifest.permission.CAMERA, MY_PERMISSIONS_REQUEST_CAMERA) }
    private val photoLibrary: PermissionItem by lazy { PermissionItem(context?.getString(R.string.photo_library)!!, context?.getString(R.string.permissions_subtitle_photo_library)!!, true, Manifest.permission.WRITE_EXTERNAL_STORAGE, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) }
    private val contacts: PermissionItem by lazy { PermissionItem(context?.getString(R.string.contacts)!!, context?.getString(R.string.permissions_subtitle_contacts)!!, true, Manifest.permission.WRITE_CONTACTS, MY_PERMISSIONS_REQUEST_WRITE_CONTACTS) }
    private val microphone: PermissionItem by lazy { PermissionItem(context?.getString(R.string.microphone)!!, context?.getString(R.string.permissions_subtitle_microphone)!!, true, Manifest.permission.RECORD_AUDIO, MY_PERMISSIONS_REQUEST_RECORD_AUDIO) }

    private lateinit var binding: FragmentSupportPermissionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support_permissions, container, false)
        // The colour is set before changeAppearance and before setupRecycler, so the app bar and
        // the adapter both get the right colour.
        appearanceColor = AppearanceHandler.getAppearance(getNavDrawerItem()).mainColor
        // binding has just been assigned, which changeAppearance needs. The adapter is not built
        // yet, and the isInitialized check skips it.
        changeAppearance()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecycler()
    }

    override fun onSwitchItemClick(view: SwitchButton, position: Int) {
        valuesList[position].apply {
            permission?.let {
                if (view.isChecked) {
                    // With the current list the notifications row is at index 1, so every other
                    // row with a permission takes the runtime request path.
                    if (position != valuesList.indexOf(notifications)) {
                        // The item is queued before the request so the result can find this
                        // switch; the code is non-null for every row that gets here.
                        requestQueue.add(RequestQueueItem(view, code!!))
                        requestPermissions(
                                arrayOf(it),
                                code)
                    } else {
                        // Choosing "don't allow" undoes the switch and stores the refusal.
                        // Choosing OK registers through the presenter.
                        this@SupportPermissionsFragment.alertDialog(
                                message = SpannedString.valueOf(getString(R.string.onboarding_notification_message)),
                                title = SpannedString.valueOf(getString(R.string.onboarding_notification_alert_title, getString(R.string.app_name))),
                                leftButtonTextRes = R.string.dont_allow,
                                leftButtonAction = {
                                    view.isChecked = false
                                    AppPrefUtils.setNotificationAllow(context!!, false)
                                },
                                rightButtonTextRes = R.string.ok,
                                rightButtonAction = {
                                    registerPushNotification()
                                })
                    }
                } else {
                    if (position != valuesList.indexOf(notifications)) {
                        // A granted runtime permission cannot be revoked from inside the app, so
                        // the dialog offers Close, which turns the switch back on, or a jump to
                        // device settings.
                        val dialogFragment = AppCustomizableDialogFragment().Builder()
                                .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_IMAGE_TEXT)
                                .setHeaderText(titleRes = R.string.modify_permissions)
                                .setHeaderImage(R.drawable.ic_permissions)
                                .setHeaderTextColor(R.color.oxford_blue)
                                .addBodyPlainTextView(SpannedString.valueOf(getString(R.string.modify_permissions_body,valuesList[position].title)))
                                .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_TWO_BUTTONS_ARROW)
                                .setFooterLeftButtonText(textRes = R.string.close)
                                .setFooterLeftButtonTextColor(R.color.oxford_blue)
                                .setFooterLeftButtonAction {
                                    onCancelClick(view)
                                }
                                .setFooterRightButtonText(textRes = R.string.device_settings)
                                .setFooterRightButtonTextColor(R.color.oxford_blue)
                                .setFooterRightButtonAction {
                                    onOkClick()
                                }.build()
                        // Runs the action handed over by the dialog, if any
                        dialogFragment.setOnItemClickListener { it?.invoke() }
                        fragmentManager?.let { dialogFragment.show(it, "fragment_dialog_support_permissions") }
                    } else {
                        // For notifications, turning the switch off only stores the preference.
                        AppPrefUtils.setNotificationAllow(context!!, false)
                    }
                }
            }
        }
    }

    /**
     * Each request asks for a single permission, so only the first grant result is read. An empty
     * array counts as denied, and unknown codes are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION -> {
                processPermissionResult(grantResults.isNotEmpty()&& grantResults[0] == PackageManager.PERMISSION_GRANTED, MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION)
            }
            MY_PERMISSIONS_REQUEST_CAMERA -> {
                processPermissionResult(grantResults.isNotEmpty()&& grantResults[0] == PackageManager.PERMISSION_GRANTED, MY_PERMISSIONS_REQUEST_CAMERA)
            }
            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE -> {
                processPermissionResult(grantResults.isNotEmpty()&& grantResults[0] == PackageManager.PERMISSION_GRANTED, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
            }
            MY_PERMISSIONS_REQUEST_WRITE_CONTACTS -> {
                processPermissionResult(grantResults.isNotEmpty()&& grantResults[0] == PackageManager.PERMISSION_GRANTED, MY_PERMISSIONS_REQUEST_WRITE_CONTACTS)
            }
            MY_PERMISSIONS_REQUEST_RECORD_AUDIO -> {
                processPermissionResult(grantResults.isNotEmpty()&& grantResults[0] == PackageManager.PERMISSION_GRANTED, MY_PERMISSIONS_REQUEST_RECORD_AUDIO)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SETTINGS_REQUEST_CODE -> {
                // A new adapter is built over valuesList whatever resultCode is, so the switches
                // are redrawn after the user leaves device settings.
                setupRecycler()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun registerPushNotification() {
        presenter.registerPushNotification()
    }

    /**
     * Every queued item with this code gets its switch set, but only the last match is removed.
     * For example, two pending camera entries (code 102) are both set to the answer, and one of
     * them stays in the queue.
     */
    private fun processPermissionResult (isAccepted: Boolean, code: Int) {
        var requestQueueItem: RequestQueueItem? = null
        requestQueue.forEach {
            if (it.code == code) {
                it.switch.isChecked = isAccepted;
                requestQueueItem = it
            }
        }
        requestQueueItem?.let { requestQueue.remove(it) }
    }

    private fun setupToolbar() {
        binding.includeAppBar.toolbar.setTitle(context?.getString(R.string.settings_permissions)?.toUpperCase())
        binding.includeAppBar.toolbar.showArrow(true)
        setNavigationClick(binding.includeAppBar.toolbar)
    }

    private fun setupRecycler() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recycleView.layoutManager = linearLayoutManager
        // A fresh adapter is made on every call, starting empty and then filled from valuesList.
        // context must be non-null here, so this runs only while the fragment is attached.
        adapter = PermissionsAdapter(mutableListOf(), this, context!!, appearanceColor)
        adapter.setData(valuesList)
        binding.recycleView.adapter = adapter
        binding.recycleView.setHasFixedSize(true)
    }

    private fun onCancelClick(button: SwitchButton) {
        button.isChecked = true
    }

    /**
     * Opens this package's app details page in system settings. NO_HISTORY keeps that page off the
     * back stack, and the result comes back under SETTINGS_REQUEST_CODE.
     */
    private fun onOkClick() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + context?.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivityForResult(intent, SETTINGS_REQUEST_CODE)
    }

    /**
     * With no appearance given, the current colour is applied again; the adapter is updated only
     * once setupRecycler has created it.
     */
    private fun changeAppearance(appearance: Appearance? = null) {
        appearance?.let { appearanceColor = it.mainColor }
        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
        if (this::adapter.isInitialized) adapter.changeAppearance(appearanceColor)
    }
}
