/*
 * Holds the result of the MyCategory fragment. Its carousel, show and series entries each pair
 * their own __typename with a nested fragment object.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment

data class MyCategory(
  val __typename: String,
  val id: String,
  val title: String?,
  val color: String?,
  val carousel: Carousel?,
  val shows: List<Show?>?,
  val series: List<Series?>?
) : Fragment.Data {
  data class Carousel(
    val __typename: String,
    val myCarouselPlayable: MyCarouselPlayable
  )

  data class Show(
    val __typename: String,
    val myPresentable: MyPresentable
  )

  data class Series(
    val __typename: String,
    val myPresentable: MyPresentable
  )
}
