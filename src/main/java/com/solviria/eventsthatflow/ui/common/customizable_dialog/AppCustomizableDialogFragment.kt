/*
 * Builds a dialog from an ordered list of typed items. The inner Builder writes items and window
 * settings straight into this fragment's fields, and onCreateView turns each item into a view in
 * list order. Each item pairs a view-type code from the companion object with a config object, and
 * the dispatch casts that config to the class matching the code before calling a factory function.
 * Footer, text-button, switch and edit-text items share state: the right footer button, an
 * override action for it, and the action lock. That lets one item change how a footer behaves.
 * Every click goes through invokeActionAndDismiss, which hands the action plus dismissal to a
 * replaceable listener, and all Builder calls must come before the fragment is shown because the
 * lifecycle methods read the fields once.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.text.SpannedString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BaseDialogFragment
import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.domain.model.type.RoomReservationUserStatus
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.BottomSheetMenuItem
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.BottomSheetMenuParent
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.DenyInviteRequest
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.Item
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemBodyAnimatedDrawableWithText
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemBodyEditText
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemBodyPlainText
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemBodyWaitList
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemFooterSingleButtonMiddle
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemFooterTwoButtons
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemHeader
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemHeaderTextOnly
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemImageText
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemMaterial
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemMaterialDisclaimer
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemSwitchTextBottom
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemTextButton
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.ItemUpcomingAppointment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.RemoveUserFromAppointment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeBottomSheetMenuItem
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeParentBottomSheetMenu
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeDenyRequestView
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeAnimatedDrawableItem
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeWaitListItem
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeFooterSingleMiddleButton
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeFooterTwoButtons
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeFooterTwoButtonsVertical
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeFooter
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeHeader
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeHeaderAlert
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeHeaderImageOnly
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeHeaderTextOnly
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeImageText
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeMaterialItem
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeBottomSheetMenuMaterialItem
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeDisclaimer
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeUpcomingAppointment
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeRemoveUserFromAppointmentView
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeSwitchTextBottom
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeTextButton
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makeEditText
import com.solviria.eventsthatflow.ui.common.customizable_dialog.items.makePlainText
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel
import com.solviria.eventsthatflow.utils.extention.getAppDisplayTimeZoneText
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

/**
 * Dialog fragment assembled from configurable items, set up through [Builder].
 */
class AppCustomizableDialogFragment : BaseDialogFragment() {

    /**
     * Receives the views of most items. It is lateinit and assigned in onCreateView from the
     * inflated layout, so touching it before the view exists throws.
     */
    private lateinit var itemContainer: LinearLayout
    /**
     * When non-null, this replaces the right footer button's own action at click time. Text-button
     * and switch items set it, so the last selection made before the click wins.
     */
    private var rightFooterButtonAction: (() -> Unit)? = null
    /**
     * The right (or only) footer button, captured through a callback from the footer factories. It
     * stays null until such a footer has been built, and until then the lock toggles and switch
     * relabelling do nothing.
     */
    private var rightFooterButton: Button? = null

    /**
     * Ordered items to render. The Builder inserts headers and parents at index 0 and appends
     * everything else. The field is declared nullable but is set in init and never reassigned, so
     * the safe calls always reach the list.
     */
    private var items: MutableList<Item>?
    private var listOfTextButtons: MutableList<Pair<ViewGroup, ItemTextButton>>
    /**
     * Receives a lambda that runs the clicked action and then dismisses. The default runs that
     * lambda at once; a replacement set through setOnItemClickListener decides whether and when it
     * runs.
     */
    private var doOnDismiss: (() -> Unit) -> Unit
    /**
     * Width, height and gravity are applied to the window in onCreateDialog; the defaults from
     * init are MATCH_PARENT on both axes and CENTER.
     */
    private var dialogWidth: Int
    private var dialogHeight: Int
    private var dialogGravity: Int
    /**
     * Tri-state. Null leaves the right footer button as built; otherwise it is set by
     * setFooterActionLock and rewritten by the edit-text item's callback.
     */
    var actionLock: Boolean? = null
    /**
     * Latest text reported by the edit-text item. It is public so a caller can read it, for
     * example inside a footer action.
     */
    var returnText: String? = null
    /**
     * EditText handed back by the deny-invite-request factory, kept public so a caller can read
     * what was typed.
     */
    var etPackage: EditText? = null
    /**
     * When true, onCreateView removes the item container's background.
     */
    private var isCleanSuperParentBackground = false
    /**
     * Switches onCreate to a full-screen theme and onCreateView from the scroll container to the
     * second container. Both read it once, so it must be set before the fragment is created.
     */
    private var isMaterialDisclaimer = false

    /**
     * Most recent scroll or bottom-sheet parent created in onCreateView. Later menu items and
     * scrollable appointments are put into it, so in items they must come after their parent.
     */
    private var parentToPutViews: LinearLayout? = null

    /**
     * Groups of bottom menu items, each an Int key with its layout. The menu item factories share
     * this list, reading and extending it across items.
     */
    val listOfBottomMenuGroups: MutableList<Pair<Int, LinearLayout>>

    /**
     * Sets up the collections and defaults in place of constructor arguments; every Builder call
     * mutates these same instances.
     */
    init {
        items = mutableListOf()
        listOfTextButtons = mutableListOf()
        listOfBottomMenuGroups = mutableListOf()
        doOnDismiss = { it.invoke() }
        dialogWidth = LinearLayout.LayoutParams.MATCH_PARENT
        dialogHeight = LinearLayout.LayoutParams.MATCH_PARENT
        dialogGravity = Gravity.CENTER
    }


