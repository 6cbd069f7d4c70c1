/*
 * Shows a disclaimer text fetched through a presenter for the current seminar, together with the
 * user's name, position and avatar, and enables the accept button once the text is scrolled to its
 * bottom. The flags passed to newInstance pick the app bar colour and are forwarded to
 * CollectionSignatureFragment, which the accept button opens with a request code. An OK result
 * from that screen becomes this fragment's own OK result and closes it. The presenter reports back
 * through showLoading, setData, setUserInfo and showError, and it is released in onDestroy.
 */
package com.solviria.eventsthatflow.ui.component.collections

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.components.drawable.DefaultAvatarDrawable
import com.solviria.eventsthatflow.data.api.model.CertifyCompletionModelApi
import com.solviria.eventsthatflow.databinding.ActivityCollectionCirtifyDisclaimerBinding
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.ui.appearance.AppearanceHandler
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.component.collections.presenter.CollectionCertifyDisclaimerPresenter
import com.solviria.eventsthatflow.ui.component.collections.view.CollectionCertifyDisclaimerView
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment
import com.solviria.eventsthatflow.ui.widget.ScrollViewWithReachedBottomListener
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.alertInternetError
import com.solviria.eventsthatflow.utils.extention.setHtml
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showTryAgainDialog

class CollectionCertifyDisclaimerFragment : MainNavigationFragment(), CollectionCertifyDisclaimerView,
    ScrollViewWithReachedBottomListener.OnBottomReachedListener {

    private lateinit var binding: ActivityCollectionCirtifyDisclaimerBinding

    private val presenter: CollectionCertifyDisclaimerPresenter by lazy {
        CollectionCertifyDisclaimerPresenter(this)
    }

    /**
     * Falls back to false when there is no arguments bundle; getBoolean also returns false for a
     * missing key.
     */
    private val isCompany: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_COMPANY) ?: false
    }

    private val isDeeplink: Boolean by lazy {
        arguments?.getBoolean(EXTRA_IS_DEEPLINK) ?: false
    }

    /**
     * The deeplink flag is checked first: company plus deeplink gives ACTION_VIEW_PROGRAM_COMPANY,
     * deeplink alone gives ACTION_VIEW_PROGRAM, company alone gives COMPANY_COLLECTIONS, and
     * neither gives CATALOG. Being lazy, it is resolved once, on first use in onViewCreated or
     * setUserInfo.
     */
    private val appearanceColor: Int by lazy {
        when {
            isCompany && isDeeplink -> AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM_COMPANY")
            !isCompany && isDeeplink -> AppearanceHandler.getAppearance("ACTION_VIEW_PROGRAM")
            isCompany -> AppearanceHandler.getAppearance("COMPANY_COLLECTIONS")
            else -> AppearanceHandler.getAppearance("CATALOG")
        }.mainColor
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // A completed signature passes OK to whoever opened this screen and closes it, so the
            // user does not come back to the disclaimer.
            REQUEST_CODE_SIGN -> {
                setResult(Activity.RESULT_OK)
                closeFragment()
            }
        }
    }

    /**
     * binding is lateinit, so the view callbacks below must not run before this method has
     * inflated it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_collection_cirtify_disclaimer,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setNavigationClick(includeAppBar.toolbar)
            includeAppBar.appBar.setBackgroundColor(appearanceColor)

            includeAppBar.toolbar.title = getString(R.string.disclaimer_title)
            includeAppBar.toolbar.showArrow(true)
            setNavigationClick(includeAppBar.toolbar)

            // Sends 0L as the activity id when the arguments bundle is absent.
            buttonCollectionDisclaimerAccept.setOnClickListener {
                openScreen(
                    CollectionSignatureFragment
                        .newInstance(arguments?.getLong(EXTRA_ACTIVITY_ID) ?: 0L, isCompany, isDeeplink),
                    REQUEST_CODE_SIGN
                )
            }
        }
        // Loading starts every time the view is created; the outcome arrives through setData or
        // showError.
        presenter.loadDisclaimer(SeminarUtils.getSeminarId())
    }

    override fun showLoading(isShow: Boolean) {
        binding.progressbarCollectionDisclaimer.show(isShow)
    }

    override fun setData(data: CertifyCompletionModelApi) {
        // A null disclaimer text is shown as empty.
        binding.textviewCollectionDisclaimerTermsAndConditionText.setHtml(data.certifyCompletion ?: "")

        // Posting defers attaching the bottom listener to a later turn of the main thread, after
        // the new text has been applied to the view.
        binding.textviewCollectionDisclaimerTermsAndConditionText.post {
            setScrollListener()
        }
    }

    override fun onDestroy() {
        // The presenter is released before the superclass teardown runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showError(isInternetError: Boolean) {
        if (isInternetError) {
            // For network errors, the dialog's cancel action retries the load with the current
            // seminar id. Other errors show the try-again dialog, and no retry is wired up here.
            alertInternetError(
                cancelAction = {
                    presenter.loadDisclaimer(SeminarUtils.getSeminarId())
                }
            )
        } else {
            showTryAgainDialog()
        }
    }

    override fun onBottomReached() {
        binding.buttonCollectionDisclaimerAccept.isEnabled = true
    }

    override fun setUserInfo(user: UserProfile) {
        val avatarDrawable = DefaultAvatarDrawable(
            appearanceColor,
            user.getInitials()
        )
        // The same generated avatar is shown as the placeholder while loading and as the fallback
        // when iconPath fails to load. It is tinted with the screen's appearance colour.
        GlideApp.with(this)
            .load(user.iconPath)
            .error(avatarDrawable)
            .placeholder(avatarDrawable)
            .into(binding.collectionDisclaimerUser.bivAvatar)

        with(binding) {
            collectionDisclaimerUser.tvUsername.text = user.fullName
            collectionDisclaimerUser.tvPosition.text = user.position
        }
    }

    /**
     * Always reports the catalog drawer item, whatever the company and deeplink flags are.
     */
    override fun getNavDrawerItem(): String {
        return "CATALOG"
    }

    private fun setScrollListener() {
        binding.scrollCollectionDisclaimerContent.setReachBottomListener(this)
    }

    companion object {
        /**
         * The argument keys are private, so outside code can only fill them through newInstance.
         */
        private const val EXTRA_ACTIVITY_ID =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionCertifyDisclaimerActivity#activity_id"
        private const val EXTRA_IS_COMPANY =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionCertifyDisclaimerActivity#is_company"
        private const val EXTRA_IS_DEEPLINK =
            "com.solviria.eventsthatflow.ui.component.collections.CollectionCertifyDisclaimerActivity#is_deeplink"

        /**
         * Matched in onActivityResult to recognise the result of the signature screen.
         */
        private const val REQUEST_CODE_SIGN = 200

        fun newInstance(activityId: Long, isCompany: Boolean = false, isDeeplink: Boolean = false) =
            CollectionCertifyDisclaimerFragment().apply {
                arguments = bundleOf(
                    EXTRA_ACTIVITY_ID to activityId,
                    EXTRA_IS_COMPANY to isCompany,
                    EXTRA_IS_DEEPLINK to isDeeplink
                )
            }
    }
}
