/*
 * Holds one carousel entry as an optional presentable, playable presentable, or both.
 */
package it.alvelix.loft.util.view

import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.fragment.MyPresentablePlayable

class CarouselItem(val presentable: MyPresentable? = null, val presentablePlayable: MyPresentablePlayable? = null)
