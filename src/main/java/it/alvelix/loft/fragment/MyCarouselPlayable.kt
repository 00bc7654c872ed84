/*
 * Has the same shape as MyCarousel, except that each carousable carries MyPresentablePlayable
 * fragment data instead of MyPresentable.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment

import it.alvelix.loft.type.CarouselTypeEnum

data class MyCarouselPlayable(
  val __typename: String,
  val id: String,
  val type: CarouselTypeEnum?,
  val title: String?,
  val carousables: List<Carousable?>?
) : Fragment.Data {
  data class Carousable(
    val __typename: String,
    val myPresentablePlayable: MyPresentablePlayable?
  )
}
