/*
 * Holds one episode read from a GraphQL response; only __typename, id and content_visibility are
 * non-null, and every other field may be absent.
 */
package it.alvelix.loft.fragment

import com.apollographql.apollo3.api.Fragment
import it.alvelix.loft.type.ContentVisibilityEnum
import it.alvelix.loft.type.UnavailabilityMotivationEnum

data class MyEpisode(
  val __typename: String,
  val id: String,
  val title: String?,
  val description: String?,
  val human_duration: String?,
  val episode_number: Int?,
  val content_visibility: ContentVisibilityEnum,
  val content_availability_error: UnavailabilityMotivationEnum?,
  val asset_horizontal: String?,
  val asset_horizontal_tv: String?,
) : Fragment.Data
