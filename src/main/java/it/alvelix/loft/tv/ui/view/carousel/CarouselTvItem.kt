/*
 * Holds one carousel entry; both sources null marks a placeholder card.
 */
package it.alvelix.loft.tv.ui.view.carousel

import it.alvelix.loft.fragment.MyPresentable
import it.alvelix.loft.fragment.MyTvPresentable

class CarouselTvItem(val tvPresentable: MyTvPresentable? = null, val presentable: MyPresentable? = null){}
