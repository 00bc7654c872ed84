/*
 * Carries the name and AvatarEnum avatar of the CreateProfileInput GraphQL input. Both fields are
 * required and non-null.
 */
package it.alvelix.loft.type

data class CreateProfileInput(
    val name: String,
    val avatar: AvatarEnum
)
