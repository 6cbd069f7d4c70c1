/*
 * Maps the current menu tab to a screen name string for use in an Rx chain.
 */
package com.solviria.eventsthatflow.ui.main

import io.reactivex.functions.Function

internal object MenuTabScreenNameMapper : Function<MenuTab, String> {
    /**
     * Only COMPANY and EVENT are mapped, and any other tab throws, which fails the stream.
     */
    override fun apply(currentTab: MenuTab): String = when (currentTab) {
        MenuTab.COMPANY -> "COMPANY_HOME"
        MenuTab.EVENT -> "HOME_IPHONE"
        else -> throw Exception("Currently we support only two menu pages (company and event)!")
    }
}
