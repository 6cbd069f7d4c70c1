/*
 * Collects a user's onboarding profile (first and last name, title, company, an optional phone
 * number and an avatar photo) and hands the edited SeminarUser, plus any newly picked image path,
 * to the navigator. onViewCreated binds the views, reads the user from the arguments, fills the
 * form and parses the stored phone to choose a flag and dial code. The Next button either warns
 * about a missing photo or validates and submits. Photos come from RxPaparazzo as square crops
 * capped at 800, and their local path lives in newImagePath, which survives recreation through the
 * saved state. getPhoneNumber joins the phoneCode label with the phone field, so whatever
 * setPhoneData last wrote is the prefix that gets validated and saved.
 */
package com.solviria.eventsthatflow.ui.component.onboarding

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import app.cyletec.libcountrycodepicker.data.Repository

import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.common.AppBottomSheetDialogFragment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment
import com.solviria.eventsthatflow.ui.component.onboarding.model.OnboardingProfileFormModel
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.alert
import com.solviria.eventsthatflow.utils.extention.applyOnlyPaddingSystemWindows
import com.solviria.eventsthatflow.utils.extention.getDrawableId
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.goneIfNeeded
import com.solviria.eventsthatflow.utils.extention.getTrimText
import com.solviria.eventsthatflow.utils.extention.loadImage
import com.solviria.eventsthatflow.utils.extention.setOnSingleClickListener
import com.solviria.eventsthatflow.utils.extention.show
import com.solviria.eventsthatflow.utils.extention.showIfNeeded
import com.solviria.eventsthatflow.utils.extention.toast
import com.yalantis.ucrop.UCrop

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.functions.Consumer

class OnboardingProfileInfoFragment : OnboardingBaseFragment(R.layout.fragment_onboarding_profile_info) {
    companion object {
        private const val EXTRA_USER = "com.solviria.eventsthatflow.ui.component.onboarding.OnboardingProfileInfoFragment#user"
        private const val STATE_IMAGE = "com.solviria.eventsthatflow.ui.component.onboarding.OnboardingProfileInfoFragment#image"

        @JvmStatic
        fun newInstance(user: SeminarUser): OnboardingProfileInfoFragment {
            val fragment = OnboardingProfileInfoFragment()
            val extras = Bundle()
            extras.putParcelable(EXTRA_USER, user)
            fragment.arguments = extras
            return fragment
        }
    }

    internal lateinit var scrollContainer: NestedScrollView
    private lateinit var avatar: ImageView
    private lateinit var replaceAvatar: View
    private lateinit var upload: View
    private lateinit var logo: ImageView
    private lateinit var back: View
    private lateinit var firstNameField: EditText
    private lateinit var lastNameField: EditText
    private lateinit var titleField: EditText
    private lateinit var whyTitleButton: TextView
    private lateinit var companyField: EditText
    internal lateinit var phoneNumberField: EditText
    private lateinit var whyPhoneNumberButton: TextView
    private lateinit var next: Button
    private lateinit var flagClickArea: View
    internal lateinit var flag: ImageView
    internal lateinit var phoneCode: TextView
    /**
     * Local path of a photo picked in this session; null means no new photo. onSaveInstanceState
     * and onViewStateRestored carry it across recreation.
     */
    private var newImagePath: String? = null
    /**
     * Assigned in onViewCreated from the arguments and replaced with the merged copy each time
     * validateAndUpdate succeeds.
     */
    internal lateinit var user: SeminarUser
    private val MENU_ITEM_TAKE_PHOTO by lazy { getString(R.string.take_photo) }
    private val MENU_ITEM_CHOOSE_EXIST by lazy { getString(R.string.choose_existing) }
    /**
     * Must keep the same order as the items built in showTakePhotoMenuDialog, because the clicked
     * index is looked up here to choose camera or gallery.
     */
    private val MENU_PHOTO by lazy { listOf(MENU_ITEM_TAKE_PHOTO, MENU_ITEM_CHOOSE_EXIST) }

    /**
     * Built lazily on first use because it needs a context, which only exists once the fragment is
     * attached.
     */
    private val phoneUtils by lazy { PhoneNumberUtil.createInstance(requireContext()) }
    private val phoneCodeListener = PhoneCodeListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_profile_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViews(view)
        scrollContainer.applyOnlyPaddingSystemWindows(top = true, bottom = true)
        loadLogo(logo)

