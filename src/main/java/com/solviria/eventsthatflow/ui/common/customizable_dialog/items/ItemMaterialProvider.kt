/*
 * Builds material rows for the customizable dialog, either as a plain returned view or as a bottom
 * sheet entry. Both paths inflate the same item layout without attaching it, then fill it through
 * `processMaterial`. In `processMaterial`, a `MaterialItemViewModel` supplies title, type and icon
 * first, falling back to the `ActivityItem`. The activity's catalog categories and estimated time
 * then adjust the "used in" pills and the duration. The bottom sheet path can also request a group
 * for `groupOrdinal` before handing the row to `itemAddition`.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.common.GlideApp
import com.solviria.eventsthatflow.ui.common.customizable_dialog.createBottomMenuItemGroup
import com.solviria.eventsthatflow.ui.widget.PillListView
import com.solviria.eventsthatflow.utils.extention.getResColor
import com.solviria.eventsthatflow.utils.extention.gone
import com.solviria.eventsthatflow.utils.extention.show

import kotlin.collections.emptyList

fun makeMaterialItem(
    item: ItemMaterial,
    layoutInflater: LayoutInflater,
    ctx: Context,
    itemContainer: LinearLayout
): View {
    // The view is not attached; the caller adds the returned view itself.
    val view = (layoutInflater.inflate(
        R.layout.dialog_fragment_customizible_material_item,
        itemContainer,
        false
    ) as ConstraintLayout)

    processMaterial(view, item, ctx)

    return view
}

fun makeBottomSheetMenuMaterialItem(
    item: ItemMaterial,
    layoutInflater: LayoutInflater,
    ctx: Context,
    parentToPutViews: LinearLayout,
    listOfBottomMenuGroups: MutableList<Pair<Int, LinearLayout>>,
    addToList: (pair: Pair<Int, LinearLayout>) -> Unit,
    itemAddition: (ConstraintLayout) -> Unit
) {
    val view = (layoutInflater.inflate(
        R.layout.dialog_fragment_customizible_material_item,
        parentToPutViews,
        false
    ) as ConstraintLayout)

    // The group call runs only when an ordinal is set, and always before `itemAddition` receives
    // the row. A null ordinal skips grouping entirely.
    item.groupOrdinal?.let {
        createBottomMenuItemGroup(
            ordinal = it,
            layoutInflater = layoutInflater,
            parentToPutViews = parentToPutViews,
            listOfBottomMenuGroups = listOfBottomMenuGroups,
            addToList = addToList
        )
    }

    processMaterial(view, item, ctx)

    // The row is delivered through the callback rather than returned, so the caller chooses where
    // it goes.
    itemAddition.invoke(view)
}

private fun processMaterial(
    viewGroup: ConstraintLayout,
    item: ItemMaterial,
    ctx: Context
) {
    val title = viewGroup.findViewById<TextView>(R.id.title)
    val type_icon = viewGroup.findViewById<ImageView>(R.id.type_icon)
    val type = viewGroup.findViewById<TextView>(R.id.type)

    val tvUsedIn = viewGroup.findViewById<TextView>(R.id.tv_used_in)
    val resourcesList = viewGroup.findViewById<PillListView>(R.id.used_in_content)

    val tvDuration = viewGroup.findViewById<TextView>(R.id.tv_duration)

    // `colorRes` is applied after `appearanceColor`, so it wins when both are set. With neither
    // set, the title keeps its layout colour and the pills keep their own appearance.
    var color: Int? = null
    item.appearanceColor?.let { col ->
        color = col
    }
    item.colorRes?.let { resColor ->
        color = ctx.getResColor(resColor)
    }
    color?.let { col ->
        title.setTextColor(col)
    }

    // If both sources lack a value, the text becomes null and the TextView shows nothing.
    val materialTitle = item.material?.title ?: item.activityItem?.title
    val materialType = item.material?.type ?: item.activityItem?.activityType

    title.text = materialTitle
    type.text = materialType

    (item.material?.typeIconPath ?: item.activityItem?.typeIcon)?.let {
        GlideApp.with(type_icon)
            .load(it)
            .into(type_icon)
    }

    //используется в
    item.material?.usedIn.let { usedIn ->
        if (usedIn.isNullOrBlank()) {
            // `.let` is used without `?.`, so a null `usedIn` also arrives here and hides both
            // views.
            resourcesList.gone()
            tvUsedIn.gone()
        } else {
            //инициализация источников
            color?.let { handColor ->
                resourcesList.setAppearance(appearanceColor = handColor)
            }
            resourcesList.show()
            tvUsedIn.show()
            // Each line becomes one pill, and the limit equals the count so all are shown. For
            // example, "A\nB" gives two pills with a limit of 2.
            val splitedStr = usedIn.split("\n")
            resourcesList.setShowLimit(splitedStr.size)
            resourcesList.addItemsAsString(splitedStr)
        }
    }

    //используется в для активити
    item.activityItem?.catalogCategories?.let { catalogCategories ->
        if (catalogCategories.isEmpty()) {
            // This block runs after the `usedIn` block, so when an activity has categories its
            // visibility and items override what the material set.
            resourcesList.gone()
            tvUsedIn.gone()
            resourcesList.addItems(emptyList())
        } else {
            resourcesList.show()
            tvUsedIn.show()
            resourcesList.addItems(catalogCategories)
        }
    }
    // Only a positive time shows text. Zero, negative, a null time or a missing activity hides the
    // duration. When the time is positive, visibility is left as the layout sets it.
    item.activityItem?.estimatedTime?.let {
        if ((item.activityItem?.estimatedTime ?: 0L) > 0L) {
            tvDuration.text = item.activityItem?.formatDurationText
        } else tvDuration.gone()
    } ?: tvDuration.gone()
}
