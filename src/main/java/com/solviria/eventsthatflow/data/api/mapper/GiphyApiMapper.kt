/*
 * Extension functions, all named map, turn each Giphy response model from the network layer into
 * its domain counterpart. GiphyApi.map is the entry point: it maps every gif in data plus the
 * optional pagination and meta. Each gif then maps its user and its image set, and the image set
 * fans out to one map per rendition type. Nested objects that are null stay null through safe
 * calls, while scalar fields are copied unchanged. Kotlin picks the overload from the receiver
 * type, so adding a rendition needs an API type, a domain type and a new map.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.DownsizedGiphyApi
import com.solviria.eventsthatflow.data.api.model.DownsizedLargeGiphyApi
import com.solviria.eventsthatflow.data.api.model.DownsizedMediumGiphyApi
import com.solviria.eventsthatflow.data.api.model.DownsizedSmallGiphyApi
import com.solviria.eventsthatflow.data.api.model.DownsizedStillGiphyApi
import com.solviria.eventsthatflow.data.api.model.FixedHeightDownsampledGiphyApi
import com.solviria.eventsthatflow.data.api.model.FixedHeightGiphyApi
import com.solviria.eventsthatflow.data.api.model.FixedHeightSmallGiphyApi
import com.solviria.eventsthatflow.data.api.model.FixedHeightSmallStillGiphyApi
import com.solviria.eventsthatflow.data.api.model.FixedHeightStillGiphyApi
import com.solviria.eventsthatflow.data.api.model.FixedWidthDownsampledGiphyApi
import com.solviria.eventsthatflow.data.api.model.FixedWidthGiphyApi
import com.solviria.eventsthatflow.data.api.model.FixedWidthSmallGiphyApi
import com.solviria.eventsthatflow.data.api.model.FixedWidthSmallStillGiphyApi
import com.solviria.eventsthatflow.data.api.model.FixedWidthStillGiphyApi
import com.solviria.eventsthatflow.data.api.model.GiphyApi
import com.solviria.eventsthatflow.data.api.model.GiphyGifApi
import com.solviria.eventsthatflow.data.api.model.GiphyImageApi
import com.solviria.eventsthatflow.data.api.model.GiphyMetaApi
import com.solviria.eventsthatflow.data.api.model.GiphyPagingApi
import com.solviria.eventsthatflow.data.api.model.GiphyUserApi
import com.solviria.eventsthatflow.data.api.model.LoopingGiphyApi
import com.solviria.eventsthatflow.data.api.model.OriginalGiphyApi
import com.solviria.eventsthatflow.data.api.model.OriginalStillGiphyApi
import com.solviria.eventsthatflow.data.api.model.PreviewGifGiphyApi
import com.solviria.eventsthatflow.data.api.model.PreviewGiphyApi
import com.solviria.eventsthatflow.domain.DownsizedGiphy
import com.solviria.eventsthatflow.domain.DownsizedLargeGiphy
import com.solviria.eventsthatflow.domain.DownsizedMediumGiphy
import com.solviria.eventsthatflow.domain.DownsizedSmallGiphy
import com.solviria.eventsthatflow.domain.DownsizedStillGiphy
import com.solviria.eventsthatflow.domain.FixedHeightDownsampledGiphy
import com.solviria.eventsthatflow.domain.FixedHeightGiphy
import com.solviria.eventsthatflow.domain.FixedHeightSmallGiphy
import com.solviria.eventsthatflow.domain.FixedHeightSmallStillGiphy
import com.solviria.eventsthatflow.domain.FixedHeightStillGiphy
import com.solviria.eventsthatflow.domain.FixedWidthDownsampledGiphy
import com.solviria.eventsthatflow.domain.FixedWidthGiphy
import com.solviria.eventsthatflow.domain.FixedWidthSmallGiphy
import com.solviria.eventsthatflow.domain.FixedWidthSmallStillGiphy
import com.solviria.eventsthatflow.domain.FixedWidthStillGiphy
import com.solviria.eventsthatflow.domain.GiphyGif
import com.solviria.eventsthatflow.domain.GiphyImages
import com.solviria.eventsthatflow.domain.GiphyMeta
import com.solviria.eventsthatflow.domain.GiphyModel
import com.solviria.eventsthatflow.domain.GiphyPaging
import com.solviria.eventsthatflow.domain.GiphyUser
import com.solviria.eventsthatflow.domain.LoopingGiphy
import com.solviria.eventsthatflow.domain.OriginalGiphy
import com.solviria.eventsthatflow.domain.OriginalStillGiphy
import com.solviria.eventsthatflow.domain.PreviewGifGiphy
import com.solviria.eventsthatflow.domain.PreviewGiphy

/**
 * data is mapped with no safe call, so it is treated as non-null; an empty list gives a GiphyModel
 * with no gifs. A null pagination or meta stays null.
 */
