/*
 * Carries a user profile as Apollo GraphQL fragment data, with nested types for account, likes,
 * preferences and watch entries.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment
import it.alvelix.loft.type.AvatarEnum

/**
 * Lists and their items may both be null, so check each before reading an id.
 */
data class MyProfile(
  val __typename: String,
  val id: String,
  val name: String?,
  val avatar: AvatarEnum?,
  val user: User?,
  val liked_series: List<Liked_series?>?,
  val liked_shows: List<Liked_show?>?,
  val preferred_series: List<Preferred_series?>?,
  val preferred_shows: List<Preferred_show?>?,
  val watchings: List<Watching?>?
) : Fragment.Data {
  /**
   * The expiry is held as a String, not a date type.
   */
  data class User(
    val __typename: String,
    val subscription_expires_at: String?,
    val is_subscribed: Boolean?
  )

  data class Liked_series(
    val __typename: String,
    val id: String
  )

  data class Liked_show(
    val __typename: String,
    val id: String
  )

  data class Preferred_series(
    val __typename: String,
    val id: String
  )

  data class Preferred_show(
    val __typename: String,
    val id: String
  )

  /**
   * Unlike the other fields here, myWatch is non-null.
   */
  data class Watching(
    val __typename: String,
    val myWatch: MyWatch
  )
}
