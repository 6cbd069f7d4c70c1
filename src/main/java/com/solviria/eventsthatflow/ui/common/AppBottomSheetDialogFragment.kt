/*
 * Shows a menu anchored to the bottom of the screen. The inner Builder writes items, header text,
 * colors and listeners into the fragment's own fields, and build returns that same fragment.
 * onCreateView reads those fields once: it applies the dark or light palette, then adds an
 * optional header row and one row per item to a single LinearLayout. Tapping a row closes the
 * sheet and reports the row's position to the click listener, corrected for the header. The cancel
 * button only closes the sheet, and onDismiss calls the cancel listener on every close, including
 * after an item tap.
 */
package com.solviria.eventsthatflow.ui.common

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

class AppBottomSheetDialogFragment : DialogFragment() {
    /**
     * Read when the view is built and by setHighlightItem, so changes made after the view exists
     * are not shown.
     */
    private var items: List<Item> = listOf()
    private var title: CharSequence = ""
    private var subTitle: CharSequence = ""
    private var buttonCancelText: String? = null
    private var isCancelRed: Boolean = false
    private var isDark: Boolean = false

    private lateinit var itemContainer: LinearLayout
    private lateinit var btnCancel: Button
    /**
     * The default does nothing, so tapping a row with no listener set only closes the sheet.
     */
    private var itemClickListener: (Int) -> Unit = {}
    private var onCancelListener: (() -> Unit)? = null
    /**
     * Position in items of the row shown in the medium font, or null for none.
     */
    private var highlightItemIndex: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run here in onCreate, before onCreateDialog builds the dialog, or the style has no
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // Items, header and listeners live only in fields, so a sheet restored from saved state
        // would have none of them: it is closed instead.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The window is full width, with a transparent background so the rounded row drawables
        // show through, and sits at the bottom of the screen.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every close, whether from the cancel button, a row tap or the platform, not only
        // on cancel.
        onCancelListener?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.dialog_fragment_app_bottom_sheet_menu, container, false)

        btnCancel = v.findViewById(R.id.cancel)
        itemContainer = v.findViewById(R.id.items_container)

        // Picks the container background, divider and cancel button colors together, so each theme
        // stays consistent.
        if (isDark) {
            itemContainer.setBackgroundResource(R.drawable.menu_dialog_button_background_dark)
            itemContainer.dividerDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.bottom_sheet_divider_dark)
            btnCancel.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_a90))
            btnCancel.setBackgroundResource(R.drawable.menu_dialog_button_background_ripple_dark)
        } else {
            itemContainer.setBackgroundResource(R.drawable.menu_dialog_button_background)
            itemContainer.dividerDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.bottom_sheet_divider)
            btnCancel.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyish_brown))
            btnCancel.setBackgroundResource(R.drawable.menu_dialog_button_background_ripple)
        }
        // When null, the button keeps the text from its layout.
        buttonCancelText?.let { btnCancel.text = it }
        // The header goes in before the item rows, so when present it is child 0; the click
        // handler relies on this.
        appendHeader()
        items.forEachIndexed { index, item -> itemContainer.addView(makeMenuItemView(item, index)) }


        // Applied after the theme colors so red overrides both the dark and the light cancel
        // color.
        if (isCancelRed) {
            context?.let {
                btnCancel.setTextColor(ContextCompat.getColor(it, R.color.scarlet))
            }
        }

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss also leads to onDismiss, so this button fires the cancel listener.
        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * index is the item's position in items and is used only for the highlight check; click
     * positions are worked out again when a row is tapped.
     */
    private fun makeMenuItemView(item: Item, index: Int): View {

        val v = layoutInflater.inflate(R.layout.menu_dialog_item, itemContainer, false) as ViewGroup
        val itemName = v.findViewById<TextView>(R.id.item_name)
        val itemSubText = v.findViewById<TextView>(R.id.item_subtext)

        if (isDark) {
            v.setBackgroundResource(R.drawable.menu_dialog_button_background_ripple_dark)
            itemName.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_a90))
            itemSubText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_a90))
        } else {
            v.setBackgroundResource(R.drawable.menu_dialog_button_background_ripple)
            itemName.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyish_brown))
            itemSubText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyish_brown))
        }
        itemName.text = item.itemName
        v.setOnClickListener {
            // Taken from the row's place in the container when it is tapped, e.g. with a title set
            // the third item is child 3 and is reported as 2.
            val indexItemId = itemContainer.indexOfChild(it)

            // the header, when present, occupies the first child slot
            val index = if (title.isNotEmpty()) indexItemId - 1 else indexItemId

            dismiss()
            itemClickListener(index)
        }

        // Per-item resource ids override the theme: itemColor replaces the theme text color, and
        // itemBackgroundColor replaces the ripple with a flat color.
        item.itemColor?.let { itemName.setTextColor(ContextCompat.getColor(itemName.context, it)) }
        item.itemBackgroundColor?.let { v.setBackgroundColor(ContextCompat.getColor(itemName.context, it)) }
        // The highlight font takes precedence over the item's own itemFont.
        if (highlightItemIndex != null && index == highlightItemIndex) {
            itemName.typeface = ResourcesCompat.getFont(itemName.context, R.font.gotham_rounded_medium)
        } else {
            item.itemFont?.let { itemName.typeface = ResourcesCompat.getFont(itemName.context, it) }
        }


        // With no subtext the view is set to gone, so the row takes no space for it.
        item.itemSubtext?.let {
            itemSubText.show()
            itemSubText.text = it
        } ?: run {
            itemSubText.gone()
        }

        return v
    }


    /**
     * Adds at most one view, and only when title is non-empty. Title and subtitle both non-blank
     * use the item row layout with the subtitle visible, e.g. ("Share", "3 files"). Anything else
     * uses the header layout with the title alone, e.g. ("Share").
     */
    private fun appendHeader() {
        if (title.isEmpty()) return
        if (subTitle.isNotBlank() && title.isNotBlank()) {
            val itemHeader = layoutInflater.inflate(R.layout.menu_dialog_item, itemContainer, false)
            val itemHeaderName = itemHeader.findViewById<TextView>(R.id.item_name)
            val itemHeaderSubText = itemHeader.findViewById<TextView>(R.id.item_subtext)

            itemHeaderName.text = title
            itemHeaderSubText.text = subTitle

            itemHeaderSubText.show()
            itemContainer.addView(itemHeader)
        } else {
            val headerView = layoutInflater.inflate(R.layout.menu_bottm_sheet_dialog_header, itemContainer, false)
            val titleView = headerView.findViewById<TextView>(R.id.title)
            titleView.text = title
            itemContainer.addView(headerView)
        }


    }


    /**
     * Inner class, so it is created from a fragment instance and writes straight into that
     * instance's fields; nothing is copied at build.
     */
    inner class Builder {
        fun setItems(items: List<Item>): Builder {
            this@AppBottomSheetDialogFragment.items = items
            return this
        }

        /**
         * The default empty subtitle sends appendHeader down the title-only branch.
         */
        fun setHeader(title: CharSequence, subtitle: CharSequence = ""): Builder {
            this@AppBottomSheetDialogFragment.title = title
            this@AppBottomSheetDialogFragment.subTitle = subtitle

            return this
        }

        fun setRedCancel(): Builder {
            this@AppBottomSheetDialogFragment.isCancelRed = true
            return this
        }

        /**
         * Uses data class equality against the current items, so setItems must come first. If the
         * item is not found, any earlier highlight is left as it was. If there are equal items,
         * the first match wins.
         */
        fun setHighlightItem(highlightItem: Item): Builder {
            val indexOfItem = this@AppBottomSheetDialogFragment.items.indexOf(highlightItem)
            if (indexOfItem != -1) {
                this@AppBottomSheetDialogFragment.highlightItemIndex = indexOfItem
            }
            return this
        }

        /**
         * Writes the same field as setOnItemClickListener, so whichever is called last wins.
         */
        fun setClickListener(listener: (Int) -> Unit): Builder {
            this@AppBottomSheetDialogFragment.itemClickListener = listener
            return this
        }

        fun setCancelListener(listener: () -> Unit): Builder {
            this@AppBottomSheetDialogFragment.onCancelListener = listener
            return this
        }

        fun setCancelText(cancelText: String): Builder {
            this@AppBottomSheetDialogFragment.buttonCancelText = cancelText
            return this
        }

        fun setDarkMode(isDark: Boolean): Builder {
            this@AppBottomSheetDialogFragment.isDark = isDark
            return this
        }

        fun build(): AppBottomSheetDialogFragment {
            return this@AppBottomSheetDialogFragment
        }
    }

    /**
     * itemColor, itemFont and itemBackgroundColor are Android resource ids, resolved with
     * ContextCompat and ResourcesCompat when the row is built.
     */
    data class Item(
        var itemName: CharSequence,
        var itemColor: Int? = null,
        var itemFont: Int? = null,
        var itemBackgroundColor: Int? = null,
        var itemSubtext: CharSequence? = null,
        var itemId: Int? = null,
    )
}