        next.setOnSingleClickListener {
            // Either a newly picked photo or an icon already on the user is enough to skip the
            // no-photo dialog.
            if (newImagePath.isNullOrEmpty() && user.icon.isNullOrEmpty()) {
                showNoPhotoDialog()
            } else {
                validateAndUpdate()
            }
        }

        // True when the parent manager holds no OnboardingSelectLanguageFragment, so back is shown
        // and wired only when that language screen is on the stack.
        val isNotEnableBack = parentFragmentManager.fragments.firstOrNull { it is OnboardingSelectLanguageFragment } == null
        if (!isNotEnableBack) {
            back.showIfNeeded()
            back.setOnSingleClickListener { navigator.get()?.onBackPress() }
        } else {
            back.goneIfNeeded()
        }

        // An argument that is present but has no user stored under the key falls back to an empty
        // SeminarUser.
        user = arguments!!.getParcelable(EXTRA_USER) ?: SeminarUser()
        // The phone field is filled here from the form model, but setupPhone below overwrites it
        // with the parsed national number.
        fillFormWithExistingData(user.toOnboardingFormModel())
        user.icon?.let {
            loadAvatar(it)
        }
        val takePhoto: (View) -> Unit = { showTakePhotoMenuDialog() }
        upload.setOnSingleClickListener(takePhoto)
        replaceAvatar.setOnSingleClickListener(takePhoto)
        // A null phone becomes "" and then "+", which fails to parse, so the US flag and +1 are
        // shown and the field is left empty.
        setupPhone(user.phone ?: "")
        flagClickArea.setOnSingleClickListener {
            // When fragmentManager is null the click does nothing.
            SelectCountryCodeDialogFragment().apply { listener = phoneCodeListener }.show(fragmentManager ?: return@setOnSingleClickListener, "phone_code_dialog")
        }

