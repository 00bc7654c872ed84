/*
 * Carries the single required device_name field of the GenerateAuthCodeInput GraphQL input.
 */
package it.alvelix.loft.type

data class GenerateAuthCodeInput(
    val device_name: String
)
