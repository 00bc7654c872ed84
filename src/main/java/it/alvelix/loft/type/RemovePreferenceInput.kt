/*
 * Input naming a profile, model kind and model id; all are required.
 */
package it.alvelix.loft.type

data class RemovePreferenceInput(
  val profile_id: String,
  val model_type: PreferableTypeEnum,
  val model_id: String,
)
