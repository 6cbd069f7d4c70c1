/*
 * Shows the app's dialogs, all built on AppCustomizableDialogFragment. Each FragmentActivity
 * function fills the dialog's Builder in three parts: header (type, text, colour, image), body
 * views, and footer (type, button texts, colours, actions). It then builds the dialog, sets a
 * click listener that runs whatever function it is handed, applies cancelability and shows it
 * through the activity's support fragment manager under a fixed tag. Each Fragment function passes
 * its arguments on to the activity version through the fragment's activity. Text is taken either
 * as a Spanned or as a string resource, and both are handed to the builder together.
 */
package com.solviria.eventsthatflow.utils.extention

import android.text.Spanned
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.GravityInt
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.customizable_dialog.AppCustomizableDialogFragment

/*****************************************************************/
/*********************** Popup Materials *************************/
/*****************************************************************/




fun FragmentActivity.popup(
	title: Spanned? = null,
	@StringRes titleRes: Int? = null,
	@ColorRes titleColor: Int? = null,
	bodyText: Spanned? = null,
	@StringRes bodyTextRes: Int? = null,
	buttonText: Spanned? = null,
	@StringRes buttonTextRes: Int? = R.string.ok,
	@ColorRes buttonColor: Int? = null,
	buttonAction: (() -> Unit)? = null,
	isCancelable: Boolean = true,
)
{
	// also binds the fragment manager as it, which is used only by the show call at the end; the
	// builder chain does not touch it.
	supportFragmentManager.also {
		// Builder is reached through a fresh dialog instance because it is called as an inner
		// class. The object that build() returns is the one configured and shown in the apply
		// block.
		AppCustomizableDialogFragment().Builder()
			//Header
			.setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_TEXT)
			.setHeaderText(title, titleRes)
			.setHeaderTextColor(titleColor)
			//Body
			.addBodyPlainTextView(
				bodyText,
				bodyTextRes,
				gravitySetting = Gravity.CENTER
			)
			//Footer
			.setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON)
			.setFooterButtonText(buttonText, buttonTextRes)
			.setFooterButtonTextColor(buttonColor)
			.setFooterButtonAction(buttonAction)
			.build().apply {
				// The listener is handed a nullable function. A null one is ignored and any other
				// is invoked as it is, so the dialog itself decides which function to pass on a
				// click.
				setOnItemClickListener { action -> action?.let { action.invoke() } }
				// The explicit this is needed because the function parameter has the same name.
				// The left side is the dialog's property and the right side is the caller's
				// argument, which defaults to true.
				this.isCancelable = isCancelable
				// The tag differs for each dialog kind in this file, so a popup can be found in
				// the fragment manager apart from alerts or wait-list dialogs.
				show(it, "app_popup_fragment")
			}
	}
}


/**
 * Same parameters and defaults as the activity version, so call sites look the same from a
 * fragment.
 */
fun Fragment.popup(
	title: Spanned? = null,
	@StringRes titleRes: Int? = null,
	@ColorRes titleColor: Int? = null,
	bodyText: Spanned? = null,
	@StringRes bodyTextRes: Int? = null,
	buttonText: Spanned? = null,
	@StringRes buttonTextRes: Int? = R.string.ok,
	@ColorRes buttonColor: Int? = null,
	buttonAction: (() -> Unit)? = null,
	isCancelable: Boolean = true,
)
{
	// When the fragment has no activity, activity is null and the call is skipped, so no dialog
	// appears and no error is raised. The arguments go in by position, so they must stay in the
	// activity version's order.
	this.activity?.popup(
		title,
		titleRes,
		titleColor,
		bodyText, bodyTextRes,
		buttonText, buttonTextRes,
		buttonColor, buttonAction,
		isCancelable
	)
}





/*****************************************************************/
/*********************** Cancel With Reason Material *************/
/*****************************************************************/


