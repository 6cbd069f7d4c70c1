package com.solviria.eventsthatflow.components

/**
 * The pager indicator's own attacher for ViewPager2.
 */
typealias ViewPager2Attacher = ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher
