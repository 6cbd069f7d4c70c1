/*
 * Loads one attendee's profile through GetSeminarAttendeeUseCase, copies its fields into a
 * ProfileInfoViewModel and turns every non-empty field into a labeled LabelItem row for the view.
 * Control runs from loadProfileInfo through the mapping step to processedInfoModel or
 * processedError, and processedInfoModel calls initFields to build the rows. The subscription goes
 * into the disposables inherited from BasePresenter, and every view call is null-safe, so results
 * that arrive after the view is gone are dropped. Click callbacks either forward straight to the
 * view or, for social rows, build a profile URL from the row's subtype.
 */
package com.solviria.eventsthatflow.ui.component.profileinfo

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetSeminarAttendeeUseCase
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.rxkotlin.plusAssign
import org.koin.core.inject

/**
 * mUserId decides two things in loadProfileInfo: which attendee is requested, and whether the
 * options menu is shown.
 */
class ProfileInfoPresenter(view: ProfileInfoView, private val mUserId: Long) : BasePresenter<ProfileInfoView>(view) {
    /**
     * Dependencies are resolved lazily through Koin on first access; mResProvider is read only by
     * getString.
     */
    private val mResProvider: ResProviderImpl by inject()
    private val getSeminarAttendeeUseCase: GetSeminarAttendeeUseCase by inject()
    private val appExecutors: AppExecutors by inject()

    /**
     * Hides the empty view and turns on progress before the request; both result handlers turn
     * progress off again. Each call adds a new subscription without removing earlier ones.
     */
    fun loadProfileInfo() {
        view?.hideEmptyView()
        view?.showProgress(true)
        // The options menu is shown only when viewing one's own profile, before the data arrives.
        if (mUserId <= 0) {
            view?.showOptionsMenu()
        }
        // A non-positive id stands for the signed-in user's own profile
        val userId = if (mUserId <= 0) AuthUtils.userId else mUserId
        // The result is held in disposables so BasePresenter can end the request together with the
        // presenter.
        disposables += getSeminarAttendeeUseCase.run(userId)
                .addSchedulers(appExecutors)
                .map { seminarUser ->
                    val infoModel = ProfileInfoViewModel()

                    infoModel.firstName = seminarUser.firstName
                    infoModel.lastName = seminarUser.lastName
                    infoModel.title = seminarUser.position
                    infoModel.company = seminarUser.company
                    infoModel.email = seminarUser.email
                    infoModel.assistantName = seminarUser.assistantName
                    infoModel.assistantEmail = seminarUser.assistantEmail
                    infoModel.assistantPhone = seminarUser.assistantPhone
                    infoModel.manager = seminarUser.manager
                    // A null phone leaves infoModel.phone unset, so initFields adds no phone row.
                    seminarUser.phone?.let {
                        infoModel.phone = formatPhone(it)
                    }
                    // Without a detail object, the social and office-address fields stay null and
                    // their rows are skipped.
                    seminarUser.detail?.let { detail ->
                        infoModel.apply {
                            instagram = detail.instagram
                            twitter = detail.twitter
                            snapchat = detail.snapchat
                            facebook = detail.facebook
                            linkedin = detail.linkedIn
                            address = detail.officeAddress
                        }
                    }
                    infoModel
                }.subscribe({
                    processedInfoModel(it)
                }, {
                    processedError(it)
                })
    }

    /**
     * Adds a leading plus when it is missing, for example "15551234" becomes "+15551234", while
     * "+15551234" is returned unchanged.
     */
    private fun formatPhone(phone: String): String {
        return if (!phone.startsWith("+")) {
            "+$phone"
        } else phone
    }

    /**
     * A list with no rows shows the empty state and hides the content; otherwise the rows are set
     * before the content is shown. Progress is turned off in both cases.
     */
    private fun processedInfoModel(viewModel: ProfileInfoViewModel) {
        val fields = initFields(viewModel)
        if (fields.isEmpty()) {
            view?.showEmptyView()
            view?.hideContent()
        } else {
            view?.setProfileInfoFields(fields)
            view?.hideEmptyView()
            view?.showContent()
        }
        view?.showProgress(false)
    }

    /**
     * The empty view is shown with the throwable's text, but content from an earlier load is not
     * hidden here.
     */
    private fun processedError(throwable: Throwable) {
        L.e(throwable)
        view?.showEmptyView()
        view?.showError(throwable.toString())
        view?.showProgress(false)
    }

