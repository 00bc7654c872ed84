/*
 * Holds one category read from a GraphQL response: an id, an optional title and color, an optional
 * carousel, and nullable lists whose entries each wrap a shared presentable fragment with its type
 * name.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment

data class MyTvCategory(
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
    val myTvCarousel: it.alvelix.loft.fragment.MyTvCarousel
  )

  data class Show(
    val __typename: String,
    val myTvPresentable: it.alvelix.loft.fragment.MyTvPresentable
  )

  data class Series(
    val __typename: String,
    val myTvPresentable: it.alvelix.loft.fragment.MyTvPresentable
  )
}
