/*
 * String constants naming the custom field types; const vals are inlined at compile time wherever
 * they are used.
 */
package com.solviria.eventsthatflow.data.api.model.custom_fields

object ProgramCustomFieldTypes {
    const val DropDown = "DropDown"
    const val TextInput = "TextInput"
    const val TextArea = "TextArea"
    const val Image = "Image"
}