    /**
     * Rows are added in a fixed order, and that order is the order the list is returned in. Null
     * or empty values add no row, so firstName "Ann" with lastName "" gives a single first-name
     * row.
     */
    private fun initFields(model: ProfileInfoViewModel): List<LabelItem> {
        val fields = mutableListOf<LabelItem>()

        model.firstName?.let {
            if (it.isEmpty()) {
                return@let
            }
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_first_name), it))
        }

        model.lastName?.let {
            if (it.isEmpty()) {
                return@let
            }
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_last_name), it))
        }

        model.email?.let {
            if (it.isEmpty()) {
                return@let
            }
            // Email rows are clickable and hand the click to the view's email handler.
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_email), it, true,
                    2) {
                view?.onEmailClicked(it)
            })
        }

        model.phone?.let {
            if (it.isEmpty()) {
                return@let
            }
            // Phone values already carry the plus added by formatPhone.
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_phone), it, true,
                    4) {
                view?.onPhoneClicked(it)
            })
        }

        model.assistantName?.let {
            if (it.isEmpty()) {
                return@let
            }
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_assistant_name), it))
        }

        model.assistantEmail?.let {
            if (it.isEmpty()) {
                return@let
            }
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_assistant_email), it, true,
                    2) {
                view?.onEmailClicked(it)
            })
        }
        model.assistantPhone?.let {
            if (it.isEmpty()) {
                return@let
            }
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_assistant_phone), it, true,
                    4) {
                view?.onPhoneClicked(it)
            })
        }
        // The manager row needs both a positive userId and a non-empty fullName; a click opens
        // that user through onUserClick.
        model.manager?.apply {
            userId?.takeIf { it > 0 }?.let { userId ->
                fullName?.takeIf { it.isNotEmpty() }?.let { name ->
                    fields.add(LabelItem(getString(R.string.profile_contact_info_label_manager), name, true,
                            4) {
                        view?.onUserClick(userId)
                    })
                }
            }
        }
        model.instagram?.let {
            if (it.isEmpty()) {
                return@let
            }
            // Social handles are shown with an "@" prefix for display only.
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_instagram), "@$it", true,
                    4) {
                view?.onInstagramClicked(it)
            })
        }

        model.twitter?.let {
            if (it.isEmpty()) {
                return@let
            }
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_twitter), "@$it", true,
                    4) {
                view?.onTwitterClicked(it)
            })
        }

        model.snapchat?.let {
            if (it.isEmpty()) {
                return@let
            }
            // The Snapchat and Facebook rows pass a subtype instead of a click lambda, so their
            // clicks are resolved by onInfoFieldClicked.
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_snapchat), "@$it", true,
                    3, SUBTYPE_SNAPCHAT))
        }

        model.facebook?.let {
            if (it.isEmpty()) {
                return@let
            }
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_facebook), it, true,
                    3, SUBTYPE_FACEBOOK))
        }

        model.linkedin?.let {
            if (it.isEmpty()) {
                return@let
            }
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_linkedin), it, true,
                    4) {
                view?.onLinkedInClicked(it)
            })
        }

        model.title?.let {
            if (it.isEmpty()) {
                return@let
            }
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_title), it))
        }

        model.company?.let {
            if (it.isEmpty()) {
                return@let
            }
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_company), it))
        }

        model.address?.let {
            if (it.isEmpty()) {
                return@let
            }
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_office_address), it))
        }

        model.department?.let {
            if (it.isEmpty()) {
                return@let
            }
            fields.add(LabelItem(getString(R.string.profile_contact_info_label_department), it))
        }

        return fields
    }

    /**
     * Resolves label text through the injected resource provider.
     */
    private fun getString(resId: Int): String {
        return mResProvider.res.getString(resId)
    }

    /**
     * The empty-state action and the edit-profile menu item both lead to the profile editor.
     */
    internal fun onEmptyActionClick() {
        view?.goToProfileEdit()
    }

    internal fun onOptionsMenuClick() {
        view?.showMenuDialog()
    }

    internal fun onEditProfileClick() {
        view?.goToProfileEdit()
    }

    fun onInfoFieldClicked(labelItem: LabelItem?) {
        when (labelItem?.subtype) {
            SUBTYPE_INSTAGRAM -> {
                val link = if (labelItem.text?.startsWith("@") == true) {
                    "https://www.instagram.com/${labelItem.text?.removePrefix("@")}"
                } else {
                    "https://www.instagram.com/${labelItem.text}"
                }
                openSocialNetworkLink(link)
            }
            // Facebook, LinkedIn and Twitter append the row text unchanged to their base URLs.
            SUBTYPE_FACEBOOK -> openSocialNetworkLink("https://www.facebook.com/${labelItem.text}")
            SUBTYPE_LINKEDIN -> openSocialNetworkLink("https://www.linkedin.com/in/${labelItem.text}")
            SUBTYPE_TWITTER -> openSocialNetworkLink("https://twitter.com/${labelItem.text}")
            // Snapchat passes the row text itself as the link.
            SUBTYPE_SNAPCHAT -> openSocialNetworkLink(labelItem.text.toString())
        }
    }

    private fun openSocialNetworkLink(link: String) {
        view?.openUrlInBrowser(link)
    }

    companion object {
        /**
         * These values are compared with LabelItem.subtype in onInfoFieldClicked, and initFields
         * assigns them to social rows.
         */
        private const val SUBTYPE_INSTAGRAM = 10
        private const val SUBTYPE_FACEBOOK = 11
        private const val SUBTYPE_LINKEDIN = 12
        private const val SUBTYPE_TWITTER = 13
        private const val SUBTYPE_SNAPCHAT = 14
    }

}
