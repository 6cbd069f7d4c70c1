/*
 * Registers the signed-in user with the shared Intercom client, sending name, an optional phone
 * and a fixed build attribute, and logs that user out again.
 */
package com.solviria.eventsthatflow.utils

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import org.apache.commons.lang3.StringUtils

object AppIntercom {
    fun initUser(id: Long?, email: String, name: String?, phone: String?) {
        val attrs = UserAttributes.Builder()
        attrs.withName(name)
        // The phone is added only when it is neither null nor empty, while the name is passed
        // through even when null.
        if (!StringUtils.isEmpty(phone)) {
            attrs.withPhone(phone)
        }
        attrs.withCustomAttribute("Android app build", 6909)
        Intercom.client().registerIdentifiedUser(Registration.create()
                .withUserId(id.toString())
                .withEmail(email)
                .withUserAttributes(attrs.build()))
    }

    fun logout() {
        Intercom.client().logout()
    }
}
