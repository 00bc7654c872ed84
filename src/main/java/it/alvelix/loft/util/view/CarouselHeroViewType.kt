/*
 * Display types that choose category or hero artwork for carousel pages.
 */
package it.alvelix.loft.util.view

enum class CarouselHeroViewType {
    GENERIC,
    CATEGORY
}
