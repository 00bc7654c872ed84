/*
 * Which personal grid GenericTableTvFragment shows, chosen from the navigation destination.
 */
package it.alvelix.loft.tv.ui.main.fragment

enum class GenericTableTvType {
    PREFERRED,
    LIKED,
    PURCHASE;
}