fun GiphyApi.map(): GiphyModel {
    return GiphyModel(
        data = data.map { it.map() },
        pagination = pagination?.map(),
        meta = meta?.map()
    )
}

/**
 * Only user and images are nested objects that need their own map. The datetime fields pass
 * through as they arrive, with no parsing or time zone handling here.
 */
fun GiphyGifApi.map(): GiphyGif {
    return GiphyGif(
        type = type,
        id = id,
        url = url,
        embedUrl = embedUrl,
        slug = slug,
        bitlyUrl = bitlyUrl,
        username = username,
        source = source,
        rating = rating,
        contentUrl = contentUrl,
        user = user?.map(),
        sourceTld = sourceTld,
        sourcePostUrl = sourcePostUrl,
        updateDatetime = updateDatetime,
        createDatetime = createDatetime,
        importDatetime = importDatetime,
        trendingDatetime = trendingDatetime,
        images = images?.map(),
        title = title
    )
}

/**
 * The paging counts are copied unchanged; nothing here checks offset or count against totalCount.
 */
fun GiphyPagingApi.map(): GiphyPaging {
    return GiphyPaging(
        offset = offset,
        totalCount = totalCount,
        count = count
    )
}

fun GiphyMetaApi.map(): GiphyMeta {
    return GiphyMeta(
        msg = msg,
        status = status,
        responseId = responseId
    )
}

fun GiphyUserApi.map(): GiphyUser {
    return GiphyUser(
        avatarUrl = avatarUrl,
        bannerUrl = bannerUrl,
        profileUrl = profileUrl,
        username = username,
        displayName = displayName
    )
}

/**
 * Each of the 20 renditions is mapped on its own, so a missing one becomes null without affecting
 * the rest. For example, a response carrying only original and preview yields GiphyImages with
 * those two set and 18 nulls.
 */
fun GiphyImageApi.map(): GiphyImages {
    return GiphyImages(
        fixedHeight = fixedHeight?.map(),
        fixedHeightStill = fixedHeightStill?.map(),
        fixedHeightDownsampled = fixedHeightDownsampled?.map(),
        fixedWidth = fixedWidth?.map(),
        fixedWidthStill = fixedWidthStill?.map(),
        fixedWidthDownsampled = fixedWidthDownsampled?.map(),
        fixedHeightSmall = fixedHeightSmall?.map(),
        fixedHeightSmallStill = fixedHeightSmallStill?.map(),
        fixedWidthSmall = fixedWidthSmall?.map(),
        fixedWidthSmallStill = fixedWidthSmallStill?.map(),
        downsized = downsized?.map(),
        downsizedStill = downsizedStill?.map(),
        downsizedLarge = downsizedLarge?.map(),
        downsizedMedium = downsizedMedium?.map(),
        downsizedSmall = downsizedSmall?.map(),
        original = original?.map(),
        originalStill = originalStill?.map(),
        looping = looping?.map(),
        preview = preview?.map(),
        previewGif = previewGif?.map()
    )
}

/**
 * The domain parameter here is named mp4_size and is fed from the API's mp4Size, while the other
 * full renditions use mp4Size on both sides. A rename must therefore touch this call site.
 */
fun FixedHeightGiphyApi.map(): FixedHeightGiphy {
    return FixedHeightGiphy(
        url = url,
        width = width,
        height = height,
        size = size,
        mp4 = mp4,
        mp4_size = mp4Size,
        webp = webp,
        webpSize = webpSize
    )
}

/**
 * Still renditions carry just three fields, url, width and height, with no size or video formats.
 */
fun FixedHeightStillGiphyApi.map(): FixedHeightStillGiphy {
    return FixedHeightStillGiphy(
        url = url,
        width = width,
        height = height
    )
}

/**
 * Downsampled renditions carry a webp variant and sizes but no mp4 fields.
 */
fun FixedHeightDownsampledGiphyApi.map(): FixedHeightDownsampledGiphy {
    return FixedHeightDownsampledGiphy(
        url = url,
        width = width,
        height = height,
        size = size,
        webp = webp,
        webpSize = webpSize
    )
}

