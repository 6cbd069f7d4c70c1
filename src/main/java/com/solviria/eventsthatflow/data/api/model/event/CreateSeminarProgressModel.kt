/*
 * Holds one progress counter per image variant; the defaults create separate items, so they share
 * no state.
 */
package com.solviria.eventsthatflow.data.api.model.event

data class CreateSeminarProgressModel(
  val imageMobile: CreateSeminarProgressItem = CreateSeminarProgressItem(),
  val imageTablet: CreateSeminarProgressItem = CreateSeminarProgressItem(),
  val imageWeb: CreateSeminarProgressItem = CreateSeminarProgressItem(),
)
