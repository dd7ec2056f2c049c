/*
 * Holds one selectable return option with its id, text and list position.
 */
package com.evteren.featureParts.ui.landeTra.model

data class PartReturnOptionUi(
  val id: String,
  val returnOption: String,
  val position: Int
) {
  companion object;
}