/**
 * Same field set as FixedHeightGiphy, with the same eight values copied one to one.
 */
fun FixedWidthGiphyApi.map(): FixedWidthGiphy {
    return FixedWidthGiphy(
        url = url,
        width = width,
        height = height,
        size = size,
        mp4 = mp4,
        mp4Size = mp4Size,
        webp = webp,
        webpSize = webpSize
    )
}

fun FixedWidthStillGiphyApi.map(): FixedWidthStillGiphy {
    return FixedWidthStillGiphy(
        url = url,
        width = width,
        height = height
    )
}

fun FixedWidthDownsampledGiphyApi.map(): FixedWidthDownsampledGiphy {
    return FixedWidthDownsampledGiphy(
        url = url,
        width = width,
        height = height,
        size = size,
        webp = webp,
        webpSize = webpSize
    )
}

fun FixedHeightSmallGiphyApi.map(): FixedHeightSmallGiphy {
    return FixedHeightSmallGiphy(
        url = url,
        width = width,
        height = height,
        size = size,
        mp4 = mp4,
        mp4Size = mp4Size,
        webp = webp,
        webpSize = webpSize
    )
}

fun FixedHeightSmallStillGiphyApi.map(): FixedHeightSmallStillGiphy {
    return FixedHeightSmallStillGiphy(
        url = url,
        width = width,
        height = height
    )
}

fun FixedWidthSmallGiphyApi.map(): FixedWidthSmallGiphy {
    return FixedWidthSmallGiphy(
        url = url,
        width = width,
        height = height,
        size = size,
        mp4 = mp4,
        mp4Size = mp4Size,
        webp = webp,
        webpSize = webpSize
    )
}

fun FixedWidthSmallStillGiphyApi.map(): FixedWidthSmallStillGiphy {
    return FixedWidthSmallStillGiphy(
        url = url,
        width = width,
        height = height
    )
}

/**
 * The downsized, large and medium variants share one shape, url, width, height and size, with no
 * mp4 or webp.
 */
fun DownsizedGiphyApi.map(): DownsizedGiphy {
    return DownsizedGiphy(
        url = url,
        width = width,
        height = height,
        size = size
    )
}

fun DownsizedStillGiphyApi.map(): DownsizedStillGiphy {
    return DownsizedStillGiphy(
        url = url,
        width = width,
        height = height
    )
}

fun DownsizedLargeGiphyApi.map(): DownsizedLargeGiphy {
    return DownsizedLargeGiphy(
        url = url,
        width = width,
        height = height,
        size = size
    )
}

fun DownsizedMediumGiphyApi.map(): DownsizedMediumGiphy {
    return DownsizedMediumGiphy(
        url = url,
        width = width,
        height = height,
        size = size
    )
}

/**
 * No url is passed for this rendition; its media comes only through mp4 and mp4Size.
 */
fun DownsizedSmallGiphyApi.map(): DownsizedSmallGiphy {
    return DownsizedSmallGiphy(
        mp4 = mp4,
        width = width,
        height = height,
        mp4Size = mp4Size
    )
}

/**
 * No url is passed, so the domain OriginalGiphy gets media links here only from mp4 and webp.
 * frames is copied in no other rendition.
 */
fun OriginalGiphyApi.map(): OriginalGiphy {
    return OriginalGiphy(
        width = width,
        height = height,
        size = size,
        frames = frames,
        mp4 = mp4,
        mp4Size = mp4Size,
        webp = webp,
        webpSize = webpSize
    )
}

fun OriginalStillGiphyApi.map(): OriginalStillGiphy {
    return OriginalStillGiphy(
        url = url,
        width = width,
        height = height
    )
}

/**
 * The looping rendition holds a single mp4 field.
 */
fun LoopingGiphyApi.map(): LoopingGiphy {
    return LoopingGiphy(
        mp4 = mp4
    )
}

/**
 * The preview carries an mp4 with its size and dimensions but no url.
 */
fun PreviewGiphyApi.map(): PreviewGiphy {
    return PreviewGiphy(
        mp4 = mp4,
        mp4Size = mp4Size,
        width = width,
        height = height
    )
}

/**
 * In contrast to PreviewGiphy, the gif preview holds a url with dimensions and no mp4.
 */
fun PreviewGifGiphyApi.map(): PreviewGifGiphy {
    return PreviewGifGiphy(
        url = url,
        width = width,
        height = height
    )
}
