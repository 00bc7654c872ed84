/*
 * Deep link kinds, each with the string stored in preferences.
 */
package it.alvelix.loft.manager

enum class DeeplinkType(val rawValue: String) {
    SHOW("show"), SERIES("series"), CATEGORY("category")
}
