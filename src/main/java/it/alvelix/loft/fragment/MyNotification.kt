/*
 * Holds one notification read from a GraphQL response; its optional model carries a __typename
 * plus onShow and onSeries branches, each holding only an id.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment

data class MyNotification(
  val __typename: String,
  val id: String,
  val image: String?,
  val title: String?,
  val body: String?,
  val sent_at: Int?,
  val model: Model?,
) : Fragment.Data {
  data class Model(
    val __typename: String,
    val onShow: OnShow?,
    val onSeries: OnSeries?,
  )

  data class OnShow(
    val id: String,
  )

  data class OnSeries(
    val id: String,
  )
}
