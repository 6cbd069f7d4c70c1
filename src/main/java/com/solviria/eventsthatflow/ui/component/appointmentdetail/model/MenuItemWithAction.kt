/*
 * A menu entry: an Int title plus optional Int styling values.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.model

data class MenuItemWithAction(    var itemTitle:         Int,
                                  var itemColor:         Int?        = null,
                                  var itemFont:          Int?        = null,
                                  var itemBackground:    Int?        = null  )
{
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var itemAction:         (()->Unit)?  =   null
}
