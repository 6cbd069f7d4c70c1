/*
 * Collects a handwritten signature for one activity, shown with the signer's profile, and hands
 * the drawn bitmap to a presenter. newInstance stores the activity id and the company and deeplink
 * flags in the arguments, and lazy fields read them back. The binding is created in onCreateView
 * and used from onViewCreated on. There the toolbar is set up and the user info load starts. The
 * presenter then drives the screen through the view callbacks here: loading, errors, profile,
 * success and an unsigned pad.
 */
package com.solviria.eventsthatflow.ui.component.collections

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.databinding.ActivityCollectionSignatureBinding
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.WellDoneFragment
import com.solviria.eventsthatflow.ui.component.collections.presenter.CollectionSignaturePresenter
import com.solviria.eventsthatflow.ui.component.collections.view.CollectionSignatureView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog

class CollectionSignatureFragment : MainNavigationFragment(), CollectionSignatureView {

    companion object {
        /**
         * These argument keys are written by newInstance and read by the lazy fields, so both
         * sides must use the same constants.
         */
        private const val EXTRA_ACTIVITY_ID =
                "com.solviria.eventsthatflow.ui.component.collections.CollectionSignatureActivity#activity_id"
        private const val EXTRA_IS_COMPANY =
                "com.solviria.eventsthatflow.ui.component.collections.CollectionSignatureActivity#is_company"
        private const val EXTRA_IS_DEEPLINK =
                "com.solviria.eventsthatflow.ui.component.collections.CollectionSignatureActivity#is_deeplink"


        /**
         * Values go into the arguments bundle rather than fields, so Android restores them when it
         * recreates the fragment.
         */
        fun newInstance(activityId: Long, isCompany: Boolean = false, isDeeplink: Boolean = false,): CollectionSignatureFragment {
            val fragment = CollectionSignatureFragment()
            val bundle = Bundle()
            bundle.putLong(EXTRA_ACTIVITY_ID, activityId)
            bundle.putBoolean(EXTRA_IS_COMPANY, isCompany)
            bundle.putBoolean(EXTRA_IS_DEEPLINK, isDeeplink)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCollectionSignatureBinding

    /**
     * Built on first use, normally by loadUerInfo in onViewCreated, with this fragment as its
     * view.
     */
    private val presenter by lazy {
        CollectionSignaturePresenter(this)
    }
    /**
     * Falls back to false when there are no arguments.
     */
    private val isCompany: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false
    }
    private val isDeeplink: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_DEEPLINK) ?: false
    }
    /**
     * Computed once and reused by the app bar, the default avatar and the success dialog. For
     * example, deeplink true with company false gives ACTION_VIEW_PROGRAM, company alone gives
     * COMPANY_COLLECTIONS, and neither gives CATALOG.
     */
    private val appearanceColor: Int by lazy {
        when{
            isCompany && isDeeplink -> AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM_COMPANY").mainColor
            isDeeplink && !isCompany -> AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM").mainColor
            isCompany -> AppearanceHandler.getAppearance("COMPANY_COLLECTIONS").mainColor
            else -> AppearanceHandler.getAppearance("CATALOG").mainColor
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil
                .inflate(inflater, R.layout.activity_collection_signature, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.includeAppBar.toolbar
        setNavigationClick(toolbar)
        binding.includeAppBar.appBar.setBackgroundColor(appearanceColor)
        binding.includeAppBar.toolbar.setCancelButton(R.string.cancel) { onBackPressed() }
        binding.includeAppBar.toolbar.setOkButton(R.string.apply) { onDoneClick() }
        binding.includeAppBar.toolbar.setTitle(getString(R.string.signature_title))

        // Undo clears the whole drawing, not just the last stroke.
        binding.buttonCollectionSignatureUndo.setOnClickListener { binding.inkViewCollectionSignature.clear() }

        // Results come back through showLoading, setUserInfo and error.
        presenter.loadUerInfo()
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoading(isShow: Boolean) {
        binding.progressbarCollectionSignature.show(isShow)
    }

    /**
     * A missing connection gets a retry dialog that runs tryAgainAction only if one was given. Any
     * other error shows a generic dialog without that action.
     */
    override fun error(isNoInternet: Boolean, tryAgainAction: (() -> Unit)?) {
        if (isNoInternet) {
            alertInternetError(tryAgainAction = { tryAgainAction?.invoke() })
        } else {
            showTryAgainDialog()
        }
    }

    override fun setUserInfo(user: UserProfile) {
        // The initials avatar is used both while loading and when the icon fails to load.
        val defaultAvatar = DefaultAvatarDrawable(appearanceColor, user.getInitials())
        GlideApp.with(this)
                .load(user.iconPath)
                .error(defaultAvatar)
                .placeholder(defaultAvatar)
                .into(binding.collectionSignatureUser.bivAvatar)
        binding.collectionSignatureUser.tvUsername.text = user.fullName
        binding.collectionSignatureUser.tvPosition.text = user.position
    }

    override fun signSuccess() {
        // The result is set before the dialog appears, and the fragment closes only when the
        // dialog reports done.
        setResult(RESULT_OK)
        val dialog = WellDoneFragment()
        dialog.color = appearanceColor
        dialog.subtitle = getString(R.string.collections_signature_well_done_message)
        dialog.setListener(object : WellDoneFragment.Listener {
            override fun done() {
                closeFragment()
            }
        })
        dialog.show(childFragmentManager)
    }

    override fun emptySign() {
        // Asks the user to sign before applying.
        alert(messageRes = R.string.please_sign, titleRes = R.string.error)
    }

    private fun onDoneClick() {
        // The activity id defaults to 0 when arguments are missing. The bitmap is read from the
        // ink view at the moment Apply is tapped.
        presenter.submitButtonClicked(
                arguments?.getLong(EXTRA_ACTIVITY_ID, 0L) ?: 0L,
                binding.inkViewCollectionSignature.bitmap
        )
    }

    /**
     * Reports CATALOG whatever the company or deeplink flags are.
     */
    override fun getNavDrawerItem(): String = "CATALOG"
}