fun FragmentActivity.cancelWithReason(
	headerText: Spanned? = null,
	@StringRes headerTextRes: Int? = null,
	@ColorRes headerColorRes: Int? = null,
	@DrawableRes headerImageRes: Int? = null,
	labelText: Spanned? = null,
	@StringRes labelTextRes: Int? = null,
	@ColorRes labelTextColorRes: Int? = null,
	etHintText: Spanned? = null,
	@StringRes etHintTextRes: Int? = null,
	@ColorRes etHintTextColor: Int? = null,
	etBodyText: Spanned? = null,
	@StringRes etBodyTextRes: Int? = null,
	@ColorRes etBodyTextColor: Int? = null,
	leftButtonText: Spanned? = null,
	@StringRes leftButtonTextRes: Int? = null,
	@ColorRes leftButtonColor: Int? = null,
	leftButtonAction: (() -> Unit)? = null,
	rightButtonText: Spanned? = null,
	@StringRes rightButtonTextRes: Int? = null,
	@ColorRes rightButtonColor: Int? = null,
	rightButtonAction: (() -> Unit)? = null,
	isFooterActionLocked: Boolean = true,
	isCancelable: Boolean = true,
)
{
	// The header shows an image with text. The body is a label followed by an editable text field,
	// which gets both a hint and an initial body text, each with its own colour. The footer has
	// two buttons.
	supportFragmentManager.also {
		// The body views are added in call order: the label first, then the edit text.
		AppCustomizableDialogFragment().Builder()
			//Header
			.setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_IMAGE_TEXT)
			.setHeaderImage(headerImageRes)
			.setHeaderText(headerText, headerTextRes)
			.setHeaderTextColor(headerColorRes)
			//Body
			.addBodyPlainTextView(
				labelText,
				labelTextRes,
				labelTextColorRes
			)
			.addBodyPlainEditText(
				etHintText,
				etHintTextRes,
				etHintTextColor,
				etBodyText,
				etBodyTextRes,
				etBodyTextColor
			)
			//Footer
			.setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_TWO_BUTTONS)
			.setFooterLeftButtonText(leftButtonText, leftButtonTextRes)
			.setFooterLeftButtonTextColor(leftButtonColor)
			.setFooterLeftButtonAction(leftButtonAction)
			.setFooterRightButtonText(rightButtonText, rightButtonTextRes)
			.setFooterRightButtonTextColor(rightButtonColor)
			.setFooterRightButtonAction(rightButtonAction)
			.setFooterActionLock(isFooterActionLocked)
			.build().apply {
				// Same nullable-function dispatch as in popup: a null function does nothing.
				setOnItemClickListener { action -> action?.let { action.invoke() } }
				this.isCancelable = isCancelable
				// The fragment manager bound by also on the line above is used here.
				show(it, "fragment_custom_cancel_with_reason")
			}
	}
}



/**
 * isFooterActionLocked defaults to true here too and is passed straight through to
 * setFooterActionLock.
 */
fun Fragment.cancelWithReason(
	headerText: Spanned? = null,
	@StringRes headerTextRes: Int? = null,
	@ColorRes headerColorRes: Int? = null,
	@DrawableRes headerImageRes: Int? = null,
	labelText: Spanned? = null,
	@StringRes labelTextRes: Int? = null,
	@ColorRes labelTextColorRes: Int? = null,
	etHintText: Spanned? = null,
	@StringRes etHintTextRes: Int? = null,
	@ColorRes etHintTextColor: Int? = null,
	etBodyText: Spanned? = null,
	@StringRes etBodyTextRes: Int? = null,
	@ColorRes etBodyTextColor: Int? = null,
	leftButtonText: Spanned? = null,
	@StringRes leftButtonTextRes: Int? = null,
	@ColorRes leftButtonColor: Int? = null,
	leftButtonAction: (() -> Unit)? = null,
	rightButtonText: Spanned? = null,
	@StringRes rightButtonTextRes: Int? = null,
	@ColorRes rightButtonColor: Int? = null,
	rightButtonAction: (() -> Unit)? = null,
	isFooterActionLocked: Boolean = true,
	isCancelable: Boolean = true,
)
{
	// All 23 arguments go by position. For example, headerImageRes is fourth in both lists, so a
	// new parameter has to be inserted at the same place in both signatures.
	this.activity?.cancelWithReason(
		headerText, headerTextRes, headerColorRes, headerImageRes,
		labelText, labelTextRes, labelTextColorRes,
		etHintText, etHintTextRes, etHintTextColor,
		etBodyText, etBodyTextRes, etBodyTextColor,
		leftButtonText, leftButtonTextRes, leftButtonColor, leftButtonAction,
		rightButtonText, rightButtonTextRes, rightButtonColor, rightButtonAction,
		isFooterActionLocked, isCancelable)
}





/*****************************************************************/
/*********************** Alert Dialog Materials ******************/
/*****************************************************************/


