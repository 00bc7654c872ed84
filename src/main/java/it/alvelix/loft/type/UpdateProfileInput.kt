/*
 * Input with a required name and an AvatarEnum avatar, neither wrapped in Optional.
 */
package it.alvelix.loft.type

data class UpdateProfileInput(
  val name: String,
  val avatar: AvatarEnum
)
