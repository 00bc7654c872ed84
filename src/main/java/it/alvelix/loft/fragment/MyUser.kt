/*
 * Holds one user's account and subscription fields plus three nullable lists of purchases; each
 * purchase pairs its GraphQL __typename with a MyPresentable fragment, and
 * MyUserImpl_ResponseAdapter reads and writes these objects.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment

data class MyUser(
  val __typename: String,
  val id: String,
  val name: String?,
  val email: String?,
  val is_subscribed: Boolean?,
  val subscription_expires_at: String?,
  val series_purchases: List<Series_purchase?>?,
  val show_purchases: List<Show_purchase?>?,
  val season_purchases: List<Season_purchase?>?,
) : Fragment.Data {
  data class Series_purchase(
    val __typename: String,
    val myPresentable: MyPresentable,
  )

  data class Show_purchase(
    val __typename: String,
    val myPresentable: MyPresentable,
  )

  data class Season_purchase(
    val __typename: String,
    val myPresentable: MyPresentable,
  )
}
