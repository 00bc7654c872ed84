/*
 * Declares exactly two constants, DEV and PROD, and nothing else.
 */
package it.alvelix.loft.data

enum class Environment {
    DEV,
    PROD
}
