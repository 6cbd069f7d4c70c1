/*
 * Marker exception type with no message or extra fields.
 */
package com.solviria.eventsthatflow.domain.interactor.analytics

class NotEnoughItemsToInvokeAction : Exception()
