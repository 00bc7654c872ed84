/*
 * Holds the typed result of a GraphQL fragment for a downloadable video: its own fields, its
 * season and series, the next episode, and the playable renditions, with each nested class
 * matching one nested selection.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment
import it.alvelix.loft.type.ContentTypeEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum
import it.alvelix.loft.type.VideoProviderEnum

/**
 * Every property except __typename and id is nullable, so readers must handle absent values.
 */
data class MyDownloadVideo(
  val __typename: String,
  val id: String,
  val title: String?,
  val asset_horizontal: String?,
  val human_duration: String?,
  val content_type: ContentTypeEnum?,
  val season: Season?,
  val next_episode: Next_episode?,
  val video: Video?
) : Fragment.Data {
  data class Next_episode(
    val __typename: String,
    val id: String,
    val content_availability_error: UnavailabilityMotivationEnum?
  )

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
   * renditions may be null, and any entry inside it may also be null.
   */
  data class Video(
    val __typename: String,
    val provider: VideoProviderEnum?,
    val provider_id: String?,
    val renditions: List<Rendition?>?
  )

  data class Rendition(
    val __typename: String,
    val download_url: String?,
    val size: String?,
    val width: Int?,
    val height: Int?
  )
}
