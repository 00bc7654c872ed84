/*
 * Holds a carousel's fields as read from a GraphQL response, where each carousable keeps its type
 * name and any presentable fragment data.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment

import it.alvelix.loft.type.CarouselTypeEnum

data class MyCarousel(
  val __typename: String,
  val id: String,
  val type: CarouselTypeEnum?,
  val title: String?,
  val carousables: List<Carousable?>?
) : Fragment.Data {
  data class Carousable(
    val __typename: String,
    val myPresentable: MyPresentable?
  )
}
