package com.solviria.eventsthatflow.deeplink.creator

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.resources.ResProvider

abstract class DeepLinkCreator(resProvider: ResProvider) {

    /**
     * Base is the endpoint string resource plus "://"; subclasses append host and path after it.
     */
    private val deepLinkBuilder =
        StringBuilder(resProvider.res.getString(R.string.deep_link_endpoint) + "://")

    // Works on a copy so repeated reads don't keep appending to the base link
    val deepLink:String get() {
        return setupCustomFields(StringBuilder(deepLinkBuilder)).toString()
    }

    /**
     * Receives a fresh copy of the base and must return the builder holding the full link.
     */
    protected abstract fun setupCustomFields(deepLinkBuilder: StringBuilder): StringBuilder
}
