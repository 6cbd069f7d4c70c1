/*
 * Marker interface with no members that bounds the view type in BasePresenter.
 */
package com.solviria.eventsthatflow.base

interface BaseView
