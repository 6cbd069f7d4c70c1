/*
 * Wraps a single nullable mp4 string; equality, hashing and copy depend only on it.
 */
package com.solviria.eventsthatflow.domain

data class LoopingGiphy(val mp4: String?)
