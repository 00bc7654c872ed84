/*
 * Immutable input pairing a profile id and a show id with a count of seconds.
 */
package it.alvelix.loft.type

data class AddWatchingInput(
  val profile_id: String,
  val show_id: String,
  val seconds: Int
)
