/*
 * Fetches an HTML page with Jsoup and fills a LinkPreview from its metadata. parse normalises the
 * URL and opens the connection. parseDocument then sets host, url and type, and reads Open Graph,
 * Twitter Card and plain head tags in turn, moving to the next source only while the model is not
 * valid. Each reader fills only fields that are still null, so earlier sources win. YouTube links
 * finally get their image replaced by a thumbnail URL built from the video id.
 */
package com.solviria.eventsthatflow.linkpreview

import android.net.Uri

import com.solviria.eventsthatflow.domain.model.LinkPreview
import com.solviria.eventsthatflow.utils.L

import java.io.IOException
import java.util.regex.Pattern

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

object LinkPreviewParser {

    /**
     * Entry point of the parser
     *
     * @param originUrl: The url to parse
     * @return null if no document could be loaded
     */
    @Throws(IOException::class)
    fun parse(originUrl: String): LinkPreview? {
        val connectionUrl = if (!originUrl.contains("http://") && !originUrl.contains("https://")) {
            "http://$originUrl"
        } else {
            originUrl
        }

        // The mobile Twitter host is rewritten only for the request. The model keeps originUrl.
        // The timeout is in milliseconds.
        val connection = Jsoup.connect(connectionUrl.replace("://mobile.twitter.com", "://twitter.com"))
            .timeout(10000)
        if (connectionUrl.contains("twitter") || connectionUrl.contains("yahoo")) {
            connection.header("User-Agent", "Desktop")
        }

        // A failed request throws IOException from get(), which propagates to the caller rather
        // than returning null.
        return connection.get()?.let {
            parseDocument(it, originUrl)
        }
    }

    private fun parseDocument(document: Document, url: String): LinkPreview {
        val model = LinkPreview()
        // Repeats parse's normalisation so Uri.parse sees a scheme and yields a host. model.url
        // still holds the unnormalised input.
        val fullUrl = if (!url.contains("http://") && !url.contains("https://")) "http://$url" else url
        val uri = Uri.parse(fullUrl)

        model.host = uri.host
        model.url = url
        // The type is chosen by host substring, so "mobile.twitter.com" is also Twitter.
        model.type = if (model.host?.contains("twitter") == true) LinkPreview.Type.Twitter else LinkPreview.Type.Site
        findOpenGraph(document, model)

        if (!model.isValid) {
            findTwitter(document, model)
        }

        if (!model.isValid) {
            findDefault(document, model)
        }

        L.d("parse $model from url=\"$url\"")

        if (url.contains("youtube") || url.contains("youtu.be")) {
            val pattern =
                Pattern.compile(
                    "https?://(?:[0-9A-Z-]+\\.)?(?:youtu\\.be/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|</a>))[?=&+%\\w]*",
                    Pattern.CASE_INSENSITIVE
                )
            val matcher = pattern.matcher(fullUrl)
            if (matcher.find()) {
                model.image = "https://img.youtube.com/vi/${matcher.group(1)}/0.jpg"
            }
        }
        return model
    }

    /**
     * Parsing Open Graph meta tags
     */
    private fun findOpenGraph(document: Document, model: LinkPreview) {
        val allMetas = document.getElementsByTag("meta")
        for (meta in allMetas) {
            // On an element, getElementsByAttribute includes the element itself. A meta tag
            // without the attribute yields an empty set, fails hasAttr and is skipped, as is one
            // without content.
            val property = meta.getElementsByAttribute("property")

            if (property?.hasAttr("content") == true) {
                // Because each branch fills only a null field, the first of any duplicate tags is
                // kept.
                when (property.attr("property")) {
                    "og:title" -> {
                        if (model.title == null) {
                            model.title = property.attr("content")
                        }
                    }
                    "og:description" -> {
                        if (model.description == null) {
                            model.description = property.attr("content")
                        }
                    }
                    "og:image" -> {
                        if (model.image == null) {
                            model.image = property.attr("content")
                        }
                    }
                }
            }
        }
    }

    /**
     * Parsing Twitter Card meta tags
     */
    private fun findTwitter(document: Document, model: LinkPreview) {
        val allMetas = document.getElementsByTag("meta")
        for (meta in allMetas) {
            // Same scheme as findOpenGraph, but keyed on the name attribute.
            val property = meta.getElementsByAttribute("name")

            if (property?.hasAttr("content") == true) {
                when (property.attr("name")) {
                    "twitter:title" -> {
                        if (model.title == null) {
                            model.title = property.attr("content")
                        }
                    }
                    "twitter:description" -> {
                        if (model.description == null) {
                            model.description = property.attr("content")
                        }
                    }
                    "twitter:image" -> {
                        if (model.image == null) {
                            model.image = property.attr("content")
                        }
                    }
                }
            }
        }
    }

    /**
     * Parsing default head tags
     */
    private fun findDefault(document: Document, model: LinkPreview) {
        if (model.title == null) {
            // text() joins the text of every title element in the document.
            model.title = document.getElementsByTag("title")?.text()
        }
        val allMetas = document.getElementsByTag("meta")
        for (meta in allMetas) {
            val property = meta.getElementsByAttribute("name")

            if (property?.hasAttr("content") == true) {
                // Only "description" and "image" names are read here, and this is the last
                // fallback.
                when (property.attr("name")) {
                    "description" -> {
                        if (model.description == null) {
                            model.description = property.attr("content")
                        }
                    }
                    "image" -> {
                        if (model.image == null) {
                            model.image = property.attr("content")
                        }
                    }
                }
            }
        }
    }
}