internal fun FragmentActivity.alertDialog(
	message: Spanned? = null,
	@StringRes messageRes: Int? = null,
	@GravityInt messageGravity: Int? = Gravity.CENTER,
	title: Spanned? = null,
	@StringRes titleRes: Int? = null,
	@ColorRes titleColor: Int? = null,
	@DrawableRes titleImage: Int? = com.solviria.eventsthatflow.R.drawable.ic_alert,
	leftButtonText: Spanned? = null,
	@StringRes leftButtonTextRes: Int? = com.solviria.eventsthatflow.R.string.ok,
	@ColorRes leftButtonColor: Int? = null,
	leftButtonAction: (() -> Unit)? = null,
	rightButtonText: Spanned? = null,
	@StringRes rightButtonTextRes: Int? = com.solviria.eventsthatflow.R.string.ok,
	@ColorRes rightButtonColor: Int? = null,
	rightButtonAction: (() -> Unit)? = null,
	isRightButtonWithArrow: Boolean = false,
	isTitleImageOnLeft: Boolean = false,
	isCancelable: Boolean = true,
)
{
	// Header and footer types are chosen from raw codes rather than named constants.
	// isTitleImageOnLeft = true gives header type 101 and false gives 103. isRightButtonWithArrow
	// = true gives footer type 401 and false gives 403.
	supportFragmentManager.also {
		// With the defaults, both buttons get R.string.ok as their resource text and the header
		// image is R.drawable.ic_alert. A caller usually overrides at least one button's text.
		AppCustomizableDialogFragment().Builder()
			//Header
			.setHeaderType(
				if(isTitleImageOnLeft)
					101
				else
					103
			)
			.setHeaderText(title, titleRes)
			.setHeaderTextColor(titleColor)
			.setHeaderImage(titleImage)
			//Body
			.addBodyPlainTextView(
				message,
				messageRes,
				gravitySetting = messageGravity
			)
			//Footer
			.setFooterType(
				if(isRightButtonWithArrow)
					401
				else
					403
			)
			.setFooterLeftButtonText(leftButtonText, leftButtonTextRes)
			.setFooterLeftButtonTextColor(leftButtonColor)
			.setFooterLeftButtonAction(leftButtonAction)
			.setFooterRightButtonText(rightButtonText, rightButtonTextRes)
			.setFooterRightButtonTextColor(rightButtonColor)
			.setFooterRightButtonAction(rightButtonAction)
			.build().apply {
				// A null function passed to the listener is skipped. Any other is run directly.
				setOnItemClickListener { action -> action?.let { action.invoke() } }
				// isCancelable on the left is the dialog's property. The right side is the
				// argument, which defaults to true.
				this.isCancelable = isCancelable
				show(it, "app_alert_dialog_fragment")
			}
	}
}


/**
 * Internal like the activity version, so it can be called only from inside this module.
 */
internal fun Fragment.alertDialog(
	message: Spanned? = null,
	@StringRes messageRes: Int? = null,
	@GravityInt messageGravity: Int? = Gravity.CENTER,
	title: Spanned? = null,
	@StringRes titleRes: Int? = null,
	@ColorRes titleColor: Int? = null,
	@DrawableRes titleImage: Int? = com.solviria.eventsthatflow.R.drawable.ic_alert,
	leftButtonText: Spanned? = null,
	@StringRes leftButtonTextRes: Int? = com.solviria.eventsthatflow.R.string.ok,
	@ColorRes leftButtonColor: Int? = null,
	leftButtonAction: (() -> Unit)? = null,
	rightButtonText: Spanned? = null,
	@StringRes rightButtonTextRes: Int? = com.solviria.eventsthatflow.R.string.ok,
	@ColorRes rightButtonColor: Int? = null,
	rightButtonAction: (() -> Unit)? = null,
	isRightButtonWithArrow: Boolean = false,
	isTitleImageOnLeft: Boolean = false,
	isCancelable: Boolean = true,
)
{
	// Activity is read without this, but it is still the fragment's nullable activity, so nothing
	// is shown when the fragment is detached.
	activity?.alertDialog(
		message, messageRes, messageGravity,
		title, titleRes, titleColor, titleImage, leftButtonText, leftButtonTextRes,
		leftButtonColor, leftButtonAction, rightButtonText, rightButtonTextRes,
		rightButtonColor, rightButtonAction, isRightButtonWithArrow, isTitleImageOnLeft,
		isCancelable
	)
}





/*****************************************************************/
/*********************** Alert Materials *************************/
/*****************************************************************/