        val inputFilter = object : PhoneNumberInputFilter() {}
        // Assigning a new array replaces every filter the layout set on the field.
        phoneNumberField.filters = arrayOf(inputFilter)
    }

    /**
     * Normalises the stored number to international form, puts only the national part in the field
     * and sets the flag and code from the detected region. For example "14155550123" becomes
     * "+14155550123", the field gets "4155550123", and if the region resolves to "US" the matching
     * Repository entry supplies ic_flag_us and its dial code.
     */
    private fun setupPhone(phone: String) {
        val internationalPhone = if (phone.startsWith("+")) phone else "+$phone"
        try {
            val number = phoneUtils.parse(internationalPhone, "US")
            phoneNumberField.setText(phoneUtils.getNationalSignificantNumber(number))
        } catch (exception: Exception) {
            setPhoneData(R.drawable.ic_flag_us, 1)
            phoneNumberField.setText(internationalPhone.filter { it.isDigit() })
        }
        // Falls back to the US flag and dial code when no known country matches the number
        val region = getCountryNameForNumber(internationalPhone)
        if (region.isNotEmpty()) {
            val country = Repository.data.find { it.code.toLowerCase() == region.toLowerCase() }
            if (country != null) {
                // The drawable name is built from the lowercased country code, e.g. "ic_flag_de"
                // for "DE".
                setPhoneData(requireContext().getDrawableId("ic_flag_" + country.code.toLowerCase()), country.dialCode)
            } else {
                setPhoneData(R.drawable.ic_flag_us, 1)
            }
        } else {
            setPhoneData(R.drawable.ic_flag_us, 1)
        }
    }

    private fun setPhoneData(id: Int, code: Int) {
        flag.setImageResource(id)
        // The label holds the code with a leading plus, and getPhoneNumber reads it back as the
        // prefix of the saved number.
        phoneCode.text = "+$code"
    }

    /**
     * Builds the form model and, only when validation passes, merges it into user and reports the
     * result with newImagePath, which stays null when no new photo was picked.
     */
    private fun validateAndUpdate() {
        val data = getFormData()
        if (validateData(data)) {
            user = data.updateSeminarUser(user)
            navigator.get()?.onProfileInformFilled(user, newImagePath)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when no photo was picked, so a restore leaves newImagePath null.
        newImagePath?.let {
            outState.putString(STATE_IMAGE, it)
        }
    }

    /**
     * Runs after onViewCreated, so a restored photo path replaces the user's existing icon loaded
     * there.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            savedInstanceState.getString(STATE_IMAGE)?.let {
                newImagePath = it
                loadAvatar(it)
            }
        }
    }

    internal fun showTakePhotoMenuDialog() {
        val dialog = AppBottomSheetDialogFragment().Builder()
            .setItems(listOf(getString(R.string.take_photo), getString(R.string.choose_existing)).map { AppBottomSheetDialogFragment.Item(it) })
            .build().apply { setOnItemClickListener { MENU_PHOTO[it].let { when (it) { MENU_ITEM_TAKE_PHOTO -> takePhotoFromCamera(); MENU_ITEM_CHOOSE_EXIST -> takePhotoFromGallery() } } } }
        // The dialog is silently skipped when fragmentManager is null.
        dialog.show(fragmentManager ?: return, "photo_dialog")
    }

    /**
     * Returns the region code for an international number, or "" when it cannot be decided. A
     * calling code shared by several regions is resolved by checking which region the number is
     * valid for. Exactly one match wins, a second match returns "" at once, and no match leaves
     * "ZZ", which getRegionCode turns into "".
     */
    private fun getCountryNameForNumber(phoneNumber: String): String {
        val parsedNumber = try {
            phoneUtils.parse(phoneNumber, "US")
        } catch (e: Exception) {
            L.e(e)
            return ""
        }
        // One calling code can map to several region codes, so this is a list rather than a single
        // value.
        val countryCode = phoneUtils.getRegionCodesForCountryCode(parsedNumber.countryCode)
        if (countryCode.size == 1) {
            return getRegionCode(countryCode[0])
        } else {
            var matchedRegion = "ZZ"
            for (regionCode in countryCode) {
                if (phoneUtils.isValidNumberForRegion(parsedNumber, regionCode)) {
                    if (matchedRegion != "ZZ") {
                        return ""
                    } else {
                        matchedRegion = regionCode
                    }
                }
            }
            return getRegionCode(matchedRegion)
        }
    }

    private fun getRegionCode(regionCode: String?): String {
        // libphonenumber uses "ZZ" for an unknown region and "001" for non-geographic numbers;
        // both count as no region here.
        if (regionCode == null || regionCode == "ZZ" || regionCode == "001") {
            return ""
        } else {
            return regionCode
        }
    }

    private fun loadAvatar(url: String) {
        avatar.loadImage(url, AvatarLoadListener(this))
    }

    private fun takePhotoFromCamera() {
        val options = UCrop.Options()
        options.withAspectRatio(1f, 1f)
        // The subscription is added to disposer. Result codes 2 and 3 show the permission toast,
        // but the item still continues to the mapper and filter.
        disposer.add(RxPaparazzo.single(requireActivity())
            .crop(options)
            .size(CustomMaxSize(800))
            .usingCamera()
            .doOnNext {
                if (it.resultCode() == 2 || it.resultCode() == 3) {
                    toast("Take photo failed. You turned off permissions to access storage. To edit, go to Apps Settings")
                }
            }
            .map(CameraResponseMapper)
            .filter(CameraResponseFilter)
            .subscribe(Consumer {
                onAvatarChanged(it.file.path)
            }, CameraErrorHandler))
    }

    /**
     * Builds a three-paragraph body with blank lines between: the "are you sure" text, then the
     * happier text, then the last paragraph, which is drawn smaller (0.8) and black. The span
     * offsets are counted back from the end because span1 is appended last. "Continue without
     * photo" still goes through validateAndUpdate, so name and phone checks apply.
     */
    private fun showNoPhotoDialog() {
        val textBody = StringBuilder()
        val span1 = getString(R.string.onboarding_no_photo_based_on_absolutely_nothing)
        val span2 = getString(R.string.onboarding_no_photo_are_you_sure)
        val span3 = getString(R.string.onboarding_no_photo_people_with_profile_photos_are_50_happier)
        textBody.append(span2).apply {
            append(System.getProperty("line.separator"))
            append(System.getProperty("line.separator"))
            append(span3)
            append(System.getProperty("line.separator"))
            append(System.getProperty("line.separator"))
            append(span1)
        }
        val spannableBody = SpannableString(textBody)
        spannableBody.setSpan(RelativeSizeSpan(0.8f), textBody.length - span1.length, textBody.length, 0)
        spannableBody.setSpan(ForegroundColorSpan(Color.BLACK), textBody.length - span1.length, textBody.length, 0)
        AppCustomizableDialogFragment().Builder()
            .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_ALERT)
            .setHeaderText(titleRes = R.string.onboarding_no_photo_say_cheese)
            .setHeaderImage(titleImageRes = R.drawable.onboarding_no_photo_dialog_smile)
            .setHeaderTextColor(R.color.navy)
            .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_TWO_BUTTONS_VERTICAL)
            .setFooterLeftButtonText(textRes = R.string.onboarding_no_photo_ok_upload_photo)
            .setFooterLeftButtonAction(NoPhotoUploadAction(this))
            .setFooterRightButtonText(textRes = R.string.onboarding_no_photo_continue_without_photo)
            .setFooterRightButtonAction { validateAndUpdate() }
            .addBodyPlainTextView(spannableBody)
            .build().apply { setOnItemClickListener(NoPhotoDialogItemClickListener) }
            .show(fragmentManager ?: return, "fragment_dialog_onboarding_photo")
    }

    private fun takePhotoFromGallery() {
        val options = UCrop.Options()
        options.withAspectRatio(1f, 1f)
        // Follows the same square crop, 800 cap, toast and mapper-filter chain as the camera path,
        // only with the gallery as the source.
        disposer.add(
            RxPaparazzo.single(requireActivity())
                .crop(options)
                .size(CustomMaxSize(800))
                .usingGallery()
                .doOnNext {
                    if (it.resultCode() == 2 || it.resultCode() == 3) {
                        toast("Take photo failed. You turned off permissions to access storage. To edit, go to Apps Settings")
                    }
                }
                .map(GalleryResponseMapper)
                .filter(GalleryResponseFilter)
                .subscribe(Consumer {
                    onAvatarChanged(it.file.path)
                }, GalleryErrorHandler))
    }

    /**
     * A null path loads "" into the avatar and clears newImagePath, so the next Next press falls
     * back to checking user.icon.
     */
    private fun onAvatarChanged(path: String?) {
        loadAvatar(path ?: "")
        newImagePath = path
    }

    /**
     * True shows the upload control and hides replace; false does the reverse, so exactly one of
     * the two is visible after each call.
     */
    internal fun showUploadButton(isShow: Boolean) {
        if (!isShow) {
            replaceAvatar.show()
            upload.gone()
        } else {
            upload.show()
            replaceAvatar.gone()
        }
    }

    /**
     * Assigns the lateinit view fields and must run before any other method touches them; it also
     * wires the two "why" buttons.
     */
    private fun getViews(view: View) {
        scrollContainer = view.findViewById(R.id.scrollContainer)
        avatar = view.findViewById(R.id.avatar)
        replaceAvatar = view.findViewById(R.id.replace_avatar)
        upload = view.findViewById(R.id.upload_avatar)
        logo = view.findViewById(R.id.logo)
        back = view.findViewById(R.id.back)
        firstNameField = view.findViewById(R.id.editText_onboarding_first_name)
        lastNameField = view.findViewById(R.id.editText_onboarding_last_name)
        titleField = view.findViewById(R.id.editText_onboarding_title)
        whyTitleButton = view.findViewById(R.id.button_onboarding_title_why)
        whyTitleButton.setOnSingleClickListener { showWhyTitleDialog() }
        companyField = view.findViewById(R.id.editText_onboarding_company)
        phoneNumberField = view.findViewById(R.id.editText_onboarding_phone)
        whyPhoneNumberButton = view.findViewById(R.id.button_onboarding_phone_why)
        whyPhoneNumberButton.setOnSingleClickListener { showWhyPhoneDialog() }
        next = view.findViewById(R.id.next)
        flagClickArea = view.findViewById(R.id.flag_click_zone)
        flag = view.findViewById(R.id.flag)
        phoneCode = view.findViewById(R.id.phone_code)
    }

    private fun fillFormWithExistingData(user: OnboardingProfileFormModel) {
        firstNameField.setText(user.firstName)
        lastNameField.setText(user.lastName)
        titleField.setText(user.title)
        companyField.setText(user.company)
        phoneNumberField.setText(user.phoneNumber)
    }

    private fun showWhyTitleDialog() {
        AppCustomizableDialogFragment().Builder()
            .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_ALERT)
            .setHeaderText(titleRes = R.string.onboarding_why_title_badge_of_honor)
            .setHeaderImage(titleImageRes = R.drawable.onboarding_why_title_dialog_badge)
            .setHeaderTextColor(R.color.navy)
            .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_TWO_BUTTONS_VERTICAL)
            .setFooterRightButtonText(textRes = R.string.onboarding_thanks_for_clarifying)
            .addBodyPlainTextView(textRes = R.string.onboarding_why_title_you_earned_it_mesage)
            .build().apply { setOnItemClickListener(WhyTitleDialogItemClickListener) }
            .show(fragmentManager ?: return, "fragment_dialog_onboarding_photo")
    }

    private fun showWhyPhoneDialog() {
        AppCustomizableDialogFragment().Builder()
            .setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_ALERT)
            .setHeaderText(titleRes = R.string.onboarding_why_phone_private_digits)
            .setHeaderImage(titleImageRes = R.drawable.onboarding_why_phone_dialog_mustache_phone)
            .setHeaderTextColor(R.color.navy)
            .setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_TWO_BUTTONS_VERTICAL)
            .setFooterRightButtonText(textRes = R.string.onboarding_thanks_for_clarifying)
            .addBodyPlainTextView(textRes = R.string.onboarding_why_phone_number_message)
            .build().apply { setOnItemClickListener(WhyPhoneDialogItemClickListener) }
            .show(fragmentManager ?: return, "fragment_dialog_onboarding_photo")
    }

    private fun showNameFieldsEmptyError() {
        alert(messageRes = R.string.onboarding_error_first_name_last_name,
                titleRes = R.string.onboarding_validation_error)
    }

    private fun showInvalidPhoneNumberError() {
        alert(messageRes = R.string.onboarding_invalid_phone_number,
                titleRes = R.string.onboarding_validation_error)
    }

    private fun getFormData(): OnboardingProfileFormModel {
        return OnboardingProfileFormModel(
                firstName = firstNameField.text.toString(),
                lastName = lastNameField.text.toString(),
                title = titleField.text.toString(),
                company = companyField.text.toString(),
                phoneNumber = getPhoneNumber())
    }

    /**
     * Prefixes the field with the dial-code label, e.g. "+44" and "2071234567" give
     * "+442071234567"; an empty field gives "" so no code is saved alone.
     */
    private fun getPhoneNumber(): String {
        val number = phoneNumberField.text
        val code = phoneCode.text
        return when {
            number.isEmpty() -> ""
            else -> "$code$number"
        }
    }

    /**
     * First and last name must be non-empty; no trimming is applied, so spaces count as a name.
     */
    private fun validateData(formData: OnboardingProfileFormModel): Boolean {
        if (formData.firstName.isNullOrEmpty() || formData.lastName.isNullOrEmpty()) {
            showNameFieldsEmptyError()
            return false
        }
        val isValidPhoneNumber = when {
            // The phone is optional, and a blank field always passes.
            phoneNumberField.getTrimText().isEmpty() -> true
            else -> {
                try {
                    // formData.phoneNumber starts with the "+" code, so the "US" default region is
                    // only used when parsing cannot take the region from the number.
                    phoneUtils.isValidNumber(phoneUtils.parse(formData.phoneNumber, "US"))
                } catch (e: Exception) {
                    // A parse failure is logged and treated as an invalid number.
                    L.e(e); false
                }
            }
        }
        if (!isValidPhoneNumber) {
            showInvalidPhoneNumberError()
            // Moves focus to the phone field so the user lands on the value that failed.
            phoneNumberField.requestFocus()
            return false
        }
        return true
    }
}
