/*
 * Holds the data of a GraphQL video fragment as immutable values for use with the Apollo library,
 * with nested classes that mirror the nested selections: categories, the season and its series,
 * the next episode, and the playback source. Every nullable property can come back null.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment
import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.VideoProviderEnum

/**
 * This class represents Apollo's generated representation of a fragment.
 */
data class MyVideo(
  val __typename: String,
  val id: String,
  val title: String?,
  val asset_horizontal: String?,
  val duration: Int?,
  val web_route: String?,
  val android_adv_url: String?,
  val android_tv_adv_url: String?,
  val categories: List<Category?>?,
  val content_type: ContentTypeEnum?,
  val season: Season?,
  val next_episode: Next_episode?,
  val video: Video?
) : Fragment.Data {
  data class Category(
    val __typename: String,
    val id: String,
    val slug: String?
  )

  /**
   * A series title is reached through season?.series?.title, which yields null if any level is
   * absent.
   */
  data class Season(
    val __typename: String,
    val id: String,
    val series: Series?
  )

  data class Series(
    val __typename: String,
    val id: String,
    val title: String?,
    val asset_horizontal: String?
  )

  /**
   * The next episode carries only its id and an optional unavailability reason.
   */
  data class Next_episode(
    val __typename: String,
    val id: String,
    val content_availability_error: UnavailabilityMotivationEnum?
  )

  /**
   * Unlike the other nested types, Video has no id; provider with provider_id identifies the
   * stream.
   */
  data class Video(
    val __typename: String,
    val provider: VideoProviderEnum?,
    val provider_id: String?
  )
}