    /**
     * Chooses the theme before the dialog exists: the platform full-screen theme with STYLE_NORMAL
     * in disclaimer mode, otherwise the app DialogStyle with no title. setStyle only affects a
     * dialog created after it, which is why it runs here and not later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(isMaterialDisclaimer){
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        } else {
            setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        }
    }

    /**
     * Applies the Builder's size and gravity to the window. The transparent window background
     * leaves all visible background to the inflated layout, and DialogAnimation supplies the enter
     * and exit animations.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setLayout(dialogWidth, dialogHeight)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(dialogGravity)
            window?.attributes?.windowAnimations = R.style.DialogAnimation
        }
    }

    /**
     * Inflates the shared layout, then walks items in order and appends one view per item, so list
     * order is on-screen order. Footers are appended last by setFooterType, so rightFooterButton
     * exists by the time the lock is applied after the loop. A config whose class does not match
     * its code throws ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v = inflater.inflate(R.layout.dialog_fragment_customizible_app, container, false)

        // parent_container receives regular items. parent_container_second receives only the
        // disclaimer, and parent_scroll is hidden in disclaimer mode.
        itemContainer = v.findViewById(R.id.parent_container)
        val parentContainerSecond = v.findViewById<FrameLayout>(R.id.parent_container_second)
        val scrollParent = v.findViewById<ScrollView>(R.id.parent_scroll)

        if (isCleanSuperParentBackground) {
            itemContainer.background = null
        }

        // Disclaimer mode hides the scrolling part and shows the second container, the only place
        // the disclaimer item is ever added.
        if (isMaterialDisclaimer){
            scrollParent.gone()
            parentContainerSecond.show()
        }

        // The when has no else branch, so an item with an unknown code produces no view.
        items?.forEach {
            when (it.itemType) {
                VIEW_TYPE_HEADER_ALERT       -> {
                    val config = (it.config as ItemHeader)
                    itemContainer.addView(
                        makeHeaderAlert(config,
                            layoutInflater, requireContext(), itemContainer)
                    )
                }
                // A full-image header uses the same ItemHeader config as the other image headers;
                // only the factory differs.
                VIEW_TYPE_HEADER_IMAGE_FULL  -> {
                    val config = (it.config as ItemHeader)
                    itemContainer.addView(
                        makeHeaderImageOnly(
                            config,
                            layoutInflater, requireContext(), itemContainer
                        )
                    )
                }
                // The text-only code is the one header code paired with ItemHeaderTextOnly by
                // setHeaderType.
                VIEW_TYPE_HEADER_TEXT         -> {
                    val config = (it.config as ItemHeaderTextOnly)
                    itemContainer.addView(
                        makeHeaderTextOnly(config,
                            layoutInflater, requireContext(), itemContainer)
                    )
                }

                // The left button runs its own action through invokeActionAndDismiss. The right
                // button uses rightFooterButtonAction when a text-button or switch item has set
                // one, otherwise its own action. The last lambda stores the button so the lock and
                // the switch can restyle it.
                VIEW_TYPE_FOOTER_TWO_BUTTONS_ARROW     -> {
                    val config = (it.config as ItemFooterTwoButtons)
                    itemContainer.addView(
                        makeFooter(config,
                            layoutInflater, requireContext(), itemContainer,
                            {
                                invokeActionAndDismiss(it)
                            },
                        {
                            //here we dismiss it.
                            invokeActionAndDismiss(rightFooterButtonAction ?: it)
                        } , {rightFooterButton = it})
                    )
                }
                // Same wiring as the arrow footer, built by a different factory.
                VIEW_TYPE_FOOTER_TWO_BUTTONS     -> {
                    val config = (it.config as ItemFooterTwoButtons)
                    itemContainer.addView(
                        makeFooterTwoButtons(config,
                            layoutInflater, requireContext(), itemContainer,
                            {
                                invokeActionAndDismiss(it)
                            },
                            {
                                //here we dismiss it.
                                invokeActionAndDismiss(rightFooterButtonAction ?: it)
                            } , {rightFooterButton = it})
                    )
                }
                // No button-capturing callback is passed here, so this footer never becomes
                // rightFooterButton and the action lock cannot enable or disable it.
                VIEW_TYPE_FOOTER_TWO_BUTTONS_VERTICAL     -> {
                    val config = (it.config as ItemFooterTwoButtons)
                    itemContainer.addView(
                        makeFooterTwoButtonsVertical(config,
                            layoutInflater, requireContext(), itemContainer,
                            {
                                invokeActionAndDismiss(it)
                            },
                            {
                                //here we dismiss it.
                                invokeActionAndDismiss(rightFooterButtonAction ?: it)
                            })
                    )
                }
                // The single button's action goes straight to invokeActionAndDismiss with no
                // override from rightFooterButtonAction. The button is still captured, so the
                // action lock can enable or disable it.
                VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON -> {
                    val config = (it.config as ItemFooterSingleButtonMiddle)
                    itemContainer.addView(
                        makeFooterSingleMiddleButton(config,
                            layoutInflater, requireContext(), itemContainer,
                            {
                                invokeActionAndDismiss(it)
                            },
                           {rightFooterButton = it}
                        )
                    )
                }

                // Image-with-text header; its image color can be changed through
                // setHeaderImageColor, like the alert header.
                VIEW_TYPE_HEADER_IMAGE_TEXT  -> {
                    val config = (it.config as ItemHeader)
                    itemContainer.addView(
                        makeHeader(
                            config,
                            layoutInflater, requireContext(), itemContainer
                        )
                    )
                }
                // A plain text item may carry a click action, which also dismisses the dialog once
                // the listener runs the wrapped lambda.
                VIEW_TYPE_PLAIN_TEXT_VIEW     -> {
                    val config = (it.config as ItemBodyPlainText)
                    itemContainer.addView(makePlainText(
                        config, layoutInflater, requireContext(), itemContainer, {
                            invokeActionAndDismiss(it)
                        })
                    )

                }
                // The factory receives the current actionLock and reports changes back. The first
                // callback stores the new lock and restyles the right footer button; the second
                // stores the entered text in returnText.
                VIEW_TYPE_EDIT_TEXT      -> {
                    val config = (it.config as ItemBodyEditText)
                    itemContainer.addView(
                        makeEditText(
                            config,
                            layoutInflater, requireContext(), itemContainer,
                            actionLock,
                            {actionLock->
                                toggleActionLockFromProvider(actionLock)
                            },{text->
                                returnTextProvider(text)
                            })
                    )
                }
                // Receives the text buttons built so far plus two callbacks. One replaces
                // rightFooterButtonAction with this button's action; the other records the new
                // button in listOfTextButtons.
                VIEW_TYPE_TEXT_BUTTON      -> {
                    val config = (it.config as ItemTextButton)
                    itemContainer.addView(
                        makeTextButton(
                            config,
                            layoutInflater, requireContext(), itemContainer, listOfTextButtons,
                            {action->
                                rightFooterButtonAction = action
                            },{pair->
                                listOfTextButtons.add(pair)
                            })
                    )
                }
                // A switch can relabel the right footer button and replace its action. Relabelling
                // does nothing while rightFooterButton is still null, that is, before a capturing
                // footer has been built.
                VIEW_TYPE_SWITCH_TEXT_BOTTOM   -> {
                    val config = (it.config as ItemSwitchTextBottom)
                    itemContainer.addView(
                        makeSwitchTextBottom(
                            config,
                            layoutInflater, requireContext(), itemContainer,
                            {textName->
                                rightFooterButton?.text = textName
                            },
                            {action->
                                rightFooterButtonAction = action
                            })
                    )
                }
                VIEW_TYPE_IMAGE_TEXT      -> {
                    val config = (it.config as ItemImageText)
                    itemContainer.addView(
                        makeImageText(
                            config,
                            layoutInflater, requireContext(), itemContainer)
                    )
                }
                // Besides building the view, the factory hands back its EditText so etPackage can
                // expose the typed input.
                VIEW_TYPE_BODY_DENY_INVITE_REQUEST -> {
                    val config = (it.config as DenyInviteRequest)
                    itemContainer.addView(
                        makeDenyRequestView(
                            config,
                            layoutInflater, requireContext(), itemContainer, resources,
                            {textInputPackage->
                                etPackage = textInputPackage
                            })
                    )
                }
                // The user and message resource from the config are shown through the view the
                // factory returns; this item takes no callbacks.
                VIEW_TYPE_BODY_REMOVE_FROM_APPOINTMENT ->{
                    val config = (it.config as RemoveUserFromAppointment)
                    itemContainer.addView(
                        makeRemoveUserFromAppointmentView(config,
                            layoutInflater, requireContext(), itemContainer, resources)
                    )
                }
                // Wait-list and animated-drawable items take no callbacks and are simply appended
                // to the container.
                VIEW_TYPE_WAIT_LIST                -> {
                    val config = (it.config as ItemBodyWaitList)
                    itemContainer.addView(
                      makeWaitListItem(config, layoutInflater, requireContext(), itemContainer)
                    )

                }
                VIEW_TYPE_ANIMATED_DRAWABLE_WITH_TEXT   ->{
                    val config = (it.config as ItemBodyAnimatedDrawableWithText)
                    itemContainer.addView(
                       makeAnimatedDrawableItem(config, layoutInflater, requireContext(), itemContainer)
                    )

                }
                // A material item is appended directly, unlike the menu variant, which needs a
                // parent.
                VIEW_TYPE_MATERIAL -> {
                    val config = (it.config as ItemMaterial)
                    itemContainer.addView(
                        makeMaterialItem(config, layoutInflater, requireContext(), itemContainer)
                    )
                }

                /**
                 * Bottom menus are built in steps: first a parent, then groups,
                 * then the items added to those groups. Menu items need a reference
                 * to the parent to be inflated into it.
                 */

