/*
 * IOException subclass with a fixed message, thrown when the device is offline.
 */
package com.solviria.eventsthatflow.retrofit

import java.io.IOException

class NoInternetConnectionException : IOException() {

    override val message: String?
        get() = "No internet connection exception!"
}
