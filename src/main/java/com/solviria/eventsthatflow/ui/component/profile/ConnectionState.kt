/*
 * Mutable holder for a connect title and four flags, each starting as null.
 */
package com.solviria.eventsthatflow.ui.component.profile

class ConnectionState {

    var connectTitle: String? = null
    var connectActivate: Boolean? = null
    var connectEnable: Boolean? = null
    var phoneEnable: Boolean? = null
    var mailEnable: Boolean? = null

}
