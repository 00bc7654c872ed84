/*
 * Pairs a playable presentable with its display type; both null for skeleton placeholders.
 */
package it.alvelix.loft.util.view

import it.alvelix.loft.fragment.MyPresentablePlayable

class CarouselHeroViewItem(val presentable: MyPresentablePlayable?, val type: CarouselHeroViewType?)
