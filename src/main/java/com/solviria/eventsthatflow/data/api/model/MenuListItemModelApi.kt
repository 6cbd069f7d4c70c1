/*
 * Gson-mapped record for one menu entry, with each property bound to a capitalised JSON key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only menuItemID is non-null; the other fields, including the nested contentLink, accept null
 * when the payload omits them or sends null.
 */
data class MenuListItemModelApi(
    @SerializedName("MenuItemID")
    val menuItemID: Long,

    @SerializedName("Name")
    val name: String?,

    @SerializedName("Description")
    val description: String?,

    @SerializedName("Type")
    val type: String?,

    @SerializedName("SubType")
    val SubType: String?,

    @SerializedName("DisplayOrder")
    val displayOrder: Int?,

    @SerializedName("MenuData")
    val menuData: String?,

    @SerializedName("ImagePath")
    val imagePath: String?,

    @SerializedName("ContentLink")
    val contentLink: ContentLinkApi?,
)
