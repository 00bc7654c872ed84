/*
 * Immutable input holding a profile id, a model type and a model id.
 */
package it.alvelix.loft.type

data class AddLikeInput(
  val profile_id: String,
  val model_type: PreferableTypeEnum,
  val model_id: String
)