internal fun FragmentActivity.alert(
	message: Spanned? = null,
	@StringRes messageRes: Int? = null,
	title: Spanned? = null,
	@StringRes titleRes: Int? = null,
	@ColorRes titleColor: Int? = null,
	@DrawableRes titleImage: Int? = com.solviria.eventsthatflow.R.drawable.ic_alert,
	@GravityInt gravitySetting: Int? = Gravity.CENTER,
	buttonText: Spanned? = null,
	@StringRes buttonTextRes: Int? = com.solviria.eventsthatflow.R.string.ok,
	@ColorRes buttonColor: Int? = null,
	action: (() -> Unit)? = null,
	isCancelable: Boolean = true,
	@ColorRes imageColor: Int? = null,
)
{
	// A single-button alert whose header uses the alert layout. Unlike alertDialog, it also passes
	// imageColor to setHeaderImageColor, and it defaults to ic_alert with centred message text.
	supportFragmentManager.also {
		AppCustomizableDialogFragment().Builder()
			//Header
			.setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_ALERT)
			.setHeaderText(title, titleRes)
			.setHeaderTextColor(titleColor)
			.setHeaderImage(titleImage)
			.setHeaderImageColor(imageColor)
			//Body
			.addBodyPlainTextView(
				message,
				messageRes,
				gravitySetting = gravitySetting
			)
			//Footer
			.setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON)
			.setFooterButtonText(buttonText, buttonTextRes)
			.setFooterButtonTextColor(buttonColor)
			.setFooterButtonAction(action)
			.build().apply {
				// The lambda's parameter is also named action, so inside the braces action is the
				// value the listener receives, not the action argument of alert. The alert
				// argument reaches the dialog only through setFooterButtonAction.
				setOnItemClickListener { action -> action?.let { action.invoke() } }
				this.isCancelable = isCancelable
				// The tag here is app_alert_fragment, which is separate from
				// app_alert_dialog_fragment used by alertDialog.
				show(it, "app_alert_fragment")
			}
	}
}


/**
 * Parameter order matches the activity version exactly, including gravitySetting sitting between
 * titleImage and buttonText.
 */
internal fun Fragment.alert(
	message: Spanned? = null,
	@StringRes messageRes: Int? = null,
	title: Spanned? = null,
	@StringRes titleRes: Int? = null,
	@ColorRes titleColor: Int? = null,
	@DrawableRes titleImage: Int? = com.solviria.eventsthatflow.R.drawable.ic_alert,
	@GravityInt gravitySetting: Int? = Gravity.CENTER,
	buttonText: Spanned? = null,
	@StringRes buttonTextRes: Int? = com.solviria.eventsthatflow.R.string.ok,
	@ColorRes buttonColor: Int? = null,
	action: (() -> Unit)? = null,
	isCancelable: Boolean = true,
	@ColorRes imageColor: Int? = null,
)
{
	// imageColor is passed last, after isCancelable, following the activity version's order.
	this.activity?.alert(
		message, messageRes,
		title, titleRes, titleColor, titleImage,
		gravitySetting, buttonText,
		buttonTextRes, buttonColor,
		action, isCancelable, imageColor
	)
}




/*****************************************************************/
/*********************** Alert Internet Connection Error *********/
/*****************************************************************/



fun FragmentActivity.alertInternetError(
	@StringRes messageRes: Int? = com.solviria.eventsthatflow.R.string.no_internet_alert_dialog_text,
	@StringRes titleRes: Int? = com.solviria.eventsthatflow.R.string.no_internet_connection,
	@DrawableRes titleImage: Int? = com.solviria.eventsthatflow.R.drawable.ic_wifi,
	cancelAction: (() -> Unit)? = null,
	tryAgainAction: (() -> Unit)? = null,
)
{
	supportFragmentManager.also {
		AppCustomizableDialogFragment().Builder()
			//Header
			.setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_ALERT)
			.setHeaderText(null, titleRes)
			.setHeaderImage(titleImage)
			//Body
			.addBodyPlainTextView(
				textRes = messageRes,
				gravitySetting = Gravity.CENTER
			)
			//Footer
			.setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_TWO_BUTTONS_ARROW)
			.setFooterLeftButtonText(null, com.solviria.eventsthatflow.R.string.close)
			.setFooterLeftButtonTextColor(com.solviria.eventsthatflow.R.color.scarlet)
			.setFooterLeftButtonAction(cancelAction)
			.setFooterRightButtonText(null, com.solviria.eventsthatflow.R.string.try_again_button)
			.setFooterRightButtonTextColor(com.solviria.eventsthatflow.R.color.black_two)
			.setFooterRightButtonAction(tryAgainAction)
			.build().apply {
				setOnItemClickListener { action -> action?.let { action.invoke() } }
				// Because the dialog cannot be cancelled, it can be closed only through its
				// buttons.
				this.isCancelable = false
				show(it, "no_internet_popup")
			}
	}
}


/**
 * Declares tryAgainAction before cancelAction, the opposite of the activity version. Named
 * arguments keep call sites right, but positional callers of the two versions must supply them in
 * different orders.
 */