                VIEW_TYPE_SCROLL_VIEW_PARENT -> {
                    // Adds the scroll parent to the container and remembers the layout the factory
                    // passes back in parentToPutViews for later items. This item carries no
                    // config.
                    itemContainer.addView(
                        makeParentScrollView(layoutInflater, itemContainer) { parent -> this.parentToPutViews = parent }
                    )
                }
                VIEW_TYPE_BOTTOM_SHEET_MENU_PARENT -> {
                    // Keeps a reference to the created parent so the menu items can be added to it.
                    val config = (it.config as BottomSheetMenuParent)
                    // The parent's bottom button click goes through invokeActionAndDismiss like
                    // any other click, and the second callback stores the layout that later menu
                    // items fill.
                    itemContainer.addView(
                        makeParentBottomSheetMenu(
                            config,
                            layoutInflater, requireContext(), itemContainer,
                            { invokeActionAndDismiss(it) }
                        ) { scrollParent: LinearLayout -> this.parentToPutViews = scrollParent }
                    )
                }
                VIEW_TYPE_BOTTOM_SHEET_MENU_ITEM    -> {
                    /**
                     * Each item is put into its group by the groupOrdinal of its config;
                     * listOfBottomMenuGroups keeps the groups created in the parent.
                     */
                    parentToPutViews?.let { parent ->
                        val config = (it.config as BottomSheetMenuItem)
                        // The result is not added here. The factory gets the parent and the shared
                        // group list and places the view itself. If no parent was created earlier,
                        // the item is skipped.
                        makeBottomSheetMenuItem(
                            config,
                            layoutInflater, requireContext(),
                            parent,
                            listOfBottomMenuGroups,
                            AddBottomMenuGroup(it, this, parentContainerSecond),
                            { action -> invokeActionAndDismiss(action) },
                            AddBottomSheetMenuItemView(it, this, parentContainerSecond)
                        )
                    }
                }
                // Material menu items follow the same rule: they are dropped when no parent
                // exists, and otherwise the factory places them into the parent and its groups.
                VIEW_TYPE_BOTTOM_SHEET_MENU_ITEM_MATERIAL    -> {
                    parentToPutViews?.let { parent ->
                        val config = (it.config as ItemMaterial)
                        makeBottomSheetMenuMaterialItem(
                            config,
                            layoutInflater, requireContext(),
                            parent,
                            listOfBottomMenuGroups,
                            AddBottomMenuGroupEntry(it, this, parentContainerSecond),
                            AddItemMaterialView(it, this, parentContainerSecond)
                        )
                    }
                }
                // Scrollable appointments go into the remembered parent and are dropped when none
                // exists; others go straight into the container. itemContainer is passed to the
                // factory in both cases.
                VIEW_TYPE_UPCOMING_APPOINTMENT  -> {
                    val config = (it.config as ItemUpcomingAppointment)
                    if (config.isInScrollableParent) {
                        parentToPutViews?.addView(
                            makeUpcomingAppointment(
                                config, layoutInflater, requireContext(), itemContainer
                            )
                        )
                    } else itemContainer.addView(
                        makeUpcomingAppointment(config, layoutInflater, requireContext(), itemContainer)
                    )
                }
                // The disclaimer always goes into the second container, which is visible only when
                // isMaterialDisclaimer is set, so both Builder calls are needed together. Back and
                // accept both dismiss after running their action.
                VIEW_TYPE_UNIQUE_MATERIAL_DISCLAIMER -> {
                    val config = (it.config as ItemMaterialDisclaimer)
                    parentContainerSecond.addView(
                        makeDisclaimer(
                            config, layoutInflater, requireContext(), itemContainer,
                            {
                                invokeActionAndDismiss(it)
                            }, {
                                invokeActionAndDismiss(it)
                            }
                        )
                    )
                }
            }
        }
        // This runs after all items so a footer button exists. The value is inverted first:
        // setFooterActionLock(true) reaches toggleActionLock(false), which disables the button and
        // drops its text alpha to 51 of 255, about 20 percent. false enables it at full alpha.
        actionLock?.let {
            toggleActionLock(it.not())
        }
        return v
    }

    /**
     * Replaces the dismissal hook. The function receives a lambda that runs the clicked action and
     * then dismisses; it must invoke that lambda itself, or neither happens.
     */
    fun setOnItemClickListener(function: (() -> Unit) -> Unit) {
        doOnDismiss = function
    }

    /**
     * Stores the new lock and applies it to the right footer button without inversion. true
     * enables the button with opaque text (alpha 255); false disables it with text at alpha 51. A
     * null is stored but leaves the button unchanged.
     */
    private fun toggleActionLockFromProvider(actionLockUnit: Boolean?) {
        actionLock = actionLockUnit
        if (actionLockUnit != null) {
            rightFooterButton?.isEnabled = actionLockUnit
            if (actionLockUnit == true) {
                rightFooterButton?.let { it.setTextColor(it.textColors.withAlpha(255)) }
            } else {
                rightFooterButton?.let { it.setTextColor(it.textColors.withAlpha(51)) }
            }
        }
    }
    /**
     * Stores the edit-text content so the caller can read it through returnText.
     */
    private fun returnTextProvider(text: String?){
        returnText = text
    }

    /**
     * Same restyling as toggleActionLockFromProvider, but the value is not stored; it is called
     * once at the end of onCreateView with the inverted lock.
     */
    private fun toggleActionLock(actionLockUnit: Boolean?) {
        if (actionLockUnit != null) {
            rightFooterButton?.isEnabled = actionLockUnit
            if (actionLockUnit == true) {
                rightFooterButton?.let { it.setTextColor(it.textColors.withAlpha(255)) }
            } else {
                rightFooterButton?.let { it.setTextColor(it.textColors.withAlpha(51)) }
            }
        }
    }

    /**
     * Passes the click action, followed by dismissal of the dialog, to the item click listener.
     */
    fun invokeActionAndDismiss(action: (() -> Unit)?) {
        // Action and dismissal travel as one lambda so the listener controls their timing. A null
        // action still dismisses when the lambda runs.
        doOnDismiss.invoke(
            {
                action?.invoke()
                dismiss()
            }
        )
    }

    /**
     * An inner class, so every setter writes directly into this fragment's fields; create it with
     * fragment.Builder(). Header setters act on the first item and footer setters on the last.
     * Configure a header right after setHeaderType and a footer right after setFooterType.
     */
    inner class Builder {
        /**
         * Inserts at index 0, so the header comes first whatever was added before it. Only the
         * text-only code gets ItemHeaderTextOnly; every other code, even a non-header one, gets
         * ItemHeader.
         */
        fun setHeaderType(headerType: Int): Builder {
            if (headerType != VIEW_TYPE_HEADER_TEXT) {
                (items?.add(0, Item(headerType, ItemHeader())))
            } else items?.add(0, Item(headerType, ItemHeaderTextOnly()))
            return this
        }

        fun setHeaderImage(
            @DrawableRes titleImageRes: Int? = null,
            imageUrl: String? = null
        ): Builder {
            // Only an ItemHeader is filled; a text-only header is left unchanged. first() throws
            // NoSuchElementException when no item has been added yet.
            if (items?.first()?.config is ItemHeader) {
                (items?.first()?.config as ItemHeader).apply {
                    this.titleImageRes = titleImageRes
                    this.imageUrl = imageUrl
                }
            }
            return this
        }

        fun setHeaderText(
            title: Spanned? = null,
            @StringRes titleRes: Int? = null
        ): Builder {
            // Any first item that is not the text-only header is cast to ItemHeader. Calling this
            // before setHeaderType, or with a body item first, throws ClassCastException.
            if (items?.first()?.itemType != VIEW_TYPE_HEADER_TEXT) {
                (items?.first()?.config as ItemHeader).apply {
                    this.title = title
                    this.titleRes = titleRes
                }
            } else {
                (items?.first()?.config as ItemHeaderTextOnly).apply {
                    this.title = title
                    this.titleRes = titleRes
                }
            }
            return this
        }

        fun setHeaderTextColor(
            @ColorRes color: Int? = null,
            colorInt: Int? = null
        ): Builder {
            // Same branching and cast rule as setHeaderText, here for the title color given as a
            // resource or an int.
            if (items?.first()?.itemType != VIEW_TYPE_HEADER_TEXT) {
                (items?.first()?.config as ItemHeader).apply {
                    this.titleColorRes = color
                    this.titleColorInt = colorInt
                }
            } else {
                (items?.first()?.config as ItemHeaderTextOnly).apply {
                    this.titleColorRes = color
                    this.titleColorInt = colorInt
                }
            }

            return this
        }

        fun setHeaderImageColor(
            @ColorRes color: Int? = null,
            colorInt: Int? = null
        ): Builder {
            // Only image-with-text and alert headers take an image color; a full-image or
            // text-only header is left unchanged.
            when (items?.first()?.itemType) {
                VIEW_TYPE_HEADER_IMAGE_TEXT   -> {
                    (items?.first()?.config as ItemHeader).apply {
                        this.imageColorRes = color
                        this.imageColorInt = colorInt
                    }
                }
                VIEW_TYPE_HEADER_ALERT -> {
                    (items?.first()?.config as ItemHeader).apply {
                        this.imageColorRes = color
                        this.imageColorInt = colorInt
                    }
                }
            }
            return this
        }

        fun setFooterType(footerType: Int): Builder {
            // Appends at the end. Every code other than the single-middle-button one, including
            // non-footer codes, gets a two-button config.
            when (footerType) {
                VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON -> {
                    items?.add(Item(footerType, ItemFooterSingleButtonMiddle()))
                }
                else                                                             -> {
                    items?.add(Item(footerType, ItemFooterTwoButtons()))
                }
            }
            return this
        }

        fun setFooterLeftButtonText(
            text: Spanned? = null,
            @StringRes textRes: Int? = null
        ): Builder {
           // Acts only when the last item has a two-button config; otherwise nothing changes. On
           // an empty list, last() throws.
           if (items?.last()?.config is ItemFooterTwoButtons)
               (items?.last()?.config as ItemFooterTwoButtons).apply {
                    this.leftButtonText = text
                    this.leftButtonTextRes = textRes
                }
           return this
        }

        fun setFooterRightButtonText(
            text: Spanned? = null,
            @StringRes textRes: Int? = null
        ): Builder {
            // Same last-item rule as the left button text; a body item added after the footer
            // makes this do nothing.
            if (items?.last()?.config is ItemFooterTwoButtons)
                (items?.last()?.config as ItemFooterTwoButtons).apply {
                this.rightButtonText = text
                this.rightButtonTextRes = textRes
            }
            return this
        }

        fun setFooterButtonText(
            text: Spanned? = null,
            @StringRes textRes: Int? = null
        ): Builder {
            // Only a single-middle-button footer in last place is updated; any other last item is
            // ignored.
            when (items?.last()?.itemType) {
                VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON -> {
                    (items?.last()?.config as ItemFooterSingleButtonMiddle).apply {
                        this.buttonText = text
                        this.buttonTextRes = textRes
                    }
                }
            }
            return this
        }

        fun setFooterLeftButtonTextColor(
            @ColorRes textColorRes: Int? = null
        ): Builder {
            // The left button takes only a color resource; the right button setter also accepts a
            // color int.
            if (items?.last()?.config is ItemFooterTwoButtons)
                (items?.last()?.config as ItemFooterTwoButtons).apply {
                    this.leftButtonColorRes = textColorRes
                }
            return this
        }

        fun setFooterRightButtonTextColor(
            @ColorRes textColorRes: Int? = null,
            textColorInt: Int? = null
        ): Builder {
            // Both color forms are stored; which one the footer factory uses when both are set is
            // decided there.
            if (items?.last()?.config is ItemFooterTwoButtons)
                (items?.last()?.config as ItemFooterTwoButtons).apply {
                    this.rightButtonColorRes = textColorRes
                    this.rightButtonColorInt = textColorInt
            }
            return this
        }

        fun setFooterButtonTextColor(
            @ColorRes textColorRes: Int? = null
        ): Builder {
            // Applies only to a single-middle-button footer in last place.
            when (items?.last()?.itemType) {
                VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON -> {
                    (items?.last()?.config as ItemFooterSingleButtonMiddle).apply {
                        this.buttonColorRes = textColorRes
                    }
                }
            }
            return this
        }

        fun setFooterLeftButtonAction(action: (() -> Unit)? = null): Builder {
            // The stored action runs inside invokeActionAndDismiss, so the dialog closes after it
            // once the listener allows.
            if (items?.last()?.config is ItemFooterTwoButtons)
                (items?.last()?.config as ItemFooterTwoButtons).apply {
                    this.leftAction = action
                }
            return this
        }

        fun setFooterRightButtonAction(action: (() -> Unit)? = null): Builder {
            // This action is used only when no text-button or switch item has set
            // rightFooterButtonAction.
            if (items?.last()?.config is ItemFooterTwoButtons)
                (items?.last()?.config as ItemFooterTwoButtons).apply {
                    this.rightAction = action
                }
            return this
        }

        fun setFooterButtonAction(action: (() -> Unit)? = null): Builder {
            // For a single-button footer only. It is never overridden by text-button or switch
            // items.
            when (items?.last()?.itemType) {
                VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON -> {
                    (items?.last()?.config as ItemFooterSingleButtonMiddle).apply {
                        this.action = action
                    }
                }
            }
            return this
        }

        fun setFooterActionLock(isLocked: Boolean): Builder {
            // Stored directly in the fragment and inverted in onCreateView. true starts the right
            // footer button disabled, false starts it enabled, and never calling this leaves the
            // button as built.
            actionLock = isLocked
            return this
        }

        fun addBodyPlainTextView(
            text: Spanned? = null,
            @StringRes textRes: Int? = null,
            @ColorRes textColorRes: Int? = null,
            gravitySetting: Int? = null,
            action: (() -> Unit)? = null,
            isNotNull: Boolean = true
        ): Builder {
            // With isNotNull false nothing is added, so callers can keep one chain while skipping
            // the item on a condition.
            if (isNotNull) {
                items?.add(
                    Item(
                        VIEW_TYPE_PLAIN_TEXT_VIEW, ItemBodyPlainText
                            (text, textRes, textColorRes, gravitySetting, action)
                    )
                )
            }
            return this
        }

        fun addBodyPlainEditText(
            hintText: Spanned? = null,
            @StringRes hintTextRes: Int? = null,
            hintTextColor: Int? = null,
            bodyText: Spanned? = null,
            @StringRes bodyTextRes: Int? = null,
            bodyTextColor: Int? = null,
        ): Builder {
            // The hint and body each accept a Spanned or a resource, plus a color. The view's lock
            // and text callbacks are wired in onCreateView.
            items?.add(
                Item(
                    VIEW_TYPE_EDIT_TEXT,
                    ItemBodyEditText(
                        hintText, hintTextRes, hintTextColor, bodyText, bodyTextRes, bodyTextColor
                    )
                )
            )

            return this
        }

        fun addBodyTextButton(
            text: Spanned? = null,
            @StringRes textRes: Int? = null,
            @ColorRes textColorRes: Int? = null,
            @ColorRes backgroundColorRes: Int? = null,
            isEnabled: Boolean,
            action: (() -> Unit)? = null,
            @ColorRes textColorSelectedRes: Int? = null,
            isNotNull: Boolean = true
        ): Builder {
            // Same isNotNull skip as the plain text item. isEnabled is required, unlike the other
            // parameters.
            if (isNotNull) {
                items?.add(Item(VIEW_TYPE_TEXT_BUTTON, ItemTextButton(
                    text,
                    textRes,
                    textColorRes,
                    backgroundColorRes,
                    isEnabled,
                    action,
                    textColorSelectedRes
                )))
            }
            return this
        }

        fun addBodyTextSwitchBottom(
            textOn: Spanned? = null,
            @StringRes textOnRes: Int? = null,
            onAction: (() -> Unit)? = null,
            @StringRes saveButtonTextOnRes: Int? = null,
            textOff: Spanned? = null,
            @StringRes textOffRes: Int? = null,
            offAction: (() -> Unit)? = null,
            @StringRes saveButtonTextOffRes: Int? = null,
            isSwitchOn: Boolean
        ): Builder {
            // The on and off texts, actions and footer label resources are stored side by side
            // with the initial switch state; the factory uses them to relabel the footer and
            // replace its action.
            items?.add(
                Item(
                    VIEW_TYPE_SWITCH_TEXT_BOTTOM,
                    ItemSwitchTextBottom(
                        textOn, textOnRes, onAction, saveButtonTextOnRes,
                        textOff, textOffRes, offAction, saveButtonTextOffRes, isSwitchOn
                    )
                )
            )
            return this
        }

        fun addBodyImageText(
            titleText: Spanned? = null,
            @StringRes textTitleRes: Int?,
            text: Spanned? = null,
            @StringRes textRes: Int?,
            @DrawableRes imageRes: Int
        ): Builder {
            // Title and text each accept a Spanned or a resource, and the image resource is
            // required.
            items?.add(
                Item(
                    VIEW_TYPE_IMAGE_TEXT,
                    ItemImageText(titleText, textTitleRes, text, textRes, imageRes)
                )
            )
            return this
        }

        fun addBodyScrollParent(): Builder {
            // Goes right after the first item, or first when the list is empty.
            var index = 1
            if (items?.isEmpty() == true) {
                index = 0
            }
            // Example: with [header, text] the list becomes [header, scroll parent, text]. The
            // parent has no config, which is why its branch in onCreateView casts nothing.
            items?.add(
                index, Item(
                    VIEW_TYPE_SCROLL_VIEW_PARENT, null
                )
            )
            return this
        }

        fun addBodyUpcomingAppointment(
            date: Spanned?,
            @StringRes dateRes: Int? = null,
            bodyText: Spanned? = null,
            @StringRes bodyTextRes: Int? = null,
            organizer: Spanned? = null,
            @PluralsRes organizerRes: Int? = null,
            location: Spanned? = null,
            @PluralsRes locationRes: Int? = null,
            status: Spanned? = null,
            @StringRes statusRes: Int? = null,
            @ColorRes statusColorRes: Int? = null,
            isInScrollableParent: Boolean = false
        ): Builder {
            // Pass isInScrollableParent true only after a scroll or bottom menu parent has been
            // added; otherwise onCreateView has nowhere to put the view.
            items?.add(
                Item(
                    VIEW_TYPE_UPCOMING_APPOINTMENT,
                    ItemUpcomingAppointment(
                        date, dateRes, bodyText, bodyTextRes, organizer, organizerRes,
                        location, locationRes, status, statusRes, statusColorRes, isInScrollableParent
                    )
                )
            )
            return this
        }

        fun addBodyUpcomingAppointments(
            engagementsList: List<UserEngagementModel>
        ): Builder {
            // The time zone label is read once and reused for every engagement in the list.
            val timeZoneAbbr = getAppDisplayTimeZoneText()
            engagementsList.forEach {
                // Skips engagements with no status and those whose room reservation status value
                // equals the PLANNED one. Each remaining engagement becomes a scrollable
                // appointment item, so a scroll parent must exist.
                if(it.status!=null && it.roomReservationStatus?.statusValue !=RoomReservationUserStatus.PLANNED.statusValue)
                // The date line joins start and end with a dash, e.g. "Tuesday, Mar 5, 9:00 AM -
                // 10:00 AM". It then adds the app time zone label, else the engagement's own
                // abbreviation, else nothing. The name is wrapped in quotes.
                items?.add(
                    Item(
                        VIEW_TYPE_UPCOMING_APPOINTMENT,
                        ItemUpcomingAppointment(
                            SpannedString.valueOf(
                                "${it.startDate?.toString(DATE_TIME_FORMAT_ENGAGEMENT)} " +
                                        "- ${it.endDate?.toString(TIME_FORMAT_ENGAGEMENT)} ${timeZoneAbbr ?: it.timeZoneAbbr ?: ""}"
                            ),
                            null,
                            SpannedString.valueOf("\"${it.appointmentName ?: ""}\""),
                            null,
                            SpannedString.valueOf("Organized by ${it.hostFullName}"),
                            null,
                            it.location?.let { event -> SpannedString.valueOf(event) },
                            null,
                            it.roomReservationStatus?.statusName?.let { event -> SpannedString.valueOf(event) },
                            null,
                            it.status?.colorRes(),
                            true
                        )
                    )
                )
            }
            return this
        }

        /**
         * The user and both string resources go to the deny-request factory, whose EditText is
         * later exposed as etPackage.
         */
        fun addBodyDenyInviteRequest(user: User, @StringRes bodyText: Int, @StringRes etTitle: Int): Builder {
            items?.add(Item(VIEW_TYPE_BODY_DENY_INVITE_REQUEST, DenyInviteRequest(user, bodyText, etTitle)))
           return this
        }

        /**
         * The user and message resource are stored for the remove-from-appointment view, which has
         * no callbacks.
         */
        fun addBodyRemoveFromAppointment(user: User, @StringRes messageTextRes: Int): Builder {
            items?.add(Item(VIEW_TYPE_BODY_REMOVE_FROM_APPOINTMENT, RemoveUserFromAppointment(user, messageTextRes)))
            return this
        }

        fun addBodyBottomSheetMenuParent(
            bottomButtonText: Spanned? = null,
            @StringRes bottomButtonTextRes: Int? = null,
            bottomButtonColor: Int? = null,
            isBottomButtonRequired: Boolean? = true,
            bottomButtonAction: (() -> Unit)? = null
        ): Builder {
            // Removes headers and footers, which a bottom menu does not contain.
            items?.removeAll { bottomMenuSanityCheck(it) }
            // Inserted at index 0 with no check for an existing parent. The item methods add a
            // default parent only when the first item is not one, so call this first to get these
            // bottom-button settings.
            items?.add(
                0, Item(
                    VIEW_TYPE_BOTTOM_SHEET_MENU_PARENT, BottomSheetMenuParent(
                        bottomButtonText, bottomButtonTextRes,
                        bottomButtonColor, isBottomButtonRequired, bottomButtonAction
                    )
                )
            )

            return this
        }

        fun addBodyBottomSheetMenuItem(
            itemName: Spanned? = null,
            @StringRes itemNameRes: Int? = null,
            @ColorRes itemColor: Int? = null,
            itemFont: Int? = null,
            @ColorRes itemBackgroundColor: Int? = null,
            itemSubtext: Spanned? = null,
            @StringRes itemSubtextRes: Int? = null,
            isButton: Boolean = false,
            itemAction: (() -> Unit)? = null,
            groupOrdinal: Int? = -1,
            isNotNull: Boolean = true,
            isGroupHeader: Boolean = false
        ): Builder {
            // Removes headers and footers, which a bottom menu does not contain.
            items?.removeAll { bottomMenuSanityCheck(it) }

            /**
             * Menu items need a bottom menu parent at the top of the list.
             */
            if (items?.firstOrNull()?.itemType != VIEW_TYPE_BOTTOM_SHEET_MENU_PARENT)
                // The default parent has no button text, resource or color, and
                // isBottomButtonRequired is false.
                items?.add(
                    0, Item(
                        VIEW_TYPE_BOTTOM_SHEET_MENU_PARENT, BottomSheetMenuParent(null, null, null, false)
                    )
                )

            // Header and footer removal and the parent insertion happen even when isNotNull is
            // false; only the item itself is skipped.
            if (isNotNull) {
                items?.add(
                    Item(
                        VIEW_TYPE_BOTTOM_SHEET_MENU_ITEM, BottomSheetMenuItem(
                            itemName, itemNameRes, itemColor, itemFont, itemBackgroundColor, itemSubtext,
                            itemSubtextRes, isButton, itemAction, groupOrdinal, isGroupHeader
                        )
                    )
                )
            }

            return this
        }

        fun addBodyBottomSheetMenuItemMaterial(
            materialItem: MaterialItemViewModel? = null,
            @ColorRes colorRes: Int? = null,
            @ColorRes appearanceColor: Int? = null,
            groupOrdinal: Int? = -1,
            activityItem: ActivityItem? = null
        ): Builder {
            // Removes headers and footers, which a bottom menu does not contain.
            items?.removeAll { bottomMenuSanityCheck(it) }

            /**
             * Menu items need a bottom menu parent at the top of the list.
             */
            if (items?.firstOrNull()?.itemType != VIEW_TYPE_BOTTOM_SHEET_MENU_PARENT)
                // Same default parent as the plain menu item, added only when the first item is
                // not already a parent.
                items?.add(
                    0, Item(
                        VIEW_TYPE_BOTTOM_SHEET_MENU_PARENT, BottomSheetMenuParent(null, null, null, false)
                    )
                )

            // Appended after the parent. groupOrdinal defaults to -1, as for the plain menu item.
            items?.add(
                Item(
                    VIEW_TYPE_BOTTOM_SHEET_MENU_ITEM_MATERIAL, ItemMaterial(
                        materialItem, colorRes, appearanceColor, groupOrdinal, activityItem
                    )
                )
            )

            return this
        }

        fun addBodyWaitList(
            messageText: Spanned? = null,
            @StringRes messageTextRes: Int? = null,
            @ColorRes messageTextColor: Int? = null,
            @StringRes messageTitleTextRes: Int? = null,
            inLineCount: Int? = null
        ): Builder {

            // Message text, color, title resource and inLineCount are passed unchanged to the
            // wait-list factory.
            items?.add(
                Item(
                    VIEW_TYPE_WAIT_LIST, ItemBodyWaitList(
                        messageText, messageTextRes, messageTextColor, messageTitleTextRes, inLineCount
                    )
                )
            )

            return this
        }

        fun addBodyAnimatedDrawable(
            messageText: Spanned? = null,
            @StringRes messageTextRes: Int? = null,
            @ColorRes messageTextColor: Int? = null,
            titleText: Spanned? = null,
            @StringRes titleTextRes: Int? = null,
            @ColorRes titleTextColor: Int? = null,
            @DrawableRes drawableRes: Int? = null
        ): Builder {

            // Message and title each accept a Spanned or a resource, with their own colors, plus
            // the drawable to show.
            items?.add(
                Item(
                    VIEW_TYPE_ANIMATED_DRAWABLE_WITH_TEXT, ItemBodyAnimatedDrawableWithText(
                        messageText, messageTextRes, messageTextColor,
                        titleText, titleTextRes, titleTextColor, drawableRes,
                    )
                )
            )

            return this
        }

        fun addBodyMaterialDisclaimer(webViewString: String? = null,
                                      @ColorRes colorRes: Int? = null,
                                      @ColorRes appearanceColor: Int? = null,
                                      backAction: (() -> Unit)? = null,
                                      acceptAction: (() -> Unit)? = null): Builder {

            // The disclaimer replaces all other items.
            items?.clear()
            // Items added later are still appended after it. The disclaimer renders only when
            // setMaterialDisclaimerStatus(true) is also set.
            items?.add(
                Item(VIEW_TYPE_UNIQUE_MATERIAL_DISCLAIMER, ItemMaterialDisclaimer(
                    webViewString, colorRes, appearanceColor, backAction, acceptAction
                ))
            )

            return this
        }

        fun addBodyMaterialItem(
            materialItem: MaterialItemViewModel,
            @ColorRes colorRes: Int? = null,
            @ColorRes appearanceColor: Int? = null): Builder {
           // Rendered straight into the item container. Unlike the menu variant, it needs no
           // parent and no group ordinal.
           items?.add(
               Item(VIEW_TYPE_MATERIAL, ItemMaterial(materialItem, colorRes, appearanceColor))
           )
            return this
        }

        /**
         * Whether the item is a header or a footer, which a bottom menu must not contain.
         */
        private fun bottomMenuSanityCheck(it: Item?): Boolean {
            // Matches all four header codes and all four footer codes, so body, parent and
            // disclaimer items are kept. Example: [header, text, footer] becomes [text].
            return it?.itemType == VIEW_TYPE_HEADER_IMAGE_TEXT
                    || it?.itemType == VIEW_TYPE_HEADER_TEXT
                    || it?.itemType == VIEW_TYPE_HEADER_ALERT
                    || it?.itemType == VIEW_TYPE_HEADER_IMAGE_FULL
                    || it?.itemType == VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON
                    || it?.itemType == VIEW_TYPE_FOOTER_TWO_BUTTONS_ARROW
                    || it?.itemType == VIEW_TYPE_FOOTER_TWO_BUTTONS
                    || it?.itemType == VIEW_TYPE_FOOTER_TWO_BUTTONS_VERTICAL
        }

        /** Make the dialog bigger/smaller in some dimensions */
        fun setDialogWidth(width: Int): Builder {
            // Applied to the window in onCreateDialog, so set it before the dialog is created. It
            // takes pixels or a LayoutParams constant such as MATCH_PARENT.
            dialogWidth = width
            return this
        }

        /** Make the dialog bigger/smaller in some dimensions */
        fun setDialogHeight(height: Int): Builder {
            // Read once in onCreateDialog, alongside the width.
            dialogHeight = height
            return this
        }

        /** Set the dialog position on the screen */
        fun setDialogGravity(gravity: Int): Builder {
            // Any Gravity flags, e.g. Gravity.BOTTOM to pin the dialog to the bottom edge; read
            // once in onCreateDialog.
            dialogGravity = gravity
            return this
        }

        /** In some cases we dont need background for our parent. */
        fun setCleanBackground(isClean: Boolean): Builder {
            // Read once in onCreateView, where true sets the item container's background to null.
            isCleanSuperParentBackground = isClean
            return this
        }

        fun setMaterialDisclaimerStatus(isStretchedSuperParent: Boolean): Builder {
            // Read in both onCreate and onCreateView; pair it with addBodyMaterialDisclaimer so
            // the disclaimer's container is visible.
            isMaterialDisclaimer = isStretchedSuperParent
            return this
        }

        fun build(): AppCustomizableDialogFragment {
            // Returns the outer fragment itself. Calling build twice gives the same object, and
            // further Builder calls still change it.
            return this@AppCustomizableDialogFragment
        }
    }

    companion object {

        /**
         * Patterns for the engagement line: full weekday, short month, day and 12-hour time for
         * the start, and time only for the end.
         */
        private const val DATE_TIME_FORMAT_ENGAGEMENT = "EEEE, MMM d, h:mm a"
        private const val TIME_FORMAT_ENGAGEMENT = "h:mm a"

        /**
         * Codes are grouped by hundreds: 1xx headers, 2xx body items, 3xx user-related bodies, 4xx
         * footers, 5xx the disclaimer. Only distinctness matters, since dispatch compares them by
         * equality. A new header or footer code also needs an entry in bottomMenuSanityCheck.
         */
        const val VIEW_TYPE_HEADER_IMAGE_TEXT                                  = 101
        const val VIEW_TYPE_HEADER_TEXT                                        = 102
        const val VIEW_TYPE_HEADER_ALERT                                       = 103
        const val VIEW_TYPE_HEADER_IMAGE_FULL                                  = 104
        const val VIEW_TYPE_PLAIN_TEXT_VIEW                                    = 201
        const val VIEW_TYPE_TEXT_BUTTON                                        = 202
        const val VIEW_TYPE_SWITCH_TEXT_BOTTOM                                 = 203
        const val VIEW_TYPE_IMAGE_TEXT                                         = 204
        const val VIEW_TYPE_SCROLL_VIEW_PARENT                                 = 205
        const val VIEW_TYPE_UPCOMING_APPOINTMENT                               = 206
        const val VIEW_TYPE_BOTTOM_SHEET_MENU_PARENT                           = 207
        const val VIEW_TYPE_BOTTOM_SHEET_MENU_ITEM                             = 208
        const val VIEW_TYPE_EDIT_TEXT                                          = 209
        const val VIEW_TYPE_WAIT_LIST                                          = 210
        const val VIEW_TYPE_ANIMATED_DRAWABLE_WITH_TEXT                        = 211
        const val VIEW_TYPE_MATERIAL                                           = 212
        const val VIEW_TYPE_BOTTOM_SHEET_MENU_ITEM_MATERIAL                    = 213
        const val VIEW_TYPE_FOOTER_TWO_BUTTONS_ARROW                           = 401
        const val VIEW_TYPE_FOOTER_SINGLE_MIDDLE_BUTTON                        = 402
        const val VIEW_TYPE_FOOTER_TWO_BUTTONS                                 = 403
        const val VIEW_TYPE_FOOTER_TWO_BUTTONS_VERTICAL                        = 404
        const val VIEW_TYPE_BODY_DENY_INVITE_REQUEST                           = 301
        const val VIEW_TYPE_BODY_REMOVE_FROM_APPOINTMENT                       = 302
        const val VIEW_TYPE_UNIQUE_MATERIAL_DISCLAIMER                         = 501
    }
}
