/*
 * Immutable value describing one sponsor link: display name, URL, icon resource, preview text and
 * a link kind.
 */
package com.solviria.eventsthatflow.ui.component.companies.sponsor_detail.model

data class SponsorLinkModel(val linkName: String,
                            val linkUrl: String,
                            val linkIconRes: Int,
                            val linkType: LinkType,
                            val linkPreview: String) {
    enum class LinkType {
        WEBSITE
    }
}