internal fun Fragment.alertInternetError(
	@StringRes messageRes: Int? = com.solviria.eventsthatflow.R.string.no_internet_alert_dialog_text,
	@StringRes titleRes: Int? = com.solviria.eventsthatflow.R.string.no_internet_connection,
	@DrawableRes titleImage: Int? = com.solviria.eventsthatflow.R.drawable.ic_wifi,
	tryAgainAction: (() -> Unit)? = null,
	cancelAction: (() -> Unit)? = null,
)
{
	// Passed in the activity version's order (cancelAction, then tryAgainAction), so each function
	// reaches the button it is meant for despite the swapped declaration above.
	this.activity?.alertInternetError(
		messageRes,
		titleRes,
		titleImage,
		cancelAction,
		tryAgainAction,
	)
}



/*****************************************************************/
/*********************** Waiting List Materials ******************/
/*****************************************************************/



fun FragmentActivity.alertWaitList(
	message: Spanned? = null,
	@StringRes messageRes: Int? = com.solviria.eventsthatflow.R.string.schedule_waiting_list_info,
	@ColorRes messageColor: Int? = null,
	@StringRes messageTitleRes: Int? = com.solviria.eventsthatflow.R.string.schedule_waiting_list_in_line,
	inLineCount: Int? = null,
	title: Spanned? = null,
	@StringRes titleRes: Int? = com.solviria.eventsthatflow.R.string.join_waitlist,
	@ColorRes titleColor: Int? = null,
	@DrawableRes titleImage: Int? = com.solviria.eventsthatflow.R.drawable.ic_waitlist,
	buttonText: Spanned? = null,
	@StringRes buttonTextRes: Int? = com.solviria.eventsthatflow.R.string.close,
	@ColorRes buttonColor: Int? = com.solviria.eventsthatflow.R.color.black,
	action: (() -> Unit)? = null,
	isCancelable: Boolean = true,
)
{
	// The header shows an image with text, using ic_waitlist and join_waitlist by default. The
	// body is a single wait-list view. The footer is one button, which defaults to the close text
	// in black.
	supportFragmentManager.also {
		// inLineCount defaults to null and is passed unchanged with messageTitleRes to
		// addBodyWaitList, so how a missing count is shown is left to that builder method.
		AppCustomizableDialogFragment().Builder()
			//Header
			.setHeaderType(AppCustomizableDialogFragment.VIEW_TYPE_HEADER_IMAGE_TEXT)
			.setHeaderText(title, titleRes)
			.setHeaderTextColor(titleColor)
			.setHeaderImage(titleImage)
			//Body
			.addBodyWaitList(message, messageRes, messageColor, messageTitleRes, inLineCount)
			//Footer
			.setFooterType(AppCustomizableDialogFragment.VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON)
			.setFooterButtonText(buttonText, buttonTextRes)
			.setFooterButtonTextColor(buttonColor)
			.setFooterButtonAction(action)
			.build().apply {
				// A null function is ignored here as well. A non-null one is invoked as it is.
				setOnItemClickListener { action -> action?.let { action.invoke() } }
				this.isCancelable = isCancelable
				show(it, "app_alert_waitlist_fragment")
			}
	}
}


/**
 * Defaults match the activity version one for one, so a fragment call with no arguments shows the
 * same dialog as an activity call with none.
 */
internal fun Fragment.alertWaitList(
	message: Spanned? = null,
	@StringRes messageRes: Int? = com.solviria.eventsthatflow.R.string.schedule_waiting_list_info,
	@ColorRes messageColor: Int? = null,
	@StringRes messageTitleRes: Int? = com.solviria.eventsthatflow.R.string.schedule_waiting_list_in_line,
	inLineCount: Int? = null,
	title: Spanned? = null,
	@StringRes titleRes: Int? = com.solviria.eventsthatflow.R.string.join_waitlist,
	@ColorRes titleColor: Int? = null,
	@DrawableRes titleImage: Int? = com.solviria.eventsthatflow.R.drawable.ic_waitlist,
	buttonText: Spanned? = null,
	@StringRes buttonTextRes: Int? = com.solviria.eventsthatflow.R.string.close,
	@ColorRes buttonColor: Int? = com.solviria.eventsthatflow.R.color.black,
	action: (() -> Unit)? = null,
	isCancelable: Boolean = true,
)
{
	// Forwarded by position in the declared order. Like the other Fragment versions, it does
	// nothing when activity is null.
	this.activity?.alertWaitList(
		message, messageRes, messageColor, messageTitleRes, inLineCount,
		title, titleRes, titleColor, titleImage, buttonText, buttonTextRes,
		buttonColor, action, isCancelable
	)
}
