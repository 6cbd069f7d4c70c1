/*
 * Pairs a registered URL with a separate item id as one value.
 */
package com.solviria.eventsthatflow.ui.common.search.models

import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl

data class PayloadRegisteredUrl(
    val itemId: Long,
    val registeredUrl: RegisteredUrl,
)
