/*
 * A file-private constant giving the lowest page number, 1.
 */
package com.solviria.eventsthatflow.ui.component.selectperson

private const val MIN_PAGE = 1
